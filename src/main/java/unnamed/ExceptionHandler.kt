package unnamed

/**
 * Records a second exception thrown while handling cause. This base keeps only cause; subclasses
 * for platforms that can attach it to cause override handleException.
 */
open class ExceptionHandler {
    open fun handleException(cause: Throwable, exception: Throwable) {
    }
}
