/*
 * Stores a course's id, name and catalog, keeping the catalog as a JSON string that
 * setCatalogStr(ArrayList) writes and getKeChengCatalogs reads back through GsonUtils.
 */
package com.renvenia.jiaozie.info;

import android.text.TextUtils;

import com.lordebex.tools.GsonUtils;

import java.util.ArrayList;

/**
 * 离线课程
 */
public class OfflineCourseInfo {
	/**
	 * Boxed Long so it can stay null until an id is assigned.
	 */
	private Long _id = null;
	private int tcId;
	private String name;
	private String catalogStr;

	public OfflineCourseInfo() {
		super();
	}

	/**
	 * Assigns name and catalogStr directly, so null can be stored, but their getters still return
	 * "".
	 */
	public OfflineCourseInfo(Long id, int tcId, String name, String catalogStr) {
		super();
		this._id = id;
		this.tcId = tcId;
		this.name = name;
		this.catalogStr = catalogStr;
	}

	/**
	 * Overloads setCatalogStr(String). A bare null argument matches both overloads and does not
	 * compile, so cast it to pick one.
	 */
	public void setCatalogStr(ArrayList<VideoCatalogInfo> catalogs) {
		this.catalogStr = GsonUtils.getInstance().toJson(catalogs);
	}

	/**
	 * Parses catalogStr on every call. Editing the returned list leaves catalogStr unchanged until
	 * the list is passed back to setCatalogStr.
	 */
	public ArrayList<VideoCatalogInfo> getKeChengCatalogs() {
		if (TextUtils.isEmpty(getCatalogStr())) {
			return new ArrayList<VideoCatalogInfo>();
		} else {
			return GsonUtils.getInstance().fromJsonToList(getCatalogStr(), VideoCatalogInfo.class);
		}
	}

	public int getTcId() {
		return tcId;
	}

	public void setTcId(int tcId) {
		this.tcId = tcId;
	}

	public String getName() {
		return name == null ? "" : name;
	}

	public void setName(String name) {
		if (name == null) {
			name = "";
		}
		this.name = name;
	}

	public String getCatalogStr() {
		return catalogStr == null ? "" : catalogStr;
	}

	public void setCatalogStr(String catalogStr) {
		if (catalogStr == null) {
			catalogStr = "";
		}
		this.catalogStr = catalogStr;
	}

	public Long get_id() {
		return _id;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}

}
