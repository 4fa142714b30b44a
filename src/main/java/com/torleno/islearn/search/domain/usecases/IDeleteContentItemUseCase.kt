/*
 * Declares deleting one content item, identified by its Long id.
 */
package com.torleno.islearn.search.domain.usecases

interface IDeleteContentItemUseCase {
    operator fun invoke(contentId: Long)
}
