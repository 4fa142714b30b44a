/*
 * Helpers that find and update files in the current list of a BehaviorSubject of resources items.
 * Both match only File items by id, skipping links and directories, and do nothing when the
 * subject has no value yet.
 */
package com.torleno.islearn.feature_resources_base.domain

import io.reactivex.subjects.BehaviorSubject

internal fun BehaviorSubject<List<ResourcesItem>>.getFile(resourceId: ResourceId): ResourcesItem.File? {
    return value?.firstOrNull {
        when (it) {
            is ResourcesItem.Link -> false
            is ResourcesItem.Directory -> false
            is ResourcesItem.File -> it.id == resourceId
        }
    } as? ResourcesItem.File
}

internal fun BehaviorSubject<List<ResourcesItem>>.updateDownloadingState(
    resourceId: ResourceId,
    newState: DownloadState
) {
    // The matching File's downloadState is changed in place, then the same list is emitted again
    // so subscribers see it; that emission happens even when no file matches.
    value?.let { items ->
        items.asSequence()
            .mapNotNull {
                when (it) {
                    is ResourcesItem.Link -> null
                    is ResourcesItem.Directory -> null
                    is ResourcesItem.File -> if (it.id == resourceId) it else null
                }
            }
            .firstOrNull()
            ?.downloadState = newState
        onNext(items)
    }
}
