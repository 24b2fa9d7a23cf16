package unnamed

import android.opengl.EGL14

/**
 * EGL values used by the surface wrappers.
 */
object EglConstants {
    fun widthAttribute(): Int = EGL14.EGL_WIDTH

    fun heightAttribute(): Int = EGL14.EGL_HEIGHT

    fun noSurface(): EglSurface = EglSurface(EGL14.EGL_NO_SURFACE)
}
