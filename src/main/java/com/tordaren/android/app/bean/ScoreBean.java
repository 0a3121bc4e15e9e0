/*
 * Serializable holder for one score record: two int keys, id and college_id, and ten String
 * fields. Every score-like value, such as av_score, max_score, min_score and td_score, is kept as
 * text, so any numeric comparison or sort needs parsing by the caller, and text order differs from
 * number order ("100" sorts before "95"). Fields are set either by the twelve-argument constructor
 * or by setters, and toString prints all twelve in declaration order.
 */
package com.tordaren.android.app.bean;

import java.io.Serializable;

public class ScoreBean implements Serializable {

	/**
	 * Fixed at 1, so serialized forms stay readable across field changes, with absent fields
	 * restored as null or 0.
	 */
	private static final long serialVersionUID = 1L;

	int id;
	int college_id;
	String av_score;
	String km;
	String max_score;
	String min_score;
	String num;
	String province;
	String school;
	String td_score;
	String witch;
	String year;

	/**
	 * Both int parameters come first, id then college_id; the ten Strings follow in field
	 * declaration order, so swapping two of them compiles but misplaces the values.
	 */
	public ScoreBean(int id, int college_id, String av_score, String km,
			String max_score, String min_score, String num, String province,
			String school, String td_score, String witch, String year) {
		super();
		this.id = id;
		this.college_id = college_id;
		this.av_score = av_score;
		this.km = km;
		this.max_score = max_score;
		this.min_score = min_score;
		this.num = num;
		this.province = province;
		this.school = school;
		this.td_score = td_score;
		this.witch = witch;
		this.year = year;
	}

	public ScoreBean() {
		super();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCollege_id() {
		return college_id;
	}

	public void setCollege_id(int college_id) {
		this.college_id = college_id;
	}

	public String getAv_score() {
		return av_score;
	}

	public void setAv_score(String av_score) {
		this.av_score = av_score;
	}

	public String getKm() {
		return km;
	}

	public void setKm(String km) {
		this.km = km;
	}

	public String getMax_score() {
		return max_score;
	}

	public void setMax_score(String max_score) {
		this.max_score = max_score;
	}

	public String getMin_score() {
		return min_score;
	}

	public void setMin_score(String min_score) {
		this.min_score = min_score;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getTd_score() {
		return td_score;
	}

	public void setTd_score(String td_score) {
		this.td_score = td_score;
	}

	public String getWitch() {
		return witch;
	}

	public void setWitch(String witch) {
		this.witch = witch;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	@Override
	public String toString() {
		return "ScoreBean [id=" + id + ", college_id=" + college_id
				+ ", av_score=" + av_score + ", km=" + km + ", max_score="
				+ max_score + ", min_score=" + min_score + ", num=" + num
				+ ", province=" + province + ", school=" + school
				+ ", td_score=" + td_score + ", witch=" + witch + ", year="
				+ year + "]";
	}

}
