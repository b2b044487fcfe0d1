package app.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.theme.AppSpacing
import app.theme.appColors
import app.theme.Typography

// The rows and buttons of the developer options screen (DebugContent).

@Composable
fun SectionTitle(text: String, modifier: Modifier, style: TextStyle) {
    Text(text = text, modifier = modifier, style = style)
}

/** One line of a section: the key on the left, its value (blank when null) on the right. */
@Composable
fun KeyValueItem(key: String, value: String?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.medium, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = key, style = Typography.CAPTION, color = appColors.textSecondary)
        Text(text = value ?: "", style = Typography.CAPTION)
    }
}

@Composable
fun PrimaryButton(text: String, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.medium)) {
        Text(text = text)
    }
}

/** A full-width row on the app's gradient with an icon and a label, both in light colours. */
@Composable
fun GradientButton(text: String, icon: Int, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(appColors.gradient)
            .clickable(onClick = onClick)
            .padding(AppSpacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painter = painterResource(icon), contentDescription = null, tint = appColors.alwaysLight)
        Spacer(Modifier.width(AppSpacing.small))
        Text(text = text, style = Typography.LABEL_MEDIUM, color = appColors.alwaysLight)
    }
}

/** Opens the backend usage list. */
fun navigateToBackendData(navController: NavController) {
    navController.navigate("main/backendUsage")
}
