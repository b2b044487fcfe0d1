/*
 * Builds the developer screen as one scrolling column. It holds a switch bound to the
 * developer-options flag and, only while that flag is on, the user's roles, three location
 * readouts, a refresh button and backend actions gated by admin or tester status. Every value
 * comes from parameters, and taps flow back through listener, onForceRefresh, onToggleServer and
 * the navigation controller. The screen keeps no state of its own beyond its scroll position.
 */
package app.debug

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.profile.ui.ProfileUiHelpers
import app.theme.AppSpacing
import app.theme.appColors
import app.theme.Typography
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DeveloperOptions
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2

/**
 * isDefaultApi only affects the wording of the server button and gates nothing.
 */
@Composable
fun DebugContent(
    paddingValues: PaddingValues,
    listener: (Boolean) -> Unit,
    developerOptions: DeveloperOptions,
    data: Data<*>,
    location: Location,
    listLocation: Location,
    arLocation: Location,
    onForceRefresh: () -> Unit,
    isDefaultApi: Boolean,
    onToggleServer: () -> Unit,
    navController: NavController
) {
    // verticalScroll comes before padding, so the insets from paddingValues scroll along with the
    // content instead of staying fixed around it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
    ) {
        // The switch only reports the new value through listener. The section below changes only
        // when the caller passes developerOptions with the updated isEnabled.
        ProfileUiHelpers.renderSwitchRow(
            title = "Povolení",
            subtitle = "Debug nástroje",
            checked = developerOptions.isEnabled,
            onCheckedChange = listener
        )

        Text(
            text = "Debug nástroje slouží k testování aplikace, zobrazují dodatečná data",
            modifier = Modifier.padding(horizontal = AppSpacing.medium),
            color = appColors.textSecondary,
            fontSize = 12.sp,
            lineHeight = 12.sp
        )

        // Everything below is composed only while developer options are enabled, so turning them
        // off drops it from the screen.
        if (developerOptions.isEnabled) {
            Spacer(modifier = Modifier.height(AppSpacing.small))
            SectionTitle(text = "User Roles", modifier = Modifier.padding(horizontal = AppSpacing.medium), style = Typography.TITLE_LARGE)
            // data.value is cast to UserMeV2? on every read. A null user or null role list shows
            // an empty line; otherwise the roles are joined with ", ".
            Text(
                text = (data.value as UserMeV2?)?.role?.joinToString { it } ?: "",
                modifier = Modifier.padding(horizontal = AppSpacing.medium),
                style = Typography.CAPTION
            )

            Spacer(modifier = Modifier.height(12.dp))
            HorizontalDivider()

            Spacer(modifier = Modifier.height(12.dp))
            SectionTitle(text = "Global Location", modifier = Modifier.padding(horizontal = AppSpacing.medium), style = Typography.TITLE_LARGE)
            // The interval is fixed text and is not read from location.
            KeyValueItem(key = "Interval (millis)", value = "30000")
            KeyValueItem(key = "Provider", value = location.provider)
            KeyValueItem(key = "Lat", value = location.latitude.toString())
            KeyValueItem(key = "Lng", value = location.longitude.toString())
            KeyValueItem(key = "From User", value = location.isFromUser.toString())

            Spacer(modifier = Modifier.height(12.dp))
            HorizontalDivider()

            Spacer(modifier = Modifier.height(12.dp))
            // Same rows as the global section minus the interval, read from listLocation.
            SectionTitle(text = "List Location", modifier = Modifier.padding(horizontal = AppSpacing.medium), style = Typography.TITLE_LARGE)
            KeyValueItem(key = "Provider", value = listLocation.provider)
            KeyValueItem(key = "Lat", value = listLocation.latitude.toString())
            KeyValueItem(key = "Lng", value = listLocation.longitude.toString())
            KeyValueItem(key = "From User", value = listLocation.isFromUser.toString())

            Spacer(modifier = Modifier.height(12.dp))
            HorizontalDivider()

            Spacer(modifier = Modifier.height(12.dp))
            SectionTitle(text = "Augmented Reality Location", modifier = Modifier.padding(horizontal = AppSpacing.medium), style = Typography.TITLE_LARGE)
            KeyValueItem(key = "Provider", value = arLocation.provider)
            KeyValueItem(key = "Lat", value = arLocation.latitude.toString())
            KeyValueItem(key = "Lng", value = arLocation.longitude.toString())
            KeyValueItem(key = "From User", value = arLocation.isFromUser.toString())

            Spacer(modifier = Modifier.height(12.dp))
            HorizontalDivider()

            Spacer(modifier = Modifier.height(12.dp))
            // The button only calls onForceRefresh. The values shown update when the caller
            // recomposes with new locations.
            PrimaryButton(text = "Force Location Refresh", onClick = onForceRefresh)

            Spacer(modifier = Modifier.height(24.dp))
            SectionTitle(text = "Backend", modifier = Modifier.padding(horizontal = AppSpacing.medium), style = Typography.TITLE_LARGE)
            // Backend data is offered to admins only; a null user or a null isAdmin hides it.
            if ((data.value as UserMeV2?)?.isAdmin == true) {
                GradientButton(text = "Backend Data", icon = R.drawable.ic_invasion, onClick = { navigateToBackendData(navController) })
                HorizontalDivider()
            }

            // Switching the server is offered to admins and testers only
            if ((data.value as UserMeV2?)?.isAdmin == true || (data.value as UserMeV2?)?.isTester == true) {
                // The label names the server a tap switches to: on the default API it shows "DEV",
                // else the production text.
                GradientButton(text = "Přepnout server na ${if (isDefaultApi) "DEV" else "PRODUKCI "}", icon = R.drawable.ic_reset_arthur, onClick = onToggleServer)
                // Each gated button gets its own divider, so a user who is both admin and tester
                // sees two.
                HorizontalDivider()
            }
        }
    }
}
