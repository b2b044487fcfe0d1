/*
 * Describes the JSON body of a game detail response as Kotlin data classes that Gson fills. Gson
 * matches each JSON key through its SerializedName annotation, so a property can have a different
 * name from its key, as operator does for "firma". The nested types follow the JSON nesting: a
 * game record, its list of panels with their answers and pins, an optional GeoJSON route and a
 * route file. A few computed getters give the detail screen its own names for fields and derive
 * map data from the panels. These getters store nothing and compute their value again on every
 * read.
 */
package cz.ixderen.arthur.data.model.response

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2

/**
 * Root of the response. game and geojson are declared nullable, while gamepanels and routefile are
 * not. Gson sets fields by reflection and does not enforce Kotlin nullability, so a missing key
 * still leaves null in a non-null property.
 */
data class GameDetailResponse(
    @SerializedName("game")
    val game: Game?,
    @SerializedName("gamepanels")
    val gamepanels: List<Gamepanel>,
    @SerializedName("geojson")
    val geojson: Geojson?,
    @SerializedName("routefile")
    val routefile: Routefile
) {
    /**
     * The game record itself. Optional text such as tel, email, www and display_distance is
     * nullable. difficulty is a nullable Int, so a missing or null track_difficulty reads as null
     * rather than 0.
     */
    data class Game(
        @SerializedName("avatar_image_id")
        val avatarImageId: Int,
        @SerializedName("survey_id")
        val surveyId: Int,
        @SerializedName("avatar_image_url")
        val avatarImageUrl: String,
        @SerializedName("can_add_photo")
        val canAddPhoto: Boolean,
        @SerializedName("can_comment")
        val canComment: Boolean,
        @SerializedName("can_destroy")
        val canDestroy: Boolean,
        @SerializedName("can_edit")
        val canEdit: Boolean,
        @SerializedName("category_id")
        val categoryId: Int,
        @SerializedName("comment_count")
        val commentCount: Int,
        @SerializedName("country")
        val country: String,
        @SerializedName("dislike_count")
        val dislikeCount: Int,
        @SerializedName("display_distance")
        val displayDistance: String?,
        @SerializedName("firma")
        val operator: String?,
        @SerializedName("gallery")
        val gallery: List<Gallery>,
        @SerializedName("jmeno")
        val jmeno: String,
        @SerializedName("like_count")
        val likeCount: Int,
        @SerializedName("link_map")
        val linkMap: String,
        @SerializedName("mesto")
        val mesto: String,
        @SerializedName("nazev")
        val nazev: String,
        @SerializedName("obsah")
        val obsah: String,
        @SerializedName("page_id")
        val pageId: Int,
        @SerializedName("track_difficulty")
        val difficulty: Int?,
        @SerializedName("psc")
        val psc: String,
        @SerializedName("tel")
        val tel: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("ulice")
        val ulice: String,
        @SerializedName("visited")
        val visited: Boolean,
        @SerializedName("www")
        val www: String?,
        @SerializedName("game_author")
        val gameAuthor: String?,
        @SerializedName("obsah_speech_url")
        val contentAudioUrl: String?
    ) {
        // Uses only the first gallery entry and its size1 URL, and is null when the gallery is
        // empty. Each read builds a new GalleryItemV2.
        // The detail screen's names of the game's address, contact and author fields.
        val address: String? get() = ulice
        val city: String? get() = mesto
        val phone: String? get() = tel
        // Returns the value read from the JSON key firma, which is stored in the operator
        // property.
        val organizer: String? get() = operator
        // Returns the value from game_author; the response has no separate note key.
        val note: String? get() = gameAuthor

        // Any other GalleryItemV2 field keeps whatever value its no-argument constructor gives it,
        // because only url is set inside apply.
        val firstGalleryItem: GalleryItemV2? get() = gallery.firstOrNull()?.let { galleryItem ->
            GalleryItemV2().apply {
                url = galleryItem.size1S3url
            }
        }

        // One photo of the game, with two sized image URLs and its uploader. Only size1S3url is
        // used when building firstGalleryItem.
        data class Gallery(
            @SerializedName("author_name")
            val authorName: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("size1_s3url")
            val size1S3url: String,
            @SerializedName("size2_s3url")
            val size2S3url: String,
            @SerializedName("user_id")
            val userId: Int,
            @SerializedName("user_profile_image_url")
            val userProfileImageUrl: String
        )
    }

    /**
     * One panel of the game. kind decides whether the panel can be placed on the map. Coordinates
     * arrive as nullable strings. Properties typed Any receive whatever Gson makes of the JSON
     * value, such as a String, a Double, a Boolean, a List or a LinkedTreeMap, or null.
     */
    data class Gamepanel(
        @SerializedName("active")
        val active: Boolean,
        @SerializedName("answer_type")
        val answerType: String,
        @SerializedName("answers")
        val answers: List<Answer>,
        @SerializedName("button1_title")
        val button1Title: String,
        @SerializedName("button2_title")
        val button2Title: Any,
        @SerializedName("content_1")
        val content1: String,
        @SerializedName("content_2")
        val content2: String,
        @SerializedName("content_3")
        val content3: Any,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("defined_after")
        val definedAfter: Any,
        @SerializedName("defined_before")
        val definedBefore: DefinedBefore,
        @SerializedName("event_id")
        val eventId: Int,
        @SerializedName("final_game")
        val finalGame: Boolean,
        @SerializedName("first_game")
        val firstGame: Boolean,
        @SerializedName("font_size")
        val fontSize: Int,
        @SerializedName("ico_media_id")
        val icoMediaId: Any,
        @SerializedName("ico_url")
        val icoUrl: Any,
        @SerializedName("id")
        val id: Int,
        @SerializedName("kind")
        val kind: String,
        @SerializedName("lat")
        val lat: String?,
        @SerializedName("lng")
        val lng: String?,
        @SerializedName("main")
        val isMain: Boolean,
        @SerializedName("media1_id")
        val media1Id: Int,
        @SerializedName("media1_url")
        val media1Url: String,
        @SerializedName("media2_id")
        val media2Id: Int,
        @SerializedName("media2_url")
        val media2Url: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("pin_br")
        val pinBr: PinBr,
        @SerializedName("pin_tl")
        val pinTl: PinTl,
        @SerializedName("pins")
        val pins: List<Pin>,
        @SerializedName("reply_nok")
        val replyNok: String,
        @SerializedName("reply_ok")
        val replyOk: String,
        @SerializedName("right_answer")
        val rightAnswer: Int,
        @SerializedName("right_text_answer")
        val rightTextAnswer: String,
        @SerializedName("right_text_answers")
        val rightTextAnswers: List<Any>,
        @SerializedName("root_gamepanel_id")
        val rootGamepanelId: Int,
        @SerializedName("text_separator")
        val textSeparator: Any,
        @SerializedName("updated_at")
        val updatedAt: String,
        @SerializedName("sort_order")
        val sortOrder: Int?
    ) {
        // The detail screen's names: a visible stop is an active one, its coordinates lat and lng.
        val visible: Boolean get() = active
        val latitude: String? get() = lat
        val longitude: String? get() = lng

        val latLng: LatLng? get() {
            val latDouble = lat?.toDoubleOrNull()
            val lngDouble = lng?.toDoubleOrNull()
            return if (latDouble != null && lngDouble != null) {
                LatLng(latDouble, lngDouble)
            } else {
                null
            }
        }

        // Requires the kind to be one of Kind.panelKinds and not one of the two defined-panel
        // kinds, and requires both coordinates to be present. It does not check that the
        // coordinates parse, so with lat "" it returns true while latLng is null. Callers that
        // need a position must still handle a null latLng.
        val isLocatable: Boolean get() {
            return kind in Kind.panelKinds
                    && kind != Kind.DEFINED_PANEL_BEFORE
                    && kind != Kind.DEFINED_PANEL_AFTER
                    && lat != null
                    && lng != null
        }

        // One answer option of a question panel. right marks the correct choice, and gamePanelId
        // holds the id of the panel it belongs to.
        data class Answer(
            @SerializedName("content")
            val content: String,
            @SerializedName("created_at")
            val createdAt: String,
            @SerializedName("deleted_at")
            val deletedAt: Any,
            @SerializedName("game_panel_id")
            val gamePanelId: Int,
            @SerializedName("id")
            val id: Int,
            @SerializedName("position")
            val position: Any,
            @SerializedName("right")
            val right: Boolean,
            @SerializedName("updated_at")
            val updatedAt: String
        )

        // The panel data carried in defined_before. It has nearly the same fields as Gamepanel,
        // but more of them are typed Any. lat and lng are also Any here, so neither latLng nor
        // isLocatable applies to this type.
        data class DefinedBefore(
            @SerializedName("active")
            val active: Boolean,
            @SerializedName("answer_type")
            val answerType: Any,
            @SerializedName("button1_title")
            val button1Title: Any,
            @SerializedName("button2_title")
            val button2Title: Any,
            @SerializedName("content_1")
            val content1: String,
            @SerializedName("content_2")
            val content2: String,
            @SerializedName("content_3")
            val content3: Any,
            @SerializedName("created_at")
            val createdAt: String,
            @SerializedName("event_id")
            val eventId: Int,
            @SerializedName("final_game")
            val finalGame: Boolean,
            @SerializedName("first_game")
            val firstGame: Boolean,
            @SerializedName("font_size")
            val fontSize: Int,
            @SerializedName("ico_media_id")
            val icoMediaId: Any,
            @SerializedName("id")
            val id: Int,
            @SerializedName("kind")
            val kind: String,
            @SerializedName("lat")
            val lat: Any,
            @SerializedName("lng")
            val lng: Any,
            @SerializedName("main")
            val main: Any,
            @SerializedName("media1_id")
            val media1Id: Int,
            @SerializedName("media1_url")
            val media1Url: String,
            @SerializedName("media2_id")
            val media2Id: Int,
            @SerializedName("media2_url")
            val media2Url: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("pin_br")
            val pinBr: PinBr,
            @SerializedName("pin_tl")
            val pinTl: PinTl,
            @SerializedName("reply_nok")
            val replyNok: Any,
            @SerializedName("reply_ok")
            val replyOk: Any,
            @SerializedName("right_answer")
            val rightAnswer: Any,
            @SerializedName("right_text_answer")
            val rightTextAnswer: Any,
            @SerializedName("right_text_answers")
            val rightTextAnswers: List<Any>,
            @SerializedName("root_gamepanel_id")
            val rootGamepanelId: Int,
            @SerializedName("text_separator")
            val textSeparator: Any,
            @SerializedName("updated_at")
            val updatedAt: String
        ) {
            // Has the same three string fields as Gamepanel.PinBr but is a separate class. A value
            // of one type cannot be assigned where the other is expected.
            data class PinBr(
                @SerializedName("alt")
                val alt: String,
                @SerializedName("lat")
                val lat: String,
                @SerializedName("lng")
                val lng: String
            )

            // A separate class from Gamepanel.PinTl even though the fields are identical, so
            // values cannot be passed between the two types.
            data class PinTl(
                @SerializedName("alt")
                val alt: String,
                @SerializedName("lat")
                val lat: String,
                @SerializedName("lng")
                val lng: String
            )
        }

        // Kind strings compared against Gamepanel.kind. The comparison is an exact, case-sensitive
        // string match, so an unknown or differently cased kind is never locatable.
        object Kind {
            /**
             * The kinds accepted by isLocatable. A new kind can only be placed on the map after it
             * is added to this list.
             */
            val panelKinds = listOf("description_panel", "question_panel", "room_signatures",
                "room_searching", "room_big2d_image", "noar")

            /**
             * Excluded explicitly in isLocatable, together with DEFINED_PANEL_AFTER.
             */
            const val DEFINED_PANEL_BEFORE = "defined_panel_before"
            const val DEFINED_PANEL_AFTER = "defined_panel_after"
        }

        // A pin placed on a panel, with string coordinates, an image from media_url and a
        // rightAnswer flag. gamePanelId holds the id of the panel that owns it.
        data class Pin(
            @SerializedName("alt")
            val alt: String,
            @SerializedName("created_at")
            val createdAt: String,
            @SerializedName("game_panel_id")
            val gamePanelId: Int,
            @SerializedName("id")
            val id: Int,
            @SerializedName("lat")
            val lat: String,
            @SerializedName("lng")
            val lng: String,
            @SerializedName("media_id")
            val mediaId: Int,
            @SerializedName("media_url")
            val mediaUrl: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("right_answer")
            val rightAnswer: Boolean,
            @SerializedName("updated_at")
            val updatedAt: String
        )

        // The pin_br value of a panel: three strings, with coordinates kept as text and not parsed
        // here.
        data class PinBr(
            @SerializedName("alt")
            val alt: String,
            @SerializedName("lat")
            val lat: String,
            @SerializedName("lng")
            val lng: String
        )

        // The pin_tl value of a panel, with the same string-only shape as PinBr.
        data class PinTl(
            @SerializedName("alt")
            val alt: String,
            @SerializedName("lat")
            val lat: String,
            @SerializedName("lng")
            val lng: String
        )
    }

    /**
     * GeoJSON object of the route. type is kept as a plain string and is not checked against any
     * value.
     */
    data class Geojson(
        @SerializedName("features")
        val features: List<Feature>,
        @SerializedName("type")
        val type: String
    ) {
        /**
         * One GeoJSON feature: a geometry plus a properties object that carries only a name.
         */
        data class Feature(
            @SerializedName("geometry")
            val geometry: Geometry,
            @SerializedName("properties")
            val properties: Properties,
            @SerializedName("type")
            val type: String
        ) {
            /**
             * coordinates has the shape of a GeoJSON LineString, a list of positions. GeoJSON
             * orders each position as longitude first, then latitude, so [14.42, 50.08] maps to
             * LatLng(50.08, 14.42). A Point, which is a flat list, or a Polygon, which is nested
             * one level deeper, does not fit this type, and Gson throws a JsonSyntaxException
             * while parsing it.
             */
            data class Geometry(
                @SerializedName("coordinates")
                val coordinates: List<List<Double>>,
                @SerializedName("type")
                val type: String
            )

            /**
             * Only the name property is read, and Gson ignores any other keys in the properties
             * object.
             */
            data class Properties(
                @SerializedName("name")
                val name: String
            )
        }
    }

    /**
     * Route file metadata. trasaColor is stored as the raw string from the response and is not
     * parsed as a color here.
     */
    data class Routefile(
        @SerializedName("filename")
        val filename: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("status")
        val status: String,
        @SerializedName("trasa_color")
        val trasaColor: String
    )
}
