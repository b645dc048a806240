/*
 * Copies four preset text values (user id, room id, username, password) from string resources into
 * a LoginActivity's fields, after the parent TitleActivity binding has done its own setup with the
 * same target and view.
 */
package com.bokecc.sdk.mobile.push.example.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.bokecc.sdk.mobile.push.example.R;
import com.bokecc.sdk.mobile.push.example.base.activity.TitleActivity_ViewBinding;

public class LoginActivity_ViewBinding extends TitleActivity_ViewBinding {
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the source view, so the resources below are read through
        // the activity's own context.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        super(target, source);

        Context context = source.getContext();
        Resources res = context.getResources();

        target.mUerIdValue = res.getString(R.string.test_userid);
        target.mRoomIdValue = res.getString(R.string.test_roomid);
        target.mUsernameValue = res.getString(R.string.test_username);
        target.mPasswordValue = res.getString(R.string.test_passwd);
    }
}
