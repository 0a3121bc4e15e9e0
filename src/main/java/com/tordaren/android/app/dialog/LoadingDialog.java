package com.tordaren.android.app.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinner that BaseActivity shows while a request runs.
 */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
		setCancelable(false);
	}

	public void setLoadText(String loadText) {
		setMessage(loadText);
	}
}
