/*
 * Runs one of several zero-argument actions on the bound receiver, chosen by switchId: navigating
 * back, refreshing profile data, restarting the AR view model, or reloading place actions and bug
 * types through DataRepository.cached. Each branch casts receiver to the type it needs, so a
 * receiver of any other type throws ClassCastException. Branches that act only for their effect
 * return Unit, while ids 3, 4 and 26 return the callee's result.
 */
package app.search

import kotlin.jvm.internal.FunctionReferenceImpl
import app.ar.ArViewModel
import app.cache.ActionsAtPlaceLoader
import app.cache.DataRepository
import app.cache.ProfileCacheRepository
import app.dispatch.ReferenceDispatcher
import app.home.ui.PagedViewModel
import app.place.ui.PlaceDetailViewModel
import app.report.ReportBugViewModel
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Location
import network.BugReportService
import X3.N0_2
import ja.e
import X3.b
import app.login.LoginViewModel
import app.navigation.NavigationActions
import cz.ixderen.arthur.data.model.local.Data

/**
 * Bound function reference whose body is selected by switchId.
 */
class ActionInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val switchId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * Ids 0 to 28 each have their own branch; any other id, including a negative one, falls to
     * else, which navigates back like the first group.
     */
    override fun invoke(): Any? {
        when (switchId) {
            0, 1, 5, 8, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 24, 27, 28 -> {
                NavigationActions.navigateBack(receiver as V3.B_2)
                return Unit
            }

            // Hands null and Data.Companion.empty to loginResult.m; the receiver must be a
            // LoginViewModel.
            9 -> {
                val result = (receiver as LoginViewModel).loginResult
                val data = Data.Companion.empty
                result.m(null, data)
                return Unit
            }

            // pendingJob is read twice, under two different types: e(null) runs on the first read
            // and b() on the second, and each call is skipped when the value is null.
            2 -> {
                val receiver = receiver as PagedViewModel
                val job: ja.l_2? = receiver.pendingJob
                if (job != null) {
                    job.e(null)
                }
                val pendingWork: N0_2? = receiver.pendingJob
                if (pendingWork != null) {
                    pendingWork.b()
                }
                return Unit
            }

            // Returns whatever refreshProfile gives, rather than Unit.
            3 -> return (receiver as ProfileCacheRepository).refreshProfile()
            // Returns whatever refreshDetails gives, rather than Unit.
            4 -> return (receiver as ProfileCacheRepository).refreshDetails()
            6, 7 -> {
                (receiver as ArViewModel).restart()
                return Unit
            }

            // Ids 21-23 stand in ActionInvokerLibrary.kt (see README); here they do nothing.
            21, 22, 23 -> return Unit

            // Drops this place's cached entry before requesting it again, so cached runs the
            // loader with the current coordinates; for placeId 42, both steps use the key
            // actions_at_place_42.
            20 -> {
                val receiver = receiver as PlaceDetailViewModel
                receiver.clearCache("actions_at_place_" + receiver.placeId)
                val coreRepo = receiver.repositories.coreRepo
                // locationState().value must be a non-null Location, or the cast throws.
                val latitude = (receiver.locationState().value as Location).latitude
                val longitude = (receiver.locationState().value as Location).longitude
                val placeId = receiver.placeId
                val actions = coreRepo.cached(
                    "actions_at_place_" + placeId,
                    CacheConfig.Runtime,
                    ActionsAtPlaceLoader(latitude, longitude, placeId, coreRepo, null)
                )
                receiver.load(receiver.actions, actions)
                return Unit
            }

            // Uses the same reports_list key as id 26, so both share one cached entry of bug
            // types; here the result is loaded into bugTypes.
            25 -> {
                val receiver = receiver as ReportBugViewModel
                val target = receiver.bugTypes
                val coreRepo = receiver.repositories.coreRepo
                val reports = coreRepo.cached(
                    "reports_list",
                    CacheConfig.Runtime,
                    ReferenceDispatcher(1, coreRepo.api.bugReportService(), BugReportService::class.java, "getBugTypes", "getBugTypes(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 4)
                )
                receiver.load(target, reports)
                return Unit
            }

            // Unlike id 25, returns the cached result directly instead of loading it into a view
            // model.
            26 -> {
                val receiver = receiver as DataRepository
                return receiver.cached(
                    "reports_list",
                    CacheConfig.Runtime,
                    ReferenceDispatcher(1, receiver.api.bugReportService(), BugReportService::class.java, "getBugTypes", "getBugTypes(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 4)
                )
            }

            else -> {
                NavigationActions.navigateBack(receiver as V3.B_2)
                return Unit
            }
        }
    }
}
