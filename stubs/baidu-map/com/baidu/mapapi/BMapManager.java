package com.baidu.mapapi;

import android.app.Application;

/**
 * Stand-in for Baidu's BMapManager (Baidu maps can't be had here). The real one checks the map key
 * with Baidu's servers and runs the map engine; this one reaches nothing, so it reports nothing to
 * the listener and only keeps whether it is started.
 */
public class BMapManager {

	private boolean started;

	public BMapManager(Application application) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		return key != null && key.length() > 0;
	}

	public boolean start() {
		started = true;
		return started;
	}

	public boolean stop() {
		started = false;
		return true;
	}

	/** Ends the manager for good (the main screen does so when it closes). */
	public void destroy() {
		stop();
	}
}
