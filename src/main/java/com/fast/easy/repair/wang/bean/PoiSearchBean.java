/*
 * Wraps a Baidu PoiInfo search result with a selection flag, so a list of results can mark which
 * one is chosen. Both values are required by the only constructor, and the flag changes through
 * setSelected.
 */
package com.fast.easy.repair.wang.bean;

import com.baidu.mapapi.search.core.PoiInfo;

public class PoiSearchBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private PoiInfo poiInfo;

	private boolean isSelected;

	public PoiSearchBean(PoiInfo poiInfo, boolean isSelected) {
		this.poiInfo = poiInfo;
		this.isSelected = isSelected;
	}

	public PoiInfo getPoiInfo() {
		return poiInfo;
	}

	public void setPoiInfo(PoiInfo poiInfo) {
		this.poiInfo = poiInfo;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

}
