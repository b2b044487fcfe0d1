// Written from its caller (app.resultutil.AppScreens.userProfileForm), because the compiled build's
// merged no-argument lambda class C0.x0_2 is not in the tree; only its kinds 12 and 13 are built.
package C0

import androidx.compose.runtime.MutableState

/** Kind 12 opens the form's choice dialog ([state] true); kind 13 closes it. */
class x0_2(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind == 12
    }
}

/** Kind 11 (app.resultutil.AppScreens.dataScreen's derived state): the value of [state]; nothing tells more of it. */
@Suppress("UNUSED_PARAMETER")
fun x0_2(state: androidx.compose.runtime.State<*>, kind: Int): () -> Any? = { state.value }
