package com.synobex;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): opens the app as a phone's launcher would, lets it run a
 * moment, writes target/launcher.png and prints the texts its views show. AppTest sets the host
 * up as for the tests. Not part of `mvn test`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends AppTest {

	@Test
	public void start() throws Exception {
		Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app().getPackageName());
		ResolveInfo entry = app().getPackageManager().queryIntentActivities(home, 0).get(0);
		Class<? extends Activity> launcher = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, home.setClassName(entry.activityInfo.packageName,
				entry.activityInfo.name)).setup().get();
		idle(3000);

		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + launcher.getName() + "; screenshot in target/launcher.png");
		printTexts(root);
	}

	private static void printTexts(View view) {
		if (view instanceof TextView && view.isShown() && view.getId() != View.NO_ID) {
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
					+ ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
