/*
 * Fields of a catalog training item that can differ between list updates.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog.adapter

internal enum class CatalogTrainingDiff {
    TYPE, DATE, TITLE, THUMBNAIL_URL, DESCRIPTION
}
