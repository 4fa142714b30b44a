package com.torleno.islearn.coreremote.auth

/**
 * Interface to provide custom API versions in debug mode.
 */
interface IDebugApiVersionStorage {
    /**
     * API versions used in debug mode.
     */
    val versions: String
}
