package app.di;

/**
 * The application's Dagger module, as the component receives it. Its provider methods stand
 * inlined in DependencyProvider, so the instance carries nothing.
 */
public final class AppModule {
}
