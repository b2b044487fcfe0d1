/*
 * Fragment-level component wrapping an activity's SubComponent; getHiltInternalFactoryFactory
 * forwards there, so a fragment's view-model factory uses the same class-name keys and view-model
 * builder as its activity.
 */
package app.di;

import app.epsilon.EpsilonEntryPoint;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public final class ScopedComponent implements EpsilonEntryPoint, DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent,
        GeneratedComponent {

    public final SubComponent component;

    public ScopedComponent(final SubComponent component) {
        this.component = component;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return component.getHiltInternalFactoryFactory();
    }

}
