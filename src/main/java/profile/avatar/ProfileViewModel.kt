package profile.avatar

import android.app.Application
import java.io.File
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import vb.S_2

class ProfileViewModel(application: Application, repoContainer: RepositoryHolder) : AppViewModel(application, repoContainer) {
    val profileFlow = AppViewModel.loadDefaultData(this)
    val uploadFlow = AppViewModel.loadDefaultData(this)
    /**
     * Null means no new avatar was picked, so saving skips the upload.
     */
    val avatarFlow = S_2.c<File?>(null)
    val messageFlow = AppViewModel.loadDefaultData(this)
}
