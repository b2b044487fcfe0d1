package app.delta;

/**
 * Hilt's generated injector interface for one of the activities (SubComponent).
 * Its inject method was inlined where the injection happens, so it declares no members.
 */
public interface DeltaSecondaryEntryPoint {
}
