package app.map.helpers

/* Maps the compiled build's made-up names of package app.map.helpers onto the libraries' public API. */

/** D6.AppUtils' event detail pieces: a, the detail scaffold (app.ui.scaffold.DetailScaffold) with its top bar and content lambdas (EventDetailScreen). */
object g_2 {
    fun a(
        modifier: androidx.compose.ui.Modifier?, galleryCount: Int?, objectId: Int, onRefresh: () -> Any?,
        topBar: androidx.compose.runtime.internal.ComposableLambda, content: androidx.compose.runtime.internal.ComposableLambda,
        bottomBar: androidx.compose.runtime.internal.ComposableLambda?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.compose.runComposable(composer, 0) {
        app.ui.scaffold.DetailScaffold(
            modifier, galleryCount, objectId, onRefresh,
            { alpha, onHeight -> topBar.invoke(alpha, onHeight, androidx.compose.runtime.currentComposer, 0) },
            { scope, padding -> content.invoke(scope, padding, androidx.compose.runtime.currentComposer, 0) },
            bottomBar?.let { bar -> { bar.invoke(androidx.compose.runtime.currentComposer, 0) } },
        )
    }

    /** The detail's header (app.ui.scaffold.DetailHeader): its first photo above the content lambda (D6's EventListItem). */
    fun c(
        scope: app.support.DetailScreenScope, navController: androidx.navigation.NavController, galleryItem: cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2?,
        category: cz.ixderen.arthur.data.model.local.CategoryData?, content: androidx.compose.runtime.internal.ComposableLambda,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.compose.runComposable(composer, 0) {
        app.ui.scaffold.DetailHeader(scope, navController, galleryItem, category ?: cz.ixderen.arthur.data.model.local.CategoryData.OTHER) {
            content.invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/** A text field's interaction source (TextFieldDecorator's). */
typealias InteractionSourceHolder = androidx.compose.foundation.interaction.InteractionSource

// ---- D6.AppUtils.EmptyState's image: g_2.h is foundation's Image in compiled form; the set bits of
// [defaults] leave the alignment (8), content scale (16), alpha (32) and colour filter (64) at theirs.
fun g_2.h(
    painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: androidx.compose.ui.Modifier?,
    alignment: androidx.compose.ui.Alignment?, contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float,
    colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = app.compose.runComposable(composer, 0) {
    androidx.compose.foundation.Image(
        painter, contentDescription, modifier ?: androidx.compose.ui.Modifier, alignment ?: androidx.compose.ui.Alignment.Center,
        contentScale ?: androidx.compose.ui.layout.ContentScale.Fit, if (defaults and 32 != 0) 1f else alpha, colorFilter,
    )
}
