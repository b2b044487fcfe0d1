package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In (play-services-auth's GoogleSignIn), a sign-in service that is not
 * rebuilt: only the members the app calls. No Google account is on this host, so the sign-in
 * result is a cancelled sign-in unless a test's own call has set an account with
 * {@link #setSignedInAccount}. GoogleSignInOptions and GoogleSignInAccount are play-services-base's
 * own classes.
 */
public final class GoogleSignIn {
    private static GoogleSignInAccount signedInAccount;

    private GoogleSignIn() {
    }

    /** The account that the next sign-in hands back; null (the start) hands back none. */
    public static void setSignedInAccount(GoogleSignInAccount account) {
        signedInAccount = account;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** The account of a finished sign-in activity, or an ApiException when none was chosen. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = signedInAccount;
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED, "No Google account signed in")));
        }
        return Tasks.forResult(account);
    }
}
