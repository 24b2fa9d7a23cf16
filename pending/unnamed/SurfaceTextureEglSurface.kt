package unnamed

import android.graphics.SurfaceTexture
import android.view.Surface

open class SurfaceTextureEglSurface(eglCore: EglCore, surfaceTexture: SurfaceTexture) :
    EglSurfaceBase(eglCore, eglCore.createWindowSurface(surfaceTexture)) {
    private var ownsSurface: Boolean = false
    private var surface: Surface? = null

    /**
     * The EGL surface is released first; the Surface is released and cleared only when ownsSurface
     * is set.
     */
    override fun release() {
        super.release()
        if (ownsSurface) {
            surface?.release()
            surface = null
        }
    }
}
