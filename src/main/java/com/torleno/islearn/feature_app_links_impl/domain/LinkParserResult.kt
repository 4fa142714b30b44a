/*
 * Parsing outcome: a Link with an optional alias domain, or Error.
 */
package com.torleno.islearn.feature_app_links_impl.domain

sealed interface LinkParserResult {
    data class Success(
        val link: Link,
        val aliasDomain: String?,
    ) : LinkParserResult

    data object Error : LinkParserResult
}
