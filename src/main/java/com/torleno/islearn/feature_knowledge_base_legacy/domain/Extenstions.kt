/*
 * Helpers over a state flow of resource items. One finds a file by id. The other republishes the
 * list with one file's download state replaced.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.domain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

fun StateFlow<List<ResourcesItem>>.getFile(resourceId: ResourceId): ResourcesItem.File? {
    // Directories and links are skipped even if their id would match. The first matching file is
    // returned, or null, including when the list is empty.
    return value.firstNotNullOfOrNull {
        when (it) {
            is ResourcesItem.Directory -> null
            is ResourcesItem.File -> it.takeIf { it.id == resourceId }
            is ResourcesItem.Link -> null
        }
    }
}

fun MutableStateFlow<List<ResourcesItem>>.updateDownloadingState(
    resourceId: ResourceId,
    newState: DownloadState
) {
    // Builds a new list and copies the matching file rather than mutating it. If no file matches,
    // an equal list is emitted, and StateFlow treats it as unchanged.
    val newList = value.asSequence().map {
        when (it) {
            is ResourcesItem.Directory -> it
            is ResourcesItem.File -> {
                if (it.id == resourceId) {
                    it.copy(
                        downloadState = newState
                    )
                } else it
            }
            is ResourcesItem.Link -> it
        }
    }.toList()
    // tryEmit on a MutableStateFlow never suspends or fails; it simply sets the new value.
    tryEmit(newList)
}
