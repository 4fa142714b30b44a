/*
 * Dagger bindings for the play feature: each abstract method tells the graph which concrete class
 * to supply when the abstraction named by its return type is requested. Nothing is built here,
 * since every @Binds method only aliases an implementation that Dagger already knows how to
 * construct. The one map binding puts ExternalContentViewModel into the multibound ViewModel map,
 * so a map-driven factory can create it by class.
 */
package com.torleno.islearn.play.di

import androidx.lifecycle.ViewModel
import com.torleno.islearn.play.data.ConnectorFileManager
import com.torleno.islearn.play.domain.connector.IConnectorFileCleaner
import com.torleno.islearn.play.domain.connector.IConnectorFileProvider
import com.torleno.islearn.play.domain.tincan.ITincanRepository
import com.torleno.islearn.play.infrastructure.tincan.ITincanSender
import com.torleno.islearn.play.infrastructure.tincan.ITincanStorage
import com.torleno.islearn.play.infrastructure.tincan.TincanRepository
import com.torleno.islearn.play.infrastructure.tincan.TincanSender
import com.torleno.islearn.play.infrastructure.tincan.TincanStorage
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory
import com.torleno.islearn.play.presentation.externalContent.ExternalContentViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ispring.islearn.core_dagger2.ViewModelKey

@Module
interface PlayBinding {

    /**
     * Adds an entry keyed by ExternalContentViewModel's class to the multibound ViewModel map
     * instead of binding a single ViewModel type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ExternalContentViewModel::class)
    fun externalContentViewModel(viewModel: ExternalContentViewModel): ViewModel

    /**
     * ConnectorFileManager backs both this and the provider binding below, so a change to its
     * constructor or behaviour affects both interfaces.
     */
    @Binds
    fun connectorFileCleaner(connectorFileManager: ConnectorFileManager): IConnectorFileCleaner

    @Binds
    fun connectorFileProvider(connectorFileManager: ConnectorFileManager): IConnectorFileProvider

    /**
     * This points IPlayInteractorFactory at the hand-written factory in this package, which the
     * view model factories below depend on.
     */
    @Binds
    fun playInteractorFactory(factory: PlayInteractorFactory): IPlayInteractorFactory

    @Binds
    fun tincanRepository(tincanRepository: TincanRepository): ITincanRepository

    @Binds
    fun tincanSender(tincanSender: TincanSender): ITincanSender

    @Binds
    fun tincanStorage(tincanStorage: TincanStorage): ITincanStorage
}
