/*
 * Lists two material failure cases: not found and no access.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation

enum class MaterialError() {
    NOT_FOUND, NO_ACCESS;
}
