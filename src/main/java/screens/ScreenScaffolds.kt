// Maps the made-up holder of the home map page's (com.bumptech.glide.c.f's) string resource onto ui's stringResource.
package screens

import androidx.compose.runtime.Composer

object ScreenScaffolds {
    fun string(id: Int, composer: Composer) = resources.Strings.stringResource(id, composer)
}
