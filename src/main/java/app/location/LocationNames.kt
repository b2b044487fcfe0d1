package app.location

import java.io.File

// Maps the names under which a draft photo's removal (app.search.MultiLambda id 27) reaches the
// drafts (ContentStates) onto their members: a draft of a type, its photo files, and their update.

/** The draft of [type] (getState). */
fun ContentStates.photosFor(type: String) = getState(type)

/** The draft's photo files (images). */
val DraftData.files: List<File> get() = images

/** Replaces the draft's photo files (updateImages). */
fun ContentStates.setPhotos(type: String, files: List<File>) = updateImages(type, files)
