/*
 * Builds the sign-in screen's buttons for Google, Facebook and e-mail. Each one passes its own
 * title string and icon to app.support's ActionButton and calls the handler it is given. A text
 * note can follow below them.
 */
package app.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppSpacing
import cz.ixderen.arthur.R

// The sign-in screen's (TripDetailsSection) sections: app.support's ActionButton for each way in.

@Composable
fun StateSection(onGoogleSignIn: () -> Unit) =
    app.support.ActionButton(title = stringResource(R.string.register_google), iconRes = R.drawable.ic_globe_24dp, onClick = onGoogleSignIn)

/**
 * Same button with the Facebook title and people icon.
 */
@Composable
fun ContainerSection(onFacebookSignIn: () -> Unit) =
    app.support.ActionButton(title = stringResource(R.string.register_facebook), iconRes = R.drawable.ic_people_24dp, onClick = onFacebookSignIn)

/** A note below the ways in, when there is one. */
@Composable
fun InfoSection(text: String?) {
    // A null text draws nothing, so it takes no padding or space.
    if (text != null) Text(text, Modifier.fillMaxWidth().padding(horizontal = AppSpacing.medium))
}

/**
 * Fully qualified because this file declares its own ActionButton, and an unqualified call would
 * resolve to that one instead of app.support's.
 */
@Composable
fun ActionButton(onClick: () -> Unit) =
    app.support.ActionButton(title = stringResource(R.string.register_email), iconRes = R.drawable.ic_email_24dp, onClick = onClick)
