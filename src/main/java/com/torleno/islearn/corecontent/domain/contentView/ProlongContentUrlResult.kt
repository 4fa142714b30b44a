package com.torleno.islearn.corecontent.domain.contentView

sealed interface ProlongContentUrlResult {
    /**
     * ttl: seconds the url stays valid from now.
     */
    data class Success(val ttl: Long) : ProlongContentUrlResult
    data object TokenNotFound : ProlongContentUrlResult
}
