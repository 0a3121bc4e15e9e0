/*
 * Gives fragment-hosting activities the same start and end as the plain base: onCreate hides the
 * title bar, records whether the network was reachable and registers with AppManager, and
 * onDestroy asks AppManager to finish it. It opens no database helpers and offers no
 * loading-dialog methods.
 */
package com.tordaren.android.app.baseui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.tordaren.android.app.dialog.CustomDialog;
import com.tordaren.android.app.dialog.LoadingDialog;
import com.tordaren.android.app.system.AppContext;
import com.tordaren.android.app.system.AppManager;
import com.tordaren.android.app.system.SystemConfigSet;
import com.tordaren.android.app.util.NetUtil;

public class FragmentBaseActivity extends FragmentActivity {
	protected AppContext mAppContext = null;
	protected boolean isOnline = true;
	protected int screenWidth;
	protected int screenHeight;
	protected LoadingDialog mLoadingDialog = null;
	protected SystemConfigSet systemSetting = null;
	protected CustomDialog mCustomDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Read once at creation; a state of 0 means offline, any other value online.
		isOnline = (NetUtil.getNetState(this) == 0) ? false
				: true;
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getAppManager().finishActivity(this);
	}
}
