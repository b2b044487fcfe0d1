/*
 * Decodes a resource by trying a non-empty list of decode paths in order and returning the first
 * non-null result. Exceptions from failing paths are gathered in a list borrowed from a pool. If
 * no path succeeds they are copied into a LoadException whose message is built once from the three
 * class names, and the pooled list is handed back whether decoding succeeds or throws.
 */
package app.bundle;

import callbacks.DecodeCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import options.LoadOptions;

// Left out of the build: a second copy of Glide's LoadPath (javap of glide 4.16.0), see README.
public final class DecodePathLoader {
   public final TypedArrayWrapper listPool;
   public final List decodePaths;
   public final String failureMessage;

   public DecodePathLoader(Class dataClass, Class decodeClass, Class transcodeClass, List decodePaths, TypedArrayWrapper listPool) {
      this.listPool = listPool;
      // Rejecting an empty list here guarantees loadResource has at least one path to try.
      if (decodePaths.isEmpty()) {
         throw new IllegalArgumentException("Must not be empty.");
      } else {
         this.decodePaths = decodePaths;
         // For example String, Integer and Object classes give "Failed
         // LoadPath{String->Integer->Object}".
         StringBuilder message = new StringBuilder("Failed LoadPath{");
         message.append(dataClass.getSimpleName());
         message.append("->");
         message.append(decodeClass.getSimpleName());
         message.append("->");
         message.append(transcodeClass.getSimpleName());
         message.append("}");
         this.failureMessage = message.toString();
      }
   }

   public final Resource loadResource(int width, int height, LoadOptions options, DecodeCallback callback, com.bumptech.glide.load.data.g_2 rewinder) throws LoadException {
      TypedArrayWrapper pool = this.listPool;
      List throwables = (List)pool.acquire();

      try {
         Resource resource = null;
         int i = 0;
         int size = this.decodePaths.size();

         while(i < size) {
            DecodePath path = (DecodePath)this.decodePaths.get(i);

            try {
               resource = path.decode(width, height, options, callback, rewinder);
            } catch (LoadException e) {
               // A failing path is recorded and the next one is tried; a path that returns null
               // without throwing leaves no record.
               throwables.add(e);
            }

            if (resource != null) {
               break;
            }

            ++i;
         }
         if (resource == null) {
            // Copied before the finally block releases the pooled list, so the thrown exception
            // holds its own list.
            ArrayList failures = new ArrayList(throwables);
            throw new LoadException(this.failureMessage, failures);
         } else {
             return resource;
         }
      } finally {
         pool.release(throwables);
      }
   }

   @Override
   public final String toString() {
      StringBuilder message = new StringBuilder("LoadPath{decodePaths=");
      message.append(Arrays.toString(this.decodePaths.toArray()));
      message.append("}");
      return message.toString();
   }
}
