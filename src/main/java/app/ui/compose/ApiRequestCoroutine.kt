package app.ui.compose

import C0.b3_2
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
import location.LocationViewModel
import repository.AuthRepository
import repository.GroupRepository
import repository.MapRepository
import repository.PlaceRepository
import repository.ProfileRepository
import app.survey.SurveyViewModel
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
     * Always selects branch 0. The block becomes the service and the holder the request, whose x
     * field is the block's argument.
     */
    constructor(block: suspend (b3_2) -> Any?, holder: B4.c) : this(block, holder, 0)

    /**
     * Always selects branch 17 with no service. The data store travels as the request.
     */
    constructor(dataStore: v2.K_2) : this(null, dataStore, 17)

    /**
     * Casts are checked only when invoked, so a service or request that does not match the id
     * fails here with ClassCastException rather than at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = when (id) {
        0 -> {
            (service as suspend (b3_2) -> Any?)((request as B4.c).x as b3_2)
            // The block's result is dropped, so this branch always yields Unit.
            Unit
        }
        1 -> (service as AuthRepository).authService.c().login(request as LoginRequest)
        2 -> (service as AuthRepository).authService.c().register(request as RegistrationRequest)
        3 -> (service as MapRepository).mapService.c().getMapClusters(request as MapClustersRequest)
        4 -> (service as MapRepository).bugReportService.c().sendBugReport(request as BugReportRequest)
        5 -> {
            // Only latitude and longitude are sent. Other fields of the location are not passed.
            val location = request as Location
            (service as MapRepository).mapService.c().getByLocation(location.latitude, location.longitude)
        }
        6 -> (service as PlaceRepository).commentService.c().addComment(request as AddCommentRequest)
        7 -> (service as PlaceRepository).placeService.c().updateActionDetail(request as ActionDetailRequestResponse)
        8 -> (service as PlaceRepository).placeService.c().updatePlaceDetail(request as PlaceDetailUpdateRequest)
        9 -> (service as PlaceRepository).placeService.c().createPost(request as PostCreationRequest)
        10 -> (service as GroupRepository).groupService.c().createGameGroup(request as CreateGameGroupRequest)
        11 -> (service as GroupRepository).groupService.c().editGroupUser(request as GroupUserEditRequest)
        12 -> (service as ProfileRepository).profileService.c().updateProfile(request as UpdateProfileRequest)
        13 -> {
            val data = request as X3.y0_2
            val presenter = service as Y3.c
            presenter.c_2 = data.b
            data.a.d(B0.g_2(presenter, 3, data))
            Unit
        }
        14 -> (service as GameViewModel).gameApiRepo().sendGameActivity(request as GameActivityRequest)
        15 -> (service as LocationViewModel).gameApiRepo().sendLocation(request as android.location.Location)
        16 -> {
            // This compiles only because TaskViewModel is a GameViewModel. gameId is read from the
            // same instance.
            val viewModel: GameViewModel = service as TaskViewModel
            viewModel.gameApiRepo().submitText(request as String, viewModel.gameId)
        }
        17 -> {
            val dataStore = request as v2.K_2
            // A failed read is turned into an error state carrying the current version.
            val state: v2.V_2 = try {
                v2.K_2.e(dataStore, true)
            } catch (e: Throwable) {
                v2.N_2(dataStore.f().a(), e)
            }
            // The result is paired with true whether the read succeeded or failed.
            Pair(state, true)
        }
        18 -> (service as SurveyViewModel).gameApiRepo().submitSurveyAnswers(request as SurveyAnswersRequest)
        19 -> {
            val owner = service as y0.j_2
            a.a_2.l(y0.g_2(owner, 0), y0.h_2(request as X3.k_2, owner, null))
            Unit
        }
        else -> (service as y1.f_2).c(request as y1.B_2)
    }
}
