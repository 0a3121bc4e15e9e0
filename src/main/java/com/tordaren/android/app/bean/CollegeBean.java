/*
 * Carries one college as plain fields: counts, two level flags, contact and address text, and a
 * favourite flag. Being Serializable, the whole object can travel in an Intent extra and be read
 * back on the other screen. The fields are package-private, so code in this package can reach them
 * without the accessors. Not every field has a getter.
 */
package com.tordaren.android.app.bean;

import java.io.Serializable;

/**
 * One college, filled by DButil from a c_detail row and passed whole in the "college" extra.
 */
public class CollegeBean implements Serializable {

	/**
	 * Kept fixed at 1 so that instances written and read by builds with the same fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	int id;
	String name;
	String type;
	String belong;
	boolean is211;
	boolean is985;
	/**
	 * The tests expect these four counts to be 0 where the source text is blank or 暂无, not a parse
	 * failure.
	 */
	int gjzd;// 国家重点学科
	int ys;// 院士
	int bs;// 博士点
	int ss;// 硕士点
	String address;
	String dq;// 地区
	String s;// 省份
	String phone;
	String weburl;
	String logourl;
	int rank;
	/**
	 * The favourite state that the detail screen's star toggles; the tests read the favourites
	 * back through list type 6.
	 */
	boolean collection;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getBelong() {
		return belong;
	}

	public void setBelong(String belong) {
		this.belong = belong;
	}

	public boolean isIs211() {
		return is211;
	}

	public void setIs211(boolean is211) {
		this.is211 = is211;
	}

	public boolean isIs985() {
		return is985;
	}

	public void setIs985(boolean is985) {
		this.is985 = is985;
	}

	public void setGjzd(int gjzd) {
		this.gjzd = gjzd;
	}

	public int getYs() {
		return ys;
	}

	public void setYs(int ys) {
		this.ys = ys;
	}

	public int getBs() {
		return bs;
	}

	public void setBs(int bs) {
		this.bs = bs;
	}

	public int getSs() {
		return ss;
	}

	public void setSs(int ss) {
		this.ss = ss;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDq() {
		return dq;
	}

	public void setDq(String dq) {
		this.dq = dq;
	}

	public void setS(String s) {
		this.s = s;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getWeburl() {
		return weburl;
	}

	public void setWeburl(String weburl) {
		this.weburl = weburl;
	}

	public String getLogourl() {
		return logourl;
	}

	public void setLogourl(String logourl) {
		this.logourl = logourl;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public boolean isCollection() {
		return collection;
	}

	public void setCollection(boolean collection) {
		this.collection = collection;
	}
}
