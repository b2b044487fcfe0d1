package g1

/* Maps the compiled build's shrunk name of ui's pointer input change (package g1) onto it, as a drag's handler (FollowContentLambda's kind 9) takes it. */
typealias r_2 = androidx.compose.ui.input.pointer.PointerInputChange

/** PointerInputChange.consume: the drag is taken by this handler. */
fun r_2.a() = consume()
