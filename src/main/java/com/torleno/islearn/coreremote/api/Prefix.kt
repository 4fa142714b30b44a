package com.torleno.islearn.coreremote.api

/**
 * The base a request path is appended to: the portal's API, or its mobile API gateway.
 */
enum class Prefix(val path: String) {
    API("mapi/"),
    MOBILE_API_GATEWAY("gateway/")
}
