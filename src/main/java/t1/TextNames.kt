package t1

/* Maps the compiled build's shrunk names of ui's text package (t1) onto it: the text style. */
typealias D_2 = androidx.compose.ui.text.TextStyle
