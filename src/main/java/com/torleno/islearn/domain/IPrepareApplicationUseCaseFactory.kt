/*
 * Dagger assisted factory creating the application preparation use case with a caller-supplied
 * content cache files holder.
 */
package com.torleno.islearn.domain

import com.torleno.islearn.corecontent.domain.file.IContentCacheFilesHolder
import dagger.assisted.AssistedFactory

@AssistedFactory
interface IPrepareApplicationUseCaseFactory {
    fun get(
        contentCacheFilesHolder: IContentCacheFilesHolder
    ): IPrepareApplicationUseCase
}
