package com.torleno.islearn.coreremote.auth

/**
 * Told the API versions that the portal supports, as it reports them in its replies.
 */
interface IApiVersionObservable {
    fun updateSupportedMAPIVersions(versions: String)
}
