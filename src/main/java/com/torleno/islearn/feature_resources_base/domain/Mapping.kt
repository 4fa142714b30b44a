/*
 * Copies a successful directory result, keeping its directory and item updates, and sets its error
 * to UNKNOWN.
 */
package com.torleno.islearn.feature_resources_base.domain

import com.torleno.islearn.feature_resources_base.domain.gateway.ResourcesGatewayResult

internal fun OpenDirectoryResult.Success.withError(error: ResourcesGatewayResult.Error): OpenDirectoryResult.Success {
    return copy(
        error = ResourcesAppModelError.UNKNOWN,
    )
}
