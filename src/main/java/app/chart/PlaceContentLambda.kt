/*
 * Renders one of two composable bodies behind a single invoke(p1, p2) signature, using Any? fields
 * that each public constructor fills with different types. The first constructor supplies a title,
 * an event and a SearchResultsSection, and the second supplies a follower list, a FollowViewModel
 * and a CoroutineScopeHolder. invoke casts those fields back according to switchId, so what p1 and
 * p2 mean depends on which constructor built the instance. On the follower path, remembered state
 * for the follow request, the row's follow status and the confirm dialog is shared by the click
 * action, the list item and the dialog's confirm action.
 */
package app.chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.common.CoroutineScopeHolder
import app.dialog.ConfirmDialog
import app.follow.FollowClickAction
import app.follow.FollowErrorHandler
import app.follow.FollowLoadCoroutine
import app.follow.FollowViewModel
import app.quest.DescriptionLambda
import app.support.DetailTopBar
import app.ui.compose.DetailFabAction
import app.ui.compose.DispatchContentLambda
import app.ui.photoedit.DataErrorEffect
import app.ui.photoedit.DataLoadEffect
import app.users.FollowerItem
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.UserFromFollow
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import cz.ixderen.arthur.data.model.response.ProfileResponse

// switchId 0: detail top bar content, switchId 1: follower list item
class PlaceContentLambda private constructor(
    private val switchId: Int,
    private val  source: Any?,
    private val event: Any?,
    private val  navigator: NavController,
    private val position: Int,
    private val  visibleState: MutableState<Boolean>,
    private val viewModel: Any?,
    private val dialogState: MutableState<Boolean>,
) {
    /**
     * Top bar variant: the title goes into source and may be null.
     */
    constructor(
        title: String?,
        event: ObjectEventV2?,
        navigator: NavController,
        position: Int,
        visibleState: MutableState<Boolean>,
        viewModel: SearchResultsSection,
        dialogState: MutableState<Boolean>,
    ) : this(0, title, event, navigator, position, visibleState, viewModel, dialogState)

    /**
     * Follower variant: followViewModel is stored in the event field and the scope holder in
     * viewModel, so the casts in invoke must keep this mapping.
     */
    constructor(
        items: List<UserFromFollow>,
        followViewModel: FollowViewModel,
        position: Int,
        scopeHolder: CoroutineScopeHolder,
        visibleState: MutableState<Boolean>,
        dialogState: MutableState<Boolean>,
        navigator: NavController,
    ) : this(1, items, followViewModel, navigator, position, visibleState, scopeHolder, dialogState)

    /**
     * Variant 0 expects p1 as a Float anchor height and p2 as a (Float) -> Unit height callback.
     * Variant 1 ignores p1 and expects p2 as an Int index into the list. Any other types throw
     * ClassCastException.
     */
    @Composable
    operator fun invoke(p1: Any?, p2: Any?) {
        when(switchId){
            0 ->{
                val anchorHeight = p1 as Float
                @Suppress("UNCHECKED_CAST")
                val onTopBarHeight = p2 as (Float) -> Unit
                val event = event as ObjectEventV2?
                val visibleState : Boolean = visibleState.value
                val viewModel: SearchResultsSection = viewModel as SearchResultsSection
                // The title resolves to source first, then event.title, then an empty string; e.g.
                // with a null source and a null event the title is "".
                DetailTopBar(
                    (source as String?) ?: (event?.title ?: ""),
                    anchorHeight,
                    onTopBarHeight,
                    navigator,
                    false,
                    position,
                    false,
                    false,
                    TopBarDefaultAction,
                    DetailFabAction(viewModel, position, dialogState, 6),
                    visibleState,
                    event?.image,
                )
            }
            else->{
                @Suppress("UNCHECKED_CAST")
                val items : List<UserFromFollow> = source as List<UserFromFollow>
                // The row is picked by p2, while the position given at construction goes to
                // FollowLoadCoroutine; an index outside the list throws.
                val user: UserFromFollow = items[p2 as Int]
                // Remembered at this call site, so each row keeps its own request result across
                // recompositions, starting from Data.empty.
                val dataIEEE = remember { mutableStateOf(Data.empty<Any>()) }
                // Seeded once from user.followStatus, or "no" when that is null. remember has no
                // key, so a later change to the user does not reseed it.
                val followState = remember { mutableStateOf(user.followStatus ?: "no") }
                val showDialogHeader = remember { mutableStateOf(false) }
                val followViewModel = event as FollowViewModel
                val scopeHolder = viewModel as CoroutineScopeHolder
                DataLoadEffect(dataIEEE.value, FollowLoadCoroutine(followViewModel, position))
                // The answer's status is the row's, so its button's next tap stops or starts following.
                DataLoadEffect(dataIEEE.value) { followState.value = (it as? ProfileResponse)?.followStatus ?: "no" }
                DataErrorEffect(dataIEEE.value, FollowErrorHandler)
                // The click action receives the writable dataIEEE, followState and
                // showDialogHeader holders, which the list item and the dialog below read.
                val followAction = FollowClickAction(
                    scopeHolder,
                    visibleState,
                    dialogState,
                    followState,
                    user,
                    followViewModel,
                    dataIEEE,
                    showDialogHeader,
                )
                FollowerItem(
                    user = user,
                    onFollowClick = followAction,
                    followStateK = dataIEEE.value,
                    followStatus = followState.value,
                    onAvatarImageClick = DescriptionLambda(navigator, 17, user),
                )
                // The dialog is composed only while showDialogHeader is true. Its confirm action
                // gets the same user, view model and state holders as the click action, using
                // variant 5.
                if (showDialogHeader.value) {
                    ConfirmDialog(
                        null,
                        stringResource(R.string.here),
                        stringResource(R.string.sure_you_want_to_remove_you_from_you_followers, user.fullName),
                        stringResource(R.string.yes),
                        stringResource(R.string.Lets),
                        DispatchContentLambda(
                            scopeHolder,
                            showDialogHeader,
                            user,
                            followViewModel,
                            followState,
                            dataIEEE,
                            5),
                    )
                }
            }
        }
    }
}
