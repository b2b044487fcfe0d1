package network

import cz.ixderen.arthur.data.model.response.PlaceAutocompleteResponse
import cz.ixderen.arthur.data.model.response.PredictionDetailResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Google Maps web API, served through [SettingsApi].
 */
interface ContentBinding2 {
    /** Addresses that complete what was typed, for the address picker. */
    @GET("place/autocomplete/json")
    suspend fun autocomplete(@Query("input") input: String): Response<PlaceAutocompleteResponse>

    /** The address and position of the place a prediction names. */
    @GET("place/details/json")
    suspend fun placeDetails(@Query("place_id") placeId: String): Response<PredictionDetailResponse>
}
