package app.unit

/* Maps the compiled build's made-up names of package app.unit onto ui's: density and layout direction. */
typealias Density = androidx.compose.ui.unit.Density

typealias ArrangementHolder = androidx.compose.ui.unit.LayoutDirection
