package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The first value of a saved flag: a state holding [initial]. [kind] is the one its callers pass. */
class FlagStateFactory(private val initial: Boolean, private val kind: Int) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(initial)
}
