package app.omicron;

/**
 * Hilt's generated injector interface for the game service (ModuleHolder).
 * Its inject method was inlined where the injection happens, so it declares no members.
 */
public interface OmicronEntryPoint {
}
