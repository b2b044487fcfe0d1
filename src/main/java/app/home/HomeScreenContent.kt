/*
 * Builds the home filters screen's composable content as a two-argument lambda that takes a
 * composer and change flags, with kind choosing the body. Kind 0 draws a full-width box holding
 * two things: the top bar title, whose back action pops the navigation stack, and a reset label at
 * the box's end that calls setDefaultFilters on the view model. Kind 1 passes the navigation
 * controller and view model to ScreenComposables.homeFiltersScreen. Both bodies run through
 * runComposable and return Unit.
 */
package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.navigation.popBackStackSafely
import app.theme.AppSpacing
import app.theme.Typography
import app.toolbar.TopBarTitle
import kotlin.jvm.internal.Lambda
import screens.ScreenComposables

class HomeScreenContent : Lambda<Any?>, (Any?, Any?) -> Any? {
    val navController: NavHostController
    val viewModel: HomeViewModel
    /**
     * Selects the body in invoke: 0 from the two-argument constructor and 1 from the
     * three-argument one. Any value other than 0 takes the kind 1 path.
     */
    val kind: Int

    constructor(navController: NavHostController, viewModel: HomeViewModel) : super(2) {
        this.navController = navController
        this.viewModel = viewModel
        kind = 0
    }

    constructor(navController: NavHostController, viewModel: HomeViewModel, variant: Int) : super(2) {
        this.navController = navController
        this.viewModel = viewModel
        kind = 1
    }

    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val flags = (changedArg as Number).toInt()
                val bits = (flags and 0xb)
                // The body is skipped only when the masked flags equal exactly 2 and the composer
                // reports that it may skip. For example, changed 2 gives 2 and 0xb = 2 and can
                // skip, while changed 3 gives 3 and always recomposes.
                if (bits == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val fill = Modifier.fillMaxWidth()
                    // box node: the top bar with the reset label over its end
                    runComposable(composer, 0) {
                    Box(fill) {
                    TopBarTitle(
                        fill,
                        navController::popBackStackSafely,
                        stringResource(2131886564),
                    )
                    val resetText =
                        stringResource(2131886563)
                    val aligned =
                        modifier.align(Alignment.CenterEnd)
                    val shape =
                        MaterialTheme.shapes.small
                    // Clip comes before clickable so the press indication is drawn inside the
                    // small shape. Padding comes after clickable so the padded area is part of the
                    // touch target around the text.
                    val clipped =
                        aligned.clip(shape)
                    val resetAction =
                        viewModel::setDefaultFilters
                    val clickable =
                        clipped.clickable(onClick = resetAction)
                    val padding =
                        AppSpacing.medium
                    val paddedModifier =
                        clickable.padding(padding)
                    val textStyle =
                        Typography.label
                    Text(resetText, paddedModifier, style = textStyle)
                    }
                    }
                }
                return Unit
            }
            else -> {
                val composer =
                    composerArg as Composer
                (changedArg as Number).toInt()
                // 73 already has its lowest bit set, so or-ing 1 leaves the flags at 73.
                val flags =
                    73 or 1
                runComposable(composer, flags) { ScreenComposables.homeFiltersScreen(navController, viewModel) }
                return Unit
            }
        }
    }
}
