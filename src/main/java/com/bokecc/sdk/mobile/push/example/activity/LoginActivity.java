/*
 * Shows the login form under the title bar. onContentCreated sets the title, then copies the four
 * string fields into the user id, room id, name and password inputs once the content layout is
 * inflated.
 */
package com.bokecc.sdk.mobile.push.example.activity;

import android.widget.EditText;

import com.bokecc.sdk.mobile.push.example.R;
import com.bokecc.sdk.mobile.push.example.base.activity.TitleActivity;

/**
 * The login form of the push demo: user id, room id, name and password, filled in advance with the
 * values of the test_* strings.
 */
public class LoginActivity extends TitleActivity {

    /**
     * These four values are read only in onContentCreated, so they must be set before the activity
     * is created for them to appear. A null value leaves its input empty.
     */
    String mUerIdValue;
    String mRoomIdValue;
    String mUsernameValue;
    String mPasswordValue;

    @Override
    protected int getContentLayoutId() {
        return R.layout.push_activity_login;
    }

    @Override
    protected void onContentCreated() {
        setTitleText(R.string.push_login_title);
        ((EditText) findViewById(R.id.id_login_userid)).setText(mUerIdValue);
        ((EditText) findViewById(R.id.id_login_roomid)).setText(mRoomIdValue);
        ((EditText) findViewById(R.id.id_login_username)).setText(mUsernameValue);
        ((EditText) findViewById(R.id.id_login_password)).setText(mPasswordValue);
    }
}
