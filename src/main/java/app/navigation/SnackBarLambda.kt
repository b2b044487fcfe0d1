/*
 * Shows the snackbar for the given data, lifted by a bottom padding read from
 * snackbarBottomPadding.value.
 */
package app.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SnackBarLambda(snackBarData: SnackbarData) {
    Snackbar(
            snackBarData,
            Modifier.padding(
                    bottom =
                    snackbarBottomPadding.value
            )
    )
}
