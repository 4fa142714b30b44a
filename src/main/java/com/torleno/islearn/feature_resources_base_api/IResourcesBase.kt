/*
 * Declares a suspending clear operation for the resources base.
 */
package com.torleno.islearn.feature_resources_base_api

interface IResourcesBase {
    suspend fun clear()
}
