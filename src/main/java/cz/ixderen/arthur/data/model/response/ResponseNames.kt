// Maps the compiled build's made-up names of package cz.ixderen.arthur.data.model.response onto the responses in the tree.
package cz.ixderen.arthur.data.model.response

/** A track's route: the track's detail, which the track request (RequestContinuation's kind 6) fetches with its route. */
typealias TrackRouteResponse = TrackDetailResponse
