package app.home4

import kotlin.jvm.internal.Lambda

// kind 0 yields the number of pages, any other kind a new int state starting at 0
class ProfileDefaults(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity), () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // pageCount always reports 2 pages, one for each tab in a tab row. selectedTabState
            // starts at index 0.
            0 -> {
                2
            }
            else -> {
                androidx.compose.runtime.mutableIntStateOf(0)
            }
        }
    }

    companion object {
        val pageCount: ProfileDefaults = ProfileDefaults(0, 0)
        val selectedTabState: ProfileDefaults = ProfileDefaults(0, 1)
    }
}
