package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.NavHostController
import app.home.HomeScreenContent
import app.home.HomeViewModel
import app.ui.compose.ComposeSlotLambda
import cz.ixderen.arthur.data.model.local.HomeFilters
import app.theme.AppSpacing
import app.theme.Typography
import cz.ixderen.arthur.R

/** Screens that the home's hand-driven lambdas call (HomeScreenContent's kind 1). */
object ScreenComposables {

    /**
     * The home filters (main/home/filters): the top bar with its reset label over the compiled
     * build's content, ComposeSlotLambda's branch 13: the form (filtersForm) over the view model's
     * filters, which saving stores (ScreenCallbacks' kind 0) before going back.
     */
    @Composable
    fun homeFiltersScreen(navController: NavHostController, viewModel: HomeViewModel) {
        val filters = viewModel.filtersState.collectAsState()
        val scope = rememberCoroutineScope()
        val topBar = remember(navController, viewModel) { HomeScreenContent(navController, viewModel) }
        val content = remember(filters, scope, viewModel, navController) { ComposeSlotLambda(filters, scope, viewModel, navController, 13) }
        Scaffold(topBar = { topBar(currentComposer, 0) }) { padding -> content(padding, currentComposer, 0) }
    }

    /**
     * The filters' form: the radius in km, the track difficulty and the actions switch over a copy
     * of [filters]; saving hands the copy to [onSave]. The categories chosen on the home tabs are kept.
     */
    @Composable
    fun filtersForm(modifier: Modifier, filters: HomeFilters, onSave: (Any?) -> Any?) {
        // The edited copy starts again from each value the settings store brings (a reset too).
        var edited by remember(filters) { mutableStateOf(filters) }
        Column(
            modifier.padding(AppSpacing.medium),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.medium),
        ) {
            OutlinedTextField(
                edited.placeRadius?.toString() ?: "",
                { text -> if (text.all(Char::isDigit)) edited = edited.copy(placeRadius = text.toIntOrNull()) },
                Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.home_filters_radius)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            Text(stringResource(R.string.home_filters_track_difficulty), style = Typography.label)
            Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
                listOf(
                    1 to R.string.detail_track_difficulty_easy,
                    2 to R.string.detail_track_difficulty_moderate,
                    3 to R.string.detail_track_difficulty_hard,
                ).forEach { (difficulty, label) ->
                    // Tapping the chosen difficulty again clears it.
                    FilterChip(
                        edited.trackDifficultly == difficulty,
                        { edited = edited.copy(trackDifficultly = difficulty.takeIf { it != edited.trackDifficultly }) },
                        { Text(stringResource(label)) },
                    )
                }
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.home_filters_actions), Modifier.weight(1f))
                Switch(edited.actionFilter != null, { on -> edited = edited.copy(actionFilter = if (on) 1 else null) })
            }
            Button({
                onSave(edited)
            }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.home_filters_save))
            }
        }
    }

    /** The filters screen in the compiled form (..., composer, changed) that app.home.RouteLambda's kind 0 calls. */
    fun screenFrame(navController: NavHostController, viewModel: HomeViewModel, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.runComposable(composer, changed) { homeFiltersScreen(navController, viewModel) }

    /**
     * Written from its callers (MultiContentLambda's variant 3 restarts it), because the compiled
     * build's body is not in the tree: a text button showing the string [label], which runs [onClick].
     */
    @Composable
    fun show(label: Int, onClick: () -> Unit) {
        TextButton(onClick) { Text(stringResource(label), style = Typography.label) }
    }

    /** [show] in the compiled form (label, onClick, composer, changed) that MultiContentLambda's variant 3 calls. */
    @JvmName("showCompiled")
    fun show(label: Int, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.runComposable(composer, changed) { show(label, onClick) }
}
