/*
 * Queues tasks thread-safely and drains them with worker threads that share the queue, so each
 * queued task runs once.
 */
package tasks.queue;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Holds tasks until run(n) executes them all on n worker threads.
 */
public class TaskQueue {

	private final ConcurrentLinkedQueue<Task> tasks = new ConcurrentLinkedQueue<Task>();
	
	public void add(Task task) {
		tasks.add(task);
	}
	
	/**
	 * Each worker takes the next queued task until none is left. Returns when all are done.
	 */
	public void run(int threads) throws InterruptedException {
		// With zero threads no worker starts, run returns at once and every task stays queued; a
		// negative count throws when the array is allocated.
		Thread[] workers = new Thread[threads];
		for (int i = 0; i < threads; i++) {
			workers[i] = new Thread(new Runnable() {
				@Override
				public void run() {
					Task task;
					while ((task = tasks.poll()) != null) {
						task.execute();
						task.onComplete();
					}
				}
			});
			workers[i].start();
		}
		for (Thread worker : workers) {
			worker.join();
		}
	}
}
