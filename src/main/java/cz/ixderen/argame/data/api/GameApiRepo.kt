/*
 * Wraps the game, utility and survey APIs behind calls keyed by a string, and adds image downloads
 * that store avatars and pins through GameFilesHelper. Most methods hand a lambda calling a client
 * method to apiCall or apiCallNoCache and return that result directly. loadMyProfilePicture and
 * loadPinsData instead collect the result, keep only Data.Success payloads and act on them. Bitmap
 * downloads go through downloadBitmap, which turns a Glide callback into a suspending call. The
 * games folder is chosen once at construction from the stored session id, so all later saves use
 * that choice.
 */
package cz.ixderen.argame.data.api

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import cz.ixderen.argame.data.Data
import cz.ixderen.argame.data.GameFilesHelper
import cz.ixderen.argame.data.LocalGameDataRepo
import cz.ixderen.argame.data.cache.CacheRepo
import cz.ixderen.argame.data.model.Me
import cz.ixderen.argame.data.model.PinConfigData
import cz.ixderen.argame.data.model.PinUpload
import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.data.model.request.SurveyAnswersRequest
import cz.ixderen.argame.data.model.response.GameConfigurationData
import cz.ixderen.argame.data.model.response.PinUploadsResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class GameApiRepo(
    cacheRepo: CacheRepo,
    context: Context,
    val gameApi: GameApi,
    val utilsApi: UtilsApi,
    val surveyApi: SurveyApi,
    val localGameDataRepo: LocalGameDataRepo
) : DefaultApiRepo(cacheRepo) {

    /**
     * Created from the constructor context and shared by the avatar and pin save paths below.
     */
    val gameFilesHelper = GameFilesHelper(context)

    init {
        // A stored "session_id" selects the GROUP folder and its absence selects INDIVIDUAL. This
        // is read only here, so a session id saved or cleared later does not change the folder for
        // this instance.
        localGameDataRepo.prefs.getString("session_id", null).let {
            gameFilesHelper.gamesFolderName =
                (if (it == null) GameFilesHelper.Root.INDIVIDUAL else GameFilesHelper.Root.GROUP).folderName
        }
    }

    fun getGameResult(gameId: String, playerId: Int, sessionId: String) = apiCallNoCache(
        "game_result"
    ) {
        gameApi.getClient().run{ getScore(playerId, sessionId, gameId) }
    }

    fun loadGameData(gameId: String) = apiCall(this,
        "GAME_CONFIG_DATA"
    ) {
        gameApi.getClient().run{ getGameConfiguration(gameId) }
    }

    fun deleteGameScore(scoreId: String) = apiCall(this,
        "DELETE_GAME_SCORE"
    ) {
        gameApi.getClient().run{ destroyScore(scoreId) }
    }

    fun sendActivity(gameActivity: GameActivityRequest) = apiCallNoCache(
        "activity"
    ) {
        gameApi.getClient().run{ postActivity(gameActivity) }
    }

    fun sendLocation(location: Location) = apiCallNoCache(
        "location"
    ) {
        gameApi.getClient().run{ postLocation(location.latitude, location.longitude, location.altitude) }
    }

    fun submitText(text: String, gameId: String) = apiCallNoCache(
        "text"
    ) {
        gameApi.getClient().run{ postText(gameId, text) }
    }

    fun sendEmail(id: String, lang: String) = apiCallNoCache(
        "send_email"
    ) {
        gameApi.getClient().run{ sendStatisticsEmail(id, lang) }
    }

    fun sendSurveyAnswers(data: SurveyAnswersRequest) = apiCallNoCache(
        "send_survey"
    ) {
        surveyApi.getClient().run{ postSurveyEvents(data) }
    }

    fun getSurvey(id: Int) = apiCall(this,
        "survey"
    ) {
        surveyApi.getClient().run{ getSurvey(id) }
    }

    fun uploadAvatar(gameId: Int, location: Location) = apiCallNoCache(
        "pinUpload"
    ) {
        // Uploads the avatar file saved by loadMyProfilePicture, read whole into memory. If
        // getAvatarPath returns null, the !! throws a NullPointerException inside the lambda
        // before any request is sent.
        gameApi.getClient().uploadPhoto(
            lat = location.latitude,
            lng = location.longitude,
            alt = location.altitude,
            gamePanelId = gameId,
            file = File(gameFilesHelper.getAvatarPath()!!).readBytes().toRequestBody("image/*".toMediaType())
        )
    }

    fun getAltitude(location: Location) = apiCall(this, "alt") {
        // The location is sent as one string with a comma and a space, e.g. latitude 50.08 and
        // longitude 14.42 become "50.08, 14.42".
        utilsApi.getClient().getElevation("${location.latitude}, ${location.longitude}")
    }

    suspend fun loadMyProfilePicture(context: Context) {
        apiCall(this, "me") {
            gameApi.getClient().getMe()
        }.collect { data ->
            ((data as? Data.Success)?.data as Me?)?.let {
                if (!it.profileImageUrl.isNullOrEmpty()) {
                    downloadBitmap(context, it.profileImageUrl)?.let { bitmap ->
                        gameFilesHelper.saveAvatar(bitmap)
                    }
                }
            }
        }
    }

    private suspend fun downloadBitmap(context: Context, url: String): Bitmap? {
        // Bridges Glide's listener callbacks to a suspending result: the coroutine resumes with
        // the bitmap on success, and with null on load failure or if building the request throws.
        return suspendCancellableCoroutine { continuation ->
            try {
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .addListener(
                        object : RequestListener<Bitmap?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                continuation.resume(null)
                                // Returning false lets Glide go on to notify the request target of
                                // the failure as usual.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                model: Any,
                                target: Target<Bitmap?>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                continuation.resume(resource)
                                // Returning true tells Glide the resource was handled here, so the
                                // target is not notified.
                                return true
                            }
                        })
                    .submit()
            } catch (e: Exception) {
                continuation.resume(null)
            }
        }
    }

    suspend fun loadPinsData(gamePanels: List<GameConfigurationData.GamePanel>): PinConfigData {
        // Keyed by panel id. Panels without an id both fetch and store under 0, so with two such
        // panels the later list replaces the earlier one.
        val mData = HashMap<Int, List<PinUpload>>()
        gamePanels.forEach { gamePanel ->
            try {
                // Each panel is fetched and collected in turn, so panels load sequentially rather
                // than in parallel.
                apiCall(this, "PANEL_${gamePanel.id}") {
                    gameApi.getClient().getPinUploads(gamePanel.id ?: 0)
                }.collect { data ->
                    ((data as? Data.Success)?.data as PinUploadsResponse?)?.let {
                        mData[gamePanel.id ?: 0] = it.uploadedPins.filterNotNull()
                    }
                }
            } catch (e: Exception) {
                // A failure for one panel is only printed; that panel gets no entry and the loop
                // goes on to the next one.
                e.printStackTrace()
            }
        }
        // Copies into a read-only map so the returned PinConfigData does not share the mutable
        // HashMap.
        return PinConfigData(mData.toMap())
    }

    private suspend fun downloadAndCachePin(
        applicationContext: Context,
        gameId: String,
        mediaUrl: String
    ) {
        downloadBitmap(applicationContext, mediaUrl)?.also {
            // The file name is the last URL path segment, e.g. ".../pins/a.png" saves as "a.png".
            // Two URLs ending in the same segment for one gameId are given the same name.
            gameFilesHelper.savePin(mediaUrl.split("/").last(), it, gameId)
        }
    }

    suspend fun downloadInternalPinsFromPanels(
        gameId: String, applicationContext: Context, gamePanels: ArrayList<GameConfigurationData.GamePanel>
    ) {
        gamePanels.forEach { gamePanel ->
            gamePanel.pins?.forEach {
                // Pins without a mediaUrl are skipped. The downloads run one after another, and a
                // failed download leaves nothing saved for that pin.
                it.mediaUrl?.let { it1 -> downloadAndCachePin(applicationContext, gameId, it1) }
            }
        }
    }

    suspend fun downloadExternalPinsFromPanels(
        gameId: String, applicationContext: Context, externalPins: ArrayList<PinUpload>
    ) {
        externalPins.forEach {
            // External uploads are saved by their originalUrl into the same per-game pin storage
            // as internal pins. Uploads without an originalUrl are skipped.
            it.originalUrl?.let { it1 -> downloadAndCachePin(applicationContext, gameId, it1) }
        }
    }

    suspend fun downloadImagesFromPanels(
        gameId: String, applicationContext: Context, gamePanels: ArrayList<GameConfigurationData.GamePanel>
    ) {
        // Panels are handled in list order, one at a time.
        gamePanels.forEach { gamePanel ->
            downloadImagesFromPanel(gameId, applicationContext, gamePanel)
        }
    }

    private suspend fun downloadImagesFromPanel(
        gameId: String, applicationContext: Context, gamePanel: GameConfigurationData.GamePanel
    ) {
        // The panel media URLs are only checked; nothing is downloaded for them
        gamePanel.media1Url?.let { }
        gamePanel.media2Url?.let { }
        gamePanel.startAvatarUrl?.let { }
        gamePanel.resultAvatarUrl?.let { }
        gamePanel.unsuccessfulResultAvatarUrl?.let { }
    }
}
