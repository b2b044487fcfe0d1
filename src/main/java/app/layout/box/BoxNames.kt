package app.layout.box

/* Maps the compiled build's made-up holder of package app.layout.box onto Box's remembered measure policy. */
object BoxLayout {
    fun measurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean, composer: androidx.compose.runtime.Composer) =
        app.foundation.BoxLayout.rememberMeasurePolicy(alignment, propagateMinConstraints, composer)
}
