/*
 * Keeps a process-wide map of StatusFetchers loaded from ServerDatabase and a background thread
 * that refreshes all of them, then sleeps two seconds. Only the first init call, made while
 * context is still null, sets things up. Both reload and each polling round hold lock, so a reload
 * waits for the current round to finish. updated is cleared at the start of each round and set by
 * StatusUpdateTask when a fetcher reports a change.
 */
package lordeno.android.apps.webservermonitor.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import lordeno.android.apps.webservermonitor.db.ServerDatabase;
import tasks.queue.TaskQueue;

public class StatusManager {

	private static Context context;
	private static ServerDatabase store;
	
	private static LinkedHashMap<Long, StatusFetcher> fetchersById;
	
	private static boolean running = false;
	private static Thread pollThread;
	
	public static boolean updated = false;
	
	private static final Object lock = new Object();
	
	public static void init(Context c) {
		if (context == null) {
			context = c;
			store = new ServerDatabase(c);
			reload();
			startPolling();
		}
	}
	
	public static void reload() {
		synchronized (lock) {
			fetchersById = new LinkedHashMap<Long, StatusFetcher>();
			for (StatusFetcher f : store.getServers()) {
				fetchersById.put(f.getServerId(), f);
			}
		}
	}
	
	private static void startPolling() {
		running = true;
		pollThread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (running) {
					try {
						updated = false;
						
						TaskQueue queue = new TaskQueue();
						synchronized (lock) {
							for (StatusFetcher f : getFetchers()) {
								queue.add(new StatusUpdateTask(f));
							}
							// The queue runs inside lock, so reload cannot replace the map in the
							// middle of a round.
							queue.run(4);
						}
						// Sleeping outside the lock lets reload run between rounds. Any exception,
						// including an interrupt, is swallowed, and the loop continues while
						// running is true.
						Thread.sleep(2000);
					} catch (Exception ex) {
						// Do nothing.
					}
				}
			}
		});
		pollThread.start();
	}
	
	public static ArrayList<StatusFetcher> getFetchers() {
		// Returns a snapshot copy, so callers are unaffected when reload replaces the map.
		return new ArrayList<StatusFetcher>(fetchersById.values());
	}
	
	public static StatusFetcher getFetcher(long id) {
		// Returns null for an id that is not loaded.
		return fetchersById.containsKey(id) ? fetchersById.get(id) : null;
	}
	
}
