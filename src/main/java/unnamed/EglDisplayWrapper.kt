/*
 * Wraps a nullable EGL display in a data class with its own printed form.
 */
package unnamed

import android.opengl.EGLDisplay

data class EglDisplayWrapper(val display: EGLDisplay?) {
    override fun toString(): String = "EglDisplay(native=$display)"
}
