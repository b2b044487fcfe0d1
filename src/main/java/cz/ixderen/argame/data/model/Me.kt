/*
 * Gson target for the signed-in account record the server returns, with the nested DefaultPage
 * describing the account's default page. Each property is filled from the JSON key in its
 * SerializedName annotation, so Kotlin names may differ from the wire names, as with
 * current_souhlas becoming currentSouhlas. Gson sets the fields by reflection rather than through
 * the Kotlin constructor, so the non-null types hold only if the server sends every such key with
 * a value.
 */
package cz.ixderen.argame.data.model

import com.google.gson.annotations.SerializedName

/**
 * Coordinates regLat and regLng arrive as strings, not numbers, and role is a list of role names;
 * profileImageUrl is the only nullable property at this level.
 */
data class Me(
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("agree_location")
    val agreeLocation: Boolean,
    @SerializedName("agree_over15")
    val agreeOver15: Boolean,
    @SerializedName("agree_terms")
    val agreeTerms: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("current_souhlas")
    val currentSouhlas: Boolean,
    @SerializedName("default_page")
    val defaultPage: DefaultPage,
    @SerializedName("firstname")
    val firstname: String,
    @SerializedName("friends_auto_confirm")
    val friendsAutoConfirm: Boolean,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("lastname")
    val lastname: String,
    @SerializedName("profile_image_url")
    val profileImageUrl: String?,
    @SerializedName("reg_lat")
    val regLat: String,
    @SerializedName("reg_lng")
    val regLng: String,
    @SerializedName("reg_version")
    val regVersion: String,
    @SerializedName("role")
    val role: List<String>,
    @SerializedName("should_activate")
    val shouldActivate: Boolean,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("username")
    val username: String
) {
    /**
     * Properties typed Any or Any? take whatever JSON shape Gson finds, so a nested object becomes
     * a map, a number a Double and a string a String. Callers must check the runtime type before
     * using any of them.
     */
    data class DefaultPage(
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("events_count_active")
        val eventsCountActive: Int,
        @SerializedName("events_count_total")
        val eventsCountTotal: Int,
        @SerializedName("id")
        val id: Int,
        @SerializedName("img1")
        val img1: Any?,
        @SerializedName("kind")
        val kind: String,
        @SerializedName("last_activity")
        val lastActivity: String,
        @SerializedName("level")
        val level: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("need_approve")
        val needApprove: Any?,
        @SerializedName("need_confirmation")
        val needConfirmation: Boolean,
        @SerializedName("page_slug_nice")
        val pageSlugNice: Any?,
        @SerializedName("partner_link")
        val partnerLink: Any?,
        @SerializedName("partner_logo")
        val partnerLogo: Any?,
        @SerializedName("partner_name")
        val partnerName: Any?,
        @SerializedName("partner_request")
        val partnerRequest: Any?,
        @SerializedName("partner_terms_agree")
        val partnerTermsAgree: Any?,
        @SerializedName("partner_visible")
        val partnerVisible: Any?,
        @SerializedName("profile_image_url")
        val profileImageUrl: Any?,
        @SerializedName("slug")
        val slug: String,
        @SerializedName("start_lat")
        val startLat: Any?,
        @SerializedName("start_lng")
        val startLng: Any?,
        @SerializedName("temp")
        val temp: Boolean,
        @SerializedName("terms_version_accepted")
        val termsVersionAccepted: Any?,
        @SerializedName("updated_at")
        val updatedAt: String,
        @SerializedName("user_id")
        val userId: Int,
        @SerializedName("user_terms_id")
        val userTermsId: Any
    )
}
