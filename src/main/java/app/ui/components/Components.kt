package app.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.common.Avatar
import cz.ixderen.arthur.data.model.local.Data

// The shared pieces that ProfileUiHelpers names here: the avatar and the "show all" button are the
// tree's own (app.common, app.functional); the others are written as their callers use them.

/** A person's round picture: [Avatar]; [contentDescription] is not read. */
@Composable
fun AsyncAvatar(modifier: Modifier, url: String?, contentDescription: String?) = Avatar(modifier, url)

@Composable
fun ShowAllButton(onClick: () -> Unit) = app.functional.ShowAllButton(onClick)

/** A gap as high as the navigation bar, so the end of a list is not drawn under it. */
@Composable
fun BottomInsetSpacer() = Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))

/** Insets of nothing: a sheet that takes them reaches the window's edges. */
val NoWindowInsets = WindowInsets(0, 0, 0, 0)

/** Runs [onSuccess] each time [data] turns into a loaded value. */
@Composable
fun DataStateHandler(data: Data<*>, onSuccess: () -> Unit) {
    LaunchedEffect(data) { if (data.isSuccess()) onSuccess() }
}
