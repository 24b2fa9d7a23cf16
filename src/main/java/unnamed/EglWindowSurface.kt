package unnamed

open class EglWindowSurface(private val eglCore: EglCore,
                            private var eglSurface: EglSurface) {
    /**
     * -1 means the size is not cached; while it is, each getter queries EGL on every call.
     */
    private var width: Int = -1
    private var height: Int = -1

    fun makeCurrent() {
        eglCore.makeCurrent(eglSurface)
    }

    // Returns the Surface's width, queried from EGL while it is not cached.
    fun getWidth(): Int = if (width < 0) eglCore.querySurface(eglSurface, EglConstants.widthAttribute()) else width

    // Returns the Surface's height, queried from EGL while it is not cached.
    fun getHeight(): Int = if (height < 0) eglCore.querySurface(eglSurface, EglConstants.heightAttribute()) else height

    // Returns whether the Surface is valid or not.
    fun isValid(): Boolean = eglCore.isValid(eglSurface)

    open fun releaseSurface() {
        eglCore.releaseSurface(eglSurface)
        // The released handle is swapped for the no-surface value so that later calls never pass
        // the freed surface, and the size cache is cleared.
        eglSurface = EglConstants.noSurface()
        width = -1
        height = -1
    }

}
