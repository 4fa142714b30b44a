/*
 * Outcome of opening a directory. Success carries the directory and a stream of its items, plus an
 * optional error shown alongside them, while Error carries only the cause.
 */
package com.torleno.islearn.feature_resources_base.domain

import io.reactivex.Observable

internal sealed class OpenDirectoryResult {

    data class Success(
        val directory: ResourcesItem.Directory,
        val itemsUpdates: Observable<List<ResourcesItem>>,
        val error: ResourcesAppModelError? = null,
    ) : OpenDirectoryResult()

    class Error(
        val error: ResourcesAppModelError,
    ) : OpenDirectoryResult()

    companion object {

        fun unknownError() = Error(ResourcesAppModelError.UNKNOWN)
    }
}
