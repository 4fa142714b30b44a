/*
 * Supplies ILocalStatisticStorage by returning the companion's localStatisticsStorage property,
 * cast to that interface, whenever invoke runs.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage

internal object ApplicationDICompanionInit94 : Function0<ILocalStatisticStorage> {
  override fun invoke(): ILocalStatisticStorage = run {
    ApplicationDICompanion.localStatisticsStorage as ILocalStatisticStorage
  }
}
