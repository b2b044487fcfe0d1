// Maps the compiled build's shrunk names of package ha onto the app's own classes.
package ha

import app.place.PlaceViewModel2

/** The place form's view model. */
typealias v_2 = PlaceViewModel2
