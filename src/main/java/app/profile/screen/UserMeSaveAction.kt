/*
 * Runs once a registration call returns a UserMeV2. It stores the returned id and token as the
 * session, clears the view model's API cache, registers the notification token, then either
 * uploads the avatar picked on page 3 or moves to the next onboarding step. In the upload branch
 * the result is bound to avatarUploadStorage and submitOnboardingStep is not called here.
 */
package app.profile.screen

import androidx.navigation.NavHostController
import app.notifications.registerToken
import app.util2.AppHelpers
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.ui.content.auth.RegistrationViewModel
import cz.ixderen.arthur.utils.NotificationService
import java.io.File

class UserMeSaveAction(
  private val viewModel: RegistrationViewModel,
  private val page3State: RegistrationPage3State,
  private val navController: NavHostController
) : suspend (UserMeV2) -> Unit {
  override suspend fun invoke(userMe: UserMeV2) {
    val repositories = viewModel.repositories
    // The session is saved first, so the token registration that follows gets a sessionStorage
    // that already holds the new id and token.
    repositories.sessionStorage.saveSession(userMe.id, userMe.token)

    viewModel.apisRepo().clearAll()
    NotificationService.registerToken(repositories.sessionStorage, viewModel.notificationRepository)
    val localAvatar = page3State.avatarPath.value
    // No path, or a path whose file no longer exists, skips the upload and goes straight to the
    // next onboarding step.
    if (localAvatar != null) {
      val avatarFile = File(localAvatar)
      if (avatarFile.exists()) {
        // Upload the picked avatar before continuing
        val id = userMe.id
        val profileRepository = repositories.profileRepository
        // The upload goes through fetch with caching disabled, sending the file together with the
        // new user's id.
        viewModel.bindSource(viewModel.avatarUploadStorage,
            profileRepository.fetch("upload_avatar", CacheConfig.NoCache) {
              profileRepository.api.uploadAvatar(avatarFile, id)
            })
      } else {
        AppHelpers.submitOnboardingStep(viewModel, navController)
      }
    } else {
      AppHelpers.submitOnboardingStep(viewModel, navController)
    }
  }
}
