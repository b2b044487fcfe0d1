package app.game.ui

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options that pop the back stack up to and including "create_group".
 */
object CreateGroupNavLambda : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        // inclusive also removes "create_group" itself, so going back skips the form.
        builder.popUpTo("create_group") { inclusive = true }
    }
}
