package ya

import app.follow.FollowTabTitle

/* Maps the compiled build's shrunk class ya.j_2 onto the follower lists' tab titles that it holds. */
object j_2 {
    val a = FollowTabTitle.firstTab
    val b = FollowTabTitle.secondTab
}
