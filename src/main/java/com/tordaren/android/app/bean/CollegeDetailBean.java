/*
 * Serializable value holder for one college detail record: an int id and fourteen String fields,
 * filled either all at once by the full constructor or one by one through setters after the
 * no-argument constructor. No accessor validates or transforms its input, so each getter returns
 * exactly what was last stored, and fields never set stay null, or 0 for id. toString prints every
 * field in alphabetical order of name with id last, under the label CollegeBean.
 */
package com.tordaren.android.app.bean;

import java.io.Serializable;

public class CollegeDetailBean implements Serializable {

	/**
	 * Fixed at 1, so Java serialization still accepts older streams after fields are added or
	 * removed; fields missing from the stream come back as null or 0.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Fields have package access, so other classes in this package can read and write them without
	 * going through the accessors.
	 */
	int id;
	String c_name;
	String c_detail;
	String c_szll;
	String c_lsyg;
	String c_jyzk;
	String c_zxsxx;
	String c_sstj;
	String c_zdsys;
	String c_zsjz;
	String c_zzzs;

	String c_bsszs;
	String c_tcszs;
	String c_jlzz;
	String c_zdzy;

	/**
	 * Arguments are assigned by position in the same order as the field declarations; swapping two
	 * String arguments compiles silently and stores them in the wrong fields.
	 */
	public CollegeDetailBean(int id, String c_name, String c_detail,
			String c_szll, String c_lsyg, String c_jyzk, String c_zxsxx,
			String c_sstj, String c_zdsys, String c_zsjz, String c_zzzs,
			String c_bsszs, String c_tcszs, String c_jlzz, String c_zdzy) {
		super();
		this.id = id;
		this.c_name = c_name;
		this.c_detail = c_detail;
		this.c_szll = c_szll;
		this.c_lsyg = c_lsyg;
		this.c_jyzk = c_jyzk;
		this.c_zxsxx = c_zxsxx;
		this.c_sstj = c_sstj;
		this.c_zdsys = c_zdsys;
		this.c_zsjz = c_zsjz;
		this.c_zzzs = c_zzzs;
		this.c_bsszs = c_bsszs;
		this.c_tcszs = c_tcszs;
		this.c_jlzz = c_jlzz;
		this.c_zdzy = c_zdzy;
	}

	/**
	 * Leaves id at 0 and every String null until the setters run.
	 */
	public CollegeDetailBean() {
		super();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getC_name() {
		return c_name;
	}

	public void setC_name(String c_name) {
		this.c_name = c_name;
	}

	public String getC_detail() {
		return c_detail;
	}

	public void setC_detail(String c_detail) {
		this.c_detail = c_detail;
	}

	public String getC_szll() {
		return c_szll;
	}

	public void setC_szll(String c_szll) {
		this.c_szll = c_szll;
	}

	public String getC_lsyg() {
		return c_lsyg;
	}

	public void setC_lsyg(String c_lsyg) {
		this.c_lsyg = c_lsyg;
	}

	public String getC_jyzk() {
		return c_jyzk;
	}

	public void setC_jyzk(String c_jyzk) {
		this.c_jyzk = c_jyzk;
	}

	public String getC_zxsxx() {
		return c_zxsxx;
	}

	public void setC_zxsxx(String c_zxsxx) {
		this.c_zxsxx = c_zxsxx;
	}

	public String getC_sstj() {
		return c_sstj;
	}

	public void setC_sstj(String c_sstj) {
		this.c_sstj = c_sstj;
	}

	public String getC_zdsys() {
		return c_zdsys;
	}

	public void setC_zdsys(String c_zdsys) {
		this.c_zdsys = c_zdsys;
	}

	public String getC_zsjz() {
		return c_zsjz;
	}

	public void setC_zsjz(String c_zsjz) {
		this.c_zsjz = c_zsjz;
	}

	public String getC_zzzs() {
		return c_zzzs;
	}

	public void setC_zzzs(String c_zzzs) {
		this.c_zzzs = c_zzzs;
	}

	public String getC_bsszs() {
		return c_bsszs;
	}

	public void setC_bsszs(String c_bsszs) {
		this.c_bsszs = c_bsszs;
	}

	public String getC_tcszs() {
		return c_tcszs;
	}

	public void setC_tcszs(String c_tcszs) {
		this.c_tcszs = c_tcszs;
	}

	public String getC_jlzz() {
		return c_jlzz;
	}

	public void setC_jlzz(String c_jlzz) {
		this.c_jlzz = c_jlzz;
	}

	public String getC_zdzy() {
		return c_zdzy;
	}

	public void setC_zdzy(String c_zdzy) {
		this.c_zdzy = c_zdzy;
	}

	@Override
	public String toString() {
		return "CollegeBean [c_bsszs=" + c_bsszs + ", c_detail=" + c_detail
				+ ", c_jlzz=" + c_jlzz + ", c_jyzk=" + c_jyzk + ", c_lsyg="
				+ c_lsyg + ", c_name=" + c_name + ", c_sstj=" + c_sstj
				+ ", c_szll=" + c_szll + ", c_tcszs=" + c_tcszs + ", c_zdsys="
				+ c_zdsys + ", c_zdzy=" + c_zdzy + ", c_zsjz=" + c_zsjz
				+ ", c_zxsxx=" + c_zxsxx + ", c_zzzs=" + c_zzzs + ", id=" + id
				+ "]";
	}

}
