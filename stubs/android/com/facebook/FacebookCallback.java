package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookCallback (facebook-common; facebook-core, on the class
 * path, lacks it), part of the Facebook Login stand-in (see com.facebook.login.LoginManager): how a
 * login ends.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
