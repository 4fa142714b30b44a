/*
 * Error kinds the resources app model reports to its callers.
 */
package com.torleno.islearn.feature_resources_base.domain

public enum class ResourcesAppModelError {
    UNKNOWN,
    NO_CONNECTION,
    OPEN_FILE_ERROR,
    OPEN_IN_BROWSER_ERROR
}
