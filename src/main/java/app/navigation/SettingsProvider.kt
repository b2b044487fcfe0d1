/*
 * Returns Settings.default on every call; the companion holds one shared provider instance.
 */
package app.navigation

import cz.ixderen.arthur.data.model.local.Settings

class SettingsProvider : () -> Settings {

    override fun invoke(): Settings = Settings.default

    companion object {
        val instance: SettingsProvider = SettingsProvider()
    }
}
