/*
 * Hands out the statistics repository held by ApplicationDICompanion, typed as
 * IStatisticsRepository.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository

object StatisticsRepositoryProvider : () -> IStatisticsRepository {
  override fun invoke() = ApplicationDICompanion.statisticsRepository
}
