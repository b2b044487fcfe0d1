package app.toggle

/** A detail's visit toggle as the track detail names it: called with the object's id and the new visited flag. */
typealias MapController = (Int, Boolean) -> Unit
