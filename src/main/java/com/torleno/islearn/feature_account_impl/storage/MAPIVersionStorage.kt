/*
 * Keeps the supported mobile API versions as one string preference behind IMAPIVersionStorage,
 * with one instance per feature scope.
 */
package com.torleno.islearn.feature_account_impl.storage

import android.content.Context

import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.account.IMAPIVersionStorage

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class MAPIVersionStorage @Inject constructor(
    context: Context
): IMAPIVersionStorage {
    companion object {
        private const val SUPPORTED_MOBILE_API_VERSIONS = "SUPPORTED_MOBILE_API_VERSIONS"
    }

    /**
     * Reads as an empty string until written, and the key constant must stay stable for earlier
     * stored values to be found.
     */
    override var supportedMobileApiVersions by DelegatesExt.preference(context, SUPPORTED_MOBILE_API_VERSIONS, "")
}
