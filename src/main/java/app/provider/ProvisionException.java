/*
 * An unchecked exception carrying a message and optionally a cause, so callers need not declare
 * it.
 */
package app.provider;

public final class ProvisionException extends RuntimeException {
    public ProvisionException(String message) {
        super(message);
    }

    public ProvisionException(String message, Throwable cause) {
        super(message, cause);
    }
}
