/*
 * Bundles several unrelated single-argument callbacks into one class, and `switchId` picks which
 * body `invoke` runs. The six captured values carry no fixed type: each branch casts them to what
 * it needs. Branch 1 installs bottom-sheet accessibility actions, and branch 2 registers three
 * registration routes on a navigation graph. Branch 3 handles bottom-tab clicks, and every other
 * `switchId` handles the answer of an unfollow confirmation. The caller must pair each `switchId`
 * with captured values of the matching types, or the casts throw `ClassCastException`.
 */
package app.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavController
import app.ui.sheet.SheetDismissAction
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.registration.RegistrationEmailPage1
import app.ui.registration.RegistrationEmailPage2
import app.ui.registration.RegistrationEmailPage3
import app.ui.registration.RegistrationPage1Model
import app.ui.registration.RegistrationPage2Model
import app.ui.registration.RegistrationPage3Model
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import app.follow.UnfollowUserAction
import app.ui.follow.FollowViewModel
import cz.ixderen.arthur.data.model.UserFromFollow
import kotlinx.coroutines.CoroutineScope

/**
 * Several single-argument lambda bodies sharing one class; [switchId] selects the body.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DispatchContentLambda(
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?,
    private val captured5: Any?,
    private val captured6: Any?,
    private val switchId: Int,
) : Function1<Any?, Unit> {

    /**
     * The type of `p1` also depends on `switchId`: a semantics receiver, a nav graph builder, a
     * numeric tab id or a Boolean answer.
     */
    override fun invoke(p1: Any?) {
        // Kinds 0 and 4 stand in DispatchContentLambdaLibrary.kt (see build-excludes.txt).
        when (this.switchId) {
            1 -> {
                val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                // The Dismiss action is set in every sheet state, built from the handler in
                // `captured5` and the constant 3.
                val dismissAction = SheetDismissAction(captured5 as SheetDismissHandler, 3)
                semanticsPropertyReceiver[SemanticsActions.Dismiss] = AccessibilityAction(captured2 as String, dismissAction)
                val sheetState = captured1 as SheetState
                val scope = captured6 as CoroutineScope
                // Expand is offered only while partially expanded. Otherwise Collapse is offered
                // only if the sheet has a partially expanded state to collapse to, so an expanded
                // sheet that skips that state gets neither action.
                if (sheetState.currentValue == SheetValue.PartiallyExpanded) {
                    semanticsPropertyReceiver[SemanticsActions.Expand] = AccessibilityAction(
                        captured3 as String,
                        ActionContent(sheetState, scope, sheetState, 1)
                    )
                } else if (sheetState.hasPartiallyExpandedState) {
                    semanticsPropertyReceiver[SemanticsActions.Collapse] = AccessibilityAction(
                        captured4 as String,
                        ItemClickAction(sheetState, 0, scope)
                    )
                }
            }
            2 -> {
                // All three destinations share `navController` and `paddingValues`, and each keeps
                // its own page model.
                val navHostScope = p1 as NavGraphBuilder
                val page1Model = captured3 as RegistrationPage1Model
                val navController = captured1 as NavController
                val paddingValues = captured2 as PaddingValues
                navHostScope.composable("registration/email/page1") {
                    RegistrationEmailPage1(navController, paddingValues, page1Model)
                }
                val page2Model = captured4 as RegistrationPage2Model
                navHostScope.composable("registration/email/page2") {
                    RegistrationEmailPage2(navController, paddingValues, page2Model)
                }
                // Page 3 is also given `captured5`, a second controller, next to the one used by
                // pages 1 and 2.
                val outerNavController = captured5 as NavController
                val page3Model = captured6 as RegistrationPage3Model
                navHostScope.composable("registration/email/page3") {
                    RegistrationEmailPage3(outerNavController, navController, paddingValues, page3Model)
                }
            }
            3 -> {
                // Tab ids map as follows: 2 goes to creation, 3 to profile, 1 to map, 4 to menu,
                // and any other id to home.
                val id = (p1 as Number).toInt()
                val listIsExpanded = captured3 as MutableState<Boolean>
                val resumeNav = captured5 as MutableState<Boolean>
                // Id 2 navigates only when `listIsExpanded` is true and the loaded user value is
                // non-null. In every other case it falls through to setting `resumeNav`.
                if (id == 2) {
                    if (listIsExpanded.value) {
                        val meData = captured4 as MutableState<Data<UserMeV2>>
                        if (meData.value.value != null) {
                            val user = meData.value.value
                            val navController = captured1 as NavController
                            // For a user with missing profile data, the back stack is popped up to
                            // and including "main" before the registration route opens. The
                            // `return` skips the normal creation route.
                            if (user != null && user.isProfileDataMissing) {
                                navController.popBackStack("main", true)
                                navController.navigate("register/missing-profile-data")
                                return
                            }
                            navController.navigate("main/creation")
                            return
                        }
                    }
                    // This is reached when `listIsExpanded` is false or the user value is still
                    // null.
                    resumeNav.value = true
                } else {
                    val navController = captured2 as NavController
                    val selectedTab = captured6 as MutableIntState
                    // Id 3 changes the selected tab only when it also navigates. Otherwise it only
                    // sets `resumeNav`.
                    if (id == 3) {
                        if (listIsExpanded.value) {
                            selectedTab.intValue = id
                            navController.navigate("main/profile")
                        } else {
                            resumeNav.value = true
                        }
                    } else {
                        // Any other id is stored as given. For example, id 0 stores 0 and goes to
                        // "main/home", and id 7 also falls to "main/home".
                        selectedTab.intValue = id
                        val route = if (id == 1) "main/map" else if (id == 4) "main/menu" else "main/home"
                        navController.navigate(route)
                    }
                }
            }
            else -> {
                // The dialog flag in `captured2` is cleared first, whatever the answer.
                val isConfirmed = p1 as Boolean
                (captured2 as MutableState<Boolean>).value = false
                // Only a `true` answer launches the unfollow work in `captured1`'s scope, passing
                // the user, the view model and the two state flags.
                if (isConfirmed) {
                    (captured1 as CoroutineScope).launch(
                        block = UnfollowUserAction(
                            captured3 as UserFromFollow,
                            captured4 as FollowViewModel,
                            captured5 as MutableState<Boolean>,
                            captured6 as MutableState<Boolean>,
                            null
                        )
                    )
                }
            }
        }
    }
}
