/*
 * Drives the screen for creating or editing a place: PlaceScreen collects the view model's flows,
 * starts the loads and hands the data to PlaceContent, which builds the field states and passes
 * them to PlaceForm. A null data means a new place; otherwise data is the id of the place being
 * edited. Saving runs as a chain of effects: the form result lands in createResult or
 * updateResult, success starts vm.uploadPhotos with the returned id, and a successful imagesResult
 * calls navigateToPlace. navigateToPlace resets the view model's results and clears its caches
 * before leaving the screen.
 */
@file:JvmName("PlaceScreenKt")

package app.place

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.state.SystemBarsController as SystemUiController
import cz.ixderen.arthur.data.model.Category
import cz.ixderen.arthur.data.model.response.CategoriesResponse
import cz.ixderen.arthur.data.model.GalleryItem
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.AddressResponse
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse
import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest
import ui.photoedit.DataEffects
import kotlinx.coroutines.CoroutineScope
import files.FileUtils
import forms.rememberFieldState
import forms.rememberFormState
import modifiers.insetsPadding
import app.location.DraftData
import status.ErrorMessage
import status.LoadingOverlay
import theme.Dimens
import viewmodel.rememberCategoryField

@Composable
fun PlaceScreen(
    navHostController: NavHostController,
    vm: PlaceViewModel2,
    data: Int?,
    systemUiController: SystemUiController
) {
    val draftState by vm.draftState.collectAsState()
    val categoriesData by vm.categoriesState.collectAsState()
    // The local names differ from the flows they read: createResult is placeDetailStateAlias,
    // updateResult is galleryState and placeDetailData is ratingsState, which is where the
    // existing place detail arrives.
    val createResult by vm.placeDetailStateAlias.collectAsState()
    val updateResult by vm.galleryState.collectAsState()
    val placeDetailData by vm.ratingsState.collectAsState()
    val imagesResult by vm.imagesResult.collectAsState()
    val addressData by vm.addressState.collectAsState()
    val location = draftState.location
    val locationAddress = draftState.locationAddress
    val images = draftState.images
    // Reading categoriesData inside derivedStateOf makes the list recompute whenever the
    // categories state changes; it stays null until that state holds a CategoriesResponse, and
    // PlaceContent renders nothing while it is null.
    val categoryList by remember { derivedStateOf { (categoriesData.value as? CategoriesResponse)?.categories } }
    // Saveable, so a new place opens the address pick once, not again on return or recreation.
    val closeRequested = rememberSaveable { mutableStateOf(true) }
    val darkTheme = isSystemInDarkTheme()
    // photoPicker is built for this place id with the "place" key; its submit is the form's
    // onSave, and its isActive feeds the force flag of PlaceContent.
    val photoPicker = com.bumptech.glide.c.C(vm, data, navHostController, "place", false)
    LaunchedEffect(systemUiController) {
        systemUiController.setSystemBarsColor(Color.Transparent, darkIcons = !darkTheme)
    }
    LaunchedEffect(data) {
        vm.setPlaceId(data)
    }
    // Keyed on the draft location, so every newly picked location, including null, starts a fresh
    // address lookup into addressState.
    LaunchedEffect(location) {
        vm.loadAddress(location)
    }
    DataEffects.OnDataChanged(imagesResult) {
        if (imagesResult.isSuccess()) {
            // The id and name for navigation come from the result that matches the mode:
            // createResult for a new place and updateResult for an edited one.
            val saved = (if (data == null) createResult else updateResult).value as? PlaceDetailResponse
            navigateToPlace(vm, data, navHostController, saved?.placeDetail?.id, saved?.placeDetail?.name)
        }
    }
    DataEffects.OnDataChanged(updateResult) {
        if (updateResult.isSuccess()) {
            // An edited place uploads the draft photos only after the update succeeds, under the
            // id returned in the response.
            vm.uploadPhotos(images, (updateResult.value as PlaceDetailResponse?)?.placeDetail?.id)
        }
    }
    DataEffects.OnDataChanged(createResult) {
        if (createResult.isSuccess()) {
            // Likewise, a new place uploads its photos only once creation returns the place's id.
            vm.uploadPhotos(images, (createResult.value as PlaceDetailResponse?)?.placeDetail?.id)
        }
    }
    // Saveable, so the draft is filled from the loaded detail only once and not again after
    // recreation, when the loaded detail would otherwise overwrite the user's changes.
    val draftFilled = rememberSaveable { mutableStateOf(false) }
    DataEffects.OnDataChanged(placeDetailData) {
        if (placeDetailData.isSuccess() && !draftFilled.value) {
            SaveLocationFromPlace(draftFilled, vm, null).invoke(placeDetailData.value, null)
            draftFilled.value = true
        }
    }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(closeRequested.value, block = NavigateToPickAddress(data, navHostController, closeRequested, null) as suspend CoroutineScope.() -> Unit)
    if (data != null) {
        Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
            val placeDetail by remember { derivedStateOf { placeDetailData.value as? PlaceDetailResponse } }
            LoadingOverlay(data = placeDetailData)
            ErrorMessage(data = placeDetailData)
            // Both checks must pass: the result has to be a success and its value has to cast to
            // PlaceDetailResponse before the form is shown.
            if (placeDetail != null && placeDetailData.isSuccess()) {
                val imagesGallery = (placeDetailData.value as PlaceDetailResponse?)?.placeDetail?.imagesGallery
                // Parameter names don't match their contents: category receives the gallery list,
                // subcategories the draft location, isValid the categories data and itemIds the
                // loaded detail.
                PlaceContent(
                    nav = navHostController,
                    draft = draftState,
                    category = imagesGallery,
                    subcategories = location,
                    onValidate = { vm.onLocationSelected(it, data) },
                    onSave = { photoPicker.submit(data) },
                    ids = images,
                    isValid = categoriesData,
                    callback = vm::refreshCategories,
                    cb = locationAddress,
                    interactionChangedDirect = updateResult,
                    itemIds = placeDetail!!.placeDetail,
                    currentAddress = imagesResult,
                    categoryObj = categoryList,
                    force = photoPicker.isActive(),
                    cb2 = null
                )
            }
        }
    } else {
        // A new place shows the form only after the address lookup holds a finished, non-empty
        // result; until then only the centered loading overlay is drawn.
        if (!addressData.isEmpty() && !addressData.isLoading()) {
            val imagesGallery = (placeDetailData.value as PlaceDetailResponse?)?.placeDetail?.imagesGallery
            PlaceContent(
                modifier = Modifier.background(MaterialTheme.colors.background),
                nav = navHostController,
                draft = draftState,
                category = imagesGallery,
                subcategories = location,
                onValidate = { vm.onLocationSelected(it) },
                onSave = { photoPicker.submit(data, images) },
                ids = images,
                isValid = categoriesData,
                callback = vm::refreshCategories,
                cb = locationAddress,
                interactionChangedDirect = createResult,
                itemIds = null,
                currentAddress = imagesResult,
                categoryObj = categoryList,
                force = photoPicker.isActive(),
                cb2 = addressData.value as AddressResponse?
            )
        } else {
            Box(
                modifier = Modifier.background(MaterialTheme.colors.background).insetsPadding()
                    .fillMaxSize().padding(top = Dimens.topBarHeight)
            ) {
                LoadingOverlay(modifier = Modifier.align(Alignment.Center), data = addressData)
            }
        }
    }
    com.bumptech.glide.c.c(photoPicker)
}

/**
 * Builds the form state for one place. itemIds is the existing detail, or null for a new place.
 * For a new place, the fields start empty except for city, country and postal code, which can be
 * prefilled from the address in cb2. It then draws a scaffold with a back button and passes every
 * field and callback on to PlaceForm.
 */
@Composable
fun PlaceContent(
    modifier: Modifier = Modifier,
    nav: NavHostController,
    draft: DraftData,
    category: List<GalleryItem>?,
    subcategories: Location?,
    onValidate: (PlaceDetailUpdateRequest) -> Unit,
    onSave: () -> Unit,
    ids: List<Any?>,
    isValid: Data<*>,
    callback: () -> Unit,
    cb: String?,
    interactionChangedDirect: Data<*>,
    itemIds: PlaceDetailResponse.PlaceDetail?,
    currentAddress: Data<*>,
    categoryObj: List<Category>?,
    force: Boolean,
    cb2: AddressResponse?
) {
    val density = LocalDensity.current
    val context = LocalContext.current
    // Nothing is shown until the categories are available
    if (categoryObj == null) return
    // Remembered without a key, so only the address present on first composition seeds the fields;
    // a later cb2 leaves them unchanged.
    val address = remember { cb2?.address }
    // Starts from the category whose id equals the detail's categoryId; a new place, or an id
    // missing from the list, starts with no category.
    val selectedCategory = remember {
        mutableStateOf(itemIds?.let { detail -> categoryObj.find { it.id == detail.categoryId } })
    }
    val categoryDialogVisible = remember { mutableStateOf(false) }
    // True only when the detail has writeAccess equal to 0; a new place (null detail) gives false.
    val noWriteAccess = remember { mutableStateOf(itemIds?.writeAccess == 0) }
    val discardDialogVisible = rememberSaveable { mutableStateOf("") }
    // Each field starts from the loaded detail's value, or from an empty string when the detail or
    // the value is null.
    val nameField = rememberFieldState(itemIds?.name ?: "")
    val contentField = rememberFieldState(itemIds?.content ?: "")
    val operatorField = rememberFieldState(itemIds?.operator ?: "")
    val contactPersonField = rememberFieldState(itemIds?.contactPerson ?: "")
    val emailField = rememberFieldState(itemIds?.email ?: "")
    val contactPhoneField = rememberFieldState(itemIds?.contactPhone ?: "")
    val streetField = rememberFieldState(itemIds?.street ?: "")
    val cityPartField = rememberFieldState(itemIds?.cityPart ?: "")
    // Address found for the picked location takes precedence over the stored one
    val cityField = rememberFieldState(address?.city ?: itemIds?.city ?: "")
    val countryField = rememberFieldState(address?.country ?: itemIds?.country ?: "")
    val postalCodeField = rememberFieldState(address?.postalCode ?: itemIds?.postalCode ?: "")
    val categoryField = rememberCategoryField(selectedCategory.value)
    val formState = rememberFormState(
        arrayOf(
            nameField, contentField, operatorField, contactPersonField, emailField, contactPhoneField,
            streetField, cityPartField, cityPartField, countryField, cityField, postalCodeField,
            categoryField.fieldState
        )
    )
    val contentHeight = remember { mutableStateOf(0.dp) }
    // The title shows the existing place's name; for a new place it is empty.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = itemIds?.name ?: "") },
                navigationIcon = {
                    IconButton(onClick = { nav.popBackStack() }) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        PlaceForm(
            modifier = modifier,
            contentPadding = padding,
            density = density,
            locationAddress = cb,
            nameField = nameField,
            contentField = contentField,
            onSave = onSave,
            force = force,
            draft = draft,
            gallery = category,
            operatorField = operatorField,
            contactPersonField = contactPersonField,
            emailField = emailField,
            contactPhoneField = contactPhoneField,
            streetField = streetField,
            cityPartField = cityPartField,
            cityField = cityField,
            countryField = countryField,
            postalCodeField = postalCodeField,
            location = subcategories,
            context = context,
            nav = nav,
            discardDialogVisible = discardDialogVisible,
            categoryField = categoryField,
            categoryDialogVisible = categoryDialogVisible,
            categoriesData = isValid,
            onRefreshCategories = callback,
            selectedCategory = selectedCategory,
            noWriteAccess = noWriteAccess,
            contentHeight = contentHeight,
            saveResult = interactionChangedDirect,
            imagesResult = currentAddress,
            detail = itemIds,
            formState = formState,
            onLocationSelected = onValidate
        )
    }
}

/**
 * Ends a successful save. It resets the three result flows and clears the selection state, the
 * cache directory and the creation cache for vm.id. A new place then leaves the flow and opens the
 * created place, and an edited one reloads and navigates up. lat carries the saved place's id.
 */
fun navigateToPlace(
    vm: PlaceViewModel2,
    placeId: Int?,
    ctx: NavHostController,
    lat: Int?,
    addr: String?
) {
    // Resetting the results to empty means the screen no longer holds the finished save and upload
    // results.
    vm.placeDetailState.value = Data.empty<Any>()
    vm.galleryState.value = Data.empty<Any>()
    vm.imagesResult.value = Data.empty<Any>()
    val repoContainer = vm.repoContainer
    val stateManager = repoContainer.selectionHolderRepo
    val id = vm.id
    stateManager.clearState(id)
    FileUtils.clearCache(vm.cacheDir(id))
    vm.clearCreationCache()
    if (placeId == null) {
        // Without a returned id, a new place does no navigation at all, although the caches above
        // are already cleared.
        if (lat != null) {
            // Leave the creation flow before opening the newly created place
            ctx.popBackStack()
            ctx.popBackStack()
            // Example: lat 42 and addr "Old Mill\n" become the route
            // main/place?placeId=42&placeName=Old%20Mill&showCreatedSheet=true, since the newline
            // is removed and Uri.encode turns the space into %20.
            val address = addr?.replace("\n", "") ?: ""
            ctx.navigate(
                "main/place?placeId={placeId}&placeName={placeName}&showCreatedSheet={showCreatedSheet}"
                    .replace("{placeId}", lat.toString())
                    .replace("{placeName}", Uri.encode(address))
                    .replace("{showCreatedSheet}", true.toString())
            )
        }
    } else {
        // Reloads the edited place into ratingsState so that the saved values are shown.
        vm.setPlaceId(placeId)
        val key = "place_$placeId"
        // Drops the cached detail under the key built above, e.g. "place_7" for id 7, so it is not
        // served from the cache.
        repoContainer.placeCache.remove(key)
        DataEffects.navigateUpIfNotShown(ctx)
    }
}
