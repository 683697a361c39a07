/*
 * Runs Runnables on the Android main thread after a delay, through one shared Handler bound to the
 * main Looper. postDelayed wraps the Runnable in a Message tagged with the shared what value, and
 * MainHandler runs it when that message is delivered.
 */
package com.huawei.hms.nearby;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

/**
 * MainThreadExecutor
 *
 */
public class MainThreadExecutor {
	private static volatile MainThreadExecutor instance;
	private MainHandler handler;
	/**
	 * Every posted message carries this tag, and handleMessage ignores any message with a
	 * different one.
	 */
	private static int what = 0;

	/**
	 * the runnable post later.
	 *
	 * @param r r
	 * @param delayMillis delayed
	 */
	public void postDelayed(Runnable r, long delayMillis) {
		Message msg = handler.obtainMessage(what);
		msg.obj = r;
		// The delay is measured on the uptime clock, which does not advance during deep sleep.
		handler.sendMessageAtTime(msg, SystemClock.uptimeMillis() + delayMillis);
	}

	/**
	 * MainThreadExecutor
	 */
	private MainThreadExecutor() {
		handler = new MainHandler(this);
	}

	/**
	 * MainThreadExecutor
	 *
	 * @return instance
	 */
	public static MainThreadExecutor getInstance() {
		if (instance == null) {
			synchronized (MainThreadExecutor.class) {
				if (instance == null) {
					instance = new MainThreadExecutor();
				}
			}
		}

		return instance;
	}

	/**
	 * MainHandler
	 *
	 */
	private static class MainHandler extends Handler {
		private WeakReference<MainThreadExecutor> outerRef;

		/**
		 * MainHandler
		 *
		 * @param executor executor
		 */
		MainHandler(MainThreadExecutor executor) {
			super(Looper.getMainLooper());
			// A weak reference keeps the handler from holding the executor alive; if the executor
			// is gone, pending messages are dropped.
			outerRef = new WeakReference<>(executor);
		}

		@Override
		public void handleMessage(Message msg) {
			MainThreadExecutor executor = outerRef.get();
			if (executor == null) {
				return;
			}

			if (msg.what != what) {
				return;
			}

			if (msg.obj instanceof Runnable) {
				((Runnable) msg.obj).run();
			}
		}
	}
}
