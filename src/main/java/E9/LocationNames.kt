package E9

import app.location.ListLocationState

// Maps the compiled build's shrunk name of the list's location (E9.i_2) onto app.location.ListLocationState and its fields in their order.

typealias i_2 = ListLocationState

val ListLocationState.a get() = location
val ListLocationState.b get() = locationName
val ListLocationState.c get() = isMyLocation
