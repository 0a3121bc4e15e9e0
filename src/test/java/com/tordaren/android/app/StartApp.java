package com.tordaren.android.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordaren.android.app.showui.MainActivity;

import cegpj.CegPjServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part, and no more: starts the stand-in server of stubs/cegpj and points the app at
 * it, then starts the launcher under Robolectric and prints the texts its screen shows. Run it with `mvn -B test -Dtest=StartApp` (its name keeps it out of `mvn test`).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		int port = CegPjServer.start(0).getAddress().getPort();
		System.setProperty("cegpj.server", "http://127.0.0.1:" + port + "/CegPj/servlet/");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		print(main.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
