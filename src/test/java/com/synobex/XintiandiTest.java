/*
 * Drives the path from the main menu to the Xintiandi page under Robolectric: touching the menu
 * entry must start Xintiandi with its prompt extra and clear MainActivity.busy. The page's product
 * link, feedback and back views are then tapped, and the intent or finish each one causes is
 * checked.
 */
package com.synobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class XintiandiTest extends AppTest {

	@Test
	public void menuEntryOpensThePageWhoseViewsLeadOnAndBack() {
		ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = launcher.get();
		idle(100);
		// Only an ACTION_DOWN is sent, with no ACTION_UP, and the assertions below require that
		// alone to start the page.
		main.menuPopup.getContentView().findViewById(R.id.menu_xintiandi)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(Xintiandi.class.getName(), opened.getComponent().getClassName());
		assertEquals("kantushiwu", opened.getStringExtra("prompt"));
		assertFalse("the menu closed and freed the voice loop", MainActivity.busy);

		// The page is built from the very intent the menu sent, so it sees the same extras.
		Xintiandi page = Robolectric.buildActivity(Xintiandi.class, opened).setup().get();
		page.findViewById(R.id.product2_text).performClick();
		Intent product = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, product.getAction());
		assertTrue(product.getDataString().contains("300008531555"));
		page.findViewById(R.id.feedback).performClick();
		Intent mail = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		// With no mail app the tap says so instead of crashing the app.
		shadowOf(app()).checkActivities(true);
		page.findViewById(R.id.feedback).performClick();
		assertEquals("手机上没有邮件应用。", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.back).performClick();
		assertTrue(page.isFinishing());
		// Takes the main activity through the rest of its lifecycle so its teardown also runs.
		launcher.pause().stop().destroy();
	}
}
