// Maps the compiled build's shrunk name ga.v_2 onto the class that its one use fits.
package ga

/** The view model that app.ui.compose.ComposeSlotLambda's branch 11 hands its action area; none of its members is read, so any view model fits. */
typealias v_2 = androidx.lifecycle.ViewModel
