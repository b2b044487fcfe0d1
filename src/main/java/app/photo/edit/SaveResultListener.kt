package app.photo.edit

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder

/**
 * The photo upload screen's view model (FeatureFactory's 43): after PhotoUploadJob saves a cropped
 * photo into the type's creation folder, it publishes that folder's files as the draft's images.
 */
class SaveResultListener(application: Application, repoContainer: RepositoryHolder) :
    AppViewModel(application, repoContainer)
