package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * capacity counts floats, not bytes, and the float view keeps the native byte order. capacity * 4
 * overflows Int above about 536 million floats.
 */
fun createFloatBuffer(capacity: Int): FloatBuffer {
// Allocate a direct ByteBuffer, using 4 bytes per Float element.
    val bb: ByteBuffer = createByteBuffer(capacity * 4)
// Create a floating point buffer from the ByteBuffer
    return bb.asFloatBuffer()
}

fun createByteBuffer(capacity: Int): ByteBuffer {
    // Uses native byte order.
    val tempShapeVB: ByteBuffer =
        ByteBuffer.allocateDirect(1 * capacity).order(ByteOrder.nativeOrder())
    tempShapeVB.limit(tempShapeVB.capacity())
    return tempShapeVB
}
