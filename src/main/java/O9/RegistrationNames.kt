package O9

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import app.compose.runComposable
import app.profiles.follow.ProfileSuggestionCard
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion

/* Maps the compiled build's shrunk names of the e-mail registration's page states onto them (as
 * UiHelpers.showRegistrationNavHost hands them to DispatchContentLambda's kind 2, in its order). */
typealias v_2 = app.profile.screen.RegistrationPage1State
typealias w_2 = app.profile.screen.RegistrationPage2State
typealias z_2 = app.profile.screen.RegistrationPage3State

/**
 * ProfileListContent's item content (kind 6): the follow suggestion at the index of the paged
 * list's snapshot, as the built suggestion card draws it (app.profiles.follow's
 * ProfileSuggestionCard), its follow running in the composition's coroutine scope.
 */
fun k_2(snapshot: X3.C_2, viewModel: ea.b, navController: V3.B_2, kind: Int): (LazyItemScope, Int, Composer, Int) -> Unit =
    { _, index, composer, changed ->
        runComposable(composer, changed) {
            val suggestion = snapshot[index] as ProfileToFollowSuggestion?
            if (suggestion != null) ProfileSuggestionCard(suggestion, navController, rememberCoroutineScope(), viewModel)
        }
    }
