/*
 * Three composable slot lambdas are defined here: two tab labels and a small loading indicator.
 * Each label shows text looked up from a fixed string resource id. The indicator centers a spinner
 * in a fixed-size box.
 */
package app.home4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The ColumnScope receiver lets this lambda be passed wherever column content is expected.
 */
val FIRST_TAB: @Composable ColumnScope.() -> Unit = {
    Text(stringResource(2131886797))
}

val SECOND_TAB: @Composable ColumnScope.() -> Unit = {
    Text(stringResource(2131886798))
}

// Loading indicator shown while more items are fetched
val THIRD_TAB: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier.padding(bottom = 16.dp).size(128.dp, 48.dp),
        contentAlignment = Alignment.Center,
    ) {
        // A 24dp spinner is centered in a 128×48dp box with 16dp of padding below it.
        CircularProgressIndicator(modifier = Modifier.size(24.dp))
    }
}
