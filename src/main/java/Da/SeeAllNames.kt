package Da

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import androidx.paging.Pager
import app.compose.runComposable
import app.home.items.ListItemRenderer
import app.home.ui.PagedViewModel
import app.main.SystemBarsEffect
import app.state.SystemBarsController
import cz.ixderen.arthur.data.model.local.ListItemContainer

// Maps the compiled build's shrunk names of package Da, on which app.resultutil.AppScreens.appNavHost
// draws the see-all list of a search's events, onto the app's classes.

/** The see-all list's view model, whose pager pages the events of its last query. */
typealias e_2 = app.home.items.HomeViewModelFactory

/** A paged view model's pager. */
val PagedViewModel.k get() = pager

/** A pager's pages (Pager.flow). */
val <K : Any, V : Any> Pager<K, V>.x get() = flow

/** The list's system bars effect (app.main.SystemBarsEffect) as the effect block (hb.e_2) that the hand-driven code remembers. */
@Suppress("UNCHECKED_CAST")
fun a_2(systemBars: SystemBarsController, darkTheme: Boolean, completion: Any?): hb.e_2 = object : hb.e_2 {
    private val effect = SystemBarsEffect(systemBars, darkTheme, completion) as (Any?, Any?) -> Any?

    override fun h(p1: Any?, p2: Any?): Any? = effect(p1, p2)
}

/** A listed item's row (ListItemRenderer) as the list's item content, a composable lambda of the item. */
fun d_2(navController: NavHostController): (Any?, Composer, Int) -> Unit = { item, composer, changed ->
    runComposable(composer, changed) { ListItemRenderer(navController)(item as ListItemContainer) }
}
