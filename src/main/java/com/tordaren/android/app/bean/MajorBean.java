/*
 * Serializable holder for one major record, read row by row from the m_details table by DButil,
 * which fills fields 0 to 10 from the matching column positions and the collection flag from
 * column 11. The eleven-argument constructor sets every field except collection, which stays false
 * until setCollection runs. Getters and setters pass values through unchanged, and toString prints
 * the eleven constructor fields but not collection.
 */
package com.tordaren.android.app.bean;

import java.io.Serializable;

public class MajorBean implements Serializable {

	int m_id;// 序号id
	String m_name;// 专业名称
	String m_bigtype;// 专业大类
	String m_smalltype;// 专业子类
	String xn;// 学年
	String syxw;// 授予学位
	String kisyxsl;
	String zydm;// 专业代码
	String zykc;// 专业课程
	String zygk;// 专业概况
	String url;

	/**
	 * Argument order matches both field order and DButil's column order; collection is not a
	 * parameter and keeps its default false.
	 */
	public MajorBean(int m_id, String m_name, String m_bigtype,
			String m_smalltype, String xn, String syxw, String kisyxsl,
			String zydm, String zykc, String zygk, String url) {
		super();
		this.m_id = m_id;
		this.m_name = m_name;
		this.m_bigtype = m_bigtype;
		this.m_smalltype = m_smalltype;
		this.xn = xn;
		this.syxw = syxw;
		this.kisyxsl = kisyxsl;
		this.zydm = zydm;
		this.zykc = zykc;
		this.zygk = zygk;
		this.url = url;
	}

	public boolean isCollection() {
		return collection;
	}

	public void setCollection(boolean collection) {
		this.collection = collection;
	}

	/**
	 * True only when the stored collection column text equals exactly true; any other text,
	 * including False, reads as false.
	 */
	boolean collection;

	/**
	 * Used by DButil, which then sets each field from the cursor.
	 */
	public MajorBean() {
		super();
	}

	public int getM_id() {
		return m_id;
	}

	public void setM_id(int m_id) {
		this.m_id = m_id;
	}

	public String getM_name() {
		return m_name;
	}

	public void setM_name(String m_name) {
		this.m_name = m_name;
	}

	public String getM_bigtype() {
		return m_bigtype;
	}

	public void setM_bigtype(String m_bigtype) {
		this.m_bigtype = m_bigtype;
	}

	public String getM_smalltype() {
		return m_smalltype;
	}

	public void setM_smalltype(String m_smalltype) {
		this.m_smalltype = m_smalltype;
	}

	public String getXn() {
		return xn;
	}

	public void setXn(String xn) {
		this.xn = xn;
	}

	public String getSyxw() {
		return syxw;
	}

	public void setSyxw(String syxw) {
		this.syxw = syxw;
	}

	public String getKisyxsl() {
		return kisyxsl;
	}

	public void setKisyxsl(String kisyxsl) {
		this.kisyxsl = kisyxsl;
	}

	public String getZydm() {
		return zydm;
	}

	public void setZydm(String zydm) {
		this.zydm = zydm;
	}

	public String getZykc() {
		return zykc;
	}

	public void setZykc(String zykc) {
		this.zykc = zykc;
	}

	public String getZygk() {
		return zygk;
	}

	public void setZygk(String zygk) {
		this.zygk = zygk;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return "MajorBean [m_id=" + m_id + ", m_name=" + m_name
				+ ", m_bigtype=" + m_bigtype + ", m_smalltype=" + m_smalltype
				+ ", xn=" + xn + ", syxw=" + syxw + ", kisyxsl=" + kisyxsl
				+ ", zydm=" + zydm + ", zykc=" + zykc + ", zygk=" + zygk
				+ ", url=" + url + "]";
	}

}
