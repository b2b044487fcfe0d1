/*
 * Base of the field statuses; each carries a fixed text label.
 */
package app.cache2;

public abstract class StatusResult {
    public final String label;

    public StatusResult(String label) {
        this.label = label;
    }
}
