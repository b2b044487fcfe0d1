package app.action

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import android.content.Context
import androidx.navigation.NavHostController
import app.cache2.DataInputState
import app.cache2.PasswordState
import app.cache2.ValidatorGroup
import app.location.DraftData
import cz.ixderen.arthur.data.model.Category
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse

/*
 * The event screen's other names for members and pieces that the app holds under its own: the
 * response's event, the event's fields by their form's names, the draft's address, the view model's
 * draft reset, and the form's top bar, category menu, field icons and submit button.
 */

val ActionDetailRequestResponse.detail: ActionDetailRequestResponse.ActionDetail get() = actionDetail
val ActionDetailRequestResponse.ActionDetail.organizer: String? get() = operator
val ActionDetailRequestResponse.ActionDetail.contactPhone: String? get() = contactPerson
val ActionDetailRequestResponse.ActionDetail.place: String? get() = phoneNumber
val ActionDetailRequestResponse.ActionDetail.contactEmail: String? get() = cityPart
val ActionDetailRequestResponse.ActionDetail.visibility: Int? get() = writeAccess
val ActionDetailRequestResponse.ActionDetail.images: List<*>? get() = gallery
val DraftData.name: String? get() = locationAddress

fun ActionViewModel.clearDraft() = clearCreationCache()

@Composable
fun ActionTopBar(navigator: NavHostController, actionDetail: ActionDetailRequestResponse.ActionDetail?) = ActionTopBarContent(navigator, actionDetail)

/** The icons of the form's picked-value inputs (FormDefaultsSupplier's drawable ids). */
object ActionFieldIcon {
    val CATEGORY: () -> Any? = FormDefaultsSupplier.ICON_SECOND
    val DATE_FROM: () -> Any? = FormDefaultsSupplier.ICON_THIRD
    val DATE_TO: () -> Any? = FormDefaultsSupplier.ICON_THIRD
    val TIME: () -> Any? = FormDefaultsSupplier.ICON_FIRST
}

@Suppress("UNCHECKED_CAST")
@Composable
fun ColumnScope.CategoryMenuContent(categoriesData: Data<*>, onRetry: () -> Unit, selected: MutableState<*>, field: DataInputState, expanded: MutableState<Boolean>) =
    CategoryDropdownMenu(categoriesData, onRetry, selected as MutableState<Category?>, field, expanded, 0)

/** The form's submit button (ActionFormVisibility), its inputs in ActionDetailSubmitter's order. */
@Composable
fun AnimatedVisibilityScope.ActionSubmitButton(
    locationError: MutableState<String>, hour: MutableState<*>, minute: MutableState<*>, allDay: MutableState<Boolean>,
    startDate: DataInputState, endDate: DataInputState, category: DataInputState,
    cityPart: PasswordState, country: PasswordState, operator: PasswordState, contact: PasswordState, city: PasswordState,
    name: PasswordState, description: PasswordState, phone: PasswordState, street: PasswordState, postalCode: PasswordState,
    email: PasswordState, form: ValidatorGroup, context: Context, location: Location?,
    detail: ActionDetailRequestResponse.ActionDetail?, onSubmit: (ActionDetailRequestResponse) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    ActionFormVisibility(
        detail, form, location, context, onSubmit, cityPart, country, startDate, endDate, operator, contact, city, name,
        description, phone, street, postalCode, email, category, locationError, hour as MutableState<Int?>,
        minute as MutableState<Int?>, allDay,
    )
}

/** The event form's view model, under the compiled build's shrunk name. */
typealias C_2 = ActionViewModel

/** The event screen on the Composer of a restart lambda (app.search.ScreenLambda kind 13). */
fun ActionScreen(navController: androidx.navigation.NavController, viewModel: ActionViewModel, actionId: Int?, systemBars: app.state.SystemBarsController, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.compose.runComposable(composer, changed) { ActionDetailScreen(navController as NavHostController, viewModel, actionId, systemBars) }
