// Written from its caller (app.search.ComposableContentLambda's tag 10, ResetStateAction) because the compiled build's class is not in the tree: no member of it is called, so it holds none.
package kotlin.jvm.internal;

/** The shrunk holder that a reset action takes beside its state; nothing of it is read. */
public final class x_2 {
}
