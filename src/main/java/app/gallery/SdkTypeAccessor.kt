package app.gallery

/** A detail's visit toggle as its content takes it: called with the object's id and the new visited flag. */
typealias SdkTypeAccessor = (Int, Boolean) -> Any?
