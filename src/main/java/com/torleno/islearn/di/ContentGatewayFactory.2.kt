/*
 * Returns the companion's existing contentGateway rather than building a new gateway per call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.courses.IContentGateway

internal object ContentGatewayFactory : () -> IContentGateway {

    override fun invoke(): IContentGateway {
        return ApplicationDICompanion.contentGateway
    }
}
