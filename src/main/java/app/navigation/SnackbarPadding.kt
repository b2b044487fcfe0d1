package app.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Space kept under the snackbar ([SnackBarLambda]); none until a screen sets it. */
val snackbarBottomPadding: MutableState<Dp> = mutableStateOf(0.dp)
