package com.cn.galrivio.ehealth.util.cropimg;

import android.graphics.BitmapFactory;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps track of bitmap decodes per thread so a screen can cancel the decodes it started.
 */
public class BitmapManager {

	private static BitmapManager manager = null;

	/**
	 * The decoding threads of one screen, each with the options of the decode it is running.
	 */
	public static class ThreadSet {
		final Map<Thread, BitmapFactory.Options> decodes = new WeakHashMap<Thread, BitmapFactory.Options>();
	}

	private BitmapManager() {
	}

	public static synchronized BitmapManager instance() {
		if (manager == null) {
			manager = new BitmapManager();
		}
		return manager;
	}

	/**
	 * Asks every decode running in the given threads to stop, and forgets them.
	 */
	public synchronized void cancelThreadDecoding(ThreadSet threads) {
		synchronized (threads.decodes) {
			for (BitmapFactory.Options options : threads.decodes.values()) {
				if (options != null) {
					options.requestCancelDecode();
				}
			}
			threads.decodes.clear();
		}
	}
}
