package U9

/* Maps the compiled build's shrunk lambda class U9.h_2 onto the profile's follow error that it holds. */
typealias h_2 = app.home4.FollowErrorContent

// ---- app.ui.compose.SheetContentLambda's mode 2: a page's view model and content (app.groups.GroupsPage).

typealias k_2 = app.groups.GroupsPageViewModel

object j_2 {
    /** app.groups.GroupsPageContent on a given Composer. */
    fun b(
        padding: androidx.compose.foundation.layout.PaddingValues, data: cz.ixderen.arthur.data.model.local.Data<*>?,
        initialData: cz.ixderen.arthur.data.model.local.Data<*>?, onCreateGroup: () -> Any?, onAction: () -> Unit, extraContent: Any?,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.compose.runComposable(composer, 0) { app.groups.GroupsPageContent(padding, data, initialData, onCreateGroup, onAction, extraContent) }
}
