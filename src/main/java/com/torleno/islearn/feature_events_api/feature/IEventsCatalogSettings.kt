/*
 * Readable and writable flag telling whether the events catalog is enabled.
 */
package com.torleno.islearn.feature_events_api.feature

interface IEventsCatalogSettings {
    var isCatalogEnabled: Boolean
}
