/*
 * A StatusResult labelled "invalid" that also carries a message.
 */
package app.cache2;

public final class Invalid extends StatusResult {
    public final String message;

    public Invalid(String message) {
        super("invalid");
        this.message = message;
    }
}
