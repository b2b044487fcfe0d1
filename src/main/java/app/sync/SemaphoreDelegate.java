// Not built (see README): a second copy of kotlinx-coroutines' private MutexImpl$CancellableContinuationWithOwner.
package app.sync;

import Ab.b;
import Ab.d_2;

import Ua.o_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sb.y0_2;

import xb.s_2;

public final class SemaphoreDelegate implements sb.f_2, y0_2 {
   /**
    * Passed to each handler b made here; i and p also null one of its fields through the static
    * updater d_2.h.
    */
   public final d_2 semaphore;
   public final sb.g_2 delegate;

   public SemaphoreDelegate(d_2 semaphore, sb.g_2 delegate) {
      super();
      this.semaphore = semaphore;
      this.delegate = delegate;
   }

   @Override
   public final Ya.j_2 j() {
      return this.delegate.X;
   }

   @Override
   public final void q(Object value) {
      this.delegate.q(value);
   }

   @Override
   public final h4.a_2 i(Object value, hb.c onCancellation) {
      // Throws ClassCastException for a non-o_2 value; the caller's onCancellation is not
      // forwarded, and a b built from semaphore, this and 1 goes in its place.
      o_2 unitValue = (o_2) value;
      d_2 semaphore = this.semaphore;
      b handler = new b(semaphore, this, 1);
      h4.a_2 token = this.delegate.i(unitValue, handler);
      // The field is cleared only after the delegate returns a non-null token; a null token leaves
      // it unchanged.
      if (token != null) {
         d_2.h.set(semaphore, null);
      }

      return token;
   }

   @Override
   public final void p(Object value, hb.c onCancellation) {
      // Ignores value and resumes with o_2.a; unlike i, the field is cleared before the delegate
      // runs, and a b with 0 is used.
      o_2 unit = o_2.a;
      AtomicReferenceFieldUpdater updater = d_2.h;
      d_2 semaphore = this.semaphore;
      updater.set(semaphore, null);
      b handler = new b(semaphore, this, 0);
      this.delegate.p(unit, handler);
   }

   @Override
   public final void c(Object value) {
      this.delegate.c(value);
   }

   @Override
   public final void b(s_2 segment, int index) {
      this.delegate.b(segment, index);
   }

   @Override
   public final boolean l(Throwable cause) {
      return this.delegate.l(cause);
   }
}
