/*
 * Applies a load result to the profile view model. It clears a first. On success it marks b as
 * touched and valid, then sets a true. On error it marks b as touched with a localized invalid
 * message.
 */
package app.profile.screen

import android.content.Context
import app.cache2.Invalid
import app.cache2.ScrollEventType
import cz.ixderen.arthur.data.model.local.Data

suspend fun LoadResultHandler(
    viewModel: ProfileViewModel,
    result: Data<*>,
    context: Context,
) {
    // Because a is cleared first, a result that is neither success nor error leaves a false and b
    // untouched.
    viewModel.a.value = false

    when {
        result.isSuccess() -> {
            viewModel.b.setTouched(true)
            viewModel.b.setError(ScrollEventType.VALID)
            viewModel.a.value = true
        }

        result.isError() -> {
            viewModel.b.setTouched(true)
            viewModel.b.setError(Invalid(context.getString(2131886362)))
        }
    }
}
