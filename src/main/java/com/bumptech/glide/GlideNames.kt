// Maps the compiled build's shrunk names of package com.bumptech.glide that are not the app's own
// hubs (AppUiUtils' facade c) onto public API.
package com.bumptech.glide

import android.content.Context
import android.widget.Toast

/** A merged holder of small statics. */
object d_2 {
    /** Shows [message] in a short toast. */
    fun O(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    /** A profile's first page (app.profile.ProfileTopBar's page 0), in the compiled call's form. */
    fun e(navController: androidx.navigation.NavHostController, viewModel: app.settings.nav.ProfileViewModel, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.runComposable(composer, 0) { app.profile.ProfileTopBar(navController, viewModel, 0) }

    /** One comment (ComposeUiUtils.renderCommentItem), in the compiled call's form. */
    fun g(comment: cz.ixderen.arthur.data.model.Comment, navController: androidx.navigation.NavHostController, composer: androidx.compose.runtime.Composer, changed: Int) =
        ComposeUiUtils.renderCommentItem(comment, navController, composer, changed)

    /** Kotlin's Float.coerceAtLeast (app.support.SeekBarSyncCoroutine). */
    @JvmStatic
    fun l(value: Float, minimum: Float): Float = value.coerceAtLeast(minimum)

    /** Kotlin's Float.coerceIn (app.support.SeekBarSyncCoroutine). */
    @JvmStatic
    fun q(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)
}

// ---- gallery.PagerPageLambda case 1: a page's view model, as hiltViewModel inlines viewModel.

/** The view model of [modelClass] in [owner]'s store, made by [factory] with [extras] (ComposeUiUtils.createViewModel). */
fun d_2.Q(modelClass: Class<*>, owner: androidx.lifecycle.ViewModelStoreOwner, factory: androidx.lifecycle.ViewModelProvider.Factory?, extras: androidx.lifecycle.viewmodel.CreationExtras, composer: androidx.compose.runtime.Composer) =
    ComposeUiUtils.createViewModel(modelClass, owner, factory, extras, composer)
