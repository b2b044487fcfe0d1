package network

import cz.ixderen.arthur.data.model.oldv2app.ObjectEventPagingV2Response
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import cz.ixderen.arthur.data.model.request.HideAnnouncementRequest
import cz.ixderen.arthur.data.model.request.MapClustersRequest
import cz.ixderen.arthur.data.model.response.AddressResponse
import cz.ixderen.arthur.data.model.response.AltitudeResponse
import cz.ixderen.arthur.data.model.response.ArItemsResponse
import cz.ixderen.arthur.data.model.response.CategoriesResponse
import cz.ixderen.arthur.data.model.response.HideAnnoucmentResponse
import cz.ixderen.arthur.data.model.response.HomePagingResponse
import cz.ixderen.arthur.data.model.response.MapClustersResponse
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse
import cz.ixderen.arthur.data.model.response.PostDetailResponse
import cz.ixderen.arthur.data.model.response.SearchResponse
import cz.ixderen.arthur.data.model.response.TrackDetailResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's content service, served through [CoreApi]: the home lists, objects and their
 * likes, categories, altitude, the map's clusters and the address at a point; search, and the
 * place, event and track details.
 */
interface PostApi {
    @GET("categories")
    suspend fun fetchCategory(@Query("type") type: String, @Query("logged_in") loggedIn: Boolean?): Response<CategoriesResponse>

    /** The categories of every kind, for the map's filter. */
    @GET("categories")
    suspend fun fetchAllCategories(): Response<CategoriesResponse>

    /** [locations] is one "lat, lng" pair. */
    @GET("elevation")
    suspend fun fetchAltitude(@Query("locations") locations: String): Response<AltitudeResponse>

    @GET("elevation/point")
    suspend fun getAltitude(@Query("lat") lat: Double, @Query("lng") lng: Double, @Query("source") source: String): Response<AltitudeResponse>

    /** The object [id] as a one-item list, which its detail screens (D6's EventDetailScreen, the gallery) read the first of. */
    @GET("objects/{id}")
    suspend fun fetchObject(@Path("id") id: Int, @Query("detail") detail: Boolean): Response<ObjectEventPagingV2Response>

    /** The places and events standing near a point, to warn before a duplicate place is created. */
    @GET("objects/nearby")
    suspend fun fetchObjectsNearby(@Query("lat") lat: Double, @Query("lng") lng: Double): Response<ObjectEventPagingV2Response>

    /** The places near a point, with their altitude where known, for the AR camera view. */
    @GET("ar/places")
    suspend fun fetchArItems(@Query("lat") lat: Double, @Query("lng") lng: Double): Response<ArItemsResponse>

    /** The object [id] with its position, as a one-item list, for the AR camera view of that object. */
    @GET("ar/objects/{id}")
    suspend fun fetchArObject(@Path("id") id: Int): Response<ObjectEventPagingV2Response>

    /** Likes the object. */
    @POST("objects/{id}/like")
    suspend fun getItem(@Path("id") id: Int): Response<Unit>

    /** Dislikes the object. */
    @POST("objects/{id}/dislike")
    suspend fun getItemDetail(@Path("id") id: Int): Response<Unit>

    /** Removes the signed-in user's own object. */
    @DELETE("objects/{id}")
    suspend fun removeObject(@Path("id") id: Int): Response<Unit>

    /** Hides the announcement from the home lists of the device whose token is the request's hash. */
    @POST("announcements/{id}/hide")
    suspend fun hideAnnouncement(@Path("id") id: Int, @Body request: HideAnnouncementRequest): Response<HideAnnoucmentResponse>

    /** Records the signed-in user's visit of the object; [place] asks that it be a place. */
    @POST("objects/{id}/visit")
    suspend fun visit(@Path("id") id: Int, @Query("place") place: Boolean): Response<Unit>

    @GET("home/posts")
    suspend fun fetchItemsWithToken(
        @Query("lat") lat: Double, @Query("lng") lng: Double, @Query("page") page: Int, @Query("per") per: Int,
        @Query("radius") radius: Int?, @Query("query") query: String?, @Query("category_id") categoryId: Int?,
        @Query("device_token") deviceToken: String?,
    ): Response<HomePagingResponse>

    @GET("home/places")
    suspend fun getPlaces(
        @Query("lat") lat: Double, @Query("lng") lng: Double, @Query("page") page: Int, @Query("per") per: Int,
        @Query("category_id") categoryId: Int?, @Query("radius") radius: Int?, @Query("query") query: String?,
        @Query("visited_by") visitedBy: Int?, @Query("announcements") announcements: Boolean?,
    ): Response<HomePagingResponse>

    @GET("home/event_actions")
    suspend fun getActionsNearby(
        @Query("lat") lat: Double, @Query("lng") lng: Double, @Query("page") page: Int, @Query("per") per: Int,
        @Query("category_id") categoryId: Int?, @Query("radius") radius: Int?, @Query("query") query: String?,
        @Query("visited_by") visitedBy: Int?, @Query("place_id") placeId: Int?, @Query("date") date: String?,
    ): Response<HomePagingResponse>

    /** The tracks around the point. */
    @GET("home/tracks")
    suspend fun getPlacesNearby(
        @Query("lat") lat: Double, @Query("lng") lng: Double, @Query("page") page: Int, @Query("per") per: Int,
        @Query("query") query: String?, @Query("radius") radius: Int?, @Query("visited_by") visitedBy: Int?,
        @Query("category_id") categoryId: Int?, @Query("difficulty") difficulty: Int?,
    ): Response<HomePagingResponse>

    @GET("home/games")
    suspend fun fetchGames(
        @Query("lat") lat: Double, @Query("lng") lng: Double, @Query("page") page: Int, @Query("per") per: Int,
        @Query("radius") radius: Int?, @Query("query") query: String?, @Query("visited_by") visitedBy: Int?,
        @Query("category_id") categoryId: Int?,
    ): Response<HomePagingResponse>

    @POST("map/clusters")
    suspend fun getMapClusters(@Body request: MapClustersRequest): Response<MapClustersResponse>

    @GET("address")
    suspend fun getByLocation(@Query("lat") lat: Double, @Query("lng") lng: Double): Response<AddressResponse>

    /** Places, events, tracks and users matching [query], nearest to the point first. */
    @GET("search")
    suspend fun search(@Query("lat") lat: Double, @Query("lng") lng: Double, @Query("query") query: String): Response<SearchResponse>

    @GET("posts/{id}")
    suspend fun fetchPost(@Path("id") id: Int): Response<PostDetailResponse>

    @GET("places/{id}")
    suspend fun fetchPlace(@Path("id") id: Int): Response<PlaceDetailResponse>

    @GET("event_actions/{id}")
    suspend fun fetchAction(@Path("id") id: Int): Response<ActionDetailRequestResponse>

    /** The track with its route (GeoJSON). */
    @GET("tracks/{id}")
    suspend fun fetchTrack(@Path("id") id: Int): Response<TrackDetailResponse>
}
