package lordeno.android.apps.webservermonitor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddServerTest {

	@Test
	public void saveAddsTileCancelAndBackAddNothing() throws Exception {
		Activity main = App.start();
		main = App.addServer(main, "beta", "http://127.0.0.1:1/b");
		main = App.addServer(main, "Alpha", "http://127.0.0.1:1/a");
		main = App.addServer(main, "  ", "http://127.0.0.1:1/c");
		assertEquals(Arrays.asList("Alpha", "beta", "{NO NAME}"), App.tiles(main));

		main.findViewById(R.id.main_imageView_addserver).performClick();
		Activity add = App.next(main);
		((EditText) add.findViewById(R.id.addnewserver_editTextName)).setText("dropped");
		add.findViewById(R.id.addnewserver_buttonCancel).performClick();
		main = App.next(add);
		main.findViewById(R.id.main_imageView_addserver).performClick();
		add = App.next(main);
		((EditText) add.findViewById(R.id.addnewserver_editTextName)).setText("dropped");
		App.pressBack(add);
		main = App.next(add);
		assertEquals(Arrays.asList("Alpha", "beta", "{NO NAME}"), App.tiles(main));
	}
}
