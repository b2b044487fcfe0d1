package app.search

import app.ar.ArViewModel
import app.cache.ActionsAtPlaceLoader
import app.cache.DataRepository
import app.cache.ProfileCacheRepository
import app.dispatch.ReferenceDispatcher
import app.home.ui.PagedViewModel
import app.login.LoginViewModel
import app.navigation.NavigationActions
import app.place.ui.PlaceDetailViewModel
import app.report.ReportBugViewModel
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import network.BugReportService
import X3.U_2
import X3.N0_2

/**
 * ActionInvoker's ids 2-4, 6, 7, 20-23, 25 and 26, left out of the build (see README): bound
 * references to members that stand nowhere in the tree under these names
 * (ProfileCacheRepository.refreshProfile and refreshDetails, ArViewModel.restart, the place
 * detail's locationState, repositories, clearCache and load with ActionsAtPlaceLoader,
 * ReportBugViewModel) or on shrunk names matched to no class (ja.l_2 and X3.N0_2 of the paged
 * view model's pending job, X3.U_2).
 */
class ActionInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val switchId: Int
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), Function0<Any?> {

    override fun invoke(): Any? {
        when (switchId) {
            2 -> {
                val receiver = receiver as PagedViewModel
                // pendingJob is read again after e(null) instead of job being reused; each call is
                // skipped when the value read at that point is null.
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

            // Cases 3, 4 and 26 return the callee's result; all other cases return Unit.
            3 -> return (receiver as ProfileCacheRepository).refreshProfile()
            4 -> return (receiver as ProfileCacheRepository).refreshDetails()
            6, 7 -> {
                (receiver as ArViewModel).restart()
                return Unit
            }

            20 -> {
                val receiver = receiver as PlaceDetailViewModel
                // Clearing and loading use the same key, so placeId 42 gives "actions_at_place_42"
                // in both places; the two strings must stay identical.
                receiver.clearCache("actions_at_place_" + receiver.placeId)
                val coreRepo = receiver.repositories.coreRepo
                // locationState().value must hold a Location. A null value throws here, after the
                // cache entry was already cleared and before anything is loaded.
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

            21 -> {
                val receiver = receiver as U_2
                val value = true
                // Case 21 passes true, while cases 22 and 23 pass false to the same call.
                receiver.d.M(value)
                return Unit
            }

            22, 23 -> {
                val receiver = receiver as U_2
                val value = false
                receiver.d.M(value)
                return Unit
            }

            25 -> {
                val receiver = receiver as ReportBugViewModel
                val target = receiver.bugTypes
                val coreRepo = receiver.repositories.coreRepo
                // This uses the same key and loader as case 26; case 25 loads the result into
                // bugTypes, and case 26 returns it. The descriptor names a suspend getBugTypes
                // whose only JVM parameter is its Continuation, which is why the arity is 1.
                val reports = coreRepo.cached(
                    "reports_list",
                    CacheConfig.Runtime,
                    ReferenceDispatcher(1, coreRepo.api.bugReportService(), BugReportService::class.java, "getBugTypes", "getBugTypes(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 4)
                )
                receiver.load(target, reports)
                return Unit
            }

            26 -> {
                val receiver = receiver as DataRepository
                return receiver.cached(
                    "reports_list",
                    CacheConfig.Runtime,
                    ReferenceDispatcher(1, receiver.api.bugReportService(), BugReportService::class.java, "getBugTypes", "getBugTypes(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 4)
                )
            }
        }
    }
}
