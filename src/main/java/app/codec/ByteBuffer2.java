/*
 * Holds a byte array with a mutable position; the second constructor wraps an existing array
 * without copying it.
 */
package app.codec;

public final class ByteBuffer2 {
    public final byte[] data;
    public int position;

    public ByteBuffer2(int size) {
        this.data = new byte[size];
        this.position = 0;
    }

    public ByteBuffer2(int position, byte[] data) {
        this.data = data;
        this.position = position;
    }
}
