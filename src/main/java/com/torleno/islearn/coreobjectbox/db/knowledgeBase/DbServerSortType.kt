/*
 * Stored sort modes; the converter falls back to UNSPECIFIED for unrecognised text.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase

enum class DbServerSortType {
    CUSTOM,
    UNSPECIFIED
}
