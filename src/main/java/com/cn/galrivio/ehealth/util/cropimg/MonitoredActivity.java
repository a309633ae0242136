package com.cn.galrivio.ehealth.util.cropimg;

import android.app.Activity;

import java.util.ArrayList;

/**
 * An activity that tells its listeners when it starts, stops and is destroyed, so that background
 * work (ProgressDialogTask) can follow the screen's life cycle.
 */
public class MonitoredActivity extends Activity {

	private final ArrayList<LifeCycleListener> listeners = new ArrayList<LifeCycleListener>();

	/**
	 * Life cycle events of a MonitoredActivity.
	 */
	public interface LifeCycleListener {
		public void onActivityDestroyed(MonitoredActivity activity);

		public void onActivityStarted(MonitoredActivity activity);

		public void onActivityStopped(MonitoredActivity activity);
	}

	/**
	 * A listener that ignores every event; subclasses override the ones they need.
	 */
	public static class LifeCycleAdapter implements LifeCycleListener {
		public void onActivityDestroyed(MonitoredActivity activity) {
		}

		public void onActivityStarted(MonitoredActivity activity) {
		}

		public void onActivityStopped(MonitoredActivity activity) {
		}
	}

	public void addLifeCycleListener(LifeCycleListener listener) {
		if (listeners.contains(listener))
			return;
		listeners.add(listener);
	}

	public void removeLifeCycleListener(LifeCycleListener listener) {
		listeners.remove(listener);
	}

	// A listener may remove itself while it is told, so each event goes to a copy of the list.
	private ArrayList<LifeCycleListener> copyListeners() {
		return new ArrayList<LifeCycleListener>(listeners);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (LifeCycleListener listener : copyListeners()) {
			listener.onActivityDestroyed(this);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		for (LifeCycleListener listener : copyListeners()) {
			listener.onActivityStarted(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		for (LifeCycleListener listener : copyListeners()) {
			listener.onActivityStopped(this);
		}
	}
}
