package app.ui.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.compose.valueOf

// Maps the compiled build's made-up name ComposeSupportCalls (package app.ui.util) onto ui's
// public API: loadPainter is painterResource; UiHelper's stringResource is ui's stringResource.

object ComposeSupportCalls {
    fun loadPainter(id: Int, composer: Composer) = valueOf(composer) { painterResource(id) }
}

fun UiHelper.Companion.stringResource(id: Int, composer: Composer) = valueOf(composer) { androidx.compose.ui.res.stringResource(id) }

// ItemsScreen's made-up names: its remembered coroutine scope (rememberCoroutineScope's holder, kept as a
// ScopeHolder that forwards the runtime's forget and abandon to it), its flag's state and its pull-refresh state.
fun runtime.RuntimeFunctions.createCoroutineScope(composer: Composer): Any =
    app.common.util.InlineLayoutParts.coroutineScopeHolder(kotlin.coroutines.EmptyCoroutineContext, composer)

class ScopeHolder(val scope: kotlinx.coroutines.CoroutineScope, private val holder: androidx.compose.runtime.RememberObserver) :
    androidx.compose.runtime.RememberObserver by holder

object ScopeFactory {
    fun wrap(holder: Any, composer: Composer): Any =
        ScopeHolder(app.common.util.InlineLayoutParts.coroutineScopeOf(holder), holder as androidx.compose.runtime.RememberObserver)
            .also { composer.updateRememberedValue(it) }
}

typealias MutableValueState = androidx.compose.runtime.MutableState<Any?>
typealias ValueState = androidx.compose.runtime.State<Any?>

object RuntimeObjects {
    val structuralPolicy = runtime.RuntimeConstant.structuralPolicy
}

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
fun ComposeSupportCalls.rememberRefreshState(refreshing: Boolean, onRefresh: () -> Unit, composer: Composer, changed: Int) =
    valueOf(composer) { androidx.compose.material.pullrefresh.rememberPullRefreshState(refreshing, onRefresh) }
