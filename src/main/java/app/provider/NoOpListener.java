/*
 * Implements Publisher by discarding every event passed to publish.
 */
package app.provider;

import com.google.firebase.events.Event;
import com.google.firebase.events.Publisher;

public final class NoOpListener implements Publisher {
    @Override
    public void publish(Event<?> event) {
    }
}
