package U3

// Maps the compiled build's shrunk media3-ui names onto the library's public API.

/** media3-ui's PlayerView. */
typealias J_2 = androidx.media3.ui.PlayerView
