/*
 * Holds the builders that make each child component from the parents it needs. The retained
 * builder makes the ServiceComponent that the activity and view model builders take as their
 * retained parent. The activity builder makes the SubComponent that the fragment builder needs, so
 * an activity's component has to exist before its fragments' components can be built. Every setter
 * returns the same builder, so the calls chain, and build() then makes the component.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * The subcomponent builders Hilt generates, one per scope, each handing its parents to the
 * component it builds. The instance each setter receives is not kept: no binding here reads it.
 */
final class ComponentBuilders {

    /**
     * The class only groups the nested builders, and the private constructor keeps it from being
     * instantiated.
     */
    private ComponentBuilders() {
    }

    /** Builds the activity-retained component (ServiceComponent). */
    static final class RetainedBuilder implements ActivityRetainedComponentBuilder {
        /**
         * This is the only input that build() uses, and it is fixed when the builder is made.
         */
        private final ApplicationComponent parent;

        RetainedBuilder(final ApplicationComponent parent) {
            this.parent = parent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(final SavedStateHandleHolder holder) {
            // The holder is ignored, so build() depends only on parent.
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Each call makes a new ServiceComponent over the same parent, because nothing here
            // caches the result.
            return new ServiceComponent(parent);
        }
    }

    /** Builds a service's component (ModuleHolder). */
    static final class ServiceBuilder implements ServiceComponentBuilder {
        private final ApplicationComponent parent;

        ServiceBuilder(final ApplicationComponent parent) {
            this.parent = parent;
        }

        @Override
        public ServiceComponentBuilder service(final Service service) {
            // The service is dropped, so each service's component is built only from the
            // application component.
            return this;
        }

        @Override
        public dagger.hilt.android.components.ServiceComponent build() {
            // The ModuleHolder is made from parent alone, and a new one is made on every call.
            return new ModuleHolder(parent);
        }
    }

    /** Builds an activity's component (SubComponent). */
    static final class ActivityBuilder implements ActivityComponentBuilder {
        private final ApplicationComponent parent;
        /**
         * This is the retained component that RetainedBuilder made, which is passed on together
         * with parent to SubComponent.
         */
        private final ServiceComponent retained;

        ActivityBuilder(final ApplicationComponent parent, final ServiceComponent retained) {
            this.parent = parent;
            this.retained = retained;
        }

        @Override
        public ActivityComponentBuilder activity(final Activity activity) {
            // The activity is ignored, so two activities sharing the same parents get components
            // built the same way.
            return this;
        }

        @Override
        public ActivityComponent build() {
            return new SubComponent(parent, retained);
        }
    }

    /** Builds a fragment's component (ScopedComponent). */
    static final class FragmentBuilder implements FragmentComponentBuilder {
        /**
         * A fragment's builder holds only its activity's component and no application or retained
         * component of its own.
         */
        private final SubComponent activity;

        FragmentBuilder(final SubComponent activity) {
            this.activity = activity;
        }

        @Override
        public FragmentComponentBuilder fragment(final Fragment fragment) {
            return this;
        }

        @Override
        public FragmentComponent build() {
            return new ScopedComponent(activity);
        }
    }

    /** Builds a view model's component (AppComponent). */
    static final class ViewModelBuilder implements ViewModelComponentBuilder {
        private final ApplicationComponent parent;
        private final ServiceComponent retained;

        ViewModelBuilder(final ApplicationComponent parent, final ServiceComponent retained) {
            this.parent = parent;
            this.retained = retained;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(final SavedStateHandle handle) {
            // The handle is dropped, so only the two parents reach AppComponent.
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(final ViewModelLifecycle lifecycle) {
            // The lifecycle is also ignored, and the method returns the same builder.
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // The view model's component takes the same pair of parents as the activity's
            // component.
            return new AppComponent(parent, retained);
        }
    }
}
