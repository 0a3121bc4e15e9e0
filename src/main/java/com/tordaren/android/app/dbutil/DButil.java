/*
 * Reads colleges and majors from the SQLite database that DBManager opens, maps each cursor row
 * into a CollegeBean or MajorBean by column position, and writes the per-row collection flag back.
 * All college readers share one eighteen-column mapping and all major readers one twelve-column
 * mapping, so a change in either table's column order must be copied into every reader. Updates
 * store the flag as b+"" and readers compare with equals("true"), so both sides must keep that
 * text form. Each reader closes its cursor and returns a new ArrayList, empty when no rows match.
 */
package com.tordaren.android.app.dbutil;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tordaren.android.app.bean.CollegeBean;
import com.tordaren.android.app.bean.MajorBean;

import java.util.ArrayList;
import java.util.List;

public class DButil {
	/**
	 * Set once in the constructor and shared by every method; it is null if openDatabase failed,
	 * and then each call here throws NullPointerException.
	 */
	private SQLiteDatabase db;

	public DButil(DBManager mDbManager, Context context) {
		// openDatabase copies the bundled database to external storage on first use, then opens
		// it.
		this.db = mDbManager.openDatabase();
	}

	/**
	 * Runs the caller's SQL with no bound arguments, so the statement must contain no ?
	 * placeholder and must return the c_detail columns in table order, at least eighteen of them.
	 */
	public List<CollegeBean> getAllCollege(String string) {
		List<CollegeBean> list = new ArrayList<CollegeBean>();
		Cursor c;
		c = db.rawQuery(string, new String[] {});
		while (c.moveToNext()) {
			CollegeBean mCollegeBean = new CollegeBean();
			mCollegeBean.setId(c.getInt(0));
			mCollegeBean.setName(c.getString(1));
			mCollegeBean.setType(c.getString(2));
			mCollegeBean.setBelong(c.getString(3));
			// Only the exact text 是 gives true; null, blank or any other value gives false.
			mCollegeBean.setIs211(c.getString(4) != null
					&& c.getString(4).equals("是"));
			mCollegeBean.setIs985(c.getString(5) != null
					&& c.getString(5).equals("是"));
			String gjzd = c.getString(6);
			// Strips the 个 suffix and surrounding spaces before parsing, so " 12个" gives 12; null,
			// blank or non-numeric text such as "12a" gives 0.
			if (gjzd != null && !gjzd.trim().equals("")) {
				try {
					mCollegeBean.setGjzd(Integer.parseInt(gjzd
							.replace("个", "").trim()));
				} catch (NumberFormatException e) {
					mCollegeBean.setGjzd(0);
				}
			} else {
				mCollegeBean.setGjzd(0);
			}
			String ys = c.getString(7);
			if (ys != null && !ys.trim().equals("")) {
				try {
					// Same rule with the 人 suffix: "3000人" becomes 3000.
					mCollegeBean.setYs(Integer.parseInt(ys.replace("人", "")
							.trim()));
				} catch (NumberFormatException e) {
					mCollegeBean.setYs(0);
				}
			} else {
				mCollegeBean.setYs(0);
			}
			String bs = c.getString(8);
			if (bs != null && !bs.trim().equals("")) {
				try {
					mCollegeBean.setBs(Integer.parseInt(bs.replace("个", "")
							.trim()));
				} catch (NumberFormatException e) {
					mCollegeBean.setBs(0);
				}
			} else {
				mCollegeBean.setBs(0);
			}
			String ss = c.getString(9);
			if (ss != null && !ss.trim().equals("")) {
				try {
					mCollegeBean.setSs(Integer.parseInt(ss.replace("个", "")
							.trim()));
				} catch (NumberFormatException e) {
					mCollegeBean.setSs(0);
				}
			} else {
				mCollegeBean.setSs(0);
			}
			mCollegeBean.setAddress(c.getString(10));
			mCollegeBean.setDq(c.getString(11));
			mCollegeBean.setS(c.getString(12));
			mCollegeBean.setPhone(c.getString(13));
			mCollegeBean.setWeburl(c.getString(14));
			mCollegeBean.setLogourl(c.getString(15));
			mCollegeBean.setRank(c.getInt(16));
			// Column 17 must not be null, since equals is called on it; only the text true marks
			// the college as collected.
			mCollegeBean.setCollection(c.getString(17).equals("true"));
			list.add(mCollegeBean);
		}
		c.close();
		return list;

	}

	/**
	 * Same mapping as getAllCollege, but binds area to the statement's single ? placeholder, so
	 * the SQL must contain exactly one.
	 */
	public List<CollegeBean> getAllCollegeArea(String string, String area) {
		List<CollegeBean> list = new ArrayList<CollegeBean>();
		Cursor c;
		c = db.rawQuery(string, new String[] { area });

		while (c.moveToNext()) {
			CollegeBean mCollegeBean = new CollegeBean();
			mCollegeBean.setId(c.getInt(0));
			mCollegeBean.setName(c.getString(1));
			mCollegeBean.setType(c.getString(2));
			mCollegeBean.setBelong(c.getString(3));
			mCollegeBean.setIs211(c.getString(4) != null
					&& c.getString(4).equals("是"));
			mCollegeBean.setIs985(c.getString(5) != null
					&& c.getString(5).equals("是"));
			String gjzd = c.getString(6);
			if (gjzd != null && !gjzd.trim().equals("")) {
				try {
					mCollegeBean.setGjzd(Integer.parseInt(gjzd
							.replace("个", "").trim()));
				} catch (NumberFormatException e) {
					mCollegeBean.setGjzd(0);
				}
			} else {
				mCollegeBean.setGjzd(0);
			}
			String ys = c.getString(7);
			if (ys != null && !ys.trim().equals("")) {
				try {
					mCollegeBean.setYs(Integer.parseInt(ys.replace("人", "")
							.trim()));
				} catch (NumberFormatException e) {
					mCollegeBean.setYs(0);
				}
			} else {
				mCollegeBean.setYs(0);
			}
			String bs = c.getString(8);
			if (bs != null && !bs.trim().equals("")) {
				try {
					mCollegeBean.setBs(Integer.parseInt(bs.replace("个", "")
							.trim()));
				} catch (NumberFormatException e) {
					mCollegeBean.setBs(0);
				}
			} else {
				mCollegeBean.setBs(0);
			}
			String ss = c.getString(9);
			if (ss != null && !ss.trim().equals("")) {
				try {
					mCollegeBean.setSs(Integer.parseInt(ss.replace("个", "")
							.trim()));
				} catch (NumberFormatException e) {
					mCollegeBean.setSs(0);
				}
			} else {
				mCollegeBean.setSs(0);
			}
			mCollegeBean.setAddress(c.getString(10));
			mCollegeBean.setDq(c.getString(11));
			mCollegeBean.setS(c.getString(12));
			mCollegeBean.setPhone(c.getString(13));
			mCollegeBean.setWeburl(c.getString(14));
			mCollegeBean.setLogourl(c.getString(15));
			mCollegeBean.setRank(c.getInt(16));
			mCollegeBean.setCollection(c.getString(17).equals("true"));
			list.add(mCollegeBean);
		}
		c.close();
		return list;

	}

	/**
	 * Returns majors whose major_bigtype and major_child both equal the given texts exactly;
	 * because of select *, the m_details column order decides which value lands in which field.
	 */
	public List<MajorBean> getMarjor(String big, String small) {
		List<MajorBean> list = new ArrayList<MajorBean>();
		Cursor c;
		c = db.rawQuery(
				"select * from m_details where major_bigtype =  ? and major_child = ? ",
				new String[] { big, small });
		while (c.moveToNext()) {
			MajorBean mMajorBean = new MajorBean();
			mMajorBean.setM_id(c.getInt(0));
			mMajorBean.setM_name(c.getString(1));
			mMajorBean.setM_bigtype(c.getString(2));
			mMajorBean.setM_smalltype(c.getString(3));
			mMajorBean.setXn(c.getString(4));
			mMajorBean.setSyxw(c.getString(5));
			mMajorBean.setKisyxsl(c.getString(6));
			mMajorBean.setZydm(c.getString(7));
			mMajorBean.setZykc(c.getString(8));
			mMajorBean.setZygk(c.getString(9));
			mMajorBean.setUrl(c.getString(10));
			// Column 11 must not be null; only the text true, as written by updateMajorByid, sets
			// the flag.
			mMajorBean.setCollection(c.getString(11).equals("true"));
			list.add(mMajorBean);
		}
		c.close();
		return list;
	}

	public List<MajorBean> getMarjorwithName(String searchkey) {
		List<MajorBean> list = new ArrayList<MajorBean>();
		Cursor c;
		// Wraps the key in % wildcards for a substring match, so "bio" becomes "%bio%"; an empty
		// key matches every row, and % or _ inside the key act as wildcards too.
		c = db.rawQuery("select * from m_details where major_name like ?",
				new String[] { "%" + searchkey + "%" });
		while (c.moveToNext()) {
			MajorBean mMajorBean = new MajorBean();
			mMajorBean.setM_id(c.getInt(0));
			mMajorBean.setM_name(c.getString(1));
			mMajorBean.setM_bigtype(c.getString(2));
			mMajorBean.setM_smalltype(c.getString(3));
			mMajorBean.setXn(c.getString(4));
			mMajorBean.setSyxw(c.getString(5));
			mMajorBean.setKisyxsl(c.getString(6));
			mMajorBean.setZydm(c.getString(7));
			mMajorBean.setZykc(c.getString(8));
			mMajorBean.setZygk(c.getString(9));
			mMajorBean.setUrl(c.getString(10));
			mMajorBean.setCollection(c.getString(11).equals("true"));
			list.add(mMajorBean);
		}
		c.close();
		return list;
	}

	/**
	 * 获得收藏的专业
	 */
	public List<MajorBean> getMarjorwithCollection() {
		List<MajorBean> list = new ArrayList<MajorBean>();
		Cursor c;
		// Matches the text true exactly, the form updateMajorByid writes via b+"".
		c = db.rawQuery("select * from m_details where collection = 'true'",
				new String[] {});
		while (c.moveToNext()) {
			MajorBean mMajorBean = new MajorBean();
			mMajorBean.setM_id(c.getInt(0));
			mMajorBean.setM_name(c.getString(1));
			mMajorBean.setM_bigtype(c.getString(2));
			mMajorBean.setM_smalltype(c.getString(3));
			mMajorBean.setXn(c.getString(4));
			mMajorBean.setSyxw(c.getString(5));
			mMajorBean.setKisyxsl(c.getString(6));
			mMajorBean.setZydm(c.getString(7));
			mMajorBean.setZykc(c.getString(8));
			mMajorBean.setZygk(c.getString(9));
			mMajorBean.setUrl(c.getString(10));
			mMajorBean.setCollection(c.getString(11).equals("true"));
			list.add(mMajorBean);
		}
		c.close();
		return list;
	}

	public List<CollegeBean> getAllCollegeWithName(String searchkey) {
		List<CollegeBean> list = new ArrayList<CollegeBean>();
		// Searches c_detail by name substring, wrapping the key in % as getMarjorwithName does;
		// the rows use the same eighteen-column mapping as getAllCollege.
		Cursor c = db
				.rawQuery("select * from c_detail where name like ? ",
						new String[] { "%" + searchkey + "%" });
		while (c.moveToNext()) {
			CollegeBean mCollegeBean = new CollegeBean();
			mCollegeBean.setId(c.getInt(0));
			mCollegeBean.setName(c.getString(1));
			mCollegeBean.setType(c.getString(2));
			mCollegeBean.setBelong(c.getString(3));
			mCollegeBean.setIs211(c.getString(4) != null
					&& c.getString(4).equals("是"));
			mCollegeBean.setIs985(c.getString(5) != null
					&& c.getString(5).equals("是"));
			String gjzd = c.getString(6);
			if (gjzd != null && !gjzd.trim().equals("")) {
				try {
					mCollegeBean.setGjzd(Integer.parseInt(gjzd
							.replace("个", "").trim()));
				} catch (NumberFormatException e) {
					mCollegeBean.setGjzd(0);
				}
			} else {
				mCollegeBean.setGjzd(0);
			}
			String ys = c.getString(7);
			if (ys != null && !ys.trim().equals("")) {
				try {
					mCollegeBean.setYs(Integer.parseInt(ys.replace("人", "")
							.trim()));
				} catch (NumberFormatException e) {
					mCollegeBean.setYs(0);
				}
			} else {
				mCollegeBean.setYs(0);
			}
			String bs = c.getString(8);
			if (bs != null && !bs.trim().equals("")) {
				try {
					mCollegeBean.setBs(Integer.parseInt(bs.replace("个", "")
							.trim()));
				} catch (NumberFormatException e) {
					mCollegeBean.setBs(0);
				}
			} else {
				mCollegeBean.setBs(0);
			}
			String ss = c.getString(9);
			if (ss != null && !ss.trim().equals("")) {
				try {
					mCollegeBean.setSs(Integer.parseInt(ss.replace("个", "")
							.trim()));
				} catch (NumberFormatException e) {
					mCollegeBean.setSs(0);
				}
			} else {
				mCollegeBean.setSs(0);
			}
			mCollegeBean.setAddress(c.getString(10));
			mCollegeBean.setDq(c.getString(11));
			mCollegeBean.setS(c.getString(12));
			mCollegeBean.setPhone(c.getString(13));
			mCollegeBean.setWeburl(c.getString(14));
			mCollegeBean.setLogourl(c.getString(15));
			mCollegeBean.setRank(c.getInt(16));
			mCollegeBean.setCollection(c.getString(17).equals("true"));
			list.add(mCollegeBean);
		}
		c.close();
		return list;
	}

	/**
	 * Stores b as the text true or false in the collection column of the row whose id equals the
	 * given id; the readers above turn that text back into a boolean.
	 */
	public boolean updateCollegeByid(String id, boolean b) {

		db.execSQL(
				"update c_detail set collection = ? where id = ? ",
				new Object[] { b+"", id });
		// Always true; a failing statement surfaces as an SQLException from execSQL rather than a
		// false result, and an id with no row changes nothing but still returns true.
		return true;
	}
	
	/**
	 * Same as updateCollegeByid but against m_details keyed by major_id, which the major readers
	 * and getMarjorwithCollection then see.
	 */
	public boolean updateMajorByid(String id, boolean b) {

		db.execSQL(
				"update m_details set collection = ? where major_id = ? ",
				new Object[] { b+"", id });
		return true;
	}

}
