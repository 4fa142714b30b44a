/*
 * Enumerates category kinds, from assigned content through catalog to undefined.
 */
package com.torleno.islearn.corecontent.domain.courses

enum class CategoryType {
    ASSIGNED,
    OPTIONAL,
    COMPLETED,
    DOWNLOADS,
    CATALOG,
    UNDEFINED
}
