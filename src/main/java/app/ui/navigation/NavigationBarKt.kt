package app.ui.navigation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.resultutil.MainBottomBar
import app.ui.compose.DispatchContentLambda

/* Maps the compiled build's made-up holder of the main screen's bottom bar (ComposeLambdaDispatcher's case 24) onto it. */
object NavigationBarKt {
    /** The bottom bar (MainBottomBar): the tabs, [selected] marked; a tap hands the tab's id to [onTab]. */
    fun drawNavigationBar(modifier: Modifier, selected: Int, onTab: DispatchContentLambda, composer: Composer, changed: Int) =
        runComposable(composer, changed) { MainBottomBar(modifier, selected, onTab) }
}
