package app.ui.callbacks2

import app.action.ActionViewModel
import app.cache.ApiRepo
import app.cache.PhotoUploadRepo
import app.cache.SubmitSuspend
import app.dispatch.collectInto
import app.navigation.AppViewModel
import app.place.PlaceViewModel2
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Response

// Maps the names under which SwitchLambda's update kinds (6: an event, 10: a place) reach the view
// models and repositories onto their members.

/** A view model's repositories. */
val AppViewModel.c_2: RepositoryHolder get() = repoContainer

/** The repository of the creation calls. */
val RepositoryHolder.h: PhotoUploadRepo get() = creationRepo

/** cachedFlow of a submit call. */
@Suppress("UNCHECKED_CAST")
fun ApiRepo.b(key: String, cacheConfig: CacheConfig, call: SubmitSuspend): Flow<Data<Any?>> =
    cachedFlow(key, cacheConfig) { call.invoke() as Response<Any?> }

/** Keeps [state] at each value [flow] emits. */
fun AppViewModel.g(state: MutableStateFlow<Data<*>>, flow: Flow<Data<*>>) = collectInto(state, flow)

/** The state of an event's update. */
@Suppress("UNCHECKED_CAST")
val ActionViewModel.p: MutableStateFlow<Data<*>> get() = updateData as MutableStateFlow<Data<*>>

/** The state of an edited place's update. */
val PlaceViewModel2.o: MutableStateFlow<Data<*>> get() = galleryState

/** Animation's exit transition (app.resultutil.AppScreens' missing-profile-data form). */
typealias D_2 = androidx.compose.animation.ExitTransition

/** animation's enter and exit transitions with their defaults (the set bits of defaults), as app.dispatch.UiActionLambda's kind 18 names them. */
object ScrollStateCaller {
    fun enterFade(animationSpec: Any?, defaults: Int) = androidx.compose.animation.fadeIn()
    fun enterExpand(animationSpec: Any?, defaults: Int) = androidx.compose.animation.expandIn()
    fun exitFade(animationSpec: Any?, defaults: Int) = androidx.compose.animation.fadeOut()
    fun exitShrink() = androidx.compose.animation.shrinkOut()
}
