/*
 * Binds each StatusFetcher to a list item and colours it by state. A fetcher that is not
 * initialized gets a red box reading "Offline". Otherwise the box is green and shows CPU load, or
 * "Receiving..." while the load is -1. Views are reused when convertView is given, and each
 * carries its server id as the tag.
 */
package lordeno.android.apps.webservermonitor.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import lordeno.android.apps.webservermonitor.R;
import lordeno.android.apps.webservermonitor.model.StatusFetcher;

public class ServerListAdapter extends ArrayAdapter<StatusFetcher>
{
	private final Context context;
	private final int layoutId;
	private final List<StatusFetcher> servers;

	public ServerListAdapter(Context context, int layoutId, List<StatusFetcher> servers)
	{
		super(context, layoutId, servers);
		this.context = context;
		this.layoutId = layoutId;
		this.servers = servers;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		StatusFetcher server = servers.get(position);
		View root = convertView;
		if (root == null)
		{
			// The context must be an Activity for this cast to succeed.
			root = ((Activity) context).getLayoutInflater().inflate(layoutId, parent, false);
		}
		// Set on every call, since a recycled view still carries the previous server's id.
		root.setTag(server.getServerId());
		((TextView) root.findViewById(R.id.server_grid_view_item_textViewName)).setText(server.getName());
		TextView textViewCPU = (TextView) root.findViewById(R.id.server_grid_view_item_textViewCPU);
		// Every field is reset on both branches, because a recycled view may hold the other state.
		if (server.isInitialized())
		{
			RelativeLayout layout = (RelativeLayout) root.findViewById(R.id.server_grid_view_layout);
			layout.setBackgroundDrawable(root.getResources().getDrawable(R.drawable.rounded_green_box));
			if (server.getCpuLoad() == -1)
			{
				textViewCPU.setTextColor(Color.BLUE);
				textViewCPU.setText("Receiving...");
			}
			else
			{
				// Above 50 is red, matching the detail screen's CPU threshold.
				if (server.getCpuLoad() > 50)
				{
					textViewCPU.setText(server.getCpuLoad() + "% CPU");
					textViewCPU.setTextColor(Color.RED);
				}
				else
				{
					textViewCPU.setText(server.getCpuLoad() + "% CPU");
					textViewCPU.setTextColor(Color.parseColor("#FF2AA745"));
				}
			}
		}
		else
		{
			textViewCPU.setText("Offline");
			RelativeLayout layout = (RelativeLayout) root.findViewById(R.id.server_grid_view_layout);
			layout.setBackgroundDrawable(root.getResources().getDrawable(R.drawable.rounded_red_box));
			textViewCPU.setTextColor(Color.RED);
		}
		return root;
	}

	/**
	 * getItemId is not overridden, so the ids reported stable come from ArrayAdapter.
	 */
	@Override
	public boolean hasStableIds()
	{
		return true;
	}
}
