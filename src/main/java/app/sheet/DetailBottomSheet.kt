package app.sheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.dialog.ResetDialog

/** A detail's sign-in prompt (J5's renderDismissableSheet), as the track detail names it: the app's sign-in dialog. */
@Composable
fun DetailBottomSheet(onDismiss: () -> Any?, navController: NavController, paddingValues: PaddingValues) =
    ResetDialog({ onDismiss() }, navController)
