/*
 * A category as parsed, with nullable uid, name and thumbnail, and its items.
 */
package com.torleno.islearn.corecontent.domain.model.content

data class ParsedCategory(
    val id: Long,
    val uid: String?,
    val name: String?,
    val thumbnail: String?,
    val items: List<ParsedCategoryItem>,
)
