package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * Stand-in for Facebook Login (facebook-login's LoginManager), a sign-in service that is not
 * rebuilt: only the members the app calls. No Facebook account is on this host, so a login ends
 * cancelled unless a test's own call has set the account's token with {@link #setAccessToken};
 * the registered callback hears the end at once, where the real SDK would start its login
 * activity and report through the CallbackManager. AccessToken and CallbackManager are
 * facebook-core's own classes.
 */
public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private static AccessToken accessToken;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    /** The token that the next login hands back; null (the start) hands back none. */
    public static void setAccessToken(AccessToken token) {
        accessToken = token;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logIn(Activity activity, Collection<String> permissions) {
        if (callback == null) {
            return;
        }
        AccessToken token = accessToken;
        if (token == null) {
            callback.onCancel();
        } else {
            // As the SDK does, the signed-in token becomes the current one.
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
        }
    }
}
