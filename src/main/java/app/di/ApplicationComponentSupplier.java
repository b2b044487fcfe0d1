package app.di;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * What Hilt generates for the application's component manager: builds the ApplicationComponent
 * over the application's context the first time the component is asked for.
 */
public final class ApplicationComponentSupplier implements ComponentSupplier {

    private final InjectingApplication application;

    public ApplicationComponentSupplier(final InjectingApplication application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new ApplicationComponent(new ApplicationContextModule(application), new AppModule());
    }
}
