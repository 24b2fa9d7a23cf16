/*
 * An EGL window surface created from a SurfaceTexture through eglCore. Releasing it also frees a
 * Surface when this object owns one.
 */
package unnamed

import android.graphics.SurfaceTexture
import android.view.Surface

open class SurfaceTextureEglSurface(eglCore: EglCore, surfaceTexture: SurfaceTexture) :
    EglWindowSurface(eglCore, eglCore.createWindowSurface(surfaceTexture)) {
    private var ownsSurface: Boolean = false
    private var surface: Surface? = null

    /**
     * The parent's EGL surface is released first. The Surface is released and cleared only when
     * ownsSurface is set.
     */
    override fun releaseSurface() {
        super.releaseSurface()
        if (ownsSurface) {
            surface?.release()
            surface = null
        }
    }
}
