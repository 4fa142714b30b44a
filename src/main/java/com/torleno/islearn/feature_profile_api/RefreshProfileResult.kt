/*
 * Outcome of a profile refresh: Success, or Error carrying the DomainError that stopped it.
 */
package com.torleno.islearn.feature_profile_api

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed interface RefreshProfileResult {
    object Success : RefreshProfileResult
    data class Error(val error: DomainError) : RefreshProfileResult
}
