/*
 * One Function2 that dispatches on kind: kind 0 feeds the overlay view a projection matrix and
 * roll, kind 1 starts a login, and any other kind hands a game result to a callback. The receiver
 * and both arguments are cast to the types the kind expects, so a mismatch throws
 * ClassCastException.
 */
package app.ar

import app.login.LoginViewModel
import app.ui.compose.ApiRequestCoroutine
import cz.ixderen.argame.data.model.response.GameResultResponse
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.request.LoginRequest
import retrofit2.Response

class AugmentedCallbacks(
    private val kind: Int,
    private val receiver: Any,
) : Function2<Any?, Any?, Any> {
    companion object {
        /**
         * Shorthand for kind 0; OrientationTracker invokes its listener with an MVP matrix and a
         * roll in degrees, which matches this kind's casts.
         */
        operator fun invoke(view: ArOverlayView2) = AugmentedCallbacks(0, view)
    }

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        when (kind) {
            0 -> (receiver as ArOverlayView2).updateProjection(
                p1 as FloatArray,
                (p2 as Number).toFloat(),
            )
            1 -> {
                val viewModel = receiver as LoginViewModel
                val request = LoginRequest(p1 as String, p2 as String)
                val repository = viewModel.repoContainer.authRepo
                val result =
                    repository.cachedFlow(
                        "login",
                        CacheConfig.NoCache,
                        ApiRequestCoroutine(repository, request, 1) as suspend () -> Response<Any?>,
                    )
                with(viewModel) { loginResult.bindSource(result) }
            }
            else -> (receiver as (GameResultResponse) -> Unit).invoke(p1 as GameResultResponse)
        }
        return Unit
    }
}
