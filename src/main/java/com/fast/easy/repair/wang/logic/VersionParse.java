/*
 * Reads a version-check response with org.json and copies code into a VersionBean. Data then
 * becomes a VersionDataBean via fastjson when code is "0", or else a plain string.
 */
package com.fast.easy.repair.wang.logic;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.VersionBean;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionParse {
	/**
	 * 检测版本更新
	 * 
	 * @param str
	 */
	public static VersionBean parseCheckUpdate(String str) {
		// Stays null for null or empty input; a response without code returns a bean with nothing
		// set.
		VersionBean vb = null;
		if (str != null && str.length() != 0) {
			vb = new VersionBean();
			
			try {
				JSONObject json = new JSONObject(str);
				if (json.has("code")) {
					String code = json.getString("code");
					vb.setCode(code);
					if (!TextUtils.isEmpty(code) && code.equals("0")) {
						// With code "0" but no data object, this throws, and the whole method
						// returns null.
						JSONObject data = json.getJSONObject("data");
						VersionBean.VersionDataBean dataBean = JSON.parseObject(data.toString(),
								VersionBean.VersionDataBean.class);
						vb.setDataBean(dataBean);
					} else if (json.has("data")) {
						String msg = json.getString("data");
						vb.setData(msg);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return vb;
	}
}
