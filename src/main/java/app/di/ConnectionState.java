package app.di;

/**
 * The network's state as the application's network callback last saw it: whether it is metered and
 * whether internet is available. A new instance is connected, not metered, with internet.
 */
public final class ConnectionState {

    public final boolean isMetered;

    public final boolean isInternetAvailable;

    public ConnectionState() {
        this(false, true);
    }

    public ConnectionState(final boolean isMetered, final boolean isInternetAvailable) {
        this.isMetered = isMetered;
        this.isInternetAvailable = isInternetAvailable;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionState)) {
            return false;
        }
        final ConnectionState state = (ConnectionState) other;
        return isMetered == state.isMetered && isInternetAvailable == state.isInternetAvailable;
    }

    @Override
    public final int hashCode() {
        return (isMetered ? 2 : 0) + (isInternetAvailable ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "Connected(isMetered=" + isMetered + ", isInternetAvailable=" + isInternetAvailable + ")";
    }
}
