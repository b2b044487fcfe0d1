package app.place

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import app.cache2.DataInputState
import app.cache2.PasswordState
import app.cache2.ValidatorGroup
import app.location.DraftData
import cz.ixderen.arthur.data.model.GalleryItem
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse

/*
 * The place screen's other names for what the app holds under its own: the view model's draft
 * type and creation folder, and its form (PlaceDetailContent, the scaffold's content).
 */

/** The type whose draft and creation folder the view model keeps ("place"). */
val PlaceViewModel2.id: String get() = categoryType as String

fun PlaceViewModel2.cacheDir(type: String) = getTypeCacheDir(type)

/** A picked value's text input, which the form checks. */
val DataInputState.fieldState: PasswordState get() = inputState

/** The place form: PlaceDetailContent with the scaffold's [contentPadding]. */
@Composable
fun PlaceForm(
    modifier: Modifier, contentPadding: PaddingValues, density: Density, locationAddress: String?,
    nameField: PasswordState, contentField: PasswordState, onSave: () -> Unit, force: Boolean, draft: DraftData,
    gallery: List<GalleryItem>?, operatorField: PasswordState, contactPersonField: PasswordState, emailField: PasswordState,
    contactPhoneField: PasswordState, streetField: PasswordState, cityPartField: PasswordState, cityField: PasswordState,
    countryField: PasswordState, postalCodeField: PasswordState, location: Location?, context: Context,
    nav: NavHostController, discardDialogVisible: MutableState<String>, categoryField: DataInputState,
    categoryDialogVisible: MutableState<Boolean>, categoriesData: Data<*>, onRefreshCategories: () -> Unit,
    selectedCategory: MutableState<*>, noWriteAccess: MutableState<Boolean>, contentHeight: MutableState<Dp>,
    saveResult: Data<*>, imagesResult: Data<*>, detail: PlaceDetailResponse.PlaceDetail?, formState: ValidatorGroup,
    onLocationSelected: (PlaceDetailUpdateRequest) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    PlaceDetailContent(
        modifier, density, locationAddress, nameField, contentField, onSave, force, draft, gallery.orEmpty(), operatorField,
        contactPersonField, emailField, contactPhoneField, streetField, cityPartField, cityField, countryField, postalCodeField,
        location, context, nav, discardDialogVisible, categoryField, categoryDialogVisible, categoriesData, onRefreshCategories,
        selectedCategory, noWriteAccess, contentHeight, saveResult, imagesResult, detail, formState,
        onLocationSelected as (Any?) -> Unit,
    )(contentPadding, currentComposer, 0)
}

/** The place form under the holder name a restart lambda calls it by, with its Composer (app.search.ScreenLambda kind 14). */
object PlacesScreen {
    fun PlaceScreen(navController: androidx.navigation.NavController, viewModel: PlaceViewModel2, placeId: Int?, systemBars: app.state.SystemBarsController, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.runComposable(composer, changed) { PlaceScreen(navController as NavHostController, viewModel, placeId, systemBars) }
}
