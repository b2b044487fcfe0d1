package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;

/**
 * Stand-in for Facebook Login (facebook-login's LoginManager), a sign-in service that is not
 * rebuilt: only the members the app calls. No Facebook account is on this host, so a login ends
 * cancelled unless a test's own call has set the account (its token and profile) with
 * {@link #setAccessToken}; the registered callback hears the end at once, where the real SDK would
 * start its login activity and report through the CallbackManager. AccessToken, Profile and
 * CallbackManager are facebook-core's own classes.
 */
public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private static AccessToken accessToken;
    private static Profile profile;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    /** The account that the next login signs in: its token and profile; a null token (the start) signs in none. */
    public static void setAccessToken(AccessToken token, Profile accountProfile) {
        accessToken = token;
        profile = accountProfile;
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
            // As the SDK does, the signed-in token and its account's profile become the current ones.
            AccessToken.setCurrentAccessToken(token);
            Profile.setCurrentProfile(profile);
            callback.onSuccess(new LoginResult(token));
        }
    }
}
