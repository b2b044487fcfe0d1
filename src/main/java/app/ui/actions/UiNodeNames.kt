package app.ui.actions

/* The compiled build's name app.ui.actions.i_2 for ui's ComposeUiNode companion: l1.i_2, which maps it. */
typealias i_2 = l1.i_2

/** Box's measure policy, as an inlined Box remembers it. */
typealias BoxLayout = app.foundation.BoxLayout

typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues

/** ui's ComposeUiNode companion (through l1's mapping): the node's constructor and setters. */
object ComposeNodeCompanion {
    internal val Constructor = l1.i_2.b
    internal val SetMeasurePolicy = l1.i_2.f
    internal val SetCompositionLocalMap = l1.i_2.e
    internal val SetCompositeKeyHash = l1.i_2.i

    /* The same, under the names ComposableContentLambda's hand-driven column and row (tags 10 and 13) read. */
    internal val factory = l1.i_2.b
    @get:JvmName("measurePolicySetter") internal val setMeasurePolicy = l1.i_2.f
    internal val setLocalMap = l1.i_2.e
    @get:JvmName("compositeKeyHashSetter") internal val setCompositeKeyHash = l1.i_2.i
}

/** The draw scope of a modifier that draws around its content (SwitchLambda's border drawing). */
typealias E_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** ContentDrawScope.drawContent. */
fun E_2.a() = drawContent()

/** ui's ComposeUiNode companion under the names a hand-driven box reads (UiActionLambda's kind 18). */
object ComposeUiNode {
    internal val nodeFactory = l1.i_2.b
    @get:JvmName("measurePolicySetter") internal val setMeasurePolicy = l1.i_2.f
    internal val setLocalMap = l1.i_2.e
    internal val setKeyHash = l1.i_2.i
}
