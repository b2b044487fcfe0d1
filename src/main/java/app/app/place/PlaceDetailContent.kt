/*
 * Builds the whole place form screen body inside one root box. A scrolling column holds the title,
 * map preview, error text, location button, category dropdown, photos, address, contact fields and
 * an option switch, and a card is laid over the bottom with status views and the submit button.
 * The class is itself the (PaddingValues, ComposerImpl, Int) content lambda, so every input
 * arrives as a constructor field and invoke runs for each composition of the body. MutableState
 * fields carry state between parts: categoryMenuExpanded drives the dropdown, optionChecked the
 * switch row, errorMessage the error block, and bottomBarHeight links the card's measurement to
 * the column's last spacer.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.place

import android.content.Context
import callbacks.ContextAction
import category.CategoryMenuContent
import components.Widgets
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse
import errors.ErrorMessageContent
import fields.FormFields
import filters.LengthFilter
import form.FormField
import form.FormState
import form.InputConfig
import form.SelectionField
import form.TextAreaConfig
import form.TrailingIcon
import foundation.Arrangements
import foundation.BoxPolicies
import foundation.ColumnPolicies
import foundation.PaddingValues
import foundation.RowPolicies
import graphics.BasicShapes
import insets.InsetModifiers
import lambdas.ComposableLambdas
import layout.LayoutModifiers
import map.MapPreviews
import map.NavigatorAction
import material.ColorSchemeLocals
import material.LocationAction
import material.Menus
import material.StateCallback
import material.Switches
import material.Texts
import measure.HeightUpdater
import navigation.Navigator
import node.UiNodeProperties
import outlines.Outlines
import photos.PhotoSection
import picker.PickerState
import resources.Strings
import rows.RowModifiers
import app.compose.Composer
import runtime.ComposerImpl
import app.compose.MutableState
import app.compose.SkippableUpdater
import runtime.Updater
import scroll.ScrollModifiers
import shapes.RoundedShapes
import status.StatusViews
import theme.AppColors
import theme.AppDimens
import theme.AppTextStyles
import toggles.StateToggle
import ui.Alignments
import app.functional.Modifier
import runtime.end
import material.backgroundColor
import material.shadowColor
import theme.secondaryText
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.b
import unit.Density
import unit.Dp
import widgets.Spacers

/**
 * Scaffold content of the place form: map preview, form sections and the bottom action card.
 */
class PlaceDetailContent(
    val modifier: Modifier,
    val density: Density,
    val subtitle: String?,
    val nameField: FormField,
    val descriptionField: FormField,
    val onAddPhoto: () -> Unit,
    val isPhotoPickerEnabled: Boolean,
    val photoPicker: PickerState,
    val photos: List<*>,
    val streetField: FormField,
    val houseNumberField: FormField,
    val cityField: FormField,
    val postalCodeField: FormField,
    val contactFirstNameField: FormField,
    val contactLastNameField: FormField,
    val contactPhoneField: FormField,
    val contactEmailField: FormField,
    val websiteField: FormField,
    val location: Location?,
    val context: Context,
    val navigator: Navigator,
    val errorMessage: MutableState<String>,
    val categorySelection: SelectionField,
    val categoryMenuExpanded: MutableState<Boolean>,
    val categoriesData: Data<*>,
    val onCategoriesRetry: () -> Unit,
    val selectedCategory: MutableState<*>,
    val optionChecked: MutableState<Boolean>,
    val bottomBarHeight: MutableState<Dp>,
    val saveState: Data<*>,
    val uploadState: Data<*>,
    val placeDetail: PlaceDetailResponse.PlaceDetail?,
    val formState: FormState,
    val onSubmit: (Any?) -> Unit
) : (PaddingValues, ComposerImpl, Int) -> Unit {

    /**
     * Emits the whole tree in one pass, in a fixed order: root box, scroll column with its
     * sections, then the bottom card. Each layout opens a replaceable group, starts a reusable
     * node, creates it when inserting or reuses it otherwise, and then pushes the measure policy,
     * the composition locals and the compound key hash. The groups and nodes must stay balanced,
     * because the composer matches slots by position.
     */
    override fun invoke(paddingValues: PaddingValues, composer: ComposerImpl, changed: Int) {
        // Only the low bits of changed that belong to paddingValues are tested. If those bits are
        // zero, the caller gave no change state, so composer.changed decides: 4 when paddingValues
        // differs from the stored value, 2 when it does not. For example, changed 16 with equal
        // padding gives dirty 18, and changed 16 with new padding gives 20.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
        // Skipping needs the masked dirty value to be exactly 18 while the composer is skipping.
        // Dirty 18 gives 18 and 0x5b = 18, so the body is skipped. Dirty 20 gives 16, so the whole
        // tree is emitted again.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Outer box
            val outerFill = androidx.compose.foundation.layout.c.b
            // The caller's modifier comes first and outerFill is chained after it. The same
            // outerFill value later starts the scroll modifier.
            val rootModifier = modifier.then(outerFill)
            composer.startReplaceableGroup(733328855)
            val boxAlignment = Alignments.boxContent
            // The root box, the map box, the category box and the card box all pass the same
            // boxAlignment and false here.
            val rootPolicy = BoxPolicies.rememberBoxPolicy(boxAlignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val rootKeyHash = composer.compoundKeyHash
            val rootLocals = composer.currentCompositionLocalMap
            // nodeFactory, setPolicy, setLocals and setKeyHash are read once and reused by every
            // layout below.
            val nodeFactory = UiNodeProperties.nodeFactory
            val rootContent = LayoutModifiers.materializerOf(rootModifier)
            composer.startReusableNode()
            // On first composition a new node is created; on recomposition the existing node at
            // this position is reused, so the order of layouts must not depend on changing data.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = UiNodeProperties.setMeasurePolicy
            Updater.set(composer, setPolicy, rootPolicy)
            val setLocals = UiNodeProperties.setLocals
            Updater.set(composer, setLocals, rootLocals)
            val setKeyHash = UiNodeProperties.setKeyHash
            // The key hash is written only when the node is new or the remembered value differs
            // from the current compoundKeyHash. This avoids a redundant update on every
            // recomposition.
            if (composer.inserting || composer.rememberedValue() != rootKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(rootKeyHash, composer, rootKeyHash, setKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, rootContent, SkippableUpdater(composer), composer, 2058660585)
            // boxScope is captured here and used later by the map preview, the map overlay spacer
            // and the bottom card, all of which are laid out against the root box.
            val boxScope = androidx.compose.foundation.layout.b.a
            val emptyModifier = Modifier

            // Scrollable form column
            val scrollModifier = ScrollModifiers.verticalScroll(outerFill, ScrollModifiers.rememberScrollState(composer))
            val colorsLocal = ColorSchemeLocals.localColors
            // The column background comes from the color scheme composition local, so it follows
            // theme changes without a new constructor argument.
            val backgroundColor = composer.consume(colorsLocal).backgroundColor()
            val rectangle = BasicShapes.rectangle
            // The padding from the scaffold is applied after the background, the rectangle shape
            // and the window-inset step, so the scrollable area is painted before the padding is
            // taken off.
            val columnModifier = androidx.compose.foundation.layout.a_2.i(
                InsetModifiers.windowInsetPadding(androidx.compose.foundation.a_2.b(scrollModifier, backgroundColor, rectangle)),
                paddingValues
            )
            // The column uses Arrangements.vertical and Alignments.columnContent. The card's inner
            // column further down reuses these same values.
            composer.startReplaceableGroup(-483455358)
            val verticalArrangement = Arrangements.vertical
            val horizontalAlignment = Alignments.columnContent
            val columnPolicy = ColumnPolicies.columnPolicy(verticalArrangement, horizontalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnContent = LayoutModifiers.materializerOf(columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, setPolicy, columnPolicy)
            Updater.set(composer, setLocals, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
            // The title and the section headers share titleStyle and the horizontalPadding value
            // taken here. The subtitle and the address hint use bodyStyle instead.
            val formTitle = Strings.stringResource(2131886261, composer)
            val titleColor = AppColors.current.text
            val titleStyle = AppTextStyles.title
            val fillWidth = androidx.compose.foundation.layout.c.a
            val horizontalPadding = AppDimens.horizontalPadding
            Texts.text(formTitle, androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2), titleColor, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, titleStyle, composer, 0, 1572864, 65528)
            val subtitle = this.subtitle
            // A null subtitle still emits a Text call with no characters, so the group structure
            // is the same whether or not a subtitle exists.
            val subtitleText = subtitle ?: ""
            val subtitleColor = AppColors.current.text
            val bodyStyle = AppTextStyles.body
            Texts.text(subtitleText, androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2), subtitleColor, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, bodyStyle, composer, 0, 1572864, 65528)

            // Map preview box
            val mapModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.a_2.l(emptyModifier, horizontalPadding, 0.0f,
                2).then(fillWidth), 256f)
            // cornerRadius 16f is shared: it clips the map box here and rounds the top corners of
            // the bottom card and its shadow.
            val cornerRadius = 16f
            val mapBoxModifier = InsetModifiers.clip(mapModifier, RoundedShapes.rounded(cornerRadius))
            composer.startReplaceableGroup(733328855)
            val mapPolicy = BoxPolicies.rememberBoxPolicy(boxAlignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val mapKeyHash = composer.compoundKeyHash
            val mapLocals = composer.currentCompositionLocalMap
            val mapContent = LayoutModifiers.materializerOf(mapBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, setPolicy, mapPolicy)
            Updater.set(composer, setLocals, mapLocals)
            if (composer.inserting || composer.rememberedValue() != mapKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(mapKeyHash, composer, mapKeyHash, setKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, mapContent, SkippableUpdater(composer), composer, 2058660585)
            // This group wraps only the conditional map content. Its children differ depending on
            // location, and the group keeps the surrounding slots aligned.
            composer.startReplaceableGroup(2010852630)
            val location = this.location
            val context = this.context
            val navigator = this.navigator
            // The map and its overlay are emitted only for a non-null location that passes
            // isValidLatLng. Otherwise the clipped map box stays in the tree with no children.
            if (location != null && location.isValidLatLng()) {
                // ContextAction receives the context and the same location that the preview shows,
                // and 16.0 is passed as a Double alongside false.
                MapPreviews.staticMap(boxScope.a(emptyModifier), location, ContextAction(context, 14, location), false, 16.0, composer, 27648, 0)
                // After the map, a spacer in the same box scope is given a NavigatorAction built
                // on navigator.
                Spacers.spacer(composer, androidx.compose.foundation.a_2.f(boxScope.a(emptyModifier), false, NavigatorAction(navigator, 10), 7))
            }
            com.mapbox.maps.extension.style.layers.a_2.v(composer, false, false, true, false)
            // This ends the conditional group opened before the location check.
            composer.end(false)

            // Error message under the map
            val errorMessage = this.errorMessage
            // The error block is visible whenever errorMessage holds non-blank text. Clearing the
            // state or setting it to whitespace hides the block again. ErrorMessageContent
            // receives the state itself, not a copy of the text, so later writes are seen.
            androidx.compose.animation.a_2.d(!errorMessage.value.isBlank(), null, null, null, null,
                ComposableLambdas.composableLambda(composer, 1841788298, ErrorMessageContent(errorMessage, 2)), composer, 1572870, 30)
            val smallSpacing = 12f
            // Outlines.spacedString takes the spacing of 12f together with the resource id and
            // returns the text for the button.
            val locationButtonText = Outlines.spacedString(emptyModifier, smallSpacing, composer, 2131886281, composer)
            // LocationAction gets location even when it is null, so the button is always shown and
            // its action has to handle a missing location.
            Widgets.actionButton(0, 9, composer, null, LocationAction(location, 28, navigator), locationButtonText, false)

            // Basic information section
            val sectionSpacing = 24f
            // Each section header goes through spacedString with sectionSpacing 24f. The contact
            // and option headers further down load their text directly with stringResource.
            val basicSectionTitle = Outlines.spacedString(emptyModifier, sectionSpacing, composer, 2131886276, composer)
            val basicTitleColor = AppColors.current.text
            Texts.text(basicSectionTitle, androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2), basicTitleColor, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, titleStyle, composer, 0, 1572864, 65528)
            // Name and description go through the same textInput call. Only the config differs: an
            // InputConfig for the name and a TextAreaConfig for the description.
            val nameConfig = InputConfig(6, 4)
            val nameLabel = Strings.stringResource(2131886291, composer)
            val nameModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2)
            val nameField = this.nameField
            FormFields.textInput(nameModifier, nameField, nameConfig, nameLabel, null, null, composer, 0, 48)
            val descriptionConfig = TextAreaConfig()
            val descriptionLabel = Strings.stringResource(2131886289, composer)
            val descriptionModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2)
            val descriptionField = this.descriptionField
            FormFields.textInput(descriptionModifier, descriptionField, descriptionConfig, descriptionLabel, null, null, composer, 0, 48)

            // Category selection with dropdown menu
            val categoryBoxModifier = androidx.compose.foundation.layout.c.t(fillWidth, null, 3)
            // The category box holds both the select field and its dropdown menu, so the menu is
            // laid out against this box rather than the whole column.
            composer.startReplaceableGroup(733328855)
            val categoryPolicy = BoxPolicies.rememberBoxPolicy(boxAlignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val categoryKeyHash = composer.compoundKeyHash
            val categoryLocals = composer.currentCompositionLocalMap
            val categoryContent = LayoutModifiers.materializerOf(categoryBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, setPolicy, categoryPolicy)
            Updater.set(composer, setLocals, categoryLocals)
            if (composer.inserting || composer.rememberedValue() != categoryKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(categoryKeyHash, composer, categoryKeyHash, setKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, categoryContent, SkippableUpdater(composer), composer, 2058660585)
            val dropdownIcon = FieldIcons.dropdown
            composer.startReplaceableGroup(-1411808383)
            // The icon-click callback is built once, when the slot is still Composer.Empty, and
            // then stored. Later recompositions reuse the same instance, which keeps the trailing
            // icon from seeing a new lambda each time.
            var rememberedIconClick = composer.rememberedValue()
            val empty = Composer.Empty
            val menuExpanded = this.categoryMenuExpanded
            if (rememberedIconClick === empty) {
                rememberedIconClick = StateToggle(menuExpanded, 21)
                composer.updateRememberedValue(rememberedIconClick)
            }
            val onIconClick = rememberedIconClick as () -> Unit
            composer.end(false)
            val trailingIcon = TrailingIcon(dropdownIcon, onIconClick, null, null)
            // This config carries true and the trailing icon. No other field on the form gets a
            // trailing icon.
            val categoryConfig = InputConfig(true, trailingIcon)
            val categoryLabel = Strings.stringResource(2131886280, composer)
            val categoryModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2)
            composer.startReplaceableGroup(-1411807954)
            var rememberedFieldClick = composer.rememberedValue()
            // The field-click callback is remembered in its own group, separately from the icon
            // callback, and is also built on menuExpanded, with a different int.
            if (rememberedFieldClick === empty) {
                rememberedFieldClick = StateToggle(menuExpanded, 22)
                composer.updateRememberedValue(rememberedFieldClick)
            }
            val onFieldClick = rememberedFieldClick as () -> Unit
            composer.end(false)
            val categorySelection = this.categorySelection
            FormFields.selectInput(categoryModifier, categoryConfig, categorySelection, categoryLabel, onFieldClick, null, composer, 24576, 32)
            // expanded is read from menuExpanded during composition, so any write to that state
            // recomposes this part and opens or closes the menu.
            val expanded = menuExpanded.value
            composer.startReplaceableGroup(-1411807536)
            var rememberedDismiss = composer.rememberedValue()
            if (rememberedDismiss === empty) {
                // The dismiss callback is the third StateToggle built on menuExpanded. The icon,
                // the field and the dismiss action all work on one shared state.
                rememberedDismiss = StateToggle(menuExpanded, 23)
                composer.updateRememberedValue(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as () -> Unit
            composer.end(false)
            val menuModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2)
            val onCategoriesRetry = this.onCategoriesRetry
            val selectedCategory = this.selectedCategory
            val categoriesData = this.categoriesData
            // CategoryMenuContent gets the categories data, the retry callback, the selection
            // field, selectedCategory and menuExpanded, so a choice in the menu can update the
            // field and the menu state.
            Menus.dropdownMenu(expanded, onDismiss, menuModifier, 0L, null,
                ComposableLambdas.composableLambda(composer, -1746940767, CategoryMenuContent(categoriesData, onCategoriesRetry, categorySelection, selectedCategory, menuExpanded)), composer, 196656)
            com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)

            // Photos section
            val photosTitle = Strings.stringResource(2131886295, composer)
            val photosTitleColor = AppColors.current.text
            Texts.text(photosTitle, androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2), photosTitleColor, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, titleStyle, composer, 0, 1572864, 65528)
            // A spacer of 12f separates the photos header from PhotoSection.
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(emptyModifier, smallSpacing))
            // The photo picker state, the add callback, the enabled flag and the photo list are
            // passed through unchanged. This class does nothing with them besides handing them on.
            PhotoSection.content(androidx.compose.foundation.layout.a_2.l(emptyModifier, horizontalPadding, 0.0f, 2), onAddPhoto, isPhotoPickerEnabled, photoPicker, photos, null, composer,
                1609728, 32)

            // Address section
            val addressTitle = Outlines.spacedString(emptyModifier, sectionSpacing, composer, 2131886287, composer)
            val addressTitleColor = AppColors.current.text
            Texts.text(addressTitle, androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2), addressTitleColor, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, titleStyle, composer, 0, 1572864, 65528)
            val addressHint = Strings.stringResource(2131886285, composer)
            val addressHintColor = AppColors.current.secondaryText
            // The address hint uses the secondaryText color and the body style, unlike the section
            // headers above it.
            Texts.text(addressHint, androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2), addressHintColor, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, bodyStyle, composer, 0, 1572864, 65528)
            val streetConfig = InputConfig(6, 5)
            val streetLabel = Strings.stringResource(2131886292, composer)
            val streetModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2)
            val streetField = this.streetField
            FormFields.textInput(streetModifier, streetField, streetConfig, streetLabel, null, null, composer, 0, 48)
            val houseNumberConfig = InputConfig(6, 5)
            val houseNumberLabel = Strings.stringResource(2131886286, composer)
            val houseNumberModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2)
            val houseNumberField = this.houseNumberField
            FormFields.textInput(houseNumberModifier, houseNumberField, houseNumberConfig, houseNumberLabel, null, null, composer, 0, 48)
            // City takes the four-argument InputConfig form, while street and house number use the
            // two-argument form.
            val cityConfig = InputConfig(6, null, null, 28)
            val cityLabel = Strings.stringResource(2131886290, composer)
            val cityModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2)
            val cityField = this.cityField
            FormFields.textInput(cityModifier, cityField, cityConfig, cityLabel, null, null, composer, 0, 48)
            val postalCodeConfig = InputConfig(8, false)
            val postalCodeLabel = Strings.stringResource(2131886293, composer)
            val postalCodeModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2)
            // The postal code is the only field given a filter, LengthFilter(5). Every other
            // textInput call passes null in that position and 48 as its last argument instead of
            // 16.
            val postalCodeFilter = LengthFilter(5)
            val postalCodeField = this.postalCodeField
            FormFields.textInput(postalCodeModifier, postalCodeField, postalCodeConfig, postalCodeLabel, null, postalCodeFilter, composer, 0, 16)

            // Contact section
            val contactTitle = Strings.stringResource(2131886277, composer)
            val contactTitleColor = AppColors.current.text
            Texts.text(contactTitle, androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2), contactTitleColor, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, titleStyle, composer, 0, 1572864, 65528)
            val firstNameConfig = InputConfig(6, 5)
            val firstNameLabel = Strings.stringResource(2131886299, composer)
            val firstNameModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2)
            val contactFirstNameField = this.contactFirstNameField
            FormFields.textInput(firstNameModifier, contactFirstNameField, firstNameConfig, firstNameLabel, null, null, composer, 0, 48)
            val lastNameConfig = InputConfig(6, 5)
            val lastNameLabel = Strings.stringResource(2131886283, composer)
            val lastNameModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2)
            val contactLastNameField = this.contactLastNameField
            FormFields.textInput(lastNameModifier, contactLastNameField, lastNameConfig, lastNameLabel, null, null, composer, 0, 48)
            val phoneConfig = InputConfig(6, 4)
            val phoneLabel = Strings.stringResource(2131886284, composer)
            val phoneModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2)
            val contactPhoneField = this.contactPhoneField
            FormFields.textInput(phoneModifier, contactPhoneField, phoneConfig, phoneLabel, null, null, composer, 0, 48)
            val emailConfig = InputConfig(6, 4)
            val emailLabel = Strings.stringResource(2131886288, composer)
            val emailModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2)
            val contactEmailField = this.contactEmailField
            FormFields.textInput(emailModifier, contactEmailField, emailConfig, emailLabel, null, null, composer, 0, 48)
            // The website uses InputConfig(5, false), unlike the (6, …) configs of the other
            // contact fields.
            val websiteConfig = InputConfig(5, false)
            val websiteLabel = Strings.stringResource(2131886296, composer)
            val websiteModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2)
            val websiteField = this.websiteField
            FormFields.textInput(websiteModifier, websiteField, websiteConfig, websiteLabel, null, null, composer, 0, 48)

            // Option row with a switch
            val optionTitle = Strings.stringResource(2131886298, composer)
            val optionTitleColor = AppColors.current.text
            Texts.text(optionTitle, androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2), optionTitleColor, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, titleStyle, composer, 0, 1572864, 65528)
            // The option row has a fixed height of 62f and the surface color as its background,
            // with a rectangle shape.
            val optionBackground = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c.e(fillWidth, 62f), AppColors.current.surface,
                rectangle)
            composer.startReplaceableGroup(2010866532)
            var rememberedRowClick = composer.rememberedValue()
            val optionChecked = this.optionChecked
            if (rememberedRowClick === empty) {
                // The row-click callback is a remembered StateToggle built on optionChecked, so
                // tapping anywhere in the row is tied to the same state the switch shows.
                rememberedRowClick = StateToggle(optionChecked, 24)
                composer.updateRememberedValue(rememberedRowClick)
            }
            val onRowClick = rememberedRowClick as () -> Unit
            composer.end(false)
            // The click handler is attached to the row first and the horizontal padding after it,
            // so the padded area still reacts to taps.
            val rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.f(optionBackground, false, onRowClick,
                7), horizontalPadding, 8)
            val rowAlignment = Alignments.rowContent
            composer.startReplaceableGroup(693286680)
            val rowPolicy = RowPolicies.rowPolicy(Arrangements.horizontal, rowAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContent = LayoutModifiers.materializerOf(rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, setPolicy, rowPolicy)
            Updater.set(composer, setLocals, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
            val optionLabel = Strings.stringResource(2131886297, composer)
            val optionLabelColor = AppColors.current.text
            // The label gets a weight of 1.0f, so it takes the width left over and the switch
            // keeps its own size. This Text passes different max-lines and flag values from the
            // other Text calls.
            Texts.text(optionLabel, RowModifiers.weight(emptyModifier, 1.0f), optionLabelColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 1575984,
                55288)
            val checked = optionChecked.value
            composer.startReplaceableGroup(-1411798811)
            var rememberedCheckedChange = composer.rememberedValue()
            if (rememberedCheckedChange === empty) {
                // The switch's change callback is a StateCallback on optionChecked, remembered
                // once in the same way as the row click.
                rememberedCheckedChange = StateCallback(optionChecked, 8)
                composer.updateRememberedValue(rememberedCheckedChange)
            }
            val onCheckedChange = rememberedCheckedChange as (Boolean) -> Unit
            composer.end(false)
            Switches.switchToggle(checked, onCheckedChange, null, false, null, null, composer, 48)
            com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)

            // Space for the bottom action card
            val bottomSpacerBase = InsetModifiers.bottomInsetPadding(emptyModifier)
            val bottomBarHeight = this.bottomBarHeight
            // The spacer height is read from the Dp held in bottomBarHeight. Its first value is
            // whatever the caller put into the state.
            val barHeight = bottomBarHeight.value.value
            val bottomPadding = AppDimens.bottomPadding
            // Space after the last form row is 2 * bottomPadding + barHeight. With bottomPadding
            // 16 and barHeight 80, the spacer is 112 tall, so the last inputs can scroll above the
            // overlaid card.
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(bottomSpacerBase, 2 * bottomPadding + barHeight))
            // This closes the scroll column. The bottom card below belongs to the root box, not to
            // the scrolling content.
            com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)

            // Bottom action card
            val cardBackground = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c.s(boxScope.b(emptyModifier, Alignments.bottomCard)
                .then(fillWidth)), AppColors.current.surface, RoundedShapes.roundedTop(cornerRadius, cornerRadius))
            // The shadow and background colors are read from the color scheme local here, and the
            // shadow uses the same rounded-top shape as the card background.
            val shadowColor = composer.consume(colorsLocal).shadowColor()
            // Window-inset and bottom-inset padding come after the shadow, and the card then adds
            // cardTopPadding on top and bottomPadding at the bottom.
            val cardModifier = androidx.compose.foundation.layout.a_2.n(InsetModifiers.bottomInsetPadding(InsetModifiers.windowInsetPadding(Widgets.shadow(cardBackground, smallSpacing, RoundedShapes.roundedTop(cornerRadius, cornerRadius),
                false, shadowColor, composer.consume(colorsLocal).backgroundColor(), 4))), 0.0f, AppDimens.cardTopPadding, 0.0f, bottomPadding, 5)
            composer.startReplaceableGroup(-1619067046)
            val density = this.density
            val densityChanged = composer.changed(density)
            var rememberedMeasure = composer.rememberedValue()
            // The measure callback is created again whenever density changes, because
            // HeightUpdater captures density. It also gets the same bottomBarHeight state that the
            // spacer above reads.
            if (densityChanged || rememberedMeasure === empty) {
                rememberedMeasure = HeightUpdater(density, bottomBarHeight, 3)
                composer.updateRememberedValue(rememberedMeasure)
            }
            val onMeasured = rememberedMeasure as (Any?) -> Unit
            composer.end(false)
            // onMeasured is attached to the card modifier, so the callback runs with each
            // measurement of the card box.
            val measuredCardModifier = LayoutModifiers.onMeasured(cardModifier, onMeasured)
            composer.startReplaceableGroup(733328855)
            val cardPolicy = BoxPolicies.rememberBoxPolicy(boxAlignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val cardKeyHash = composer.compoundKeyHash
            val cardLocals = composer.currentCompositionLocalMap
            val cardContent = LayoutModifiers.materializerOf(measuredCardModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, setPolicy, cardPolicy)
            Updater.set(composer, setLocals, cardLocals)
            if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(cardKeyHash, composer, cardKeyHash, setKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, cardContent, SkippableUpdater(composer), composer, 2058660585)
            val saveState = this.saveState
            // The save and upload states each get a statusDialog inside the card box, before the
            // card's column is built.
            StatusViews.statusDialog(null, saveState, composer, 64, 1)
            val uploadState = uploadState
            StatusViews.statusDialog(null, uploadState, composer, 64, 1)
            composer.startReplaceableGroup(-483455358)
            val cardColumnPolicy = ColumnPolicies.columnPolicy(verticalArrangement, horizontalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val cardColumnKeyHash = composer.compoundKeyHash
            val cardColumnLocals = composer.currentCompositionLocalMap
            val cardColumnContent = LayoutModifiers.materializerOf(fillWidth)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, setPolicy, cardColumnPolicy)
            Updater.set(composer, setLocals, cardColumnLocals)
            if (composer.inserting || composer.rememberedValue() != cardColumnKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(cardColumnKeyHash, composer, cardColumnKeyHash, setKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, cardColumnContent, SkippableUpdater(composer), composer, 2058660585)
            // Inside the card column, a status message comes first for the save state and then for
            // the upload state.
            StatusViews.statusMessage(null, saveState, null, composer, 64, 5)
            StatusViews.statusMessage(null, uploadState, null, composer, 64, 5)
            composer.startReplaceableGroup(-1411796995)
            // An extra 12f spacer is added only while the categories data reports an error. The
            // group around it keeps the slots stable when this changes.
            if (categoriesData.isError()) {
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(emptyModifier, smallSpacing))
            }
            composer.end(false)
            // The submit button shows only while isActionButtonSingleTimeVisible on the save state
            // returns true.
            val actionButtonSingleTimeVisible = saveState.isActionButtonSingleTimeVisible()
            val onSubmit = onSubmit
            val placeDetail = placeDetail
            val formState = formState
            // SubmitButtonContent receives every form field, both option and error states, the
            // category selection, formState, context, location, placeDetail and onSubmit.
            // Everything needed to validate and send the form is passed from here.
            androidx.compose.animation.a_2.d(actionButtonSingleTimeVisible, null, null, null, null,
                ComposableLambdas.composableLambda(composer, -390426224,
                    SubmitButtonContent(errorMessage, optionChecked, categorySelection, contactEmailField, streetField, nameField, contactPhoneField, descriptionField, websiteField, postalCodeField, contactFirstNameField, contactLastNameField, houseNumberField, cityField, formState, context, location, placeDetail,
                        onSubmit)), composer, 1572870, 30)
            // The card column, the card box and the root box are still open at this point. These
            // three trailing calls must stay in step with them if a layout is added or removed
            // above.
            com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
            com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
            com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
        }
    }
}
