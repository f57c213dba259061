package unnamed

import com.se.module.exception.SEModuleException
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler

abstract class AbstractTermsOfUseRequestHandler : SEBusRequestHandler {
    
    /**
     * Helper function to handle common error cases
     */
    internal fun handleError(message: String): MutableMap<String, Any> {
        // Callers read the error from the "seError" key of the returned map.
        return mutableMapOf("seError" to SEModuleException(message, "setermsofuse", null))
    }
    
    /**
     * Helper function to handle common error cases with exceptions
     */
    internal fun handleError(e: Exception): MutableMap<String, Any> {
        // An SEModuleException is returned as is to keep its message. Any other exception is
        // wrapped, with the original kept as the cause.
        val error = when (e) {
            is SEModuleException -> e
            else -> SEModuleException("Unexpected error: ${e.message}", "setermsofuse", e)
        }
        return mutableMapOf("seError" to error)
    }
    
    /**
     * Helper function to handle common error cases with Throwable
     */
    internal fun handleError(t: Throwable): MutableMap<String, Any> {
        // Accepts any Throwable, including Errors. An argument whose static type is Exception
        // resolves to the overload above.
        val error = when (t) {
            is SEModuleException -> t
            else -> SEModuleException("Unexpected error: ${t.message}", "setermsofuse", t)
        }
        return mutableMapOf("seError" to error)
    }
}
