/*
 * Groups three developer-mode flags into one immutable value.
 */
package cz.ixderen.arthur.data.model.local

import androidx.annotation.Keep

@Keep
data class DeveloperOptions(
    val isEnabled: Boolean,
    val canAlwaysVisit: Boolean,
    val isShowingArData: Boolean
) {
    companion object {
        @JvmField
        val default = DeveloperOptions(
            isEnabled = false,
            canAlwaysVisit = false,
            isShowingArData = false
        )
    }
}
