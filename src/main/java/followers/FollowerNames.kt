package followers

import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.users.FollowerItem
import cz.ixderen.arthur.data.model.UserFromFollow
import cz.ixderen.arthur.data.model.local.Data

/*
 * Maps the compiled build's made-up names of the follower lists' row (package followers) onto the
 * built row, app.users.FollowerItem, whose five arguments its restart (app.ui.follow.FollowContentLambda's
 * kind 13) passes in the same order.
 */

/** The row's avatar and name click, which opens the profile. */
typealias FollowActions = () -> Unit

/** FollowerItem in the compiled call's form. */
fun FollowedUserRow(user: UserFromFollow, onFollowClick: ya.e_2, followState: Data<*>, followStatus: String, onProfileClick: FollowActions, composer: Composer, changed: Int) =
    runComposable(composer, changed) { FollowerItem(user, onFollowClick, followState, followStatus, onProfileClick) }
