// Maps the compiled build's made-up name of package imageparsing onto Glide's ImageHeaderParser:
// an image's orientation and type, read from a stream or a buffer.
package imageparsing

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.InputStream
import java.nio.ByteBuffer

typealias HeaderParser = ImageHeaderParser

fun ImageHeaderParser.orientation(stream: InputStream, byteArrayPool: ArrayPool) = getOrientation(stream, byteArrayPool)

fun ImageHeaderParser.typeFromStream(stream: InputStream) = getType(stream)

fun ImageHeaderParser.typeFromBuffer(buffer: ByteBuffer) = getType(buffer)
