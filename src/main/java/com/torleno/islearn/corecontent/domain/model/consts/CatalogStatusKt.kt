@file:JvmName("CatalogStatusKt")

package com.torleno.islearn.corecontent.domain.model.consts

fun String.toCatalogStatus(): CatalogStatus {
    // Uppercasing first makes "access_granted" map to ACCESS_GRANTED; unmatched strings give
    // UNKNOWN.
    return CatalogStatus.values().find { it.name == this.uppercase() } ?: CatalogStatus.UNKNOWN
}
