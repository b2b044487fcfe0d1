/*
 * Service-level component that stores its parent application component and declares no providers
 * or methods of its own.
 */
package app.di;

import app.omicron.OmicronEntryPoint;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ModuleHolder implements OmicronEntryPoint, ServiceComponent, GeneratedComponent {

    public final ApplicationComponent parent;

    public ModuleHolder(final ApplicationComponent parent) {
        this.parent = parent;
    }

}
