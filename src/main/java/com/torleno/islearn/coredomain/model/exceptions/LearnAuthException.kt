package com.torleno.islearn.coredomain.model.exceptions

import com.torleno.islearn.coredomain.model.consts.DomainError

/**
 * A failure to sign in or to stay signed in.
 */
class LearnAuthException(val error: DomainError, cause: Throwable? = null) : LearnAppException(error.name, cause)
