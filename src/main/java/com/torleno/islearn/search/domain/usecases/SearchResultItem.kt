/*
 * Pairs a stream of content item lists with the category type those results belong to.
 */
package com.torleno.islearn.search.domain.usecases

import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem

import io.reactivex.Observable

data class SearchResultItem(
    val observable: Observable<List<BaseContentItem>>,
    val categoryType: CategoryType
)
