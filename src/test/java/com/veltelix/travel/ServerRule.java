package com.veltelix.travel;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.Shadows;

import server.TravelServer;
import unnamed.ApiClient;

/**
 * Starts the server replacement on a free port for one test and points the app's server address
 * setting at it. settle() lets the app's requests and the main thread's work run to their end.
 */
public class ServerRule extends ExternalResource {

	public TravelServer server;

	@Override
	protected void before() throws Throwable {
		server = new TravelServer();
		ApiClient.setServerUrl("http://localhost:" + server.start(0));
	}

	@Override
	protected void after() {
		server.stop();
	}

	/** Runs the main looper until no request is pending, for at most ten seconds. */
	public static void settle() {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			if (ApiClient.pending() == 0) {
				Shadows.shadowOf(Looper.getMainLooper()).idle();
				return;
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError(ApiClient.pending() + " requests still pending");
	}
}
