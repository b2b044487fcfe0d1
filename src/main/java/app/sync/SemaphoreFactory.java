/*
 * Creates kotlinx Mutex instances that start unlocked and defines the NO_OWNER marker, a Symbol
 * compared by reference.
 */
package app.sync;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public abstract class SemaphoreFactory {
   public static final Symbol NO_OWNER;

   public static Mutex createSemaphore() {
      return MutexKt.Mutex(false);
   }

   static {
      NO_OWNER = new Symbol("NO_OWNER");
   }
}
