package com.torleno.islearn.coredomain.model.exceptions

import com.torleno.islearn.coredomain.model.consts.DomainError

/**
 * A failure named by its [DomainError]; the message is the error's name, which ErrorGroup.parseError reads back.
 */
open class DomainException(val error: DomainError, cause: Throwable? = null) : LearnAppException(error.name, cause)
