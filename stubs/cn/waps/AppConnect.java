/*
 * Stand-in for the ad service's AppConnect (cn.waps). The real service can't be had here: this
 * one serves a short list of its own ads, puts a plain view naming an ad into the banner and mini
 * ad layouts, shows the pop-up ad as a plain dialog, and answers a click or download with a toast.
 * No network. Only the members the app calls.
 */
package cn.waps;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppConnect {
	private static AppConnect instance;
	private final List<AdInfo> ads = Arrays.asList(
			new AdInfo("ad1", "单词速记", "每天十分钟，轻松记单词", 8, Color.rgb(255, 152, 0)),
			new AdInfo("ad2", "错题本", "拍照收集错题，考前复习", 12, Color.rgb(3, 169, 244)),
			new AdInfo("ad3", "作文素材", "高考作文素材与范文", 5, Color.rgb(139, 195, 74)));
	private int backColor = Color.LTGRAY;
	private int foreColor = Color.BLACK;

	public static synchronized AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public List<AdInfo> getAdInfoList() {
		return new ArrayList<AdInfo>(ads);
	}

	public void showBannerAd(Context context, LinearLayout layout) {
		layout.addView(adView(context, ads.get(0)));
	}

	public void showMiniAd(Context context, LinearLayout layout, int seconds) {
		layout.addView(adView(context, ads.get(1)));
	}

	public void setAdBackColor(int color) {
		backColor = color;
	}

	public void setAdForeColor(int color) {
		foreColor = color;
	}

	public boolean hasPopAd(Context context) {
		return !ads.isEmpty();
	}

	public void showPopAd(Context context) {
		AdInfo ad = ads.get(2);
		new AlertDialog.Builder(context).setTitle(ad.getAdName()).setMessage(ad.getAdText())
				.setPositiveButton("关闭", null).show();
	}

	public void clickAd(Context context, String adId) {
		Toast.makeText(context, "打开：" + find(adId).getAdName(), Toast.LENGTH_SHORT).show();
	}

	public void downloadAd(Context context, String adId) {
		Toast.makeText(context, "下载：" + find(adId).getAdName(), Toast.LENGTH_SHORT).show();
	}

	private AdInfo find(String adId) {
		for (AdInfo ad : ads) {
			if (ad.getAdId().equals(adId)) {
				return ad;
			}
		}
		throw new IllegalArgumentException("no ad " + adId);
	}

	private TextView adView(Context context, AdInfo ad) {
		TextView view = new TextView(context);
		view.setText("广告：" + ad.getAdName());
		view.setTextColor(foreColor);
		view.setBackgroundColor(backColor);
		view.setPadding(16, 16, 16, 16);
		return view;
	}
}
