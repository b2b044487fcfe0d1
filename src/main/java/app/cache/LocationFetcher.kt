/*
 * Captures the arguments for one of two remote calls and performs that call in fetch. The AuthRepo
 * constructor sets up an authApi fetchLocation call with a fixed version string. The
 * DataRepository constructor sets up a coreApi altitude lookup for a Location's coordinates. The
 * private caseIndex selects the branch, and the casts rely on each constructor pairing it with the
 * matching owner and payload.
 */
package app.cache

import cz.ixderen.arthur.data.model.local.Location
import network.PostApi

class LocationFetcher private constructor(
    private val caseIndex: Int,
    private val owner: ApiRepo,
    private val input: String,
    private val payload: Any,
) {

    constructor(repo: AuthRepo, input: String, payload: String) : this(0, repo, input, payload)

    constructor(repo: DataRepository, location: Location, input: String) : this(1, repo, input, location)

    suspend fun fetch(): Any? {
        return when (caseIndex) {
            0 -> {
                val repo = owner as AuthRepo
                repo.authApi.getService().fetchLocation(input, payload as String, "3.4.16")
            }

            else -> {
                val repo = owner as DataRepository
                val api = repo.coreApi.getService() as PostApi
                val location = payload as Location
                api.getAltitude(location.latitude, location.longitude, input)
            }
        }
    }
}
