package app.util2

import androidx.compose.ui.Modifier
import app.ui.compose.applyDefaultPadding as formBottomPadding

/* The compiled build's app.util2.applyDefaultPadding: a form's room below its last field, which app.ui.compose's FormFields holds. */
fun Modifier.applyDefaultPadding() = formBottomPadding()
