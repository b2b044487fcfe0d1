package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Stand-in for facebook-login's LoginResult (see LoginManager): the access token of a finished
 * login.
 */
public final class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
