package app.foundation

import androidx.compose.foundation.layout.PaddingValues

/* Maps the compiled build's made-up names of package app.foundation onto foundation-layout's. */
typealias ContentPadding = PaddingValues

typealias Insets = androidx.compose.foundation.layout.WindowInsets

/** Box's measure policy, as an inlined Box remembers it (foundation-layout's @PublishedApi rememberBoxMeasurePolicy). */
object BoxLayout {
    fun rememberMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean, composer: androidx.compose.runtime.Composer) =
        app.common.util.InlineLayoutParts.boxMeasurePolicy(alignment, propagateMinConstraints, composer)
}

/** The measure policy of a Box with the default alignment (top start) that propagates no constraints. */
object LayoutDefaults {
    val DEFAULT: androidx.compose.ui.layout.MeasurePolicy get() = app.common.util.InlineLayoutParts.defaultBoxMeasurePolicy()
}
