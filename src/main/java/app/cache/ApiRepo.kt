/*
 * Base for repositories that turns Retrofit responses into Data values, runs network work on an IO
 * coroutine scope and wraps fetches in cached flows. cachedFlow hands each collection to
 * CachedFetch, which calls back into parseResponse through NetworkCall. A 401 response makes
 * parseResponse call clearAll, which wipes the stored session and cache. The three lateinit
 * references must be assigned before that happens.
 */
package app.cache

import android.content.Context
import app.repo.ApiContainer
import com.google.gson.Gson
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.cache.CacheRepo
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DataError
import cz.ixderen.arthur.data.model.local.LoadingState
import cz.ixderen.arthur.data.model.response.Error4xxApiV2Response
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import app.location.AuthPreferences
import app.location.ThemeSettings
import app.location.clearNonThemeSettings
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.CoroutineContext

/**
 * Abstract root class for repositories, which use @see [ApiContainer]
 * @param cacheRepo The common cache used by all services.
 * @param context The application context
 */
abstract class ApiRepo(
    val cacheRepo: CacheRepo,
    val context: Context
): CoroutineScope {

    /**
     * CachedFetch switches to this context with withContext, so network calls run on the IO
     * dispatcher.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("ApiRepo IO scope")

    // References to other repos
    lateinit var preferencesRepo: AuthPreferences
    /**
     * These are assigned after construction. Reading one before assignment throws, and clearAll
     * reads all three.
     */
    lateinit var apisContainer: ApiContainer
    lateinit var settingsStorage: ThemeSettings

    /**
     * Parses a API response to the @see [Data] object.
     */
    suspend fun <T> parseResponse(res: Response<T>): Data<T?> {
        // A successful response may still have a null body, for example a 204, which is why the
        // result type is Data<T?>.
        if (res.isSuccessful) {
            return Data(res.body(), null, LoadingState.NotLoading)
        }
        val code = res.code()
        // Every code except 500 falls through to the shared parsing below, 401 after clearing
        // the session.
        when {
            code == 400 -> Unit
            // An unauthorized response clears the stored session first
            code == 401 -> clearAll()
            code in 402 until 500 -> Unit
            // A 500 returns here with the internal-server-error string and never reaches the
            // shared parsing below.
            code == 500 -> {
                val serverError: String = try {
                    // If the error body is missing or empty, fromJson yields null and the !!
                    // throws. The catch then supplies the message.
                    gson.fromJson(res.errorBody()?.string(), Error4xxApiV2Response::class.java)!!
                        .error ?: "Unknown error while received 500."
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message ?: "Unknown error while parsing response"
                }
                return Data(null, DataError(context.getString(R.string.error_server_internal), serverError))
            }
            else -> Unit
        }
        // For example, a 404 whose body parses with a null error gives "Unknown error while
        // processing request (code: 404)".
        val errString: String = try {
            gson.fromJson(res.errorBody()?.string(), Error4xxApiV2Response::class.java)!!
                .error ?: "Unknown error while processing request (code: $code)"
        } catch (e: Exception) {
            e.printStackTrace()
            e.message ?: "Unknown error while parsing response"
        }
        return Data(
            null,
            DataError(context.getString(R.string.error_server), errString),
            LoadingState.NotLoading
        )
    }

    /**
     * The flow is cold, so each collection builds a new CachedFetch and checks the cache again
     * before fetching.
     */
    fun <T> cachedFlow(key: String, cacheConfig: CacheConfig, fetch: suspend () -> Response<T>): Flow<Data<T?>> =
        flow { CachedFetch<T>(this@ApiRepo, key, fetch, cacheConfig)(this) }

    /**
     * Clears the repo
     */
    suspend fun clearAll() {
        // Clears non-theme settings, auth preferences, the login flag and the data cache, then
        // refreshes the API services.
        settingsStorage.getSettings().edit(clearNonThemeSettings)
        preferencesRepo.prefs.edit().clear().apply()
        preferencesRepo.loggedIn.value = false
        cacheRepo.dataCache.clear()
        apisContainer.refreshAll()
    }

    companion object{
        /**
         * One Gson instance is shared by all repositories for parsing error bodies.
         */
        val gson = Gson()
    }
}
