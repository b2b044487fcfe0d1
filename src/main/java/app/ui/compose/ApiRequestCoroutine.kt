/*
 * Runs one network call picked by an integer kind. Each kind casts the untyped service to a
 * repository or view model and the untyped request to the matching request type, then returns
 * whatever that call returns as Any?. Kinds 1–12 go through an API holder's getService(), while
 * kinds 14–18 go through a view model's gameApiRepo.
 */
package app.ui.compose

import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.data.model.request.SurveyAnswersRequest
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import cz.ixderen.arthur.data.model.request.AddCommentRequest
import cz.ixderen.arthur.data.model.request.BugReportRequest
import cz.ixderen.arthur.data.model.request.CreateGameGroupRequest
import cz.ixderen.arthur.data.model.request.GroupUserEditRequest
import cz.ixderen.arthur.data.model.request.LoginRequest
import cz.ixderen.arthur.data.model.request.MapClustersRequest
import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest
import cz.ixderen.arthur.data.model.request.PostCreationRequest
import cz.ixderen.arthur.data.model.request.RegistrationRequest
import cz.ixderen.arthur.data.model.request.UpdateProfileRequest
import app.game.GameViewModel
import app.cache.AuthRepo
import app.cache.GroupsRepository
import app.cache.DataRepository
import app.cache.PhotoUploadRepo
import app.cache.ProfileCacheRepository
import app.survey.SurveyViewModel
import location.LocationViewModel
import task.TaskViewModel

/**
 * Suspend block that runs one of several calls, chosen by [id], on [service] with [request].
 */
class ApiRequestCoroutine(
    private val service: Any?,
    private val request: Any?,
    private val id: Int
) : suspend () -> Any? {

    /**
     * The service and request must both match the kind. A null or mismatched value fails at its
     * cast, and unlisted kinds such as 13 or 17 reach the else branch and throw
     * IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = when (id) {
        1 -> (service as AuthRepo).authApi.getService().login(request as LoginRequest)
        2 -> (service as AuthRepo).authApi.getService().register(request as RegistrationRequest)
        3 -> (service as DataRepository).coreApi.getService().getMapClusters(request as MapClustersRequest)
        4 -> (service as DataRepository).reportingApi.getService().sendBugReport(request as BugReportRequest)
        5 -> {
            // Kind 5 expects the app's own Location model, not android.location.Location as kind
            // 15 does, and it passes the latitude and longitude as two separate arguments.
            val location = request as Location
            (service as DataRepository).coreApi.getService().getByLocation(location.latitude, location.longitude)
        }
        // Kinds 6–9 all take a PhotoUploadRepo but use two different APIs on it: comments for kind
        // 6 and creation for kinds 7–9.
        6 -> (service as PhotoUploadRepo).commentsApi.getService().addComment(request as AddCommentRequest)
        7 -> (service as PhotoUploadRepo).creationApi.getService().updateActionDetail(request as ActionDetailRequestResponse)
        8 -> (service as PhotoUploadRepo).creationApi.getService().updatePlaceDetail(request as PlaceDetailUpdateRequest)
        9 -> (service as PhotoUploadRepo).creationApi.getService().createPost(request as PostCreationRequest)
        10 -> (service as GroupsRepository).groupsApi.getService().createGameGroup(request as CreateGameGroupRequest)
        11 -> (service as GroupsRepository).groupsApi.getService().editGroupUser(request as GroupUserEditRequest)
        12 -> (service as ProfileCacheRepository).profileApi.getService().updateProfile(request as UpdateProfileRequest)
        14 -> (service as GameViewModel).gameApiRepo.sendActivity(request as GameActivityRequest)
        15 -> (service as LocationViewModel).gameApiRepo.sendLocation(request as android.location.Location)
        16 -> {
            // This assignment only compiles because TaskViewModel is a GameViewModel. The gameId
            // sent with the text comes from that same view model, not from the request.
            val viewModel: GameViewModel = service as TaskViewModel
            viewModel.gameApiRepo.submitText(request as String, viewModel.gameId)
        }
        18 -> (service as SurveyViewModel).gameApiRepo.sendSurveyAnswers(request as SurveyAnswersRequest)
        else -> throw IllegalArgumentException("No request of kind $id")
    }
}

/** The compiled constructor's form, with the suspend block's (unused) continuation before the id. */
fun ApiRequestCoroutine(service: Any?, request: Any?, continuation: kotlin.coroutines.Continuation<*>?, id: Int) =
    ApiRequestCoroutine(service, request, id)
