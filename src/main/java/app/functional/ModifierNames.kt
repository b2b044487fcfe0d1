package app.functional

/* The compiled build's readable made-up name of ui's Modifier (app.functional), mapped onto it. */
typealias Modifier = androidx.compose.ui.Modifier
