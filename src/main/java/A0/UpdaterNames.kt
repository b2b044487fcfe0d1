package A0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import app.compose.SkippableUpdater

/*
 * Maps the compiled build's shrunk names of the runtime's node updaters (A0.b) onto them: what an
 * inlined Layout does before it materializes the modifier.
 */
object b {
    /**
     * Updater.set(value, setter) on the node, then reuse is enabled again, as ReusableComposeNode
     * does after its update, then the SkippableUpdater that the materializer takes.
     */
    internal fun <T, V> m(composer: Composer, value: V, setter: T.(V) -> Unit, updaterComposer: Composer): SkippableUpdater {
        Updater<T>(composer).set(value, setter)
        composer.enableReusing()
        return SkippableUpdater(updaterComposer)
    }
}

/** The compiled build's function-reference class (a view model's member taken as a value, such as ListViewModel::report). */
typealias l_2 = kotlin.reflect.KFunction<*>

// ---- app.resultutil.AppScreens' hand-built layouts.

/** Ends the groups of an inlined layout ([isNode] as the mapbox-named endGroups takes them), then the restart group; its scope. */
fun b.l(composer: Composer, vararg isNode: Boolean): androidx.compose.runtime.ScopeUpdateScope? {
    com.mapbox.maps.extension.style.layers.a_2.v(composer, *isNode)
    return composer.endRestartGroup()
}

// ---- app.resultutil.AppScreens' missing-profile-data form.

/** The software keyboard's controller, which the form's save button hides. */
typealias k_2 = androidx.compose.ui.platform.SoftwareKeyboardController

// ---- app.search.ScreenLambda2's kind 3.
/** A string resource's text (stringResource), as a sheet takes its button's text. */
fun b.q(modifier: androidx.compose.ui.Modifier, flags: Int, composer: Composer, id: Int, resourceComposer: Composer): String = G5.t_2.R(id, resourceComposer)

// ---- app.ui.compose.ComposeSlotLambda's branch 12.

/** The function reference that the feed page is handed ([kind] 16): [receiver]'s scheduleListRefresh, as [name] says. */
fun l_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int): (String) -> Unit =
    (receiver as app.feed.HomeTabViewModel)::scheduleListRefresh

// ---- com.bumptech.glide.ComposeUiUtils.showDataScreen.

/** material's PullRefreshIndicator (app.refresh.RefreshIndicator.show). */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
object j_2 {
    fun a(refreshing: Boolean, state: app.refresh.PullRefreshState, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) =
        app.refresh.RefreshIndicator.show(refreshing, state, modifier, composer, changed)
}
