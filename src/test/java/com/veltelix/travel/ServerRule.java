/*
 * JUnit rule around one test: before() starts a TravelServer with port 0, so the system picks a
 * free one, and aims ApiClient at it; after() stops it. The static helpers share ApiClient's
 * pending-request count and Robolectric's main looper: answer() and signUp() send a request, then
 * settle() drains both until ApiClient reports nothing pending. signUp() must run after before(),
 * since it needs the server's address.
 */
package com.veltelix.travel;

import android.os.Looper;

import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.model.LoginModel;
import com.veltelix.travel.model.UserModel;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.Consumer;

import server.TravelServer;
import unnamed.ApiClient;
import unnamed.AppState;
import unnamed.JsonFields;
import unnamed.LoadCallback;
import unnamed.UserService;

/**
 * Starts the server replacement on a free port for one test and points the app's server address
 * setting at it. settle() lets the app's requests and the main thread's work run to their end;
 * answer() sends one request and gives back its data; signUp() makes a signed-in user.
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

	/**
	 * Registers account (password "secret1", email account@example.com, a man) through the app's
	 * UserService and makes it the signed-in user, as a sign-in does, without opening a screen.
	 */
	public static UserModel signUp(String account) throws Exception {
		return signUp(account, 1);
	}

	/** As signUp(account), for a user of that gender (1 man, 2 woman). */
	public static UserModel signUp(String account, int gender) throws Exception {
		LoginModel form = new LoginModel();
		form.account = account;
		form.email = account + "@example.com";
		form.passWord = "secret1";
		form.gender = gender;
		UserModel user = JsonFields.object(UserModel.class,
				answer(callback -> new UserService(RuntimeEnvironment.getApplication()).register(form, callback)));
		signIn(user);
		return user;
	}

	/** Makes user the signed-in user (again), as a sign-in does. */
	public static void signIn(UserModel user) {
		AppState.setCurrentUser(user);
		((BaseApplication) RuntimeEnvironment.getApplication()).setUserId(user.userID);
	}

	/**
	 * Sends request (a call of the app's client or one of its services) with a callback that keeps
	 * the answer, lets it end and answers the data; fails on a refusal.
	 */
	public static String answer(Consumer<LoadCallback> request) {
		// Slot 0 keeps the success body and slot 1 the error message; an array lets the anonymous
		// callback write to them.
		final String[] answer = new String[2];
		request.accept(new LoadCallback() {
			@Override
			public void onSuccess(String result) {
				answer[0] = result;
			}

			@Override
			public void onError(Throwable t, String message) {
				answer[1] = message;
			}
		});
		settle();
		// A null body means onSuccess never ran, so the request failed; the error message,
		// possibly null, goes into the assertion.
		if (answer[0] == null) {
			throw new AssertionError("refused: " + answer[1]);
		}
		return answer[0];
	}

	/** Runs the main looper until no request is pending, for at most ten seconds. */
	public static void settle() {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			// The looper is idled once more after the count reaches zero, so callbacks posted by
			// the request that just ended also run before returning.
			if (ApiClient.pending() == 0) {
				Shadows.shadowOf(Looper.getMainLooper()).idle();
				return;
			}
			try {
				// The short sleep lets the request threads move on between looper drains.
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError(ApiClient.pending() + " requests still pending");
	}
}
