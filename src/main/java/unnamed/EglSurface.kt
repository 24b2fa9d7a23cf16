package unnamed

import android.opengl.EGLSurface

/**
 * An EGL surface handle; equality follows the native surface.
 */
data class EglSurface(val surface: EGLSurface?) {
    override fun toString(): String = "EglSurface(native=$surface)"
}
