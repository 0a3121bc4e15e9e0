/*
 * Common base for the app's plain activities: onCreate hides the title bar, opens database
 * helpers, records whether the network was reachable and registers the activity with AppManager,
 * which onDestroy later asks to finish it. Subclasses also inherit a lazily created loading
 * dialog, shown and closed through two helpers.
 */
package com.tordaren.android.app.baseui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.tordaren.android.app.dbutil.DBManager;
import com.tordaren.android.app.dbutil.DButil;
import com.tordaren.android.app.dialog.CustomDialog;
import com.tordaren.android.app.dialog.LoadingDialog;
import com.tordaren.android.app.system.AppContext;
import com.tordaren.android.app.system.AppManager;
import com.tordaren.android.app.system.SystemConfigSet;
import com.tordaren.android.app.util.NetUtil;

public class BaseActivity extends Activity {
	protected AppContext mAppContext = null;
	protected boolean isOnline = true;
	protected int screenWidth;
	protected int screenHeight;
	protected LoadingDialog mLoadingDialog = null;
	protected SystemConfigSet systemSetting = null;
	protected CustomDialog mCustomDialog;
	protected DBManager mDBManager;
	protected DButil mDButil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any content view is set, so subclasses call
		// super.onCreate before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDBManager = new DBManager(this);
		// DButil is built on the DBManager created just above, so these two lines must keep this
		// order.
		mDButil = new DButil(mDBManager, this);
		// Read once at creation: a state of 0 means offline, any other value online.
		isOnline = (NetUtil.getNetState(this) == 0) ? false
				: true;
		AppManager.getAppManager().addActivity(this);
	}

	/**
	 * The dialog is created on first use with the given context, then reused; later calls only
	 * change its text and show it again.
	 */
	public void showLoadingDialog(String loadtext, Context context) {
		if (mLoadingDialog == null) {
			mLoadingDialog = new LoadingDialog(context);
		}
		mLoadingDialog.setLoadText(loadtext);
		mLoadingDialog.show();
	}

	public void closeLoadingDialog() {
		// Does nothing if the dialog was never created or is already hidden.
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getAppManager().finishActivity(this);
	}
}
