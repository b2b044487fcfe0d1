package app.support

/**
 * What the detail scaffold (app.ui.scaffold.DetailScaffold) hands its content: the content reports
 * the height of its header card (SelectionHandler, ScaffoldPositionCallback), past which the
 * scaffold's top bar shows the title.
 */
interface DetailScreenScope {
    fun onContentHeightChanged(height: Int)

    /** The full-screen gallery of an object, opened from its detail ("main/gallery?objectId=<id>"). */
    class FullGallery(val id: Int)
}
