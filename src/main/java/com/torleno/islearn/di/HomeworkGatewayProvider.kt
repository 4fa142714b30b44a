/*
 * Creates a new HomeworkAPI that depends only on the network state provider.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.homework.HomeworkAPI

import kotlin.jvm.functions.Function0

internal object HomeworkGatewayProvider : Function0<HomeworkAPI> {
    override fun invoke(): HomeworkAPI = HomeworkAPI(ApplicationDICompanion.networkStateProvider)
}
