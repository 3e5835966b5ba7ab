/*
 * Pairs a Baidu map Marker with the block label entry it belongs to, so code holding one can reach
 * the other; both are set through the constructor or the setters.
 */
package com.fast.easy.repair.wang.bean;

import com.baidu.mapapi.map.Marker;

public class BlockMarkerBean extends BaseBean {
	private static final long serialVersionUID = 671L;
	private Marker marker;
	private BlockLabelBean.BlockLabelDataBean bean;

	public BlockMarkerBean() {
		super();
	}

	public BlockMarkerBean(Marker marker, BlockLabelBean.BlockLabelDataBean bean) {
		super();
		this.marker = marker;
		this.bean = bean;
	}

	public Marker getMarker() {
		return marker;
	}

	public void setMarker(Marker marker) {
		this.marker = marker;
	}

	public BlockLabelBean.BlockLabelDataBean getBean() {
		return bean;
	}

	public void setBean(BlockLabelBean.BlockLabelDataBean bean) {
		this.bean = bean;
	}

}
