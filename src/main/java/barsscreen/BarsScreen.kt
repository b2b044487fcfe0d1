package barsscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.compose.runComposable
import app.state.SystemBarsController
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Written from their caller (helpers.ComposeHelpers.systemBarsScreen, the account-setup screen),
// because the compiled build's bodies are not in the tree.

/** The screen's view model: its state, which nothing here fills (null until a data is set). */
class BarsScreenViewModel : ViewModel() {
    val state: StateFlow<Any?> = MutableStateFlow(null)
}

/** The screen's system bars: clear, with dark icons in the light theme (app.main.SystemBarsEffect); the view model and position tell nothing more. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SystemBarsEffect(systemBars: SystemBarsController, darkTheme: Boolean, viewModel: BarsScreenViewModel, position: Int, completion: Any?) =
    app.main.SystemBarsEffect(systemBars, darkTheme, completion)

/** The screen's body in the Scaffold's padding: its state's loading and error, where it holds a Data. */
class BarsScreenBody(
    @Suppress("unused") private val navController: androidx.navigation.NavController,
    @Suppress("unused") private val position: Int,
    private val state: State<*>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Column(Modifier.padding(padding)) {
            LoadingIndicator(data = state.value as? Data<*>)
            ErrorContent(data = state.value as? Data<*>)
        }
    }
}
