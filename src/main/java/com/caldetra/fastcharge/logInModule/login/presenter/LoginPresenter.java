/*
 * Declares the login screen's presenter operations: password login and showing the privacy dialog.
 */
package com.caldetra.fastcharge.logInModule.login.presenter;

import android.content.Context;

public interface LoginPresenter {
	void login(Context context, String phone, String password);

	void showPrivacyDialog(Context context);
}
