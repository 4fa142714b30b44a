/*
 * Derives account options from the server's supported API version string, and a single check
 * against MAPIVersion.V_3_0 selects all three settings together.
 */
package com.torleno.islearn.feature_account_impl.utils.account

import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.feature_account_api.domain.account.AuthorizationCredentials
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountOptions
import com.torleno.islearn.feature_account_api.domain.content.ContentSecurityScheme
import com.torleno.islearn.feature_account_api.domain.content.ContentTypeNamingVersion

object LearnAccountOptionsUtils {

    fun getOptions(supportedApiVersions: String): LearnAccountOptions {
        // When V_3_0 is found, it picks login-only credentials, expirable content URLs and naming
        // version 2; otherwise it picks login-or-email, non-expirable URLs and version 1.
        val isVersion3: Boolean = MAPIVersion.V_3_0.containsIn(supportedApiVersions)
        return LearnAccountOptions(
            if(isVersion3) AuthorizationCredentials.LOGIN_AND_PASSWORD else AuthorizationCredentials.LOGIN_OR_EMAIL_AND_PASSWORD,
            if(isVersion3) ContentSecurityScheme.USING_EXPIRABLE_URL else ContentSecurityScheme.USING_NONEXPIRABLE_URL,
            if(isVersion3) ContentTypeNamingVersion.VERSION_2 else ContentTypeNamingVersion.VERSION_1,
        )
    }

}
