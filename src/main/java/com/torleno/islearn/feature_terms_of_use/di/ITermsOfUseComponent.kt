/*
 * Declares the Dagger graph of the terms-of-use feature, fed from ITermsOfUseDependencies and
 * built from TermsOfUseModule and IBindViewModelModule. The companion keeps a single graph: init
 * builds it from the given dependencies and get hands it back, so init has to run before the first
 * get. Outside code reads the exposed properties to reach the feature's use cases, toggle,
 * providers and ViewModel factory. The four fragments call their inject overload to receive their
 * members.
 */
package com.torleno.islearn.feature_terms_of_use.di

import com.torleno.islearn.feature_terms_of_use.domain.AcceptTermsOfUseUseCase
import com.torleno.islearn.feature_terms_of_use.domain.CheckAcceptanceOfTermsOfUseUseCase
import com.torleno.islearn.feature_terms_of_use.domain.ComplaintAutoSender
import com.torleno.islearn.feature_terms_of_use.domain.ResetTermsOfUseAcceptanceUseCase
import com.torleno.islearn.feature_terms_of_use.domain.TermsOfUseFeatureToggle
import com.torleno.islearn.feature_terms_of_use.presentation.feature.TermsOfUseFeatureHandler
import com.torleno.islearn.feature_terms_of_use.ui.TermsOfUseChangedBottomSheetFragment
import com.torleno.islearn.feature_terms_of_use.ui.TermsOfUseStringProvider
import com.torleno.islearn.feature_terms_of_use.ui.complaint.ComplaintFragment
import com.torleno.islearn.feature_terms_of_use.ui.publicProfile.SendReportFragment
import com.torleno.islearn.feature_terms_of_use.ui.termsOfUse.TermsOfUseFragment
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

/**
 * Scoped bindings in this graph live as long as one component instance, so every user of that
 * instance shares them.
 */
@FeatureScope
@Component(
    dependencies = [ITermsOfUseDependencies::class],
    modules = [TermsOfUseModule::class, IBindViewModelModule::class]
)
interface ITermsOfUseComponent {
    val viewModelFactory: MultiViewModelFactory
    val complaintAutoSender: ComplaintAutoSender
    val termsOfUseFeatureToggle: TermsOfUseFeatureToggle
    val openComplaintCreationUseCase: IOpenComplaintCreationUseCase
    val acceptTermsOfUseUseCase: AcceptTermsOfUseUseCase
    val checkAcceptanceOfTermsOfUse: CheckAcceptanceOfTermsOfUseUseCase
    val termsOfUseChangedFragmentProvider: TermsOfUseChangedFragmentProvider
    val stringProvider: TermsOfUseStringProvider
    val termsOfUseFeatureEventProvider: TermsOfUseFeatureHandler
    val resetTermsOfUseAcceptanceUseCase: ResetTermsOfUseAcceptanceUseCase

    fun inject(complaintFragment: ComplaintFragment)
    fun inject(termsOfUseChangedBottomSheetFragment: TermsOfUseChangedBottomSheetFragment)
    fun inject(termsOfUseFragment: TermsOfUseFragment)
    fun inject(sendReportFragment: SendReportFragment)

    companion object {
        // Null until init runs. Each later init replaces it with a fresh graph, and get returns
        // only the newest one.
        private var mComponent: ITermsOfUseComponent? = null

        fun init(dependencies: ITermsOfUseDependencies) {
            mComponent = DaggerITermsOfUseComponent.builder()
                .iTermsOfUseDependencies(dependencies)
                .build()
        }

        // Turns a call made before init into NeedInitializeDaggerComponentException instead of a
        // null dereference.
        fun get(): ITermsOfUseComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
