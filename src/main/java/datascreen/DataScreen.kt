// Written from its caller (app.resultutil.AppScreens.dataScreen); the compiled build's bodies are not in the tree.
package datascreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.compose.runComposable
import app.navigation.popBackStackSafely
import app.toolbar.TopBarTitle
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The screen's view model: its state, which nothing here fills (null until set), and its data, empty until loaded. */
class DataScreenViewModel : ViewModel() {
    val state: StateFlow<Any?> = MutableStateFlow(null)

    val data: StateFlow<Data<*>> = MutableStateFlow(Data.empty<Any>())
}

/** The data's success: nothing of the view model or the nav controller tells what follows it. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DataLoadedEffect(viewModel: DataScreenViewModel, navController: NavHostController, completion: Any?): suspend (Any?) -> Unit = {}

/** The screen's body in the Scaffold's padding: its data's loading and error; the states and the view model tell nothing more. */
class DataScreenBody(
    @Suppress("unused") private val navController: NavHostController,
    @Suppress("unused") private val state: State<*>,
    @Suppress("unused") private val derivedState: State<*>,
    @Suppress("unused") private val viewModel: DataScreenViewModel,
    private val data: State<*>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Column(Modifier.padding(padding)) {
            LoadingIndicator(data = data.value as? Data<*>)
            ErrorContent(data = data.value as? Data<*>)
        }
    }
}
