/*
 * Holds the developer config as an observable flow starting at DeveloperConfig(0), and writes each
 * saved config to game files before publishing it.
 */
package cz.ixderen.argame.data

import android.content.Context
import cz.ixderen.argame.data.model.DeveloperConfig
import kotlinx.coroutines.flow.MutableStateFlow

class DeveloperConfigRepo(context: Context) {

	private val gameFiles = GameFilesHelper(context)
	val config = MutableStateFlow(DeveloperConfig(0))

	fun saveConfig(config: DeveloperConfig) {
		gameFiles
			.saveDeveloperConfig(config)
		this.config.value = config
	}
}
