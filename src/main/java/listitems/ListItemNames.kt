// Maps the compiled build's made-up name of the paged lists' item lambda (listitems.ProfileItemLambda,
// as app.ui.compose.CompositeLambda builds its rows) onto app.home.ui.ComposeItemLambda: its kind 0
// draws a paged item through the given content, kind 2 a comment of an item snapshot.
package listitems

typealias ProfileItemLambda = app.home.ui.ComposeItemLambda
