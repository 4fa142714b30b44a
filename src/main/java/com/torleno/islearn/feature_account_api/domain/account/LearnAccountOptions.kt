/*
 * Groups per-account settings: the kind of credentials used to authorize, the content security
 * scheme and the content type naming version.
 */
package com.torleno.islearn.feature_account_api.domain.account

import com.torleno.islearn.feature_account_api.domain.content.ContentSecurityScheme
import com.torleno.islearn.feature_account_api.domain.content.ContentTypeNamingVersion

data class LearnAccountOptions(
    val authorizationCredentials: AuthorizationCredentials,
    val contentSecurityScheme: ContentSecurityScheme,
    val contentTypeNamingVersion: ContentTypeNamingVersion
)
