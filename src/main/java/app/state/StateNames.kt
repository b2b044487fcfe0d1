// Maps the compiled build's made-up names of app.state: the modifier that a screen's route hands to
// its screen (the search route passes its Modifier there), and the system bars' controller.
package app.state

typealias SearchScreenState = androidx.compose.ui.Modifier

/* The system bars' controller under the made-up name that ComposeActionLambda's home and track screens pass it by. */
typealias ApiContainerState = SystemBarsController

/* The system bars' controller under the made-up name that MultiCaseLambda's game detail (case 14) passes it by. */
typealias AppState = SystemBarsController

// ComposeLambdaDispatcher's case 23 (app.followings): ui's RenderVectorGroup under its holder's name.
object ImageCacheHelper {
    /** A vector image's [group] drawn with the [configs] of its paths. */
    @Suppress("UNCHECKED_CAST")
    fun CachedImages(group: androidx.compose.ui.graphics.vector.VectorGroup, configs: Map<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.runComposable(composer, changed) {
            androidx.compose.ui.graphics.vector.RenderVectorGroup(group, configs as Map<String, androidx.compose.ui.graphics.vector.VectorConfig>)
        }
}
