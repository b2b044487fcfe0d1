package app.di;

public final class ServiceComponent implements Pa.a_2, Pa.e_2, Ra.a_2 {

    public final ApplicationComponent parent;

    public final Sa.c provider;

    public final ServiceComponent self = this;

    public ServiceComponent(final ApplicationComponent parent) {
        super();
        this.parent = parent;
        // Each ServiceComponent wraps its own InstanceProvider, assigned once in the constructor.
        provider = Sa.a_2.a(new InstanceProvider());
    }

}
