package C0

// A tap's action, as the sign-in screen and the place detail take it.
typealias Z0_2 = () -> Unit
