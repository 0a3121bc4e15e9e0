/*
 * Holds a CollegeBean list; constructor and setList store the given reference, which getList
 * returns as is.
 */
package com.tordaren.android.app.bean;

import java.util.List;

public class ResBean {
	List<CollegeBean> list;
	
	public ResBean(List<CollegeBean> list) {
		super();
		this.list = list;
	}

	public List<CollegeBean> getList() {
		return list;
	}

	public void setList(List<CollegeBean> list) {
		this.list = list;
	}

	public ResBean() {
		super();
	}
}
