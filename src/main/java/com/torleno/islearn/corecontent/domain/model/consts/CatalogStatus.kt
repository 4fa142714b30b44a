/*
 * Catalog access statuses; toCatalogStatus falls back to UNKNOWN for unmatched strings.
 */
package com.torleno.islearn.corecontent.domain.model.consts

enum class CatalogStatus {
    UNKNOWN,
    NON_CATALOG_CONTENT,
    ALREADY_ASSIGNED,
    ACCESS_REQUESTED,
    ACCESS_GRANTED,
    CATEGORY_INACTIVE,
    ACCESS_REQUEST_CANCELED,
    REQUEST_FAILED
}
