/*
 * Declares a search over one category that returns the matching content items as an Observable
 * stream.
 */
package com.torleno.islearn.search.domain.usecases

import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem

import io.reactivex.Observable

interface ISearchContentUseCase {
    operator fun invoke(query: String, category: CategoryType): Observable<List<BaseContentItem>>
}
