/*
 * Reports the carousel layout manager's edge positions in one of two modes. Mode 0 applies left
 * and right padding (start at paddingLeft, end at width minus paddingRight) and uses the full
 * height. Any other mode applies top and bottom padding (paddingTop to height minus paddingBottom)
 * and uses the full width.
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

import orientation.OrientationHelperBase;

public final class CarouselLayoutState extends OrientationHelperBase {
   public final CarouselLayoutManager layoutManager;
   public final int mode;

   public CarouselLayoutState(CarouselLayoutManager layoutManager, int mode) {
      // Mode 1 passes 0 to the base class and every other mode passes 1.
      super(mode == 1?0:1, 2);
      this.mode = mode;
      this.layoutManager = layoutManager;
   }

   @Override
   public final int getEndOffset() {
      switch(mode){
         case 0:
            return this.layoutManager.height;
         default:
            return this.layoutManager.height - this.layoutManager.getPaddingBottom();
      }
   }

   @Override
   public final int getStartOffset() {
      switch(mode){
         case 0:
            return this.layoutManager.getPaddingLeft();
         default:
            return 0;
      }
   }

   @Override
   public final int getEndSpace() {
      switch(mode){
         case 0:
            // For example width 1080 with paddingRight 40 gives 1040.
            return this.layoutManager.width - this.layoutManager.getPaddingRight();
         default:
           return this.layoutManager.width;
      }
   }

   @Override
   public final int getStartSpace() {
      switch(mode){
         case 0:
            return 0;
         default:
            CarouselLayoutManager manager = this.layoutManager;
            // Returns the full width when E0() is true and 0 otherwise.
            return manager.E0()?manager.width:0;
      }
   }

   @Override
   public final int getLayoutExtent() {
      switch(mode){
         case 0:
            return 0;
         default:
            return this.layoutManager.getPaddingTop();
      }
   }
}
