/*
 * Binds the game server's Retrofit endpoints to BaseClient, which creates them through
 * serviceClass and adds the shared headers and base URL. Each endpoint is a suspend call that
 * returns the raw Response, so callers check the status themselves, for instance through
 * DefaultApiRepo.
 */
package cz.ixderen.argame.data.api

import cz.ixderen.argame.data.LocalGameDataRepo
import cz.ixderen.argame.data.model.Me
import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.data.model.response.GameActivityResponse
import cz.ixderen.argame.data.model.response.GameConfigurationData
import cz.ixderen.argame.data.model.response.GameResultResponse
import cz.ixderen.argame.data.model.response.PinUploadsResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

class GameApi(
	repo: LocalGameDataRepo,
) : BaseClient<GameApi.Endpoints>(
	localRepo = repo,
) {

	override fun serviceClass() = Endpoints::class

	/**
	 * Paths are relative to the base URL, so they must not start with a slash; they mix v2 and v3
	 * routes.
	 */
	interface Endpoints {

		@GET("v2/users/me")
		suspend fun getMe(): Response<Me?>

		@POST("v2/games/activity")
		suspend fun postActivity(
			@Body request: GameActivityRequest,
		): Response<GameActivityResponse>

		/** The player's position, which the game server keeps as the player's last location. */
		@POST("v2/games/location")
		suspend fun postLocation(
			@Query("lat") lat: Double,
			@Query("lng") lng: Double,
			@Query("alt") alt: Double,
		): Response<Unit?>

		/** A text the player submits for a game's task. */
		@POST("v3/games/{gameId}/text")
		suspend fun postText(
			@Path("gameId") gameId: String,
			@Query("text") text: String,
		): Response<Unit?>

		@GET("v3/games/{gameId}")
		suspend fun getGameConfiguration(
			@Path("gameId") gameId: String,
		): Response<GameConfigurationData?>

		/**
		 * The score is looked up by user, game session and game, all sent as query parameters.
		 */
		@GET("v3/games/score")
		suspend fun getScore(
			@Query("user_id") userId: Int,
			@Query("game_session_id") gameSessionId: String,
			@Query("game_id") gameId: String,
		): Response<GameResultResponse?>

		/**
		 * Multipart upload of a JPEG with the capture coordinates and the panel ID as separate
		 * parts. The file part's name embeds a quote so that its Content-Disposition also carries
		 * the filename file.jpeg.
		 */
		@POST("v2/games/upload")
		@Multipart
		suspend fun uploadPhoto(
			@Part("lat") lat: Double,
			@Part("lng") lng: Double,
			@Part("alt") alt: Double,
			@Part("game_panel_id") gamePanelId: Int,
			@Part("file\"; filename=\"file.jpeg\" ") file: RequestBody,
		): Response<Unit?>

		@GET("v3/game_statistics/create_email")
		suspend fun sendStatisticsEmail(
			@Query("email") email: String,
			@Query("game_id") gameId: String,
		): Response<Unit?>

		/**
		 * Deletes the score for the given game; the game ID goes in the query, not the path.
		 */
		@DELETE("v3/games/destroy-score")
		suspend fun destroyScore(
			@Query("game_id") gameId: String,
		): Response<Unit?>

		@GET("v2/game_panels/{gamePanelId}/uploads")
		suspend fun getPinUploads(
			@Path("gamePanelId") gamePanelId: Int,
		): Response<PinUploadsResponse?>
	}
}
