/*
 * Names two content security schemes: URLs that expire and URLs that never expire.
 */
package com.torleno.islearn.feature_account_api.domain.content

enum class ContentSecurityScheme {
    USING_NONEXPIRABLE_URL,
    USING_EXPIRABLE_URL
}
