package app.measure

/* Maps the compiled build's made-up name of package app.measure onto ui's layout measure policy. */
typealias LayoutPolicy = androidx.compose.ui.layout.MeasurePolicy

/** The state of a layout that composes its children while it measures (SubcomposeLayoutState). */
typealias LayoutState = androidx.compose.ui.layout.SubcomposeLayoutState

object LayoutFunctions {
    /** SubcomposeLayout of [state] in the compiled form that its restart lambda (app.search.MultiCaseLambda case 23) calls. */
    @Suppress("UNCHECKED_CAST")
    fun layoutWithState(state: LayoutState, modifier: androidx.compose.ui.Modifier, measurePolicy: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.runComposable(composer, changed) {
            androidx.compose.ui.layout.SubcomposeLayout(state, modifier, measurePolicy as androidx.compose.ui.layout.SubcomposeMeasureScope.(androidx.compose.ui.unit.Constraints) -> androidx.compose.ui.layout.MeasureResult)
        }
}
