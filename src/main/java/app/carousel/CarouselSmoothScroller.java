/*
 * Smooth scroller whose behaviour depends on mode. Mode 0 treats owner as the carousel layout
 * manager and returns zero snap offsets and no scroll vector. Mode 1 treats owner as a snap
 * calculator, scrolls at a density-based speed with each step capped at 100 ms, and on finding the
 * target moves by the calculator's snap distance with deceleration. Every other combination of
 * mode and method uses the base scroller.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import recycler.LinearScroller;
import recycler.ScrollAction;
import recycler.SnapCalculator;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearScroller {
   /**
    * Cast to CarouselLayoutManager in mode 0 and to SnapCalculator in mode 1; an owner of another
    * type throws ClassCastException and a null owner throws on first use.
    */
   public final Object owner;
   public final int mode;

   public CarouselSmoothScroller(Object owner, Context type, int mode) {
      super(type);
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public int getHorizontalSnapOffset(View targetView, int state) {
      switch(mode){
         case 0:
            ((CarouselLayoutManager) this.owner).getClass();
            return 0;
         default:
             return super.getHorizontalSnapOffset(targetView, state);
      }
   }

   @Override
   public int getVerticalSnapOffset(View targetView, int state) {
      switch(mode){
         case 0:
            ((CarouselLayoutManager) this.owner).getClass();
            return 0;
         default:
            return super.getVerticalSnapOffset(targetView, state);
      }
   }

   @Override
   public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      switch(mode){
         case 1:
            // For example densityDpi 400 gives 0.25 ms per pixel.
            return 100.0F / (float)displayMetrics.densityDpi;
         default:
            return super.calculateSpeedPerPixel(displayMetrics);
      }

   }

   @Override
   public int calculateTimeForScrolling(int dx) {
      switch(mode){
         case 1:
            // Caps every scroll step at 100 ms whatever the distance.
            return Math.min(100, super.calculateTimeForScrolling(dx));
         default:
            return super.calculateTimeForScrolling(dx);
      }

   }

   @Override
   public PointF computeScrollVectorForPosition(int targetPosition) {
      switch(mode){
         case 0:
            ((CarouselLayoutManager) this.owner).getClass();
            return null;
         default:
           return super.computeScrollVectorForPosition(targetPosition);
      }
   }

   @Override
   public void onTargetFound(View targetView, ScrollAction action) {
      switch(mode){
         case 1:
            SnapCalculator snapCalculator = (SnapCalculator)this.owner;
            int[] distances = snapCalculator.computeSnapDistance(snapCalculator.recyclerView.getLayoutManager(), targetView);
            int dx = distances[0];
            int dy = distances[1];
            // The larger axis sets the time, which is then stretched by dividing by 0.3356;
            // because of the 100 ms cap it is at most 298 ms (100 / 0.3356 is about 297.97,
            // rounded up).
            int time = (int)Math.ceil((double)this.calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
            // A zero time leaves the action untouched.
            if (time > 0) {
               DecelerateInterpolator interpolator = this.decelerateInterpolator;
               action.dx = dx;
               action.dy = dy;
               action.duration = time;
               action.interpolator = interpolator;
               action.changed = true;
            }
            break;
         default:
            super.onTargetFound(targetView, action);
            break;
      }
   }
}
