package app.sync;

import java.util.concurrent.atomic.AtomicReferenceArray;

import xb.s_2;

public final class SemaphoreSegment extends s_2 {
   public final AtomicReferenceArray cells;

   public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
      super(id, prev, pointers);
      // Every segment has exactly SEGMENT_SIZE cells, and f reports the same constant, so valid
      // indices run from 0 to SEGMENT_SIZE - 1.
      this.cells = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);
   }

   @Override
   public final int f() {
      return SemaphoreConstants.SEGMENT_SIZE;
   }

   @Override
   public final void g(int index, Ya.j_2 context) {
      // The cell is marked CANCELLED before h runs, so h already sees the updated cell.
      this.cells.set(index, SemaphoreConstants.CANCELLED);
      this.h();
   }

   @Override
   public final String toString() {
      return "SemaphoreSegment[id=" + this.y + ", hashCode=" + this.hashCode() + ']';
   }
}
