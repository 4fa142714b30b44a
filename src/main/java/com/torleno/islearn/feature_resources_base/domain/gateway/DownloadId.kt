/*
 * Wraps the Int download id so it can't be mixed with other Ints.
 */
package com.torleno.islearn.feature_resources_base.domain.gateway

@JvmInline
value class DownloadId(
    val value: Int,
)
