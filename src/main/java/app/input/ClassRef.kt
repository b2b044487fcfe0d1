package app.input

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.compose.runComposable

/** The plain input field that hand-driven code draws on its Composer. */
object ClassRef {
    /**
     * A one-line text field of [value], labelled [label]; [keyboardType] and [imeAction] are the
     * compiled values of Compose's KeyboardType and ImeAction, and [handle] what the
     * keyboard's action key does.
     */
    fun InputField(
        modifier: Modifier,
        value: String,
        onValueChange: (String) -> Unit,
        label: String?,
        keyboardType: Int,
        enabled: Boolean,
        imeAction: Int,
        handle: KeyboardActions,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) = runComposable(composer, changed) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            label = label?.let { { Text(it) } },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardTypeOf(keyboardType), imeAction = imeActionOf(imeAction)),
            keyboardActions = handle,
        )
    }

    // A value class hashes as the value it holds, which is what the compiled code passes.
    private fun keyboardTypeOf(value: Int): KeyboardType = listOf(
        KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
        KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
    ).firstOrNull { it.hashCode() == value } ?: KeyboardType.Unspecified

    private fun imeActionOf(value: Int): ImeAction = listOf(
        ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send,
        ImeAction.Previous, ImeAction.Next, ImeAction.Done,
    ).firstOrNull { it.hashCode() == value } ?: ImeAction.Unspecified
}
