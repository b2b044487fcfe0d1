package app.di;

/**
 * Every get call creates a new Oa.i_2; nothing is cached here.
 */
public final class InstanceProvider implements Sa.c {
    @Override
    public final Object get() {
        return new Oa.i_2();
    }
}
