/*
 * Holds app appearance and developer-options settings as an immutable value with a shared default.
 */
package cz.ixderen.arthur.data.model.local

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate

@Keep
data class Settings(
  val isUsingDynamicColors: Boolean,
  val darkModeFlags: Int,
  val isDeveloperOptionsVisible: Boolean
) {

  companion object {
    /**
     * The default follows the system night mode and turns dynamic colors and developer options
     * off.
     */
    @JvmField
    val default = Settings(isUsingDynamicColors = false, darkModeFlags = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, isDeveloperOptionsVisible = false)
  }
}
