/*
 * Contract for sending a login request built from a context and a parameter map.
 */
package com.caldetra.fastcharge.logInModule.login.network;

import android.content.Context;

import java.util.Map;

public interface LoginRequester {
	void login(Context context, Map<String, String> params);
}
