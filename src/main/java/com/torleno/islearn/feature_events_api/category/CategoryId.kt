/*
 * Typed wrapper that keeps a category's string id apart from other strings.
 */
package com.torleno.islearn.feature_events_api.category

@JvmInline
value class CategoryId(val value: String)
