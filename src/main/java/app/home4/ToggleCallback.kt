package app.home4

// No-op callback
val ToggleCallback: (Int, Boolean) -> Unit = { _, _ -> }
