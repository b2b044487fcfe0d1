package app.di;

/**
 * Connected network state: not metered, internet available.
 */
public final class ConnectionState {

    /**
     * Instances carry no fields, so any two are equal and hashCode returns one fixed value to
     * agree with equals.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 39578;
    }

    @Override
    public final String toString() {
        return "Connected(isMetered=false, isInternetAvailable=true)";
    }
}
