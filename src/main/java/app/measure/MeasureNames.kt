package app.measure

/* Maps the compiled build's made-up name of package app.measure onto ui's layout measure policy. */
typealias LayoutPolicy = androidx.compose.ui.layout.MeasurePolicy
