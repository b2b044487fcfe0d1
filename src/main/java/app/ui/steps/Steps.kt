package app.ui.steps

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.profile.screen.RegistrationPage1State
import app.profile.screen.RegistrationPage2State
import app.profile.screen.RegistrationPage3State
import app.theme.AppSpacing
import app.ui.screens.UiHelpers

/**
 * The registration's pages (registration/email/page1-3) in their own nav host, [navController]:
 * the first commit's UiHelpers.showRegistrationNavHost, the last page also getting the app's
 * [rootNavController].
 */
@Composable
fun StepContent(
    rootNavController: NavHostController, navController: NavHostController, paddingValues: PaddingValues,
    page1State: RegistrationPage1State, page2State: RegistrationPage2State, page3State: RegistrationPage3State,
) = UiHelpers.showRegistrationNavHost(rootNavController, navController, paddingValues, page1State, page2State, page3State, currentComposer, 0)

/** The step's button at the foot of the screen. */
@Composable
fun BottomActionButton(onClick: () -> Unit, text: String, enabled: Boolean) {
    Button(onClick = onClick, Modifier.fillMaxWidth().padding(horizontal = AppSpacing.medium), enabled = enabled) { Text(text) }
}
