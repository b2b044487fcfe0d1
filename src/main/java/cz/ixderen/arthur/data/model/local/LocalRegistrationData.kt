/*
 * Holds registration input in two steps: First has the email and password, Second has the name
 * fields and gender as an Int.
 */
package cz.ixderen.arthur.data.model.local

import androidx.annotation.Keep

@Keep
sealed class LocalRegistrationData {
    @Keep
    class First(val email: String, val password: String) : LocalRegistrationData()

    @Keep
    class Second(
        val firstname: String,
        val lastName: String,
        val gender: Int
    ) : LocalRegistrationData()
}
