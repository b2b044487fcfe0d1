/*
 * Groups PasswordState fields so a form can ask whether all of them are valid and can mark them
 * all touched at once.
 */
package app.cache2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ValidatorGroup {
    public final List items;

    public ValidatorGroup(List list) {
        this.items = list;
    }

    public final boolean allValid() {
        // collect every item whose status is not the valid one
        ArrayList invalidItems = new ArrayList<>();
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Only a ScrollEventType status passes. Invalid or any other StatusResult fails, and
            // an item that is not a PasswordState throws ClassCastException.
            if (!(((PasswordState) item).getStatus() instanceof ScrollEventType)) {
                invalidItems.add(item);
            }
        }
        // An empty list gives true.
        return invalidItems.isEmpty();
    }

    public final void enableAll() {
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            ((PasswordState) iterator.next()).setTouched(true);
        }
    }
}
