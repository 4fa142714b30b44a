/*
 * Exposes a readable and writable enabled flag for the resources base.
 */
package com.torleno.islearn.feature_resources_base_api

interface IResourcesBaseSettings {
    var isEnabled: Boolean
}
