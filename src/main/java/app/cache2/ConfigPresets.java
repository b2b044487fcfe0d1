/*
 * Ready-made BaseConfig setups for common fields. Each constructor feeds fixed keyboard options,
 * validator and mask into BaseConfig, and some caller bits choose between alternatives.
 */
package app.cache2;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.text.input.VisualTransformation;

public final class ConfigPresets extends BaseConfig {

    public ConfigPresets(int action) {
        // Mask 26 (2|8|16) turns the null format into none and sets threads and retries to 1,
        // overriding the 0 passed.
        super(KeyboardOptionsFactory.keyboardOptions(false, 2, 0, action, 22), null, new TextValidator(true, 1), 0, true, null, 26);
    }

    public ConfigPresets(int action, int mask) {
        // The caller's mask bit 1 picks NoneValidator over TextValidator. Mask 24 (8|16) gives
        // threads 1 and retries 1.
        super(KeyboardOptionsFactory.keyboardOptions(false, 3, 0, action, 22), VisualTransformation.Companion.getNone(), (mask & 1) == 0 ? new TextValidator(true, 1) : NoneValidator.INSTANCE, 0, true, null, 24);
    }

    public ConfigPresets(int action, InputIcon inputIcon, VisualTransformation viewModelHandle, int mask) {
        // Caller bits: 8 forces the none format, 2 sets TextValidator's first argument, and 4
        // drops the icon. Mask 8 alone gives threads 1, so retries stays 1 as passed.
        super(KeyboardOptionsFactory.keyboardOptions(true, 0, 6, action, 16), (mask & 8) != 0 ? VisualTransformation.Companion.getNone() : viewModelHandle, new TextValidator((mask & 2) != 0, 0), 1, true, (mask & 4) != 0 ? null : inputIcon, 8);
    }

    public ConfigPresets(KeyboardOptions serviceProvider, VisualTransformation viewModelHandle, Validator validator, int retries, boolean useCache, InputIcon inputIcon, int mask) {
        super(serviceProvider, viewModelHandle, validator, retries, useCache, inputIcon, mask);
    }

    public ConfigPresets(boolean withValidator, InputIcon inputIcon) {
        super(KeyboardOptions.Companion.getDefault(), null, withValidator ? new TextValidator(true, 1) : NoneValidator.INSTANCE, 0, true, inputIcon, 26);
    }

    // presets 5 and 8 have their own options; any other value falls back to the default preset
    public ConfigPresets(int preset, boolean flag) {
        // Example: preset 8 gives keyboardOptions(false, 0, 4, 6, 19), the none format,
        // NoneValidator and mask 8, so threads is 1 and retries is 1. Preset 3 gets the default
        // options, a TextValidator and mask 26.
        this(preset == 5 ? KeyboardOptionsFactory.keyboardOptions(false, 0, 3, 7, 19) : preset == 8 ? KeyboardOptionsFactory.keyboardOptions(false, 0, 4, 6, 19) : KeyboardOptions.Companion.getDefault(),
                preset == 5 || preset == 8 ? VisualTransformation.Companion.getNone() : null,
                preset == 5 || preset == 8 ? NoneValidator.INSTANCE : new TextValidator(true, 1),
                preset == 5 || preset == 8 ? 1 : 0,
                true,
                null,
                preset == 5 || preset == 8 ? 8 : 26);
    }
}
