/*
 * Replacement for xUtils 2's HttpHandler, which no registry serves: the handle of one running
 * request. pause() holds a download between two blocks, resume() lets it go on, cancel() stops it
 * and no callback follows.
 */
package com.lidroid.xutils.http;

public class HttpHandler<T> {
	private boolean paused;
	private volatile boolean cancelled;

	public synchronized void pause() {
		paused = true;
	}

	public synchronized void resume() {
		paused = false;
		notifyAll();
	}

	public synchronized void cancel() {
		cancelled = true;
		notifyAll();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/** Called by the worker between two blocks: waits while paused; false once cancelled. */
	public synchronized boolean goOn() throws InterruptedException {
		while (paused && !cancelled) {
			wait();
		}
		return !cancelled;
	}
}
