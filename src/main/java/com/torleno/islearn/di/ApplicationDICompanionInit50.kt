/*
 * Returns ApplicationDICompanion's local homework storage, typed as ILocalHomeworkStorage,
 * whenever this provider function is invoked.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.homework.ILocalHomeworkStorage

internal object ApplicationDICompanionInit50: () -> ILocalHomeworkStorage {
  override fun invoke(): ILocalHomeworkStorage = ApplicationDICompanion.localHomeworkStorage
}
