/*
 * Robolectric shadow that replaces the SDK-sandbox authority's static intent check so it always
 * answers false, letting an activity start by intent go ahead as an ordinary one; it takes effect
 * only where a test's configuration registers it as a shadow.
 */
package com.veltelix.travel;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The tab host starts its screens through LocalActivityManager, whose SDK-sandbox check fails under
 * Robolectric at sdk 35: no intent of this app is a sandbox activity's.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSandboxAuthority {

	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		return false;
	}
}
