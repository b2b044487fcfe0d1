package app.sync;

import Ab.d_2;

public abstract class SemaphoreFactory {
   public static final h4.a_2 NO_OWNER;

   public static d_2 createSemaphore() {
      return new d_2(false);
   }

   static {
      // Created once in the static initializer, so every reader gets the same instance.
      NO_OWNER = new h4.a_2("NO_OWNER", 1);
   }
}
