/*
 * Persists game data as files under the app's cache directory: a root folder named by
 * gamesFolderName holds one "game_<id>" folder per game with Gson-serialized JSON configs and
 * saved state, plus "pins" and "images" subfolders of bitmaps. The developer config and the avatar
 * sit directly in the root, so all games under that root share them. Almost every method goes
 * through requireGamesRoot or requireGameDirectory, which create missing folders and then run the
 * callback synchronously. Getters therefore fill a local var inside the callback and return it
 * afterwards. Write errors are printed, not thrown.
 */
package cz.ixderen.argame.data

import android.content.Context
import android.graphics.Bitmap
import com.google.gson.Gson
import cz.ixderen.argame.data.model.DeveloperConfig
import cz.ixderen.argame.data.model.GameGroupConfig
import cz.ixderen.argame.data.model.GameSavedStateData
import cz.ixderen.argame.data.model.PinConfigData
import cz.ixderen.argame.data.model.response.GameConfigurationData
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class GameFilesHelper(private val context: Context) {
    private val gson: Gson = Gson()
    /**
     * Defaults to the individual root "games_ar"; assigning Root.GROUP.folderName points every
     * later call at "group_games_ar", and files in the other root stay as they are.
     */
    var gamesFolderName: String = Root.INDIVIDUAL.folderName


    /**
     * mkdir creates only this one level under cacheDir, and its result is ignored; the action
     * still runs even if creation failed.
     */
    fun requireGamesRoot(action: ((File) -> Unit)) {
        val newDir = File(context.cacheDir, gamesFolderName)
        if (!newDir.exists()) {
            newDir.mkdir()
        }
        action(newDir)
    }


    /**
     * Builds the root first, then the game folder, e.g. id "42" gives <cacheDir>/games_ar/game_42.
     */
    fun requireGameDirectory(gameId: String, action: ((File) -> Unit)) {
        requireGamesRoot { rootGamesDir ->
            val gameDir = File(rootGamesDir, "game_${gameId}")
            if (!gameDir.exists()) {
                gameDir.mkdir()
            }
            action(gameDir)
        }
    }

    /**
     * The folder is created first if missing; deleteRecursively already removes the folder itself,
     * so the following delete finds nothing left.
     */
    fun clearGame(gameId: String) {
        requireGameDirectory(gameId) {
            it.deleteRecursively()
            it.delete()
        }
    }

    fun clearAllGames() {
        requireGamesRoot {
            it.deleteRecursively()
            it.delete()
        }
    }

    /**
     * Returns null when config-pins.json is absent; as with every getter here, calling it also
     * creates the game folder.
     */
    fun getPinsConfig(gameId: String): PinConfigData? {
        var result: PinConfigData? = null
        requireGameDirectory(gameId) { gameDir ->
            val configPins = File(gameDir, "config-pins.json")
            if (configPins.exists()) {
                result = gson.fromJson(configPins.readText(), PinConfigData::class.java)
            }
        }
        return result
    }

    /**
     * Looks up a pin bitmap saved earlier by savePin, by file name rather than by the full URL.
     */
    fun getPin(
        gameId: String,
        imageUrl: String,
    ): String? {
        var result: String? = null
        requireGameDirectory(gameId) { gameDir ->
            val pinsDir = File(gameDir, "pins").apply {
                if (!exists()) {
                    mkdir()
                }
            }
            pinsDir.listFiles()?.forEach {
                // Compares only the last path segment, so "a/b/pin1.png" matches the file
                // "pin1.png"; return@forEach skips to the next file rather than ending the loop,
                // but names are unique within one folder.
                if (it.name == imageUrl.split("/").last()) {
                    result = it.path
                    return@forEach
                }
            }
        }

        return result
    }

    /**
     * Same lookup as getPin but over the "images" folder; nothing in this class writes into that
     * folder.
     */
    fun getImage(
        gameId: String,
        imageUrl: String,
    ): String? {
        var result: String? = null
        requireGameDirectory(gameId) { gameDir ->
            val imagesDir = File(gameDir, "images").apply {
                if (!exists()) {
                    mkdir()
                }
            }
            imagesDir.listFiles()?.forEach {
                if (it.name == imageUrl.split("/").last()) {
                    result = it.path
                    return@forEach
                }
            }
        }
        return result
    }

    /**
     * Each save serializes the whole object and replaces the previous file content.
     */
    fun saveGroupConfig(gameId: String, config: GameGroupConfig) {
        requireGameDirectory(gameId) { gameDir ->
            val groupConfigFile = File(gameDir, "config-group.json").apply {
                if (!exists()) {
                    createNewFile()
                }
            }
            groupConfigFile.saveContentToFile(gson.toJson(config))
        }
    }

    fun getGroupConfig(gameId: String): GameGroupConfig? {
        var result: GameGroupConfig? = null
        requireGameDirectory(gameId) { gameDir ->
            val groupConfigFile = File(gameDir, "config-group.json")
            if (groupConfigFile.exists()) {
                result = gson.fromJson(groupConfigFile.readText(), GameGroupConfig::class.java)
            }
        }
        return result
    }

    fun getSavedState(gameId: String): GameSavedStateData? {
        var result: GameSavedStateData? = null
        requireGameDirectory(gameId) { gameDir ->
            val savedStateFile = File(gameDir, "savedGameState.json")
            if (savedStateFile.exists()) {
                result = gson.fromJson(savedStateFile.readText(), GameSavedStateData::class.java)
            }
        }
        return result
    }

    /**
     * Replaces the entire saved state; getSavedState reads it back as one object.
     */
    fun saveGameState(gameId: String, data: GameSavedStateData) {
        requireGameDirectory(gameId) { gameDir ->
            val savedStateFile = File(gameDir, "savedGameState.json").apply {
                if (!exists()) {
                    createNewFile()
                }
            }

            savedStateFile.saveContentToFile(gson.toJson(data))
        }
    }

    /**
     * nameWithExtension must equal the last URL segment later passed to getPin, or the pin will
     * not be found.
     */
    fun savePin(nameWithExtension: String, bitmap: Bitmap, gameId: String) {
        var pinFile: File? = null
        requireGameDirectory(gameId) { gameDir ->
            val pinsDir = File(gameDir, "pins")
            if (!pinsDir.exists()) {
                pinsDir.mkdir()
            }
            pinFile = File(pinsDir, nameWithExtension)
            if (!pinFile!!.exists()) {
                pinFile!!.createNewFile()
            }

            try {
                // PNG is lossless, so the quality value 100 has no effect; use closes the stream
                // even if compress fails.
                FileOutputStream(pinFile!!).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        pinFile!!
    }

    fun savePinsConfig(gameId: String, data: PinConfigData) {
        requireGameDirectory(gameId) { gameDir ->
            val configPins = File(gameDir, "config-pins.json").apply {
                if (!exists()) {
                    createNewFile()
                }
            }
            configPins.saveContentToFile(gson.toJson(data))
        }
    }

    /**
     * Unlike the getters, checks without creating any folder, so it cannot leave empty folders
     * behind.
     */
    fun hasGameData(gameId: String): Boolean {
        val gameRoot = File(context.cacheDir, gamesFolderName)
        if (!gameRoot.exists()) {
            return false
        }
        val gamePath = File(gameRoot, "game_$gameId")
        if (gamePath.exists()) {
            val filesArray = gamePath.listFiles()
            // listFiles returns null on an I/O error, which counts as no data; a game folder that
            // exists but is empty also gives false.
            return (filesArray != null && filesArray.isNotEmpty())
        }
        return false
    }

    fun saveConfig(gameId: String, data: GameConfigurationData) {
        requireGameDirectory(gameId) { gameDir ->
            val config = File(gameDir, "config-global.json").apply {
                if (!exists()) {
                    createNewFile()
                }
            }
            config.saveContentToFile(gson.toJson(data))
        }
    }

    fun getConfig(gameId: String): GameConfigurationData? {
        var result: GameConfigurationData? = null
        requireGameDirectory(gameId) { gameDir ->
            val configPins = File(gameDir, "config-global.json")
            if (configPins.exists()) {
                result = gson.fromJson(configPins.readText(), GameConfigurationData::class.java)
            }
        }
        return result
    }

    /**
     * Stored in the root rather than a game folder, so one developer config applies to all games
     * under the current root.
     */
    fun saveDeveloperConfig(config: DeveloperConfig) {
        requireGamesRoot { rootDirectory ->
            val developerConfigFile = File(rootDirectory, "config-developer.json").apply {
                if (!exists()) {
                    createNewFile()
                }
            }
            developerConfigFile.saveContentToFile(gson.toJson(config))
        }
    }

    /**
     * One avatar per root, overwritten on each save.
     */
    fun saveAvatar(data: Bitmap) {
        requireGamesRoot { rootGamesDir ->
            val avatarFile = File(rootGamesDir, "avatar.png").apply {
                if (!exists()) {
                    createNewFile()
                }
            }

            var fos: FileOutputStream? = null

            try {
                fos = FileOutputStream(avatarFile)
                fos.use { data.compress(Bitmap.CompressFormat.PNG, 100, it) }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the path only when the file exists, otherwise null.
     */
    fun getAvatarPath(): String? {
        var result: String? = null
        requireGamesRoot { rootGamesDir ->
            val avatarFile = File(rootGamesDir, "avatar.png")
            if (avatarFile.exists()) {
                result = avatarFile.path
            }
        }
        return result
    }

    /**
     * Per-game user settings, stored in config-user.json next to the other configs.
     */
    fun saveUserConfig(gameId: String, configuration: UserConfiguration) {
        requireGameDirectory(gameId) { gameDir ->
            val config = File(gameDir, "config-user.json").apply {
                if (!exists()) {
                    createNewFile()
                }
            }
            config.saveContentToFile(gson.toJson(configuration))
        }
    }

    fun getUserConfig(gameId: String): UserConfiguration? {
        var result: UserConfiguration? = null
        requireGameDirectory(gameId) { gameDir ->
            val configPins = File(gameDir, "config-user.json")
            if (configPins.exists()) {
                result = gson.fromJson(configPins.readText(), UserConfiguration::class.java)
            }
        }
        return result
    }

    /**
     * Folder names that gamesFolderName selects between.
     */
    enum class Root(val folderName: String) {
        INDIVIDUAL("games_ar"), GROUP("group_games_ar")
    }

    /**
     * writeText replaces any previous content; an IOException is only printed, so the caller is
     * not told that the write failed.
     */
    private fun File.saveContentToFile(content: String) {
        try {
            writeText(content)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
