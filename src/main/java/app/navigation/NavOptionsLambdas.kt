package app.navigation

import androidx.navigation.NavOptionsBuilder

/** Options of navigations the menu starts. */
object NavOptionsLambdas {
    /** Opening the settings again while they show keeps the one copy on top. */
    val settings: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
}
