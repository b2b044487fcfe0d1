/*
 * Holds a reflection reference to the settingsPreferences extension property on Context.
 */
package app.cache

import android.content.Context
import app.location.settingsPreferences
import kotlin.reflect.KProperty

object PreferencesProperties {
    val properties: Array<KProperty<*>> = arrayOf<KProperty<*>>(Context::settingsPreferences)
}
