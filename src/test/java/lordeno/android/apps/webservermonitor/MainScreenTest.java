package lordeno.android.apps.webservermonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void launcherIntentShowsMainScreen() throws Exception {
		Activity activity = App.start();

		assertTrue(activity instanceof MainActivity);
		assertTrue(activity.findViewById(R.id.main_gridViewServers) instanceof GridView);
		View add = activity.findViewById(R.id.main_imageView_addserver);
		assertEquals(View.VISIBLE, add.getVisibility());
		assertTrue(add.getWidth() > 0);
	}
}
