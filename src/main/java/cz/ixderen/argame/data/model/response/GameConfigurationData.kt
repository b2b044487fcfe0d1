/*
 * Holds a game's configuration response as mapped by Gson: game info, the list of panels, an
 * optional route file and an optional GeoJSON trace. The accessor methods select panels by kind.
 * They return the intro panel's name, the main description panel with up to three content pages,
 * the on-map panels in sort order, and route points built from on-map panel coordinates. When the
 * game info sets its trace source to points, getRouteFile and getGeojson return null, so only
 * getRoutePoints can yield trace data. Panels, points, pins, game info and answers are Parcelable
 * through @Parcelize.
 */
package cz.ixderen.argame.data.model.response

import android.location.Location
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import cz.ixderen.argame.data.MainDescPanelPageContent
import cz.ixderen.argame.data.model.PinUpload
import kotlinx.parcelize.Parcelize

/**
 * rawRoutefile and rawGeojson are private so that callers reach them only through getters that
 * check the trace source.
 */
data class GameConfigurationData(
    @SerializedName("game")
    val gameInfo: GameInfo?,
    @SerializedName("gamepanels")
    val gamePanels: List<GamePanel>,
    @SerializedName("routefile")
    private val rawRoutefile: RouteFile?,
    @SerializedName("geojson")
    private val rawGeojson: Geojson?
) {
    fun getIntroPanelName(): String? {
        // Returns the name of the first panel whose kind is "intro_panel", or null if there is no
        // such panel or its name is null. This kind is not in Kind.panelKinds, so the intro panel
        // never counts as on the map.
        return gamePanels.find { it.kind == "intro_panel" }?.name
    }

    // Geojson is ignored when the trace is built from points
    fun getGeojson(): Geojson? {
        // A missing gameInfo makes the comparison false, so rawGeojson is returned as it is.
        return if (gameInfo?.isPointsTrace() == true) null else rawGeojson
    }

    fun getDescriptionPanel(): Pair<GamePanel, List<MainDescPanelPageContent?>>? {
        // Only the first panel that is both a description panel and explicitly main (isMain true,
        // not null) is used; if there is none, the whole result is null.
        return gamePanels.find { it.kind == "description_panel" && it.isMain == true }?.let { panelData ->
            Pair(panelData, mutableListOf<MainDescPanelPageContent?>().apply {
                // The switch flags are tri-state: null counts as shown and only an explicit false
                // hides a page. Example: content1 set with switch1 null adds a page, while switch1
                // false skips it.
                if (panelData.content1 != null && (panelData.showFirstContent != false)) {
                    add(
                        MainDescPanelPageContent(
                            panelData.content1,
                            panelData.media1Url,
                            panelData.media1Source,
                            panelData.content1SpeechUrl)
                    )
                }

                // Pages keep the order 1, 2, 3, but a skipped page shifts later ones down.
                // Example: content2 null gives [page from content1, page from content3], so a list
                // index is not a content number.
                if (panelData.content2 != null && (panelData.showSecondContent != false)) {
                    add(
                        MainDescPanelPageContent(
                            panelData.content2,
                            panelData.media2Url,
                            panelData.media2Source,
                            panelData.content2SpeechUrl
                        )
                    )
                }

                if (panelData.content3 != null && (panelData.showThirdContent != false)) {
                    add(
                        MainDescPanelPageContent(
                            panelData.content3,
                            panelData.media3Url,
                            panelData.media3Source,
                            panelData.content3SpeechUrl
                        )
                    )
                }
            }.toList()
            )
        }
    }

    fun getMapPanels(): List<GamePanel> {
        // sortedBy places panels with a null sortOrder before all numbered ones and keeps the list
        // order among equal keys.
        return gamePanels.filter { it.isOnMap() }.sortedBy { it.sortOrder }
    }

    // Route file is ignored when the trace is built from points
    fun getRouteFile(): RouteFile? {
        return if (gameInfo?.isPointsTrace() == true) null else rawRoutefile
    }

    /**
     * Points follow the raw gamePanels order, not sortOrder, so they can differ in order from
     * getMapPanels. Returns null rather than an empty list when no panel qualifies.
     */
    fun getRoutePoints(): List<com.mapbox.geojson.Point>? {
        val routePoints = mutableListOf<com.mapbox.geojson.Point>()

        gamePanels.forEach {
            val point = if (it.isOnMap() && it.getLatLng() != null) {
                val latLng = it.getLatLng()
                // Mapbox points take longitude first, so the arguments are swapped relative to
                // LatLng. The non-null assertion holds because getLatLng was checked just above.
                com.mapbox.geojson.Point.fromLngLat(latLng!!.longitude, latLng.latitude)
            } else {
                null
            }
            if (point != null) {
                routePoints.add(point)
            }
        }

        return if (routePoints.isEmpty()) null else routePoints
    }

    /**
     * Route file descriptor; trackColor is kept as the raw string from "trasa_color".
     */
    data class RouteFile(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("filename")
        val filename: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("trasa_color")
        val trackColor: String? = null
    )

    /**
     * Typed view of a GeoJSON FeatureCollection. Each coordinate is a list of numbers in GeoJSON
     * order, longitude then latitude, and each geometry holds a list of such positions.
     */
    data class Geojson(
        @SerializedName("type")
        val type: String,
        @SerializedName("features")
        val features: List<Feature>
    ) {
        data class Feature(
            @SerializedName("type")
            val type: String,
            @SerializedName("geometry")
            val geometry: Geometry,
            @SerializedName("properties")
            val properties: Properties
        ) {
            data class Properties(
                @SerializedName("name")
                val name: String
            )

            data class Geometry(
                @SerializedName("type")
                val type: String,
                @SerializedName("coordinates")
                val coordinates: List<List<Double>>
            )
        }
    }

    @Parcelize
    data class GamePanel(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("event_id")
        val eventId: Int? = null,
        @SerializedName("media1_id")
        val media1Id: Int? = null,
        @SerializedName("media2_id")
        val media2Id: Int? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("content_1")
        val content1: String? = null,
        @SerializedName("content_2")
        val content2: String? = null,
        @SerializedName("content_3")
        val content3: String? = null,
        @SerializedName("content1_speech_url")
        val content1SpeechUrl: String? = null,
        @SerializedName("content2_speech_url")
        val content2SpeechUrl: String? = null,
        @SerializedName("content3_speech_url")
        val content3SpeechUrl: String? = null,
        @SerializedName("button1_title")
        val button1Title: String? = null,
        @SerializedName("lat")
        val lat: Double? = null,
        @SerializedName("lng")
        val lng: Double? = null,
        @SerializedName("kind")
        val kind: String? = null,
        @SerializedName("answer_type")
        val answerType: String? = null,
        @SerializedName("created_at")
        val createdAt: String? = null,
        @SerializedName("updated_at")
        val updatedAt: String? = null,
        @SerializedName("reply_ok")
        val replyOk: String? = null,
        @SerializedName("reply_nok")
        val replyNok: String? = null,
        @SerializedName("main")
        val isMain: Boolean? = null,
        @SerializedName("button2_title")
        val button2Title: String? = null,
        @SerializedName("right_answer")
        val rightAnswer: Int? = null,
        @SerializedName("right_text_answer")
        val rightTextAnswer: String? = null,
        @SerializedName("active")
        val active: Boolean? = null,
        @SerializedName("media1_url")
        val media1Url: String? = null,
        @SerializedName("media2_url")
        val media2Url: String? = null,
        @SerializedName("media3_url")
        val media3Url: String? = null,
        @SerializedName("media1_source")
        val media1Source: String? = null,
        @SerializedName("media2_source")
        val media2Source: String? = null,
        @SerializedName("media3_source")
        val media3Source: String? = null,
        @SerializedName("answers")
        val answers: List<Answer>? = null,
        @SerializedName("pins")
        val pins: List<PinUpload>? = null,
        @SerializedName("sort_order")
        val sortOrder: Int? = null,
        @SerializedName("defined_before")
        val definedPanelsBefore: GamePanel? = null,
        @SerializedName("defined_after")
        val definedPanelsAfter: GamePanel? = null,
        @SerializedName("pin_tl")
        val virtualWallTopLeft: Point? = null,
        @SerializedName("pin_br")
        val virtualWallBottomRight: Point? = null,
        @SerializedName("root_gamepanel_id")
        val rootGamePanelId: Int? = null,
        @SerializedName("switch1")
        val showFirstContent: Boolean? = null,
        @SerializedName("switch2")
        val showSecondContent: Boolean? = null,
        @SerializedName("switch3")
        val showThirdContent: Boolean? = null,
        @SerializedName("avatar1_image_url")
        val startAvatarUrl: String? = null,
        @SerializedName("avatar2_image_url")
        val resultAvatarUrl: String? = null,
        @SerializedName("avatar3_image_url")
        val unsuccessfulResultAvatarUrl: String? = null,
        @SerializedName("first_game")
        val firstGame: Boolean? = null,
        @SerializedName("final_game")
        val lastGame: Boolean? = null,
        var panelIndexOnMap: Int? = null
    ): Parcelable {
        // Substitutes -1 for a missing id, so callers comparing ids never handle null.
        fun getIdValue() = id ?: -1
        fun isRoomKind() =
            kind == Kind.ROOM_SIGNATURES || kind == Kind.ROOM_SEARCHING || kind == Kind.ROOM_IMAGE_2D

        // All three conditions must hold: a known panel kind, both coordinates present, and not
        // flagged main (null counts as not main). Example: a main description panel with
        // coordinates is excluded, and so is a room_searching panel that has only lat.
        fun isOnMap() =
            Kind.panelKinds.contains(kind) && lat != null && lng != null && isMain != true

        fun getLatLng(): LatLng? = if (lat != null && lng != null) LatLng(lat, lng) else null

        // Unlike getLatLng, this never returns null: a missing lat or lng becomes 0.0 in the
        // resulting Location.
        fun getLocation(): Location {
            val location = Location("")
            location.latitude = lat ?: 0.0
            location.longitude = lng ?: 0.0

            return location
        }

        object Kind {
            /**
             * panelKinds comes before the constants in the source, but const vals are compile-time
             * constants that are inlined, so the list never sees uninitialized values.
             */
            val panelKinds = listOf(DESCRIPTION_PANEL, QUESTION_PANEL, ROOM_SIGNATURES, ROOM_SEARCHING, ROOM_IMAGE_2D, NOAR)

            const val DESCRIPTION_PANEL = "description_panel"
            const val QUESTION_PANEL = "question_panel"
            const val ROOM_SIGNATURES = "room_signatures"
            const val ROOM_SEARCHING = "room_searching"
            const val ROOM_IMAGE_2D = "room_big2d_image"
            const val NOAR = "noar"
        }

        object AnswerType

        // Pin coordinates arrive as strings and are not parsed here.
        @Parcelize
        data class Pin(
            @SerializedName("id")
            val id: Int? = null,
            @SerializedName("lat")
            val lat: String? = null,
            @SerializedName("lng")
            val lng: String? = null,
            @SerializedName("alt")
            val alt: String? = null,
            @SerializedName("game_panel_id")
            val gamePanelId: Int? = null,
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("media_id")
            val mediaId: Int? = null,
            @SerializedName("created_at")
            val createdAt: String? = null,
            @SerializedName("updated_at")
            val updatedAt: String? = null,
        ): Parcelable

        @Parcelize
        data class Point(
            @SerializedName("lat")
            val lat: String? = null,
            @SerializedName("lng")
            val lng: String? = null,
            @SerializedName("alt")
            val alt: String? = null,
        ) : Parcelable {
                fun getLocation(): Location {
                    val location = Location("")
                    location.latitude = lat?.toDoubleOrNull() ?: 0.0
                    location.longitude = lng?.toDoubleOrNull() ?: 0.0
                    location.altitude = alt?.toDoubleOrNull() ?: 0.0

                    return location
                }
        }
    }

    @Parcelize
    data class GameInfo(
        @SerializedName("avatar_image_url")
        val avatarImageUrl: String? = null,
        @SerializedName("game_type")
        val rawGameType: String? = null,
        @SerializedName("scorepage_avatar_image_url")
        val scoreAvatarUrl: String? = null,
        @SerializedName("trace_source")
        val traceSource: String? = null
    ): Parcelable {
        /**
         * Requires an exact, case-sensitive match with "points"; a null or any other traceSource
         * gives false, and the raw route file and GeoJSON are then used.
         */
        fun isPointsTrace(): Boolean = traceSource == "points"
    }

    @Parcelize
    data class Answer(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("content")
        val content: String,
        @SerializedName("right")
        val right: Boolean?,
        @SerializedName("game_panel_id")
        val gamePanelId: Int?,
        @SerializedName("position")
        val position: Int?,
        @SerializedName("deleted_at")
        val deletedAt: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("updated_at")
        val updatedAt: String?
    ): Parcelable
}
