package D6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.common.util.Saveables
import app.compose.valueOf

/* Maps the compiled build's shrunk class D6.a_2 onto the statics of Compose that it merged: rememberSaveable and painterResource. */
object a_2 {
    /** rememberSaveable, with inputs that may hold nulls. */
    @JvmName("rememberSaveableOfNullable")
    fun W(inputs: Array<Any?>, saver: Saver<Any, out Any>?, key: String?, init: () -> Any?, composer: Composer, changed: Int): Any =
        Saveables.rememberSaveable(inputs, saver, key, { init()!! }, composer, changed)

    fun W(inputs: Array<Any>, saver: Saver<Any, out Any>?, key: String?, init: () -> Any?, composer: Composer, changed: Int): Any =
        Saveables.rememberSaveable(arrayOf(*inputs), saver, key, { init()!! }, composer, changed)

    fun M(id: Int, composer: Composer): Painter = valueOf(composer) { painterResource(id) }
}

/** rememberSaveable (app.common.util.Saveables) in the form EventDetailScreen calls D6.AppUtils' own copy, which stands in AppUtilsLibrary.kt. */
fun rememberSaved(inputs: Array<out Any?>, saver: Saver<Any, out Any>?, key: String?, init: () -> Any?, composer: Composer, defaults: Int): Any? =
    Saveables.rememberSaveable(arrayOf(*inputs), saver, key, { init()!! }, composer, 0)

/** E0.Z_2, a MutableState, as EventDetailScreen holds it: its dialog, expanded and confirm flags. */
typealias Z_2 = androidx.compose.runtime.MutableState<Boolean>

/** An event's photos (ObjectEventV2.getGallery), as EventDetailScreen counts them. */
val cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2.gallery: List<cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2>? get() = getGallery()

/** A category's id, as EventDetailScreen matches the event's category by it. */
val cz.ixderen.arthur.data.model.local.CategoryData.categoryId: Int get() = id

// ---- com.bumptech.glide.ComposeUiUtils.showDataScreen.

/** material's rememberPullRefreshState(refreshing, onRefresh), the public API over its PullRefreshState's internal constructor. */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
fun a_2.U(refreshing: Boolean, onRefresh: () -> Unit, composer: Composer, changed: Int) =
    valueOf(composer) { androidx.compose.material.pullrefresh.rememberPullRefreshState(refreshing, onRefresh) }
