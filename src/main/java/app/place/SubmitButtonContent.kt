package app.place

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.action.FormDefaultsSupplier
import app.cache2.DataInputState
import app.cache2.PasswordState
import app.cache2.ValidatorGroup
import app.compose.runComposable
import app.ui.screens.UiHelpers
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse

/**
 * The place form's submit button, "Save" for an edited place and "Next" for a new one: it runs
 * PlaceUpdateAction on the form's inputs, in the order that takes them (country, operator, name,
 * city, content, postal code, phone, street, city part, contact, email).
 */
class SubmitButtonContent(
    private val errorMessage: MutableState<String>, private val open: MutableState<Boolean>, private val category: DataInputState,
    private val country: PasswordState, private val operator: PasswordState, private val name: PasswordState, private val city: PasswordState,
    private val content: PasswordState, private val postalCode: PasswordState, private val phone: PasswordState, private val street: PasswordState,
    private val cityPart: PasswordState, private val contact: PasswordState, private val email: PasswordState, private val form: ValidatorGroup,
    private val context: Context, private val location: Location?, private val detail: PlaceDetailResponse.PlaceDetail?,
    private val onSubmit: (Any?) -> Unit,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val action = PlaceUpdateAction(
            errorMessage, open, category, country, operator, name, city, content, postalCode, phone, street, cityPart, contact, email,
            form, context, location, detail,
        ) { onSubmit(it) }
        val text = app.compose.valueOf(composer) { stringResource(if (detail != null) R.string.place_save else R.string.creating_place_next) }
        UiHelpers.showClickableText(0, 1, composer, null, action, text, true)
    }
}

/** The icons of the place form's inputs. */
object FieldIcons {
    /** The category input's (FormDefaultsSupplier's category icon). */
    val dropdown: () -> Any? = FormDefaultsSupplier.ICON_SECOND
}
