/*
 * Dagger component for the play feature, built from an IPlayDependencies implementation and kept
 * in a companion field. Callers read it through get() to obtain view-model factories, the tincan
 * repository and connector use cases, and to inject fields into the feature's fragments and
 * activities. init must run before the first get, or get throws
 * NeedInitializeDaggerComponentException.
 */
package com.torleno.islearn.play.di

import com.torleno.islearn.play.domain.connector.IConnectorFileCleaner
import com.torleno.islearn.play.domain.connector.RefreshJSConnectorUseCase
import com.torleno.islearn.play.domain.tincan.ITincanRepository
import com.torleno.islearn.play.ui.activities.LongreadViewActivity
import com.torleno.islearn.play.ui.activities.ScormViewActivity
import com.torleno.islearn.play.ui.activities.SpringViewActivity
import com.torleno.islearn.play.ui.activities.UrlViewActivity
import com.torleno.islearn.play.ui.fragments.PdfViewerFragment
import com.torleno.islearn.play.ui.fragments.onlineQuiz.OnlineQuizFragment

import dagger.Component

import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(dependencies = [IPlayDependencies::class], modules = [PlayModule::class, PlayBinding::class])
interface IPlayComponent {
    companion object {
        /**
         * Null until init runs; calling init again replaces it with a freshly built graph, and
         * objects already taken from the old graph keep their old instances.
         */
        private var mComponent: IPlayComponent? = null

        fun init(dependencies: IPlayDependencies) {
            mComponent = DaggerIPlayComponent.builder()
                .iPlayDependencies(dependencies)
                .build()
        }

        fun get(): IPlayComponent {
            return mComponent ?: throw NeedInitializeDaggerComponentException()
        }
    }

    //Exports
    val pdfViewerViewModelFactory: PdfViewerViewModelFactory
    val onlineQuizViewModelFactory: OnlineQuizViewModelFactory
    val springViewModelFactory: SpringViewModelFactory
    /**
     * Exported alongside the typed factories; its contents come from PlayModule and PlayBinding.
     */
    val viewModelFactory: MultiViewModelFactory
    val longreadViewModelFactory: LongreadViewModelFactory
    val urlViewModelFactory: UrlViewModelFactory
    val scormViewModelFactory: ScormViewModelFactory
    val tincanRepository: ITincanRepository
    val refreshJSConnector: RefreshJSConnectorUseCase
    val connectorFileCleaner: IConnectorFileCleaner


    fun inject(where: PdfViewerFragment)
    fun inject(where: OnlineQuizFragment)
    fun inject(where: SpringViewActivity)
    fun inject(where: LongreadViewActivity)
    fun inject(where: ScormViewActivity)
    fun inject(where: UrlViewActivity)
}
