/*
 * Runs one of several unrelated UI callbacks from a single lambda object, chosen by the integer id
 * fixed at construction. The callbacks cover building search result lists, hiding the keyboard
 * before a submit, drawing a gradient bar, password validation, slider updates, permission
 * results, video player setup, query dispatch and photo removal. The three captured slots carry no
 * fixed types: each branch casts them to the types it expects, so the id and the slot contents
 * must be paired correctly by whoever constructs the object. Most branches return Unit, but some
 * return the value they build.
 */
package app.search

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ar.ArOverlayView2
import app.cache2.BaseConfig
import app.cache2.PasswordState
import app.cache2.Validator
import app.cache2.isAllowed
import app.cache2.setValidation
import app.cache2.validator
import app.dispatch.ReferenceDispatcher
import app.game.launch.SurveyLaunchLambda
import app.location.DraftData
import app.location.files
import app.location.photosFor
import app.location.setPhotos
import app.photo.edit.GalleryViewModel
import app.photo.edit.PhotoPreview
import app.photo.edit.RemovePhotoFromGallery
import app.photo.edit.galleryItem
import app.photo.edit.repository
import app.repo.RepositoryHolder
import app.repo.draftPhotos
import androidx.lifecycle.X_2
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import java.io.File
import kotlin.jvm.internal.Lambda
import app.profile.screen.ComposeScreenLambda
import app.ui.lists.LazyHeaderContent
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.SearchResponse
import gallery.ListAccessLambda
import o0.N
import E0.k
import C0.j
import C0.l
import F1.a
import androidx.lifecycle.a
import app.ui.actions.a
import f0.d
import androidx.media3.exoplayer.ExoPlayer
import app.support.PlayerEventListener
import Y2.Q
import Y2.a0
import Y2.o
import Y2.O
import Y2.T
import Y2.l
import Y2.J
import Y2.h

/**
 * Single-argument lambda shared by several call sites; [id] selects the body that runs
 * and [first], [second] and [third] hold the captured values.
 */
class MultiLambda private constructor(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Keeps the captured values in the same slot order they are passed, with the id moved from
     * last to first.
     */
    constructor(first: Any?, second: Any?, third: Any?, id: Int) : this(id, first, second, third)

    /**
     * Stores text in the third slot and the following argument in the second, so callers passing a
     * string second end up with it read as third by the branches.
     */
    constructor(first: Any?, text: String?, second: Any?, id: Int) : this(id, first, second, text)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        val unit = Unit
        val third = third
        val second = second
        val first = first
        // Any id without a branch here does nothing and returns Unit; a mismatched slot type
        // throws a ClassCastException at the cast.
        return when (id) {
            0 -> {
                val lazyListScope = arg as o0.e_2
                val response = first as SearchResponse
                val navController = second as V3.B_2
                val query = third as String
                // Sections are appended in a fixed order (places, actions, tracks, users, then the
                // footer), all fed the same response, controller and query, so list order follows
                // this call order.
                j0.r_2.q(lazyListScope, M0.a_2(PlacesSearchSection(response, navController, query), true, 1203627697))
                val actions = ActionsSearchSection(response, navController, query)
                j0.r_2.q(lazyListScope, M0.a_2(actions, true, 1265714586))
                val tracks = TracksSearchSection(response, navController, query)
                j0.r_2.q(lazyListScope, M0.a_2(tracks, true, -910201735))
                j0.r_2.q(lazyListScope, M0.a_2(UsersSearchSection(response, navController, query), true, 1208849240))
                j0.r_2.q(lazyListScope, SearchFooter.content)
                unit
            }

            1 -> {
                // The controller may be null; the callback still runs with the query in that case.
                val keyboardController = first as m1.E0_2?
                if (keyboardController != null) {
                    (keyboardController as m1.f0_2).hide()
                }
                (second as (Any?) -> Any?).invoke(third as String)
                unit
            }

            5 -> {
                val observerTarget = second as C0.Z_2
                val observer = f4.b(observerTarget, 1)
                val lifecycle = first as androidx.lifecycle.p_2
                lifecycle.a(observer)
                val owner = third as C0.N1_2
                C0.P5_2(owner, lifecycle, observer, 0)
            }

            6 -> {
                val contentDrawScope = arg as app.ui.actions.E_2
                contentDrawScope.a()
                // The bar width is the upper 32 bits of the size value scaled by progress, while
                // the lower 32 bits pass through unchanged; for example, progress 0.5 with 200 in
                // the upper half gives a width of 100.0.
                val progress = ((first as f0.b<*, *>).d() as Number).toFloat()
                val sizeState: E0.Z0_2<*> = third as E0.Z_2<*>
                val width = progress * ((sizeState.value as F1.k_2).a shr 32).toInt()
                val start = V0.b.b
                val end = android.support.v4.media.session.b.h(
                    width,
                    ((sizeState.value as F1.k_2).a and 0xffffffffL).toInt()
                )
                val colors = second as C0.M_2
                // The gradient runs from the first color to the second across the scaled width, so
                // at zero progress it has zero width.
                val startColor = W0.s_2(colors.l())
                val endColor = W0.s_2(colors.j())
                S8.a_2.n(contentDrawScope, L7.a_2.w(listOf(startColor, endColor), width, 8), start, end, 0.0f, null, 120)
                unit
            }

            8 -> {
                val newText: String = arg as String
                val validator: Validator = (first as BaseConfig).validator
                // Input that fails isAllowed is dropped entirely, leaving both the stored text and
                // the previous validation result as they were.
                if (validator.isAllowed(newText)) {
                    val passwordState = second as PasswordState
                    passwordState.text.value = newText
                    passwordState.setValidation(validator.validate(third as Context, newText))
                }
                unit
            }

            9 -> {
                val value = (arg as Number).toFloat()
                val sliderState = second as E0.d0_2
                sliderState.l(value)
                val scaledState = third as E0.e0_2
                // The scaled value is the slider value times 3000, truncated; 0.25 gives 750 and
                // 0.0004 gives 1.
                scaledState.l((value * 3000).toInt())
                // Reads the value back from the state rather than using the argument, so the
                // overlay reflects whatever the state actually holds.
                val isZero = sliderState.k() == 0.0f
                val scaled = scaledState.k()
                val overlay = first as ArOverlayView2
                overlay.isAtMinimum = isZero
                overlay.scaledValue = scaled
                unit
            }

            10 -> {
                val granted = arg as Boolean
                (second as E0.Z_2<Boolean>).value = granted
                // The first denial only records the flag; a later denial, with the flag already
                // true, opens this app's system details settings page so the user can grant it
                // there.
                if (!granted) {
                    val deniedBefore = third as E0.Z_2<Boolean>
                    if (deniedBefore.value) {
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        val context = first as Context
                        context.startActivity(intent.setData(Uri.fromParts("package", context.packageName, null)))
                    }
                    deniedBefore.value = true
                }
                unit
            }

            12 -> {
                val context = arg as Context
                val playerView = U3.J_2(context)
                playerView.setUseController(false)
                val player = first as ExoPlayer
                playerView.setPlayer(player)
                playerView.setResizeMode(4)
                // The player is set to repeat mode 2, the media item is built from the string URL,
                // and volume is set to zero before preparing and starting.
                val playerImpl = player as Y2.C_2
                playerImpl.Q(2)
                val mediaItems = y7.G_2.u(R2.B_2.b(third as String))
                playerImpl.a0()
                playerImpl.O(playerImpl.o(mediaItems), true)
                playerImpl.T(0.0f)
                val loadingState = second as E0.d0_2
                // The listener reports into the loading state so callers can observe playback
                // progress; the player view itself is this branch's return value.
                val playerEventListener = PlayerEventListener(loadingState, 0)
                playerImpl.l.a(playerEventListener)
                playerImpl.J()
                playerImpl.h()
                playerView
            }

            16 -> {
                val granted = arg as Boolean
                // A denial while the second state holds a non-null value only raises the third
                // flag; every other case, including a denial with a null value, forwards the
                // result to the launch lambda.
                if (!granted && ((second as E0.Z_2<*>).value as Int?) != null) {
                    (third as E0.Z_2<Boolean>).value = true
                } else {
                    (first as SurveyLaunchLambda).invoke(granted)
                }
                unit
            }

            20 -> {
                val scope = arg as o0.e_2
                j0.r_2.q(scope, LazyHeaderContent.header)
                val data = (first as E0.Z0_2<*>).value as Data<*>
                // A null list is treated as empty, so only the header is emitted and zero items
                // follow.
                val results = (data.value as List<*>?) ?: emptyList<Any?>()
                val count = results.size
                val contentType = ListAccessLambda(3, results)
                val selectedState = second as E0.Z_2<*>
                val expandedState = third as E0.Z_2<*>
                val itemContent = ComposeScreenLambda(results, selectedState, expandedState, 4)
                val content = M0.a_2(itemContent, true, -1091073711)
                scope.N(count, null, contentType, content)
                unit
            }

            21 -> {
                val query = arg as String
                (second as E0.Z_2<Boolean>).value = true
                (third as E0.Z_2<Boolean>).value = false
                (first as ReferenceDispatcher).invoke(query)
                unit
            }

            27 -> {
                val photo: PhotoPreview = arg as PhotoPreview
                val draftId = third as String
                val viewModel = first as GalleryViewModel
                val photos = second as O0.t_2<PhotoPreview>
                val file: File? = photo.file
                // Nothing changes in the repository or list unless the file exists on the photo
                // and deleting it succeeds.
                val fileDeleted: Boolean = file != null && file.delete()
                if (fileDeleted) {
                    val repository: RepositoryHolder = viewModel.repository
                    val existingFiles: List<File> =
                        (repository.draftPhotos.photosFor(draftId).value as DraftData).files.filter { it.exists() }
                    repository.draftPhotos.setPhotos(draftId, existingFiles)
                    photos.remove(photo)
                }
                val galleryItem: GalleryItemV2? = photo.galleryItem
                if (galleryItem != null) {
                    val onRemoved = C0.N1_2(photos, 25, photo)
                    // Gallery removal only starts when the item has a server id; an item with a
                    // null id is left untouched.
                    if (galleryItem.id != null) {
                        sb.y_2.r(
                            X_2.j(viewModel),
                            null,
                            0,
                            RemovePhotoFromGallery(viewModel, galleryItem, draftId, onRemoved, null),
                            3
                        )
                    }
                }
                unit
            }

            // The other ids stand in MultiLambdaLibrary.kt (see README).
            else -> unit
        }
    }
}
