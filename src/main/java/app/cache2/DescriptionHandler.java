package app.cache2;


public final class DescriptionHandler extends BaseConfig {
    public DescriptionHandler() {
        // Mask 2 swaps the null format for VisualTransformation.Companion.getNone(). Retries stays 4 and threads is
        // 4.
        super(KeyboardOptionsFactory.keyboardOptions(true, 3, 1, 1, 16), null, new MultilineValidator(false), 4, false, null, 2);
    }
}
