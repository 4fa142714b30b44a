package com.torleno.islearn.coredomain.model.exceptions

/**
 * Base of the app's own failures.
 */
open class LearnAppException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
