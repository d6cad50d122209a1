/*
 * Contract the user-info screen calls into: load the profile, rename the user, and open the WeChat
 * bind or unbind prompt.
 */
package com.caldetra.fastcharge.personal.userinfo.presenter;

import android.content.Context;

public interface UserinfoPresenter {
    void loadUserinfo(Context context);
    void updateName(Context context, String name);
    void showUnbindWeChatDialog(Context context);
    void showBindWeChatDialog(Context context);
}
