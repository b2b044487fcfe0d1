/*
 * Holds one text field's input setup: keyboard options, visual transformation, validator, icon, a
 * thread count, a retry count and a cache flag, all final once built. Subclasses pick values by
 * passing a mask to the constructor.
 */
package app.cache2;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.text.input.VisualTransformation;

public abstract class BaseConfig {
    public final KeyboardOptions params;
    public final VisualTransformation format;
    public final Validator decoder;
    public final int threads;
    public final int retries;
    public final boolean useCache;
    public final InputIcon listener;

    // bits set in mask replace the matching arguments with their defaults
    public BaseConfig(KeyboardOptions serviceProvider, VisualTransformation viewModelHandle, Validator validator, int retries, boolean useCache, InputIcon inputIcon, int mask) {
        VisualTransformation resolvedFormat = (mask & 2) != 0 ? VisualTransformation.Companion.getNone() : viewModelHandle;
        Validator resolvedDecoder = (mask & 4) != 0 ? NoneValidator.INSTANCE : validator;
        // Threads comes from no argument: bit 8 gives 1, otherwise 4. With mask 26 (2|8|16) the
        // format becomes none, threads 1 and retries 1, and the validator is kept.
        int resolvedThreads = (mask & 8) != 0 ? 1 : 4;
        int resolvedRetries = (mask & 0x10) != 0 ? 1 : retries;
        this.params = serviceProvider;
        this.format = resolvedFormat;
        this.decoder = resolvedDecoder;
        this.threads = resolvedThreads;
        this.retries = resolvedRetries;
        this.useCache = useCache;
        this.listener = inputIcon;
    }
}
