/*
 * Wraps one fetcher refresh as a queued Task: execute runs update, and onComplete raises
 * StatusManager.updated when that update reported a change.
 */
package lordeno.android.apps.webservermonitor.model;

import tasks.queue.Task;

public class StatusUpdateTask extends Task {

	private StatusFetcher fetcher;
	private boolean changed = false;
	
	public StatusUpdateTask(StatusFetcher f){
		fetcher = f;
	}
	
	@Override
	public void execute() {
		changed = fetcher.update();
	}
	
	@Override
	public void onComplete(){
		if (changed)
			StatusManager.updated = true;
	}
	
}
