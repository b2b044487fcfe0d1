/*
 * Composable singleton that renders a titled photo section. It merges local draft image paths with
 * remote gallery URLs that are not marked for deletion. When that list is non-empty, it shows the
 * list through GalleryListLambda; otherwise it passes an empty slot.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import gallery.GalleryListLambda
import app.location.DraftData
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.GalleryItem

object GalleryButton {
    /** Gallery Button */
    @Composable
    fun Content(
        modifier: Modifier,
        action: () -> Unit,
        enabled: Boolean,
        dataHolder: DraftData,
        items: List<GalleryItem>?,
        tag: String? = ""
    ) {
        val photoList =
            remember(dataHolder, items) {
                val localPaths =
                    dataHolder
                        .images
                        .map {
                            it.absolutePath
                        } +
                        items.orEmpty()
                            .mapNotNull {
                                // Items whose id is in apiDeletesImagesIds are dropped. Two local
                                // files and three remote items with one deleted give four paths,
                                // with the local files first.
                                if (!dataHolder.apiDeletesImagesIds.contains(it.id)) {
                                    it.imageUrl
                                } else {
                                    null
                                }
                            }

                localPaths
            }

        TitledSection(
            modifier = modifier,
            title = stringResource(R.string.creating_images_title),
            iconRes = R.drawable.ic_add_a_photo_24dp,
            onClick = action,
            content = if (photoList.isNotEmpty()) {
                GalleryListLambda(1, photoList) as @Composable () -> Unit
            } else {
                {}
            },
            enabled = enabled,
            message = tag ?: ""
        )
    }

    /**
     * Every GalleryButton reference is this one object, so equality reduces to a type check and
     * the hash is a constant.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GalleryButton) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = 861533556

    override fun toString(): String = "Button"
}
