/*
 * Any instance, not only VALID, counts as valid in ValidatorGroup.allValid.
 */
package app.cache2;

public final class ScrollEventType extends StatusResult {
    public static final ScrollEventType VALID = new ScrollEventType("valid");

    public ScrollEventType(String label) {
        super(label);
    }
}
