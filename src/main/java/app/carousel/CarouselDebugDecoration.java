/*
 * Item decoration that, in onDraw, draws one line for each debug keyline in its list, coloured by
 * blending two fixed colours and as thick as a dimension resource. The line runs vertically along
 * x = 0 or horizontally along y = 0 depending on the carousel layout manager's D0(), and its
 * endpoints come from offsets read through the manager's q.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import colorutil.ColorMath;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import recycler.ItemDecorationBase;

public final class CarouselDebugDecoration extends ItemDecorationBase {
   public final Paint paint;
   public final List debugItems;

   public CarouselDebugDecoration() {
      Paint linePaint = new Paint();
      this.paint = linePaint;
      this.debugItems = Collections.unmodifiableList(new ArrayList());
      linePaint.setStrokeWidth(5.0F);
      // Width and colour set here are defaults; onDraw replaces the width once and the colour on
      // each line.
      linePaint.setColor(-65281);
   }

   @Override
   public final void onDraw(Canvas c, RecyclerView parent) {
      Paint paint = this.paint;
      // Re-read from resources on every draw, overriding the constructor's 5-pixel stroke.
      paint.setStrokeWidth(parent.getResources().getDimension(2131165476));

      for (DebugKeyline item : (List<DebugKeyline>) this.debugItems) {
         item.getClass();
         ThreadLocal cache = ColorMath.CACHE;
         // Blends magenta towards blue with a fixed fraction of 0
         float inverse = 1.0F - 0.0F;
         // With a fraction of 0 each channel is first colour times 1 plus second colour times 0,
         // so the paint ends up with the first colour's channels unchanged.
         float alphaStart = Color.alpha(-65281) * inverse;
         float alpha = Color.alpha(-16776961) * 0.0F + alphaStart;
         float redStart = Color.red(-65281) * inverse;
         float red = Color.red(-16776961) * 0.0F + redStart;
         float greenStart = Color.green(-65281) * inverse;
         float green = Color.green(-16776961) * 0.0F + greenStart;
         float blueStart = Color.blue(-65281) * inverse;
         paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) (Color.blue(-16776961) * 0.0F + blueStart)));
         if (((CarouselLayoutManager)parent.getLayoutManager()).D0()) {
            // Vertical case runs from y = getLayoutExtent() to y = getEndOffset(); the horizontal
            // case runs from x = getStartOffset() to x = getEndSpace().
            c.drawLine(0.0F, (float)((CarouselLayoutManager)parent.getLayoutManager()).q.getLayoutExtent(), 0.0F, (float)((CarouselLayoutManager)parent.getLayoutManager()).q.getEndOffset(), paint);
         } else {
            c.drawLine((float)((CarouselLayoutManager)parent.getLayoutManager()).q.getStartOffset(), 0.0F, (float)((CarouselLayoutManager)parent.getLayoutManager()).q.getEndSpace(), 0.0F, paint);
         }
      }

   }
}
