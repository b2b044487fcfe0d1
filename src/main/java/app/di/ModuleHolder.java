package app.di;

import app.omicron.OmicronEntryPoint;

/**
 * Holds only the ApplicationComponent and keeps no providers of its own.
 */
public final class ModuleHolder implements OmicronEntryPoint, Ka.b, Ra.a_2 {

    public final ApplicationComponent parent;

    public ModuleHolder(final ApplicationComponent parent) {
        this.parent = parent;
    }

}
