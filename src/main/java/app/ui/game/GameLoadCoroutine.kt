/*
 * Page loader handed to paging sources: each call fetches one page at the given location through
 * the service obtained from CoreApi. The kind fixed at construction decides which endpoint is
 * called and how argument is read.
 */
package app.ui.game

import app.location.AuthPreferences
import network.CoreApi
import cz.ixderen.arthur.data.model.local.Location

// Kind 0 loads with a category filter, any other kind sends the stored FIREBASE_TOKEN.
class GameLoadCoroutine(
    val apiService: CoreApi,
    val argument: Any?,
    val kind: Int
) : suspend (Int, Int, Location) -> Any? {

    override suspend fun invoke(page: Int, pageSize: Int, location: Location): Any? {
        return when (kind) {
            0 -> {
                val service = apiService.getService()
                // Here argument must be an Int or null; a null category is passed to the service
                // as null.
                service.fetchGames(
                    location.latitude,
                    location.longitude,
                    page,
                    pageSize,
                    null,
                    null,
                    null,
                    argument as Int?
                )
            }
            else -> {
                val service = apiService.getService()
                // For any non-zero kind, argument must be an AuthPreferences. A missing token key
                // yields null, which is still sent as the token.
                val token = (argument as AuthPreferences).prefs.getString("FIREBASE_TOKEN", null)
                service.fetchItemsWithToken(
                    location.latitude,
                    location.longitude,
                    page,
                    pageSize,
                    null,
                    null,
                    null,
                    token
                )
            }
        }
    }
}
