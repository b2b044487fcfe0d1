package app.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The pager's current page, which PageNumberUpdater writes; it starts at the first page, 0. */
class PageState {
    @JvmField val current: MutableState<Int> = mutableStateOf(0)
}
