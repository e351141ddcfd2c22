/*
 * Subclasses put their work in execute; onComplete does nothing unless overridden.
 */
package tasks.queue;

/**
 * A unit of work for TaskQueue: execute runs on a worker thread, then onComplete on the same one.
 */
public abstract class Task {

	public abstract void execute();
	
	public void onComplete() {
		
	}
}
