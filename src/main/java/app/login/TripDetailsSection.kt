/*
 * Lays out one scrollable, horizontally centered column inside the scaffold's padding. It shows a
 * title, the state, container and info sections, an action button, and then the data's status
 * view. After that come a progress indicator while loading, the data's message view, and the text
 * when it is not blank. A weighted spacer places a clickable two-text row last. Both that row and
 * the action button take a NavigationClick for the navigator, built with 3 and 2 respectively.
 * Every input is a constructor value, so changed values need a new instance.
 */
package app.login

import C0.Z0_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.nav.NavigationClick
import app.theme.AppColors
import app.theme.AppTextStyles
import app.theme.Dimens
import app.ui.data.DataMessageView
import app.ui.data.DataStatusView
import app.widgets.ActionButton
import app.widgets.ContainerSection
import app.widgets.InfoSection
import app.widgets.StateSection
import cz.ixderen.arthur.R

class TripDetailsSection(
    private val scaffoldState: Z0_2,
    private val container: MultiActionLambda,
    private val data: Data?,
    private val loading: Boolean,
    private val text: String,
    private val navigator: NavController
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Padding is applied after verticalScroll, so it sits inside the scrolling area and the
        // insets scroll with the content rather than framing it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(32.dp))
            // It receives a modifier that aligns to the column's start, overriding the column's
            // centering, plus the section title string and the title style.
            com.bumptech.glide.a(
                Modifier
                    .padding(horizontal = Dimens.horizontalPadding)
                    .align(Alignment.Start),
                stringResource(R.string.trip_details_section),
                AppTextStyles.title
            )
            Spacer(Modifier.height(20.dp))
            StateSection(scaffoldState)
            Spacer(Modifier.height(14.dp))
            ContainerSection(container)
            Spacer(Modifier.height(14.dp))
            // InfoSection receives null rather than any of this class's values.
            InfoSection(null)
            Spacer(Modifier.height(14.dp))
            ActionButton(NavigationClick(navigator, 2))
            Spacer(Modifier.height(32.dp))
            DataStatusView(data = data)
            // The spinner fades and scales in and out as loading toggles, instead of appearing and
            // disappearing abruptly.
            AnimatedVisibility(
                visible = loading,
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut()
            ) {
                CircularProgressIndicator()
            }
            DataMessageView(data = data)
            // Shown only when text has a non-whitespace character, so an empty or all-space string
            // keeps it hidden.
            AnimatedVisibility(
                visible = text.isNotBlank(),
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut()
            ) {
                Text(text = text)
            }
            Spacer(Modifier.weight(1f))
            // Clip comes before clickable, so the click area follows the circle, and the padding
            // after clickable enlarges the touch area around both texts.
            Row(
                modifier = Modifier
                    .padding(bottom = Dimens.bottomPadding)
                    .wrapContentSize()
                    .clip(CircleShape)
                    .clickable(onClick = NavigationClick(navigator, 3))
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            ) {
                // Both texts come from string resource ids and share the same color and body
                // style.
                Text(
                    text = stringResource(2131886131),
                    color = AppColors.palette.text,
                    style = AppTextStyles.body
                )
                Spacer(Modifier.width(4.dp))
                // Only this second text is underlined, and the whole row remains the click target.
                Text(
                    text = stringResource(2131886132),
                    color = AppColors.palette.text,
                    textDecoration = TextDecoration.Underline,
                    style = AppTextStyles.body
                )
            }
        }
    }
}
