@file:JvmName("c")
@file:JvmMultifileClass

package com.bumptech.glide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.ui2.CachedViewModel
import ui.photoedit.CameraPermissionState

/*
 * The photo picker's two entry points (facade c's C and c, AppUiScreens.kt) in the form the detail
 * screens call them, until the picker itself (issue 14: its launchers and sheet) is built: C keeps
 * a detail's photo controls, c would show the picker sheet they open. Superseded by that work.
 */

/** A detail's photo controls, remembered for the screen; [onUpload] takes the picked photos of [cacheKey]. */
@Composable
fun C(onUpload: CachedViewModel, photoCount: Int?, navController: NavHostController, cacheKey: String, isUploading: Boolean): CameraPermissionState =
    remember { CameraPermissionState() }

/** The picker sheet of [state]; nothing to show until the picker is built. */
@Composable
fun c(state: CameraPermissionState) {
}
