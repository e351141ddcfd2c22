/*
 * Shows live status for one server picked by the id in the launching intent, and offers back, edit
 * and delete actions. onCreate sets the layout, then loadServer fetches the StatusFetcher from
 * StatusManager, wires the touch handling and starts a background loop. That loop posts
 * refreshStatus to the UI thread every 500 ms while the volatile updating flag is true. onDestroy
 * clears the flag and interrupts the thread. Back, edit and delete all leave by starting another
 * activity and finishing this one.
 */
package lordeno.android.apps.webservermonitor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import lordeno.android.apps.webservermonitor.db.ServerDatabase;
import lordeno.android.apps.webservermonitor.model.StatusFetcher;
import lordeno.android.apps.webservermonitor.model.StatusManager;

public class ViewServerActivity extends BaseMonitorActivity
{
	private StatusFetcher server;
	private ImageView backButton, editButton, deleteButton;
	private TextView backLabel, editLabel, deleteLabel;
	private long serverId;
	/**
	 * Kept so the dialog's anonymous listener can build a ServerDatabase, where this would mean
	 * the listener.
	 */
	private Context context = this;
	private View.OnTouchListener touchListener;
	private Thread updateThread;
	/**
	 * Volatile so the worker thread sees the false written on the UI thread in onDestroy.
	 */
	private volatile boolean updating = false;

	public ViewServerActivity()
	{
		super("View Server");
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_server);
		loadServer();
	}

	private void loadServer()
	{
		// The extras must exist and hold the id as a Long; a missing bundle or another type throws
		// here.
		serverId = (long) getIntent().getExtras().get("id");
		server = StatusManager.getFetcher(serverId);
		((TextView) findViewById(R.id.viewServer_textView_title)).setText(server.getName());
		// Buttons are bound before updates start, so the views exist when the first refresh runs.
		bindButtons();
		startStatusUpdates();
	}

	private void bindButtons()
	{
		// One listener serves all six views and maps whichever was touched to its icon and label
		// pair.
		touchListener = new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// Each button is an icon plus a label; both are dimmed together
				View imageView = null;
				View txtView = null;
				if (v == backButton || v == backLabel)
				{
					imageView = backButton;
					txtView = backLabel;
				}
				else if (v == editButton || v == editLabel)
				{
					imageView = editButton;
					txtView = editLabel;
				}
				else if (v == deleteButton || v == deleteLabel)
				{
					imageView = deleteButton;
					txtView = deleteLabel;
				}
				else
				{
					// A view outside the three pairs only dims itself and triggers no action.
					imageView = v;
					txtView = v;
				}
				// Perform tasks for each button
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						imageView.setAlpha(0.5f);
						txtView.setAlpha(0.5f);
						return true;
					case MotionEvent.ACTION_UP:
						imageView.setAlpha(1.0f);
						txtView.setAlpha(1.0f);
						// The bounds are in parent coordinates, so the event's local x and y are
						// offset by left and top; releasing outside cancels. Example: left 100,
						// width 80, release at x 90 gives 190, outside 100 to 180.
						Rect touchBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
						if (touchBounds.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY()))
						{
							if (imageView == backButton)
							{
								openMainScreen();
							}
							else if (imageView == editButton)
							{
								openEditScreen();
							}
							else if (imageView == deleteButton)
							{
								confirmDelete();
							}
						}
						// ACTION_DOWN must return true or the later ACTION_UP is not delivered.
						return true;
				}
				return false;
			}
		};

		backButton = (ImageView) findViewById(R.id.viewserver_imageViewBack);
		backButton.setOnTouchListener(touchListener);
		editButton = (ImageView) findViewById(R.id.viewserver_imageViewEdit);
		editButton.setOnTouchListener(touchListener);
		deleteButton = (ImageView) findViewById(R.id.viewserver_imageViewDelete);
		deleteButton.setOnTouchListener(touchListener);
		backLabel = (TextView) findViewById(R.id.viewserver_textViewBack);
		backLabel.setOnTouchListener(touchListener);
		editLabel = (TextView) findViewById(R.id.viewserver_textViewEdit);
		editLabel.setOnTouchListener(touchListener);
		deleteLabel = (TextView) findViewById(R.id.viewserver_textViewDelete);
		deleteLabel.setOnTouchListener(touchListener);
	}

	private void startStatusUpdates()
	{
		updating = true;
		updateThread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				while (updating)
				{
					try
					{
						// Views may only be touched on the UI thread, so the refresh is posted there.
						runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								refreshStatus();
							}
						});
						// When onDestroy interrupts this sleep, the catch swallows it and the loop
						// ends because updating is already false.
						Thread.sleep(500);
					}
					catch (Exception e)
					{
						
					}
				}
			}
		});
		updateThread.start();
	}

	/**
	 * Any exception, such as a missing JSON key, silently ends the refresh; fields set before it
	 * keep their new text and the rest keep the old.
	 */
	private void refreshStatus()
	{
		try
		{
			TextView t = (TextView) findViewById(R.id.viewserveR_textView_cpuload);
			// A load of -1 is shown as blue dashes; above 50 (e.g. 51) is red, and 50 or below is
			// green.
			if (server.getCpuLoad() == -1)
			{
				t.setTextColor(Color.BLUE);
				t.setText("---");
			}
			else
			{
				if (server.getCpuLoad() > 50)
				{
					t.setText(server.getCpuLoad() + "%");
					t.setTextColor(Color.RED);
				}
				else
				{
					t.setText(server.getCpuLoad() + "%");
					t.setTextColor(Color.parseColor("#FF2AA745"));
				}
			}
			t = (TextView) findViewById(R.id.viewserver_textView_ramusage);
			if (server.getRamUsage() == -1)
			{
				t.setTextColor(Color.BLUE);
				t.setText("---");
			}
			else
			{
				// RAM uses a higher threshold: above 60 is red.
				if (server.getRamUsage() > 60)
				{
					t.setText(server.getRamUsage() + "%");
					t.setTextColor(Color.RED);
				}
				else
				{
					t.setText(server.getRamUsage() + "%");
					t.setTextColor(Color.parseColor("#FF2AA745"));
				}
			}
			t = (TextView) findViewById(R.id.viewserver_textView_ramusefree);
			t.setText(server.getStatusJson().getString("Ram Use / Free"));
			t = (TextView) findViewById(R.id.viewserver_textView_uptime);
			t.setText(server.getStatusJson().getString("UpTime (Up / Idle)"));
			t = (TextView) findViewById(R.id.viewserver_textView_networksendreceive);
			t.setText(server.getStatusJson().getString("Network Send / Receive"));
			t = (TextView) findViewById(R.id.viewserver_textView_hardware);
			t.setText(server.getStatusJson().getString("CPU"));
			t = (TextView) findViewById(R.id.viewserver_textView_harddisks);
			// Each disk adds one line, e.g. mount "/" with used_perc "42" gives "/ In Use: 42% ".
			String s = "";
			JSONArray jr = server.getStatusJson().getJSONArray("Hard Disks");
			JSONObject jo;
			for (int i = 0; i < jr.length(); i++)
			{
				jo = jr.getJSONObject(i);
				s += jo.getString("mount") + " In Use: " + jo.getString("used_perc") + "% \n";
			}
			t.setText(s);
		}
		catch (Exception e)
		{
			
		}
	}

	private void openMainScreen()
	{
		// A new main screen is started and this one finished, rather than returning through the
		// back stack.
		Intent i = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(i);
		finish();
	}

	private void openEditScreen()
	{
		Intent i = new Intent(getApplicationContext(), AddNewServerActivity.class);
		// The edit screen gets the id under "serverID", a different key from the "id" this screen
		// reads.
		i.putExtra("serverID", serverId);
		startActivity(i);
		finish();
	}

	private void confirmDelete()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Delete Server ?");
		builder.setMessage("Do you want to delete server ' " + server.getName() + "' ?");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				new ServerDatabase(context).deleteServer(serverId);
				// deleteServer does not reload StatusManager itself, unlike add and update, so the
				// reload is done here.
				StatusManager.reload();
				openMainScreen();
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{}
		});
		builder.show();
	}

	@Override
	public void onBackPressed()
	{
		openMainScreen();
		// The main screen is opened first; super then finishes this activity.
		super.onBackPressed();
	}

	@Override
	protected void onDestroy()
	{
		// The flag is cleared before the interrupt so the loop exits once woken from sleep.
		updating = false;
		updateThread.interrupt();
		super.onDestroy();
	}
}
