/*
 * Outcome of an app model operation: Success holds non-null data, and Error, typed as Nothing,
 * fits any result type.
 */
package com.torleno.islearn.feature_resources_base.domain

internal sealed class ResourcesAppModelResult<out T> {

    class Error(val error: ResourcesAppModelError) : ResourcesAppModelResult<Nothing>()

    class Success<T : Any>(val data: T) : ResourcesAppModelResult<T>()
}
