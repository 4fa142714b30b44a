/*
 * Returns ApplicationDICompanion's homework gateway, typed as IHomeworkGateway, whenever this
 * provider function is invoked.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway

internal object ApplicationDICompanionInit52: () -> IHomeworkGateway {
  override fun invoke(): IHomeworkGateway = ApplicationDICompanion.homeworkGateway
}
