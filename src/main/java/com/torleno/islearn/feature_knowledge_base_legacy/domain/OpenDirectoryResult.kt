package com.torleno.islearn.feature_knowledge_base_legacy.domain

import kotlinx.coroutines.flow.StateFlow

/**
 * An opened directory with its items as they change (downloads), possibly with the error of a
 * refresh that fell back to the stored tree.
 */
sealed class OpenDirectoryResult {
    data class Success(
        val directory: ResourcesItem.Directory,
        val itemsUpdates: StateFlow<List<ResourcesItem>>,
        val error: ResourcesAppModelError? = null,
    ) : OpenDirectoryResult()

    data class Error(val error: ResourcesAppModelError) : OpenDirectoryResult()
}

/**
 * The outcome of an action on a resource.
 */
sealed class ResourcesAppModelResult {
    object Success : ResourcesAppModelResult()
    data class Error(val error: ResourcesAppModelError) : ResourcesAppModelResult()
}
