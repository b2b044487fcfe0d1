// Written from its callers (common.StyleUtils' dimensionPx, which reads INSTANCE and baseId): the
// compiled build's body is not in the tree.
package query;

/** The base that common.dimensionPx offsets a resource's index by; nothing sets it, so it is 0. */
public final class ResourceBase {
    public static final ResourceBase INSTANCE = new ResourceBase();

    public static int baseId;

    private ResourceBase() {
    }
}
