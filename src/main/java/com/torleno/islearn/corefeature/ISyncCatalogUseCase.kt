package com.torleno.islearn.corefeature

interface ISyncCatalogUseCase {
    /**
     * Syncs the catalog and returns the id of the root category holding [categoryUid], or null.
     */
    suspend operator fun invoke(categoryUid: String): Long?
}
