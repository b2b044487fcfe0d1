package app.profile.screen

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import app.theme.appColors

/** The line under a list row (ComposeScreenLambda's group and report-type rows), in the theme's divider colour. */
@Composable
fun ListDivider() = HorizontalDivider(color = appColors.backgroundDivider)
