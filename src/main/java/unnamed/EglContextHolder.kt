/*
 * Wraps a possibly null EGLContext so that two holders are equal and hash alike when their
 * contexts are equal; a null context hashes to 0.
 */
package unnamed

import android.opengl.EGLContext

internal class EglContextHolder(val context: EGLContext?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EglContextHolder) return false

        if (context != other.context) return false

        return true
    }

    override fun hashCode(): Int {
        return context?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "EglContext(native=$context)"
    }
}
