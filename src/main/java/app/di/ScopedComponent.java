package app.di;

import app.epsilon.EpsilonEntryPoint;

/**
 * Reaches the wider graph only through the SubComponent it was built with.
 */
public final class ScopedComponent implements EpsilonEntryPoint, Oa.b, Ra.a_2 {

    public final SubComponent component;

    public ScopedComponent(final SubComponent component) {
        this.component = component;
    }

}
