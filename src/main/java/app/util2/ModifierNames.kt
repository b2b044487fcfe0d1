package app.util2

import androidx.compose.ui.Modifier
import app.ui.compose.applyDefaultPadding as formBottomPadding

/* The compiled build's app.util2.applyDefaultPadding: a form's room below its last field, which app.ui.compose's FormFields holds. */
fun Modifier.applyDefaultPadding() = formBottomPadding()

/** Room for the navigation bar under a sheet's content (AppHelpers.containerModifier), as app.search.ScreenLambda2 kind 1 names it. */
fun AppHelpers.insetPadding(modifier: Modifier) = containerModifier(modifier)
