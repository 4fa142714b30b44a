/*
 * A value or a DomainError. Error, as Result<Nothing>, fits every Result<T>.
 */
package com.torleno.islearn.play.domain.result

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Error(val domainError: DomainError) : Result<Nothing>()
}
