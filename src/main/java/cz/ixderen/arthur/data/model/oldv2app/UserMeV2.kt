/*
 * Gson-mapped account data for the signed-in user, with derived properties for display name,
 * missing name fields and role checks computed from the mapped values on each read.
 */
package cz.ixderen.arthur.data.model.oldv2app

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.data.model.constants.Gender

/**
 * Several JSON keys differ from property names (username fills email, user_id fills id), so a
 * property can be renamed only while its SerializedName stays.
 */
@Keep
data class UserMeV2(
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("firstname")
    val firstname: String?,
    @SerializedName("friends_auto_confirm")
    val friendsAutoConfirm: Boolean?,
        @SerializedName("gender")
    @Gender
    val gender: Int?,
    @SerializedName("lastname")
    val lastname: String?,
    @SerializedName("profile_image_url")
    val profileImageUrl: String?,
    @SerializedName("reg_version")
    val regVersion: String?,
    @SerializedName("role")
    val role: List<String>,
    @SerializedName("username")
    val email: String?,
    @SerializedName("current_souhlas")
    val hasTermsAgreement: Boolean = false,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("need_update_username")
    val isExtraStepNeeded: Boolean? = null,
    @SerializedName("first_name_requested")
    val firstNameRequested: Boolean?,
    @SerializedName("email_requested")
    val emailRequested: Boolean?,
    @SerializedName("last_name_requested")
    val lastNameRequested: Boolean?,
    @SerializedName("user_id")
    val id: Int,
    @SerializedName("about")
    val about: String?,
) {

    /**
     * Joins both names with one space, e.g. "Jan" and "Novak" give "Jan Novak"; a null part
     * appears as the text null.
     */
    val fullName: String
        get() = "$firstname $lastname"

    /**
     * Only the name flags count here; emailRequested is ignored, and a null flag counts as false.
     */
    val isProfileDataMissing
        get() = firstNameRequested == true || lastNameRequested == true

    /**
     * Exact, case-sensitive match against the role list, so "admin" does not qualify.
     */
    val isAdmin: Boolean
        get() = role.contains("ADMIN")

    /**
     * Checked independently of isAdmin, so one user can be both.
     */
    val isTester: Boolean
        get() = role.contains("TESTER")
}
