package app.node

/*
 * Maps the compiled build's made-up holder of package app.node onto ui's ComposeUiNode companion
 * (through l1's mapping): the node's constructor and the setters that an inlined layout uses.
 */
object NodeSetters {
    internal val CONSTRUCTOR = l1.i_2.b
    internal val SET_MEASURE_POLICY = l1.i_2.f
    internal val SET_DENSITY = l1.i_2.d
    internal val SET_LAYOUT_DIRECTION = l1.i_2.g
    internal val SET_VIEW_SETTINGS = l1.i_2.h
}
