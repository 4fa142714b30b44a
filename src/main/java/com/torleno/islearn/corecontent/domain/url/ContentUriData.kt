package com.torleno.islearn.corecontent.domain.url

/**
 * Content URI together with its online and reserve addresses
 */
data class ContentUriData(
        val uriString: String,
        val offline: Boolean,
        val mainOnlineUrl: String,
        val reserveUrl: String
)
