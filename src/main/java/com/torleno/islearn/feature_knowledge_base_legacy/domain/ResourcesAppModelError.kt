/*
 * The failures the resources model reports to the list screen.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.domain

enum class ResourcesAppModelError {
    UNKNOWN,
    NO_CONNECTION,
    OPEN_FILE_ERROR,
    OPEN_IN_BROWSER_ERROR
}
