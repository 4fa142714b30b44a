/*
 * Supplies the local homework storage held by ApplicationDICompanion, typed as
 * ILocalHomeworkStorage.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.homework.ILocalHomeworkStorage

object LocalHomeworkStorageProvider : () -> ILocalHomeworkStorage {
  override fun invoke() = ApplicationDICompanion.localHomeworkStorage
}
