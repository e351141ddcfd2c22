/*
 * Checks that the main screen fills its banner layout with one ad view that has height, and that
 * an interstitial is requested at start while showing it opens no dialog here.
 */
package lordeno.android.apps.webservermonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import lordeno.android.framework.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Test
	public void mainScreenShowsBannerAndRequestsInterstitial() throws Exception {
		Activity main = App.start();
		RelativeLayout banner = main.findViewById(R.id.MainActivity_Banner);
		assertEquals(1, banner.getChildCount());
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertTrue(banner.getChildAt(0).getHeight() > 0);

		// The first InterstitialAd log line is expected to be the request for the app's ad unit.
		assertEquals("YOUR_AD_UNIT_ID_1 request", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
		BaseActivity.adManager.showInterstitial();
		assertNull(ShadowDialog.getLatestDialog());

		// A main screen opened later builds its banner on itself, not on the first, finished one.
		main.findViewById(R.id.main_imageView_addserver).performClick();
		// Going to the add screen and back starts a new main screen instance, whose banner is then
		// checked.
		Activity add = App.next(main);
		App.pressBack(add);
		Activity again = App.next(add);
		banner = again.findViewById(R.id.MainActivity_Banner);
		assertSame(again, banner.getChildAt(0).getContext());
	}
}
