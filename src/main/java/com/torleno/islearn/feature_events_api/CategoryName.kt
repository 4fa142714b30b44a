/*
 * Wraps a category name string in its own value type.
 */
package com.torleno.islearn.feature_events_api

data class CategoryName(val value: String)
