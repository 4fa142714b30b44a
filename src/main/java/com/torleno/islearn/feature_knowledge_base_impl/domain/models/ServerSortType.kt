/*
 * Enumerates exactly two sort modes, CUSTOM and UNSPECIFIED, with no other value.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.models

enum class ServerSortType {
    CUSTOM,
    UNSPECIFIED
}
