/*
 * Holds the tuning values and marker symbols used by SemaphoreSegment and its semaphore. Both
 * sizes come from JVM system properties through systemProp, defaulting to 100 spin cycles and 16
 * cells per segment, with 1 as the lowest accepted value.
 */
package app.sync;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class SemaphoreConstants {
   public static final int SEGMENT_SIZE;
   public static final int MAX_SPIN_CYCLES;
   public static final Symbol PERMIT;
   public static final Symbol TAKEN;
   public static final Symbol BROKEN;
   public static final Symbol CANCELLED;

   static {
      MAX_SPIN_CYCLES = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);
      // Each Symbol is a distinct marker object that callers compare by reference.
      PERMIT = new Symbol("PERMIT");
      TAKEN = new Symbol("TAKEN");
      BROKEN = new Symbol("BROKEN");
      CANCELLED = new Symbol("CANCELLED");
      SEGMENT_SIZE = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
   }
}
