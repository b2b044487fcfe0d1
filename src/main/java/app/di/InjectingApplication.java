/*
 * Application base that owns the Hilt component manager and, on the first onCreate, copies the
 * objects from application-component slots 0 and 1 into the ArthurApplication instance before
 * calling Application.onCreate.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import network.UnauthenticatedApi;
import app.location.AuthPreferences;

import cz.ixderen.arthur.ArthurApplication;

/**
 * Base Application class holding the injection component.
 *
 * This class is abstract, [ArthurApplication] is the actual implementation.
 */
public abstract class InjectingApplication extends Application implements GeneratedComponentManager<Object> {

    public boolean initialized = false;

    /**
     * Hilt's manager builds the component from the supplier on the first generatedComponent call
     * and returns that same instance afterwards.
     */
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ApplicationComponentSupplier(this));

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Keeps the injection from running twice if onCreate is entered again.
        if (!this.initialized) {
            this.initialized = true;
            ComponentBase component = (ComponentBase) this.componentHolder.generatedComponent();
            // These casts throw ClassCastException unless this object is an ArthurApplication and
            // the manager built an ApplicationComponent.
            ArthurApplication application = (ArthurApplication) this;
            ApplicationComponent applicationComponent = (ApplicationComponent) component;
            application.preferencesRepo = (AuthPreferences) applicationComponent.providerSlot0.get();
            application.authApi = (UnauthenticatedApi) applicationComponent.providerSlot1.get();
        }

        super.onCreate();
    }
}
