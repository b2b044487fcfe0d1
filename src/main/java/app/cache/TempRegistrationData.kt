/*
 * Carries registration fields as an immutable value; EMPTY has blank strings, gender 0, no avatar
 * path and isEmpty true.
 */
package app.cache

data class TempRegistrationData(
    val email: String,
    val firstName: String,
    val password: String,
    val lastname: String,
    val gender: Int,
    val avatarPath: String?,
    val isEmpty: Boolean
) {
    companion object {
        val EMPTY = TempRegistrationData(
            email = "", firstName = "", password = "", lastname = "",
            gender = 0, avatarPath = null, isEmpty = true
        )
    }
}
