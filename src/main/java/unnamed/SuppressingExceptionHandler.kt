/*
 * Attaches each handled exception to the cause as suppressed instead of rethrowing it.
 */
package unnamed

open class SuppressingExceptionHandler : ExceptionHandler() {

    override fun handleException(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
