package app.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.navigation.NavController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Hides a dismissable sheet, then runs its dismiss callback and leaves the screen, as the button of
 * ProfileUiHelpers.renderDismissableSheet does (MultiActionLambda2 kind 2 launches it).
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetNavigationCoroutine(
    private val sheetState: SheetState,
    private val navController: NavController,
    private val onDone: () -> Unit,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        onDone()
        navController.popBackStack()
    }
}
