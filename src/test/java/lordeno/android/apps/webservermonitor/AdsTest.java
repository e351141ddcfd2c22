package lordeno.android.apps.webservermonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import lordeno.android.framework.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Test
	public void mainScreenShowsBannerAndNoInterstitial() throws Exception {
		Activity main = App.start();
		RelativeLayout banner = main.findViewById(R.id.MainActivity_Banner);
		assertEquals(1, banner.getChildCount());
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertTrue(banner.getChildAt(0).getHeight() > 0);

		BaseActivity.adManager.showInterstitial();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
