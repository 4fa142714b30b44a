/*
 * Reports a profile refresh as success or as failure carrying a DomainError.
 */
package com.torleno.islearn.feature_account_impl.domain.profile

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed class RefreshProfileResult {
    object Success : RefreshProfileResult()
    class Error(val domainError: DomainError) : RefreshProfileResult()
}
