/*
 * Names for query-string slots in LinkParsingInfo templates; fromString wraps a raw value as a UID
 * or as Unknown.
 */
package com.torleno.islearn.feature_app_links_impl.domain

import com.torleno.islearn.feature_app_links_impl.domain.useCase.ParseLinkUseCase

enum class Query {
    SESSION_ID,
    EMPLOYEE_ID,
    ROOT_COMMENT_ID,
    REPLY_COMMENT_ID,
    BLOCK_KEY;

    sealed interface Value {
        class Uid(val id: String) : Value

        object Unknown : Value
    }

    /**
     * Uses ParseLinkUseCase's isUid extension; any rejected string becomes Unknown.
     */
    fun fromString(value: String): Value =
        if (with(ParseLinkUseCase) { value.isUid() }) Value.Uid(value) else Value.Unknown
}
