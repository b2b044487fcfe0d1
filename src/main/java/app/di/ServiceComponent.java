/*
 * Activity-retained component that keeps one RetainedLifecycleImpl behind a DoubleCheck, so every
 * getActivityRetainedLifecycle call on the same instance returns that same object. It also creates
 * activity component builders that reference both the application component and itself.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ServiceComponent implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityRetainedComponent,
        GeneratedComponent {

    public final ApplicationComponent parent;

    public final Provider provider;

    public final ServiceComponent self = this;

    public ServiceComponent(final ApplicationComponent parent) {
        super();
        this.parent = parent;
        provider = DoubleCheck.provider(new InstanceProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A new builder per call; every activity built from it shares this retained component and
        // its lifecycle object.
        return new ComponentBuilders.ActivityBuilder(parent, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because InstanceProvider returns a RetainedLifecycleImpl, which
        // implements ActivityRetainedLifecycle.
        return (ActivityRetainedLifecycle) provider.get();
    }

}
