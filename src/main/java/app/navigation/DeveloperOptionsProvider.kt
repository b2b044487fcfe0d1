/*
 * Returns DeveloperOptions.default on every call; the companion holds one shared instance of this
 * provider.
 */
package app.navigation

import cz.ixderen.arthur.data.model.local.DeveloperOptions

class DeveloperOptionsProvider : () -> DeveloperOptions {

    override fun invoke(): DeveloperOptions = DeveloperOptions.default

    companion object {
        val instance: DeveloperOptionsProvider =
            DeveloperOptionsProvider()
    }
}
