/*
 * Declares string lookups for login error cases, one fixed method per case, plus from, which
 * yields display text for a given DomainError.
 */
package com.torleno.islearn.feature_account_impl.ui.login

import com.torleno.islearn.coredomain.model.consts.DomainError

internal interface IErrorMapper {
    fun emailNotFound(): String
    fun phoneNotFound(): String
    fun userHasNoPhone(): String
    fun tooManyRequests(): String
    fun invalidPhoneFormat(): String
    fun invalidCode(): String
    fun unknownError(): String
    fun noError(): String

    fun from(domainError: DomainError): String
}
