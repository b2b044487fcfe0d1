// Maps the home map page's made-up view model (com.bumptech.glide.c.f's) onto the app's view model:
// its current user is the signed-in profile, its permissions the location ones the manifest declares.
package homestate

import android.Manifest

typealias HomeViewModel = app.navigation.AppViewModel

val HomeViewModel.currentUser get() = myProfileDetail

val HomeViewModel.permissions get() = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
