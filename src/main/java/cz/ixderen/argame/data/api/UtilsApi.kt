/*
 * Declares a single Retrofit elevation endpoint and supplies its interface type to BaseClient
 * through serviceClass.
 */
package cz.ixderen.argame.data.api

import cz.ixderen.argame.data.LocalGameDataRepo
import cz.ixderen.argame.data.model.response.AltitudeResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import kotlin.reflect.KClass

class UtilsApi(
    repo: LocalGameDataRepo
) : BaseClient<UtilsApi.Endpoints>(repo) {

    interface Endpoints {
        /**
         * lngLat is sent URL-encoded as the locations query value, and its format is left to the
         * caller.
         */
        @GET("v2/elevation")
        suspend fun getElevation(@Query("locations") lngLat: String): Response<AltitudeResponse>
    }

    override fun serviceClass(): KClass<Endpoints> = Endpoints::class
}
