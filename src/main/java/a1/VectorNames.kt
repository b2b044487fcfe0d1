package a1

// Maps the compiled build's shrunk name of ui's ImageVector (a1.f_2) onto it.

typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector

/** The painter of an ImageVector (rememberVectorPainter's), which a sheet's icon (app.search.ScreenLambda2 kind 1) draws. */
typealias N_2 = androidx.compose.ui.graphics.vector.VectorPainter
