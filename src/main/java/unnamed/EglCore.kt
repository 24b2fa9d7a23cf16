package unnamed

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig

/**
 * An EGL display, context and config, and the surface calls made on them (EGL14).
 */
open class EglCore internal constructor(
    private val display: EglDisplayWrapper,
    private val context: EglContextHolder,
    private val config: EGLConfig
) {
    fun makeCurrent(eglSurface: EglSurface) {
        if (!EGL14.eglMakeCurrent(display.display, eglSurface.surface, eglSurface.surface, context.context)) {
            throw RuntimeException("eglMakeCurrent failed")
        }
    }

    /** The surface's value for an attribute such as EGL_WIDTH. */
    fun querySurface(eglSurface: EglSurface, what: Int): Int {
        val value = IntArray(1)
        EGL14.eglQuerySurface(display.display, eglSurface.surface, what, value, 0)
        return value[0]
    }

    /** Whether the surface is this thread's current draw surface. */
    fun isValid(eglSurface: EglSurface): Boolean =
        eglSurface.surface == EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW)

    fun releaseSurface(eglSurface: EglSurface) {
        EGL14.eglDestroySurface(display.display, eglSurface.surface)
    }

    fun createWindowSurface(surfaceTexture: SurfaceTexture): EglSurface {
        val attributes = intArrayOf(EGL14.EGL_NONE)
        val surface = EGL14.eglCreateWindowSurface(display.display, config, surfaceTexture, attributes, 0)
            ?: throw RuntimeException("eglCreateWindowSurface failed")
        if (surface == EGL14.EGL_NO_SURFACE) throw RuntimeException("eglCreateWindowSurface failed")
        return EglSurface(surface)
    }
}
