package O9

/* Maps the compiled build's shrunk names of the e-mail registration's page states onto them (as
 * UiHelpers.showRegistrationNavHost hands them to DispatchContentLambda's kind 2, in its order). */
typealias v_2 = app.profile.screen.RegistrationPage1State
typealias w_2 = app.profile.screen.RegistrationPage2State
typealias z_2 = app.profile.screen.RegistrationPage3State
