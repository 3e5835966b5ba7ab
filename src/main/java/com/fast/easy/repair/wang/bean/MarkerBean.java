/*
 * Pairs a Baidu map Marker with the nearby-list entry it belongs to, so code holding one can reach
 * the other; both are set through the constructor or the setters.
 */
package com.fast.easy.repair.wang.bean;

import com.baidu.mapapi.map.Marker;

public class MarkerBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	private Marker marker;
	private NearListBean.NearListDataListBean nearBean;

	public MarkerBean() {
		super();
	}

	public MarkerBean(Marker marker, NearListBean.NearListDataListBean nearBean) {
		super();
		this.marker = marker;
		this.nearBean = nearBean;
	}

	public Marker getMarker() {
		return marker;
	}

	public void setMarker(Marker marker) {
		this.marker = marker;
	}

	public NearListBean.NearListDataListBean getNearBean() {
		return nearBean;
	}

	public void setNearBean(NearListBean.NearListDataListBean nearBean) {
		this.nearBean = nearBean;
	}

}
