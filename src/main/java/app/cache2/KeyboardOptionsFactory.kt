@file:JvmName("KeyboardOptionsFactory")

package app.cache2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/**
 * KeyboardOptions for the Java form presets, which can't call its constructors (value-class
 * parameters mangle them). The ints are the value classes' own values; a set bit of mask keeps
 * the default, as Kotlin's default arguments do: 1 capitalization, 2 autoCorrect, 4 keyboardType,
 * 8 imeAction.
 */
fun keyboardOptions(autoCorrect: Boolean, capitalization: Int, keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions {
    val default = KeyboardOptions.Default
    return KeyboardOptions(
        capitalization = if (mask and 1 != 0) default.capitalization else with(KeyboardCapitalization) { listOf(None, Characters, Words, Sentences) }[capitalization],
        autoCorrectEnabled = if (mask and 2 != 0) default.autoCorrectEnabled else autoCorrect,
        keyboardType = if (mask and 4 != 0) default.keyboardType else with(KeyboardType) { listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal) }[keyboardType],
        imeAction = if (mask and 8 != 0) default.imeAction else with(ImeAction) { listOf(None, Default, Go, Search, Send, Previous, Next, Done) }[imeAction],
    )
}
