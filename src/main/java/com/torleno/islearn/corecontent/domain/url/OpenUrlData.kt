package com.torleno.islearn.corecontent.domain.url

import com.torleno.islearn.coredomain.model.consts.OpenUrlType

/**
 * A link as the link viewer opens it: its full address, and how.
 */
data class OpenUrlData(
    val url: String,
    val openUrlType: OpenUrlType,
)
