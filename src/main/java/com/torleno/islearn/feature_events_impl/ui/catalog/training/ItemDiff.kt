/*
 * Names each card field that a partial rebind can refresh on its own.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog.training

internal enum class ItemDiff {
    TYPE,
    DATE,
    TITLE,
    THUMBNAIL_URL,
    DESCRIPTION,
}
