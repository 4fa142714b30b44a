/*
 * Gateway outcome: a non-null value or a ResourcesGatewayError, and out variance lets Error, typed
 * with Nothing, fit any result type.
 */
package com.torleno.islearn.feature_resources_base.domain.gateway

sealed class ResourcesGatewayResult<out T> {

    class Success<T : Any>(
        val data: T,
    ) : ResourcesGatewayResult<T>()

    class Error(
        val error: ResourcesGatewayError,
    ) : ResourcesGatewayResult<Nothing>()
}
