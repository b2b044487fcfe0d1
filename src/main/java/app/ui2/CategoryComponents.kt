/*
 * Builds the rounded, bordered rows used in a category form, plus the remembered input state
 * behind the category field. TitledSection and CheckboxRow share one row layout: a 24 dp icon
 * tinted with the primary color, a weighted column with a title and an optional subtitle, and a
 * trailing element, all in a 62 dp tall clickable box with 16 dp rounded corners. Neither row
 * keeps state of its own. Clicks and check changes go straight to the caller's callbacks, and the
 * caller must pass back the new `checked` or `message` values. rememberCategoryField builds a
 * DataInputState once from the category's name and keeps it across recreation.
 */
package app.ui2

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cz.ixderen.arthur.data.model.Category
import app.cache2.DataInputState
import app.cache2.PasswordState
import state.DataInputStateSaver
import app.theme.AppTheme
import app.theme.Typography as TextStyles

/**
 * Shared sizes: 16 dp corner radius and padding, 8 dp vertical inner padding, 24 dp icons and a
 * fixed 62 dp row height, so both row kinds line up in a list.
 */
private val basePadding = 16.dp
private val smallPadding = 8.dp
private val horizontalPadding = basePadding
private val wideSpacing = 24.dp
private val verticalPadding = horizontalPadding
private val rowHeight = 62.dp

@Composable
fun TitledSection(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    subtitle: String? = null,
    content: @Composable () -> Unit = {},
    message: String = "",
    enabled: Boolean = true
) {
    // The column wraps its height so the message below the row can take space and release it as it
    // animates in and out.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The clip comes before border, background and clickable so the click feedback stays
        // inside the rounded shape. The padding comes last, so the whole row, padding included,
        // responds to clicks. When `enabled` is false, only clicking is turned off and the row
        // looks the same.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(rowHeight)
                .clip(RoundedCornerShape(basePadding))
                .border(
                    1.dp,
                    // The border switches to the theme's highlight color while a message is shown
                    if (message.isNotBlank()) MaterialTheme.colorScheme.error else AppTheme.current.border,
                    RoundedCornerShape(basePadding)
                )
                .background(AppTheme.current.background)
                .clickable(enabled = enabled, onClick = onClick)
                .padding(horizontal = horizontalPadding, vertical = smallPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(wideSpacing),
                tint = MaterialTheme.colorScheme.primary
            )
            // The weight makes the text column take all width left between the icon and the
            // trailing content, so a long title is cut to one line with an ellipsis instead of
            // pushing the content out.
            Column(modifier = Modifier
                .weight(1f)
                .padding(horizontal = verticalPadding)) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.BODY_MEDIUM
                )
                // The subtitle line is left out only for null. An empty string still adds a line.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.current.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles.OVERLINE
                    )
                }
            }
            // The caller's content sits at the row's end, after the weighted text column, and gets
            // no padding of its own.
            content()
        }
        // The message area fades in below the row only while the message has non-whitespace text,
        // which matches the condition that switches the border color.
        AnimatedVisibility(message.isNotBlank()) {
            LabelContent(message)
        }
    }
}
@Composable
fun CheckboxRow(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckChange: (Boolean) -> Unit,
    title: String,
    @DrawableRes iconRes: Int,
    subtitle: String? = null
) {
    Row(
        modifier
            .fillMaxWidth()
            .height(rowHeight)
            .clip(RoundedCornerShape(basePadding))
            .border(1.dp, AppTheme.current.border, RoundedCornerShape(basePadding))
            .background(AppTheme.current.background)
            .clickable {
                // A click anywhere on the row reports the opposite of the current `checked` value.
                // The row only changes what it shows when the caller passes the new value back.
                onCheckChange(!checked)
            }
            .padding(horizontal = horizontalPadding, vertical = smallPadding)
        ,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(wideSpacing),
            tint = MaterialTheme.colorScheme.primary
        )
        Column(
            Modifier
                .weight(1f)
                .padding(horizontal = verticalPadding)
        ) {
            Text(
                text = title,
                modifier = Modifier,
                color = AppTheme.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.BODY_MEDIUM
            )
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.current.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.OVERLINE
                )
            }
        }
        // The checkbox reports to the same callback as the row click, so both ways of toggling
        // reach the caller in the same form.
        Checkbox(checked = checked, onCheckedChange = onCheckChange)
    }
}

/** Remembers a saveable input state created for this category. */
@Composable
fun Category?.observeCategory(): DataInputState {
    // The init lambda runs only when there is no saved value, and there are no keys. So a receiver
    // that changes after the first composition does not reset the field. For a null receiver, the
    // name text starts as "". DataInputStateSaver restores the whole DataInputState after
    // recreation.
    return rememberSaveable(stateSaver = DataInputStateSaver()) { mutableStateOf(DataInputState(PasswordState(mutableStateOf(this?.name ?: ""), false), this)) }.value
}

/** A form's category input, remembered and saved, starting with [category] (none for a new item). */
@Composable
fun rememberCategoryField(category: Category?): DataInputState = category.observeCategory()
