/*
 * Supplies IStatisticsGateway by returning the companion's shared statisticsGateway, cast to that
 * interface, on each invoke.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway

internal object ApplicationDICompanionInit93 : Function0<IStatisticsGateway> {
  override fun invoke(): IStatisticsGateway = run {
    ApplicationDICompanion.statisticsGateway as IStatisticsGateway
  }
}
