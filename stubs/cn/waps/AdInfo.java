/*
 * Stand-in for the ad service's AdInfo (cn.waps): one ad of AppConnect's own short list.
 * Not the service's code; it holds only what the app reads.
 */
package cn.waps;

import android.graphics.Bitmap;

public class AdInfo {
	private final String adId;
	private final String adName;
	private final String adText;
	private final int filesize;
	private final Bitmap adIcon;

	AdInfo(String adId, String adName, String adText, int filesize, int color) {
		this.adId = adId;
		this.adName = adName;
		this.adText = adText;
		this.filesize = filesize;
		this.adIcon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
		this.adIcon.eraseColor(color);
	}

	public String getAdId() {
		return adId;
	}

	public String getAdName() {
		return adName;
	}

	public String getAdText() {
		return adText;
	}

	public int getFilesize() {
		return filesize;
	}

	public Bitmap getAdIcon() {
		return adIcon;
	}
}
