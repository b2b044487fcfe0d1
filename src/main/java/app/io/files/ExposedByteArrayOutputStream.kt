package app.io.files

import java.io.ByteArrayOutputStream

/**
 * Exposes [buf] (the internal byte array) without copying.
 */
class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {
    /**
     * Only the first size() bytes are valid, and a later write that grows the stream replaces this
     * array.
     */
    fun getBuffer(): ByteArray = buf
}
