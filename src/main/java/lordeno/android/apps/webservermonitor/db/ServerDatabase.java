/*
 * Stores monitored servers in a SQLite table "servers" with ID, Name and StatusPageURL columns,
 * and turns rows into StatusFetcher objects. A writable connection is opened in the constructor
 * and reused by every method. addServer and updateServer reload StatusManager afterwards;
 * deleteServer does not, so its caller must.
 */
package lordeno.android.apps.webservermonitor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import lordeno.android.apps.webservermonitor.model.StatusFetcher;
import lordeno.android.apps.webservermonitor.model.StatusManager;

public class ServerDatabase extends SQLiteOpenHelper
{
	private SQLiteDatabase database;

	public ServerDatabase(Context context)
	{
		// Schema version 3; raising it triggers onUpgrade, which drops and recreates the table and
		// loses every row.
		super(context, "db.sqlite", null, 3);
		database = this.getWritableDatabase();
	}

	public void addServer(StatusFetcher st)
	{
		ContentValues values = new ContentValues();
		values.put("Name", st.getName());
		values.put("StatusPageURL", st.getUrl());
		database.insert("servers", null, values);
		StatusManager.reload();
	}

	public void updateServer(StatusFetcher st)
	{
		ContentValues values = new ContentValues();
		values.put("Name", st.getName());
		values.put("StatusPageURL", st.getUrl());
		// The where clause is built from the numeric id, e.g. id 7 gives "ID =7".
		database.update("servers", values, "ID =" + String.valueOf(st.getServerId()), null);
		StatusManager.reload();
	}

	public void deleteServer(long id)
	{
		database.delete("servers", "ID" + "=" + String.valueOf(id), null);
	}

	public ArrayList<StatusFetcher> getServers()
	{
		ArrayList<StatusFetcher> servers = new ArrayList<StatusFetcher>();
		Cursor cursor = null;
		try
		{
			String[] columns = new String[] { "ID", "Name", "StatusPageURL" };
			cursor = database.query("servers", columns, null, null, null, null, "Name ASC");
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
			{
				// Column indices follow the columns array: 0 is ID, 1 Name, 2 StatusPageURL.
				servers.add(new StatusFetcher(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
			}
			cursor.close();
		}
		catch (Exception e)
		{
			
		}
		// If the query or a read throws, the cursor is closed here and the servers read so far are
		// returned.
		if (cursor != null)
		{
			cursor.close();
		}
		return servers;
	}

	@Override
	public void onCreate(SQLiteDatabase database)
	{
		// AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
		database.execSQL("create table " + "servers" + " (ID" + " integer primary key autoincrement, " + " Name" + " Text not null, " + " StatusPageURL" + " Text not null" + " );");
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
	{
		database.execSQL("DROP TABLE IF EXISTS " + "servers");
		onCreate(database);
	}
}
