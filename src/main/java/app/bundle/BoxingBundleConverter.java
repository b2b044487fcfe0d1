/*
 * Copies a map of named values into its own values map, keeping only types it accepts. Nulls, the
 * boxed types Boolean, Byte, Integer, Long, Float, Double and String, and arrays of those are
 * stored as they are. Primitive arrays of the same six kinds are first copied into boxed arrays.
 * Any other type, such as Short or char[], stops the copy with an IllegalArgumentException.
 */
package app.bundle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import androidx.work.Logger;

public final class BoxingBundleConverter {
   /**
    * Target of copyBoxed; a later copy overwrites entries that have the same key.
    */
   public final HashMap values;

   /**
    * Every kind starts with an empty values map.
    */
   public BoxingBundleConverter(int kind) {
      switch (kind) {
         case 1:
            this.values = new HashMap();
            return;
         default:
            this.values = new HashMap();
            new HashMap();
            return;
      }
   }

   /**
    * Iterates in the source HashMap's order, which is unspecified, so when an entry is rejected an
    * unpredictable set of other keys has already been copied.
    */
   public void copyBoxed(HashMap from) {
      Iterator iterator = from.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         String key = (String)entry.getKey();
         Object value = entry.getValue();
         // Null values are kept under their key rather than skipped.
         if (value == null) {
            this.values.put(key, (Object)null);
         } else {
            Class clazz = value.getClass();
            if (clazz != Boolean.class && clazz != Byte.class && clazz != Integer.class && clazz != Long.class && clazz != Float.class && clazz != Double.class && clazz != String.class && clazz != Boolean[].class && clazz != Byte[].class && clazz != Integer[].class && clazz != Long[].class && clazz != Float[].class && clazz != Double[].class && clazz != String[].class) {
               // Primitive arrays are boxed element by element into a new array of the same
               // length; for example int[]{3, 7} becomes Integer[]{3, 7}, and an empty array gives
               // an empty boxed array.
               if (clazz == boolean[].class) {
                  boolean[] booleans = (boolean[])value;
                  String tag = Logger.tagWithPrefix("Data");
                  Boolean[] boxed = new Boolean[booleans.length];

                  for(int i = 0; i < booleans.length; ++i) {
                     boxed[i] = booleans[i];
                  }

                  this.values.put(key, boxed);
               } else if (clazz == byte[].class) {
                  byte[] bytes = (byte[])value;
                  String tag = Logger.tagWithPrefix("Data");
                  Byte[] boxed = new Byte[bytes.length];

                  for(int i = 0; i < bytes.length; ++i) {
                     boxed[i] = bytes[i];
                  }

                  this.values.put(key, boxed);
               } else if (clazz == int[].class) {
                  int[] ints = (int[])value;
                  String tag = Logger.tagWithPrefix("Data");
                  Integer[] boxed = new Integer[ints.length];

                  for(int i = 0; i < ints.length; ++i) {
                     boxed[i] = ints[i];
                  }

                  this.values.put(key, boxed);
               } else if (clazz == long[].class) {
                  long[] longs = (long[])value;
                  String tag = Logger.tagWithPrefix("Data");
                  Long[] boxed = new Long[longs.length];

                  for(int i = 0; i < longs.length; ++i) {
                     boxed[i] = longs[i];
                  }

                  this.values.put(key, boxed);
               } else if (clazz == float[].class) {
                  float[] floats = (float[])value;
                  String tag = Logger.tagWithPrefix("Data");
                  Float[] boxed = new Float[floats.length];

                  for(int i = 0; i < floats.length; ++i) {
                     boxed[i] = floats[i];
                  }

                  this.values.put(key, boxed);
               } else {
                  // double[] is the last accepted kind; anything else fails with a message such as
                  // "Key score has invalid type class java.lang.Short".
                  if (clazz != double[].class) {
                     StringBuilder message = new StringBuilder("Key ");
                     message.append(key);
                     message.append(" has invalid type ");
                     message.append(clazz);
                     throw new IllegalArgumentException(message.toString());
                  }

                  double[] doubles = (double[])value;
                  String tag = Logger.tagWithPrefix("Data");
                  Double[] boxed = new Double[doubles.length];

                  for(int i = 0; i < doubles.length; ++i) {
                     boxed[i] = doubles[i];
                  }

                  this.values.put(key, boxed);
               }
            } else {
               // Accepted values are stored by reference, so an accepted array is shared with the
               // source map, not copied.
               this.values.put(key, value);
            }
         }
      }
   }
}
