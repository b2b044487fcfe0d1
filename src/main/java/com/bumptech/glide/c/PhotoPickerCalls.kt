package com.bumptech.glide.c

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.navigation.AppViewModel

/*
 * The photo picker's functions in the compiled calls' form (with the Composer), for hand-driven
 * screens; in a file of their own, as c's form is its composable's JVM signature.
 */

/** C, in the compiled call's form. */
fun C(viewModel: AppViewModel, objectId: Int?, navController: NavHostController, type: String, isUploadingImages: Boolean, composer: Composer): PhotoPicker =
    app.compose.valueOf(composer) { C(viewModel, objectId, navController, type, isUploadingImages) }

/** The picker's sheet (the compiled build's d, com/bumptech/glide/AppUiScreens.kt), as app.search.ScreenLambda's kind 6 restarts it through this facade. */
fun d(modifier: androidx.compose.ui.Modifier, onDismiss: ui.photoedit.PermissionActions, onFirstAction: ui.photoedit.PermissionActions, onSecondAction: ui.photoedit.PermissionActions, composer: Composer, changed: Int) =
    com.bumptech.glide.d(modifier, onDismiss, onFirstAction, onSecondAction, composer, changed)

/** c, in the compiled call's form. */
fun c(picker: PhotoPicker, composer: Composer, changed: Int) = app.compose.runComposable(composer, 0) { c(picker) }

/** A profile's second page (its posts, app.profile.ProfileTopBar's page 1), in the compiled call's form; the built page is the same for the own profile. */
fun f(navController: NavHostController, viewModel: app.settings.nav.ProfileViewModel, isOwnProfile: Boolean, composer: Composer, changed: Int) =
    app.compose.runComposable(composer, 0) { app.profile.ProfileTopBar(navController, viewModel, 1) }

/**
 * The tracks' home page (com.bumptech.glide.h, facade c), as ComposableContentLambda's last tag restarts it: that
 * call passes the route's modifier where h takes the system bars, so the bars of the current window are used.
 */
fun h(navController: NavHostController, viewModel: app.home3.TrackRowClickListener, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) =
    com.bumptech.glide.h(navController, viewModel, app.compose.valueOf(composer) { app.state.rememberSystemBarController() }, composer, changed)

/**
 * The places' home page (com.bumptech.glide.e, facade c), as ComposableContentLambda's tag 27 restarts it: that
 * call passes the route's modifier where e takes the system bars, so the bars of the current window are used.
 */
fun e(navController: NavHostController, viewModel: app.feed.FeedViewModel, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) =
    com.bumptech.glide.e(navController, viewModel, app.compose.valueOf(composer) { app.state.rememberSystemBarController() }, composer, changed)

// ---- app.dispatch.ToggleControlsLambda's else kind: f's restart, which takes the
// profile's view model as a CachedViewModel and the controller as a NavController, in that order.

/** f in its restart's form: the profile's page on its view model and the NavHost's controller. */
fun f(viewModel: app.ui2.CachedViewModel, navController: androidx.navigation.NavController, isOwnProfile: Boolean, composer: Composer, changed: Int) =
    f(navController as NavHostController, viewModel as app.settings.nav.ProfileViewModel, isOwnProfile, composer, changed)
