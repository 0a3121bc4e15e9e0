package com.tordaren.android.app.showui;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
