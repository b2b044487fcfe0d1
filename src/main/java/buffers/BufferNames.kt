// Maps the compiled build's made-up name of package buffers onto Glide's ByteBufferUtil, whose
// rewind the parsers' position(0) is: the compiled build reads its class where it inlined it.
package buffers

object ByteBufferHelper {
    val bufferReference = com.bumptech.glide.util.ByteBufferUtil::class.java
}
