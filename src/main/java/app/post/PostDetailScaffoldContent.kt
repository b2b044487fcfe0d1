/*
 * Draws the post detail screen as one vertically scrolling column inside the scaffold's padding.
 * From top to bottom it shows an image beside a description field, a gallery button, a location
 * section, a notification checkbox, the start and end data cards and, last, the post actions.
 * Everything arrives through the constructor, and nothing is drawn until the instance is invoked
 * with the padding values. The description and saved-flag holders are written here and handed on
 * unchanged to PostDetailActions, so both parts read and write the same values.
 */
package app.post

import android.content.Context
import android.support.v4.media.session.b
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cache2.DescriptionHandler
import app.cards.DataCard
import app.location.DraftData
import app.modifiers.flexibleSpace
import app.theme.AppSpacing
import app.ui2.CheckboxRow
import app.ui2.GalleryButton
import app.ui2.TitledSection
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.GalleryItem
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.PostDetailResponse

/**
 * The constructor holds every value and callback the body needs, so a caller can build the content
 * once and invoke it as a composable. The MutableState fields stay owned by the caller, and this
 * class only reads and assigns their values.
 */
class PostDetailScaffoldContent(
    val onPrimaryClick: () -> Unit,
    val isEnabled: Boolean,
    val uiState: DraftData,
    val items: List<GalleryItem>?,
    val address: String?,
    val location: Location?,
    val onLocationClick: () -> Unit,
    val isSaved: MutableState<Boolean>,
    val startData: Data<*>,
    val endData: Data<*>,
    val imageUrl: String,
    val description: MutableState<String>,
    val onDescriptionChange: (String) -> Unit,
    val hint: MutableState<String>,
    val email: MutableState<String>,
    val note: MutableState<String>,
    val postDetail: PostDetailResponse?,
    val onAnswer: (PostCreationData) -> Unit,
    val images: List<*>?,
    val context: Context,
    val expandedState: MutableState<Boolean>,
) {
    // The body reads these fields through `this` inside the Column's lambda, whose receiver is its
    // ColumnScope: there they stand for the content's own fields.
    private val ColumnScope.isEnabled get() = this@PostDetailScaffoldContent.isEnabled
    private val ColumnScope.email get() = this@PostDetailScaffoldContent.email
    private val ColumnScope.note get() = this@PostDetailScaffoldContent.note
    private val ColumnScope.isSaved get() = this@PostDetailScaffoldContent.isSaved

    /**
     * Called like a composable function with the scaffold's inner padding. The padding is applied
     * before verticalScroll, so the scrolling area sits inside the bars instead of scrolling under
     * them.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState())
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.horizontal),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                b.e(Modifier.padding(top = 16.dp).size(42.dp), imageUrl)
                Spacer(Modifier.width(12.dp))
                // Keyed on the description holder, remember keeps one callback across
                // recompositions until the holder itself changes. The callback stores the typed
                // text in the holder first, so the field shows it on the next frame, and then
                // passes the text on.
                DescriptionField(
                    null,
                    description.value,
                    remember(description) {
                        { text: String ->
                            description.value = text
                            onDescriptionChange.handle(text)
                        }
                    },
                    hint.value,
                )
            }
            Spacer(Modifier.height(16.dp))
            b.a()
            Spacer(Modifier.height(SectionSpacing))

            GalleryButton.Content(
                modifier = Modifier.padding(horizontal = AppSpacing.horizontal),
                onChoosePhoto = onPrimaryClick,
                isLoading = this.isEnabled,
                onTakePhoto = uiState,
                selectedPhotos = items,
                errorMessage = this.email.value,
            )
            Spacer(Modifier.height(SectionSpacing))

            // A blank address falls back to a generic label when the location has valid coordinates
            val addressPosition: String? = address.takeUnless { it.isNullOrBlank() }
                ?: location.takeIf { it?.isValidLatLng() ?: false }?.let { stringResource(R.string.vl_map_location) }

            // For example, with address null and a location whose coordinates are valid, the
            // subtitle is the generic map label. With a blank address and no location it is null,
            // and with a non-blank address that address is shown whatever the location holds.
            TitledSection(
                modifier = Modifier.padding(horizontal = AppSpacing.horizontal),
                title = stringResource(R.string.arthur_detail_location),
                icon = R.drawable.vl_ic_map,
                onActionClick = onLocationClick,
                subtitle = addressPosition,
                loadingText = this.note.value,
            )
            Spacer(Modifier.height(SectionSpacing))

            // Ticking the box assigns straight into the shared isSaved holder, which recomposes
            // this row and also reaches PostDetailActions. The extra subtitle appears only while
            // the box is unticked, and is null once it is ticked.
            CheckboxRow(
                modifier = Modifier.padding(horizontal = AppSpacing.horizontal),
                label = stringResource(R.string.arthur_detail_notification),
                icon = R.drawable.vl_ic_notification,
                isSaved = this.isSaved.value,
                onSavedChange = remember(isSaved) { { checked: Boolean -> this.isSaved.value = checked } },
                subtitle = if (!this.isSaved.value) stringResource(R.string.arthur_detail_notification_disabled) else null,
            )
            Spacer(Modifier.height(16.dp))

            // The start data's header and details come before the end data's, each card built from
            // the same Data object.
            DataCard.Header(data = startData)
            DataCard.Details(data = startData)
            DataCard.Header(data = endData)
            DataCard.Details(data = endData)
            Spacer(Modifier.height(32.dp))
            Spacer(Modifier.flexibleSpace(1f))

            // The actions appear only when both Data objects report a visible action button, and
            // AnimatedVisibility animates them in or out whenever either report changes.
            AnimatedVisibility(endData.isActionButtonVisible() && startData.isActionButtonVisible()) {
                PostDetailActions(
                    postDetail = postDetail,
                    onAnswer = onAnswer,
                    location = location,
                    images = images,
                    context = context,
                    description = description,
                    expandedState = expandedState,
                    hint = hint,
                    email = email,
                    isSaved = isSaved,
                )
            }
        }
    }
}
