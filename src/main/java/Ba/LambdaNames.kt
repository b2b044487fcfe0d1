package Ba

// Maps the compiled build's shrunk lambda class Ba.z_2 onto Kotlin's function type of one argument:
// every use calls it, or hands it on, as a lambda of one argument.

typealias z_2 = (Any?) -> Any?

/** Ba.z_2's constructor: the class is app.search.MultiLambda, its captured values and the id of its body. */
fun z_2(first: Any?, second: Any?, third: Any?, id: Int) = app.search.MultiLambda(first, second, third, id)

/** A bound function reference picked by its kind: app.search.ActionInvoker. */
typealias B_2 = app.search.ActionInvoker

// ---- com.bumptech.glide.ComposeUiUtils.showGalleryScreen: the dialog's content.

/** The content of a dialog with a field (app.fielddialog.FieldDialogContentLambda). */
fun l_2(field: app.cache2.PasswordState, result: androidx.compose.runtime.State<*>, viewModel: app.fielddialog.FieldDialogViewModel, kind: Int) =
    app.fielddialog.FieldDialogContentLambda(field, result, viewModel, kind)
