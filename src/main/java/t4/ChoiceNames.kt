package t4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.cache2.PasswordState
import app.compose.valueOf
import app.ui.input.SelectionHolder

/* Maps the compiled build's shrunk class t4.q_2 onto the form's choice state that it remembers. */
object q_2 {
    /** A choice's field among [options], remembered, starting at [selected] (an index) when it is one of them. */
    fun K(selected: Int?, options: List<String>, composer: Composer): J9.b = valueOf(composer) {
        remember {
            val index = selected?.takeIf { it in options.indices }
            J9.b(SelectionHolder(options, index), PasswordState(mutableStateOf(index?.let { options[it] } ?: ""), false))
        }
    }
}
