package nodes

// Maps the compiled build's made-up names of ui's ComposeUiNode companion (package nodes) onto the
// node constructor and setters that Layout's inlined body uses (see l1.i_2).

object NodeOps {
    internal val CONSTRUCTOR = l1.i_2.b
    internal val SET_MEASURE_POLICY = l1.i_2.f
    internal val SET_LOCAL_MAP = l1.i_2.e
    internal val SET_KEY_HASH = l1.i_2.i
}
