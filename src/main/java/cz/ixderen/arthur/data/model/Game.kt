/*
 * Models one game entry read from JSON, with a default for every property.
 */
package cz.ixderen.arthur.data.model

import com.google.gson.annotations.SerializedName

/**
 * With a default on every parameter, Kotlin emits a no-argument constructor, so Gson keeps these
 * defaults for absent keys.
 */
data class Game(
    @SerializedName("comment_count")
    val commentCount: Int = 1,
    @SerializedName("display_distance")
    val displayDistance: String = "20 m",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("image_url")
    val imageUrl: Any? = null,
    @SerializedName("nazev")
    val nazev: String = "Zlaté slepičky",
    @SerializedName("taggroup_id")
    val taggroupId: Int = 34,
    @SerializedName("track_difficulty")
    val trackDifficulty: Any = 1,
    @SerializedName("typ_zaz")
    val typZaz: String = "game"
)
