package app.ui.callbacks

/**
 * Stages photos with one request each; the [StagingCallback] of each request stores the error of
 * its photo here, at the photo's index, or leaves null there.
 */
class PhotoStager(count: Int) {
    val errors = arrayOfNulls<Exception>(count)
}
