/*
 * Bundles the values a registration submits; gender is an Int limited to the Gender annotation's
 * constants.
 */
package cz.ixderen.arthur.data.model.local

import androidx.annotation.Keep
import cz.ixderen.arthur.data.model.constants.Gender

@Keep
data class RegistrationData(
  val email: String,
  val password: String,
  val firstName: String,
  val lastName: String,
  @Gender val gender: Int,
  val profilePictureFile: String
)
