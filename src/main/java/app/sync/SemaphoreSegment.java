package app.sync;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.Segment;

public final class SemaphoreSegment extends Segment<SemaphoreSegment> {
   public final AtomicReferenceArray cells;

   public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
      super(id, prev, pointers);
      // Every segment has exactly SEGMENT_SIZE cells, and getNumberOfSlots reports the same
      // constant, so valid indices run from 0 to SEGMENT_SIZE - 1.
      this.cells = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);
   }

   @Override
   public final int getNumberOfSlots() {
      return SemaphoreConstants.SEGMENT_SIZE;
   }

   @Override
   public final void onCancellation(int index, Throwable cause, CoroutineContext context) {
      // The cell is marked CANCELLED before onSlotCleaned runs, so it already sees the updated cell.
      this.cells.set(index, SemaphoreConstants.CANCELLED);
      this.onSlotCleaned();
   }

   @Override
   public final String toString() {
      return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + ']';
   }
}
