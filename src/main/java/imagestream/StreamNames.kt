// Maps the compiled build's made-up name of package imagestream onto Glide's
// RecyclableBufferedInputStream, a buffered stream whose buffer comes from an ArrayPool.
package imagestream

typealias PooledBufferedInputStream = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
