// Maps the compiled build's made-up names of package nearby onto the app's own members: the view
// model whose location the search screen's "current location" choice sets (MultiActionLambda's
// kind 14), AppViewModel, with its draft and list locations.
package nearby

import app.navigation.AppViewModel
import cz.ixderen.arthur.data.model.local.Location

typealias NearbyViewModel = AppViewModel

/** AppViewModel.updateTypedLocation: the location of the draft of [type]. */
fun NearbyViewModel.loadByQuery(type: String, location: Location?) = updateTypedLocation(type, location!!)

/** AppViewModel.updateLocation: the lists' location, its name and whether it is the device's own. */
fun NearbyViewModel.loadAround(location: Location?, name: String?, isMyLocation: Boolean) = updateLocation(location!!, name, isMyLocation)
