package j1

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.ContentScale
import app.compose.materializerOf

/*
 * Maps the compiled build's shrunk names of ui's layout package (j1) onto the library: the
 * modifier's materializer of a hand-built node, and content scales.
 */

object X_2 {
    internal fun j(modifier: Modifier) = materializerOf(modifier)
    internal fun i(modifier: Modifier) = materializerOf(modifier)

    /** SubcomposeLayout(modifier, measurePolicy), which the package's facade holds beside Layout. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun b(modifier: Modifier, measurePolicy: (Any?, Any?) -> Any?) =
        SubcomposeLayout(modifier, measurePolicy as SubcomposeMeasureScope.(Constraints) -> MeasureResult)
}

typealias L_2 = ContentScale

object i_2 {
    val a = ContentScale.Crop
}

// ---- app.resultutil.AppScreens' hand-built layouts.

/** A layout's measure policy. */
typealias I_2 = androidx.compose.ui.layout.MeasurePolicy

/** A materializer's invoke on its updater (app.resultutil.AppScreens' missing-profile-data form's box). */
fun <P> Function3<P, androidx.compose.runtime.Composer, Int, Unit>.d(updater: P, composer: androidx.compose.runtime.Composer, changed: Int) =
    invoke(updater, composer, changed)

// ---- app.search.ComposeActionLambda's case 8: an image's content scale.
typealias j_2 = ContentScale
