package com.torleno.islearn.corefeature

/**
 * Refreshes the catalog and gives the id of the category with the uid, or null.
 */
interface ISyncCatalogUseCase {
    suspend operator fun invoke(categoryUid: String): Long?
}
