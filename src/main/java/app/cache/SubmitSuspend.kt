/*
 * Carries a receiver, an int argument and a payload, and on invoke makes one service call chosen
 * by caseIndex. Cases 0 to 2 use the creation service of a PhotoUploadRepo, case 3 uses the groups
 * service, and any other value uploads an avatar through a GameHost.
 */
package app.cache

import android.location.Location
import app.game.panels.GameHost
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest
import cz.ixderen.arthur.data.model.request.PostCreationRequest

// Runs one suspend call with a payload, picked by caseIndex, against the given receiver.
class SubmitSuspend(
    private val receiver: Any,
    private val arg: Int,
    private val payload: Any?,
    private val caseIndex: Int,
) {
    /**
     * Fixes caseIndex at 2, so invoke calls createPost with arg as its second argument.
     */
    constructor(repo: PhotoUploadRepo, request: PostCreationRequest, arg: Int) :
        this(repo, arg, request, 2)

    /**
     * A receiver or payload of the wrong type for the chosen case throws ClassCastException at its
     * cast.
     */
    suspend fun invoke(): Any? = when (caseIndex) {
        0 -> (receiver as PhotoUploadRepo).creationApi.getService()
            .updateActionDetail(arg, payload as ActionDetailRequestResponse)
        1 -> (receiver as PhotoUploadRepo).creationApi.getService()
            .updatePlaceDetail(arg, payload as PlaceDetailUpdateRequest)
        2 -> (receiver as PhotoUploadRepo).creationApi.getService()
            .createPost(payload as PostCreationRequest, arg)
        // Passes the payload as a string, together with arg and the fixed values 80 and 1.
        3 -> (receiver as GroupsRepository).groupsApi.getService()
            .search(arg, payload as String, 80, 1)
        else -> (receiver as GameHost).gameApiRepo.uploadAvatar(arg, payload as Location)
    }
}
