package ya

import app.follow.FollowTabTitle

/* Maps the compiled build's shrunk class ya.j_2 onto the follower lists' tab titles that it holds. */
object j_2 {
    val a = FollowTabTitle.firstTab
    val b = FollowTabTitle.secondTab
}

// ---- app.ui.compose.ActionLambda's last kind: ya.h_2 is selection.IndexSelection, its D the select and its C the confirm.
typealias h_2 = selection.IndexSelection

fun h_2.D(index: Int) = select(index)

fun h_2.C(index: Int) = confirm(index)
