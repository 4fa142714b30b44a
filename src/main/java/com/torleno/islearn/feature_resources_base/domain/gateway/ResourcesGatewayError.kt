/*
 * Gateway failure reasons, separating a missing connection from any other error.
 */
package com.torleno.islearn.feature_resources_base.domain.gateway

enum class ResourcesGatewayError {

    UNKNOWN,

    NO_CONNECTION
}
