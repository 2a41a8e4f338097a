package com.landelor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Owns a five thread background pool, one scheduler thread and a main thread handler.
 */
public class ThreadDispatcher {
	private PriorityThreadFactory threadFactory;
	private ExecutorService executor;
	private ScheduledExecutorService scheduler;
	private Looper mainLooper;
	public final Handler mainHandler;

	public ThreadDispatcher() {
		threadFactory = new PriorityThreadFactory();
		// Pool threads run one step below normal priority, see PriorityThreadFactory.
		executor = Executors.newFixedThreadPool(5, threadFactory);
		scheduler = Executors.newScheduledThreadPool(1);
		mainLooper = Looper.getMainLooper();
		mainHandler = new Handler(mainLooper);
	}

	/** Returns true if the current thread is the UI/Main thread. */
	public boolean isOnMainThread() {
		// Comparing loopers works because the main looper belongs to the main thread only.
		return mainLooper == Looper.myLooper();
	}

	/** Runs the command on the background thread pool. */
	public void execute(Runnable command) {
		executor.execute(command);
	}

	/** Hands the command to the background pool after the given delay. */
	public ScheduledFuture<?> scheduleDelayed(final Runnable command,
			int delayMillis) {
		// The scheduler thread only hands the work on, so long commands never hold up other
		// timers.
		ScheduledFuture<?> future = scheduler.schedule(new Runnable() {
			@Override
			public void run() {
				execute(command);
			}
		}, delayMillis, TimeUnit.MILLISECONDS);
		return future;
	}

	/** Hands the command to the background pool at a fixed rate. */
	public ScheduledFuture<?> scheduleRepeating(final Runnable command,
			int initialDelay, int delay) {
		// Each tick queues a fresh run on the pool, so slow commands can overlap later runs.
		ScheduledFuture<?> future = scheduler.scheduleAtFixedRate(
				new Runnable() {
					@Override
					public void run() {
						execute(command);
					}
				}, initialDelay, delay, TimeUnit.MILLISECONDS);
		return future;
	}

	/** Runs the runnable on the main thread. */
	public void post(Runnable r) {
		mainHandler.post(r);
	}

	/**
	 * Runs the runnable on the main thread once delayMillis has passed.
	 */
	public void postDelayed(Runnable r, long delayMillis) {
		mainHandler.postDelayed(r, delayMillis);
	}

	static class PriorityThreadFactory implements ThreadFactory {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r);
			t.setPriority(Thread.NORM_PRIORITY - 1);
			return t;
		}
	}
}
