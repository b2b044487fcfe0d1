/*
 * Handles a click by either raising a sheet flag (when confirmState is false) or navigating to the
 * comments route for objectId. The first constructor stores the sheet state directly with a
 * caller-chosen caseIndex, while the second wraps it in an ObjectRef and fixes caseIndex at 3.
 * invoke uses caseIndex to decide how to unwrap showSheet.
 */
package app.detail

import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class CommentAction : () -> Unit {
    val caseIndex: Int
    val navController: NavHostController
    val objectId: Int
    val confirmState: MutableState<Boolean>

    // The sheet state itself, or a reference holding it when built with the second constructor.
    val showSheet: Any

    constructor(
        navController: NavHostController,
        objectId: Int,
        confirmState: MutableState<Boolean>,
        showSheet: MutableState<Boolean>,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.navController = navController
        this.objectId = objectId
        this.confirmState = confirmState
        this.showSheet = showSheet
    }

    constructor(
        showSheetRef: Ref.ObjectRef<MutableState<Boolean>>,
        navController: NavHostController,
        objectId: Int,
        confirmState: MutableState<Boolean>
    ) {
        this.caseIndex = 3
        this.showSheet = showSheetRef
        this.navController = navController
        this.objectId = objectId
        this.confirmState = confirmState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (!confirmState.value) {
            when (caseIndex) {
                // caseIndex 0 to 2 must pair with a plain MutableState; any other value casts
                // through ObjectRef, so pairing a caseIndex with the wrong constructor throws
                // ClassCastException.
                0, 1, 2 -> (showSheet as MutableState<Boolean>).value = true
                else -> ((showSheet as Ref.ObjectRef<*>).element as MutableState<Boolean>).value = true
            }
        } else {
            // Example: objectId 42 gives the route comments/42.
            navController.navigate(
                "comments/{objectId}".replace("{objectId}", objectId.toString())
            )
        }
    }
}
