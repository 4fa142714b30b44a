/*
 * Maps two domain interfaces to their data-layer implementations. Code injecting
 * IRequestsEditorRepository or IRequestsGateway receives a RequestsEditorRepository or a
 * RequestsGateway.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.di

import com.torleno.islearn.feature_supervisor_requests_impl.data.RequestsEditorRepository
import com.torleno.islearn.feature_supervisor_requests_impl.data.RequestsGateway
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.IRequestsEditorRepository
import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.IRequestsGateway
import dagger.Binds
import dagger.Module

@Module
internal interface ISupervisorRequestsBinding {

    @Binds
    fun requestsEditorRepository(impl: RequestsEditorRepository): IRequestsEditorRepository

    @Binds
    fun requestsGateway(impl: RequestsGateway): IRequestsGateway
}
