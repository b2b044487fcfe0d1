package app.detail

import androidx.navigation.NavHostController
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import kotlinx.coroutines.delay

/**
 * After a short delay, stores the event's location and label for a new post,
 * then opens post creation.
 */
class PostSubmitCoroutine(
    val store: EventActionViewModel,
    val event: ObjectEventV2?,
    val navController: NavHostController,
) {
    suspend operator fun invoke() {
        // Waits 800 ms before storing and navigating.
        delay(800)
        // A missing event or coordinate falls back to 0.0.
        store.updateTypedLocation(
            "post",
            Location.Success.atCoordinates(
                event?.latitude ?: 0.0,
                event?.longitude ?: 0.0,
            ),
        )
        // The address is preferred, the title is used when the address is null, and both may be
        // null.
        store.updateTypedText("post", event?.addressFormatted ?: event?.title)
        // postId is filled with the literal text "null", giving main/creation/post?postId=null.
        navController.navigate(
            "main/creation/post?postId={postId}".replace("{postId}", "null"),
        )
    }
}
