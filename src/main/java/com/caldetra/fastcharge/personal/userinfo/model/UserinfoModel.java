/*
 * Contract for fetching the user's profile and sending profile changes, each call given a Context.
 */
package com.caldetra.fastcharge.personal.userinfo.model;

import android.content.Context;

import java.util.Map;

public interface UserinfoModel {

    void requestUserinfo(Context context);
    void updateUserinfo(Context context, Map<String, String> map);
}
