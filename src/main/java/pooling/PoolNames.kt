// Maps the compiled build's made-up name of package pooling onto Glide's ArrayPool.
package pooling

typealias BytePool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
