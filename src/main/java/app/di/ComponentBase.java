package app.di;

/**
 * Interface base for application dependency injection components.
 */
public interface ComponentBase {

}
