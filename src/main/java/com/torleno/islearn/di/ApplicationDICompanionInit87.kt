/*
 * Supplies IStatisticsRepository by returning the companion's shared statisticsRepository, cast to
 * that interface, whenever invoke is called.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository

internal object ApplicationDICompanionInit87 : Function0<IStatisticsRepository> {
  override fun invoke(): IStatisticsRepository = run {
    ApplicationDICompanion.statisticsRepository as IStatisticsRepository
  }
}
