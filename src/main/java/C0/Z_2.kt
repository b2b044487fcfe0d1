// Written from its caller (ComposeUiUtils.showGalleryItem), because the compiled build's merged
// one-argument lambda class C0.Z_2 is not in the tree; only its kind 15 is built.
package C0

/** Kind 15: the comment field's value change; the typed text goes to [onTextChange]. */
class Z_2(private val holder: J9.p_2, private val kind: Int, private val onTextChange: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = onTextChange(value)
}

/**
 * Kind 29 (app.resultutil.AppScreens.mainScreen's disposable effect on the density and the navigation
 * bars' insets): nothing tells what it does with them, so it only ends when it is disposed.
 */
@Suppress("UNUSED_PARAMETER")
fun Z_2(density: androidx.compose.ui.unit.Density, kind: Int, insets: n0.a_2): (Any?) -> Any? =
    { scope -> with(scope as androidx.compose.runtime.DisposableEffectScope) { onDispose {} } }
