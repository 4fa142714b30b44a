/*
 * Returns ApplicationDICompanion's local chapter-progress storage, re-reading the companion
 * property on every invocation of this provider.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.progress.ILocalChapterProgressStorage

internal object ApplicationDICompanionInit46: () -> ILocalChapterProgressStorage {
  override fun invoke(): ILocalChapterProgressStorage = ApplicationDICompanion.localChapterProgressStorage
}
