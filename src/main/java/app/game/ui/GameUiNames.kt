package app.game.ui

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.compose.runComposable

/*
 * Maps the compiled build's made-up names of package app.game.ui onto the tree's own: a bound
 * function reference's constructor (arity, receiver, owner, name, signature, flags) with its
 * variant, as ActionDispatcher; the groups screen's holder (GroupsScreenKt) onto GroupsScreen; the
 * groups list's item content (C_2, kind 1) onto GroupItemContent.
 */
@Suppress("UNUSED_PARAMETER")
fun ActionDispatcher(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, variant: Int) =
    ActionDispatcher(variant, receiver)

object GroupsScreenKt {
    /** GroupsScreen in the compiled form that its restart lambda calls. */
    fun groupsScreen(navController: NavController, viewModel: GroupsViewModel, composer: Composer, changed: Int) =
        runComposable(composer, changed) { GroupsScreen(navController as NavHostController, viewModel) }
}

/** The groups list's item content over [groups] (kind 1). */
@Suppress("UNUSED_PARAMETER")
fun C_2(groups: List<*>, navController: NavHostController, kind: Int) = GroupItemContent(groups, navController)
