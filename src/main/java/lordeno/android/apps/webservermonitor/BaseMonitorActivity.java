/*
 * Base screen for the monitor's activities. It hides the window title, supplies a shared options
 * menu and handles that menu's three actions for every subclass, while each subclass passes its
 * screen name to the framework base class through the constructor.
 */
package lordeno.android.apps.webservermonitor;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import lordeno.android.framework.BaseActivity;
import lordeno.android.framework.config.Config;

public class BaseMonitorActivity extends BaseActivity
{
	/**
	 * Runs once when the class is loaded, so the framework configuration is set before any
	 * subclass instance exists.
	 */
	static
	{
		Config.setTrackingId("YOUR_TRACKING_ID");
		Config.setAdUnitIds("YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2");
	}

	public BaseMonitorActivity(String screenName)
	{
		super(screenName);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Window features must be requested before setContentView, so this runs ahead of
		// super.onCreate and before any subclass sets its layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle item selection
		switch (item.getItemId())
		{
			case R.id.menumoreapps:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExamplePublisher")));
				return true;
			case R.id.menuabout:
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("About");
				builder.setMessage("Copyright \u00a9 2014 Example Studio");
				builder.setPositiveButton("Close", null);
				builder.show();
				return true;
			case R.id.menuexit:
				// The framework's finishAll is called first, then this activity finishes itself.
				super.finishAll();
				finish();
				return true;
			// Returning false leaves items not handled here to other handlers.
			default:
				return false;
		}
	}
}
