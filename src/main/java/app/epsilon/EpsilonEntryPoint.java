package app.epsilon;

/**
 * Hilt's generated injector interface for the description page fragment (ScopedComponent).
 * Its inject method was inlined where the injection happens, so it declares no members.
 */
public interface EpsilonEntryPoint {
}
