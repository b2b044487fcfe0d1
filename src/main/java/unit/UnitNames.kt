package unit

/* The compiled build's made-up names of ui's units (package unit), mapped onto them. */
typealias Density = androidx.compose.ui.unit.Density
typealias Dp = androidx.compose.ui.unit.Dp
