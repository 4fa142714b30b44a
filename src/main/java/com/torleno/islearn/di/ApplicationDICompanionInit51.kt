/*
 * Returns the same localHomeworkStorage property that the homework-storage provider reads, exposed
 * here through the ILocalAttemptDraftStorage interface.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.homework.ILocalAttemptDraftStorage

internal object ApplicationDICompanionInit51: () -> ILocalAttemptDraftStorage {
  override fun invoke(): ILocalAttemptDraftStorage = ApplicationDICompanion.localHomeworkStorage
}
