package com.tordaren.android.app.system;

import android.app.Application;

/**
 * The app's Application, named in the manifest.
 */
public class AppContext extends Application {
}
