package app.sync;

public abstract class SemaphoreConstants {
   public static final int SEGMENT_SIZE;
   public static final int MAX_SPIN_CYCLES;
   public static final h4.a_2 PERMIT;
   public static final h4.a_2 TAKEN;
   public static final h4.a_2 BROKEN;
   public static final h4.a_2 CANCELLED;

   static {
      // Both limits are read from the named kotlinx.coroutines properties, with 100 spin cycles
      // and 16 cells per segment passed as defaults.
      MAX_SPIN_CYCLES = xb.a_2.k("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 12);
      PERMIT = new h4.a_2("PERMIT", 1);
      TAKEN = new h4.a_2("TAKEN", 1);
      BROKEN = new h4.a_2("BROKEN", 1);
      CANCELLED = new h4.a_2("CANCELLED", 1);
      SEGMENT_SIZE = xb.a_2.k("kotlinx.coroutines.semaphore.segmentSize", 16, 12);
   }
}
