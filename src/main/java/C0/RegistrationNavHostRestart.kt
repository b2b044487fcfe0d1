package C0

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.PaddingValues
import app.profile.screen.RegistrationPage1State
import app.profile.screen.RegistrationPage2State
import app.profile.screen.RegistrationPage3State
import app.ui.screens.UiHelpers

// Written from its caller: the restart of the registration's nav host (app.ui.screens.UiHelpers.showRegistrationNavHost), kind 4 of C0.I0_2.

/** Draws the registration's nav host again with the same controllers, padding and page states. */
fun I0_2(
    globalNavHostController: NavHostController, registrationNavHostController: NavHostController, paddingValues: PaddingValues,
    page1State: RegistrationPage1State, page2State: RegistrationPage2State, page3State: RegistrationPage3State, changed: Int, kind: Int,
): (Composer, Int) -> Any? = { composer, _ ->
    UiHelpers.showRegistrationNavHost(
        globalNavHostController, registrationNavHostController, paddingValues, page1State, page2State, page3State,
        composer, E0.q_2.W(changed or 1)
    )
}
