/*
 * Carries the set of resource paths that a synchronization removed; empty() gives a diff with
 * none.
 */
package com.torleno.islearn.feature_resources_base.domain.localResourcesStorage

import com.torleno.islearn.feature_resources_base.domain.gateway.ResourcePath

class SynchronizationDiff(val deleted: Set<ResourcePath>) {

    companion object {
        fun empty() = SynchronizationDiff(emptySet())
    }
}
