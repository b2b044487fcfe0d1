package app.cache2;

import textinput.ServiceProvider;

public final class DescriptionHandler extends BaseConfig {
    public DescriptionHandler() {
        // Mask 2 swaps the null format for ViewModelHandle.DEFAULT. Retries stays 4 and threads is
        // 4.
        super(new ServiceProvider(true, 3, 1, 1, 16), null, new MultilineValidator(false), 4, false, null, 2);
    }
}
