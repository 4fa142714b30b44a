/*
 * Builds the dependency graph for the competency appraisal feature: a Builder takes an optional
 * module and a required ICompetencyAppraisalDependencies, and build creates the component
 * implementation. Its constructor wires one provider per binding in initialize, chaining external
 * dependencies, the gateway, the repository, state objects and three ViewModel factories.
 * getViewModelFactory exposes the ViewModel providers as a class-keyed map inside a
 * MultiViewModelFactory, while inject fills two fields of AppraisalReportFragment straight from
 * the dependencies. No binding is scoped, so every provider call constructs its object again.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.di;

import androidx.lifecycle.ViewModel;

import com.torleno.core_download_utils.DownloadFileUseCase;
import com.torleno.core_download_utils.IAttachmentsDownloadManager;
import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.coreremote.networkState.RequestWrapper;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_competency_appraisal_impl.data.CompetencyAppraisalGateway;
import com.torleno.islearn.feature_competency_appraisal_impl.data.CompetencyAppraisalGateway_Factory;
import com.torleno.islearn.feature_competency_appraisal_impl.data.CompetencyAppraisalRepository;
import com.torleno.islearn.feature_competency_appraisal_impl.data.CompetencyAppraisalRepository_Factory;
import com.torleno.islearn.feature_competency_appraisal_impl.domain.JsonDataMapper_Factory;
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.AppraisalReportState;
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.CompetencyAppraisalFragmentProvider;
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.ItemsMapper_Factory;
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.appraisalComparison.AppraisalComparisonViewModel;
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.appraisalComparison.AppraisalComparisonViewModel_Factory;
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompetencyAppraisalState;
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompetencyAppraisalViewModel;
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompetencyAppraisalViewModel_Factory;
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.detailsReport.DetailReportViewModel;
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.detailsReport.DetailReportViewModel_Factory;
import com.torleno.islearn.feature_competency_appraisal_impl.ui.AppraisalReportFragment;
import com.torleno.islearn.feature_competency_appraisal_impl.ui.AppraisalReportFragment_MembersInjector;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

public final class DaggerICompetencyAppraisalComponent {
    private DaggerICompetencyAppraisalComponent() {
    }

    /**
     * Returns a new Builder on each call, so settings given to one build never carry over into
     * another.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private CompetencyAppraisalModule competencyAppraisalModule;
        private ICompetencyAppraisalDependencies iCompetencyAppraisalDependencies;

        private Builder() {
        }

        public Builder competencyAppraisalModule(CompetencyAppraisalModule competencyAppraisalModule) {
            // checkNotNull rejects null at once with NullPointerException, so a null module cannot
            // slip through and be replaced by the default in build.
            this.competencyAppraisalModule = Preconditions.checkNotNull(competencyAppraisalModule);
            return this;
        }

        public Builder iCompetencyAppraisalDependencies(ICompetencyAppraisalDependencies iCompetencyAppraisalDependencies) {
            // Null is rejected here too; leaving this setter uncalled instead is caught in build.
            this.iCompetencyAppraisalDependencies = Preconditions.checkNotNull(iCompetencyAppraisalDependencies);
            return this;
        }

        public ICompetencyAppraisalComponent build() {
            // The module is optional: if its setter was never called, a default-constructed module
            // supplies the provision methods.
            if (this.competencyAppraisalModule == null) {
                this.competencyAppraisalModule = new CompetencyAppraisalModule();
            }
            // The dependencies have no default; checkBuilderRequirement throws
            // IllegalStateException when this setter was skipped.
            Preconditions.checkBuilderRequirement(this.iCompetencyAppraisalDependencies, ICompetencyAppraisalDependencies.class);
            return new ICompetencyAppraisalComponentImpl(this.competencyAppraisalModule, this.iCompetencyAppraisalDependencies);
        }
    }

    /**
     * Holds the wired providers; all of them are assigned once, in initialize during construction,
     * and only read afterwards.
     */
    private static final class ICompetencyAppraisalComponentImpl implements ICompetencyAppraisalComponent {
        private Provider<AppraisalComparisonViewModel> appraisalComparisonViewModelProvider;
        private Provider<AppraisalReportState> appraisalReportStateProvider;
        private Provider<CompetencyAppraisalGateway> competencyAppraisalGatewayProvider;
        private Provider<CompetencyAppraisalRepository> competencyAppraisalRepositoryProvider;
        private Provider<CompetencyAppraisalState> competencyAppraisalStateProvider;
        private Provider<CompetencyAppraisalViewModel> competencyAppraisalViewModelProvider;
        private Provider<DetailReportViewModel> detailReportViewModelProvider;
        private Provider<DownloadFileUseCase> downloadFileUseCaseProvider;
        private Provider<IAttachmentsDownloadManager> getDownloadManagerProvider;
        private Provider<IBaseNavigator> getFeatureNavigatorProvider;
        private Provider<RequestWrapper> getRequestWrapperProvider;
        private Provider<IUserProvider> getUserProvider;
        private final ICompetencyAppraisalComponentImpl iCompetencyAppraisalComponentImpl;
        /**
         * Kept beside the providers because injectAppraisalReportFragment calls
         * getWebviewInitializer and getPermissionsSettings on it directly instead of through a
         * provider.
         */
        private final ICompetencyAppraisalDependencies iCompetencyAppraisalDependencies;

        private ICompetencyAppraisalComponentImpl(CompetencyAppraisalModule competencyAppraisalModule, ICompetencyAppraisalDependencies iCompetencyAppraisalDependencies) {
            this.iCompetencyAppraisalComponentImpl = this;
            this.iCompetencyAppraisalDependencies = iCompetencyAppraisalDependencies;
            // initialize must run before any public method, since getViewModelFactory and the
            // ViewModel factories read fields that stay null until then.
            initialize(competencyAppraisalModule, iCompetencyAppraisalDependencies);
        }

        /**
         * Adapts ICompetencyAppraisalDependencies.getUserProvider to a Provider so generated
         * factories can take it; each get queries the dependencies again.
         */
        private static final class GetUserProviderProvider implements Provider<IUserProvider> {
            private final ICompetencyAppraisalDependencies iCompetencyAppraisalDependencies;

            GetUserProviderProvider(ICompetencyAppraisalDependencies iCompetencyAppraisalDependencies) {
                this.iCompetencyAppraisalDependencies = iCompetencyAppraisalDependencies;
            }

            @Override // javax.inject.Provider
            public IUserProvider get() {
                // checkNotNullFromComponent throws NullPointerException when the dependencies
                // object returns null, so a missing binding fails on this get call.
                return Preconditions.checkNotNullFromComponent(this.iCompetencyAppraisalDependencies.getUserProvider());
            }
        }

        /**
         * Same adapter pattern for the download manager, which feeds the DownloadFileUseCase
         * factory.
         */
        private static final class GetDownloadManagerProvider implements Provider<IAttachmentsDownloadManager> {
            private final ICompetencyAppraisalDependencies iCompetencyAppraisalDependencies;

            GetDownloadManagerProvider(ICompetencyAppraisalDependencies iCompetencyAppraisalDependencies) {
                this.iCompetencyAppraisalDependencies = iCompetencyAppraisalDependencies;
            }

            @Override // javax.inject.Provider
            public IAttachmentsDownloadManager get() {
                return Preconditions.checkNotNullFromComponent(this.iCompetencyAppraisalDependencies.getDownloadManager());
            }
        }

        /**
         * Adapter for the feature navigator, which all three ViewModel factories receive.
         */
        private static final class GetFeatureNavigatorProvider implements Provider<IBaseNavigator> {
            private final ICompetencyAppraisalDependencies iCompetencyAppraisalDependencies;

            GetFeatureNavigatorProvider(ICompetencyAppraisalDependencies iCompetencyAppraisalDependencies) {
                this.iCompetencyAppraisalDependencies = iCompetencyAppraisalDependencies;
            }

            @Override // javax.inject.Provider
            public IBaseNavigator get() {
                return Preconditions.checkNotNullFromComponent(this.iCompetencyAppraisalDependencies.getFeatureNavigator());
            }
        }

        /**
         * Adapter for the RequestWrapper, consumed only by the gateway factory.
         */
        private static final class GetRequestWrapperProvider implements Provider<RequestWrapper> {
            private final ICompetencyAppraisalDependencies iCompetencyAppraisalDependencies;

            GetRequestWrapperProvider(ICompetencyAppraisalDependencies iCompetencyAppraisalDependencies) {
                this.iCompetencyAppraisalDependencies = iCompetencyAppraisalDependencies;
            }

            @Override // javax.inject.Provider
            public RequestWrapper get() {
                return Preconditions.checkNotNullFromComponent(this.iCompetencyAppraisalDependencies.getRequestWrapper());
            }
        }

        /**
         * Builds a fresh three-entry map on each call, keyed by ViewModel class; the values are
         * providers, so building the map creates no ViewModel. The raw casts widen the
         * dagger.internal providers to the javax.inject.Provider<ViewModel> value type.
         */
        private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(3).put(AppraisalComparisonViewModel.class, (javax.inject.Provider) this.appraisalComparisonViewModelProvider).put(CompetencyAppraisalViewModel.class, (javax.inject.Provider) this.competencyAppraisalViewModelProvider).put(DetailReportViewModel.class, (javax.inject.Provider) this.detailReportViewModelProvider).build();
        }

        private void initialize(final CompetencyAppraisalModule competencyAppraisalModule, final ICompetencyAppraisalDependencies iCompetencyAppraisalDependencies) {
            // Order matters: each field must be assigned before a later create call passes it,
            // because the factories capture the reference they receive; moving, say, the download
            // use case line below the comparison ViewModel line would hand that factory null and
            // fail on its first get.
            this.getDownloadManagerProvider = new GetDownloadManagerProvider(iCompetencyAppraisalDependencies);
            this.downloadFileUseCaseProvider = CompetencyAppraisalModule_DownloadFileUseCaseFactory.create(competencyAppraisalModule, this.getDownloadManagerProvider);
            this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iCompetencyAppraisalDependencies);
            this.getRequestWrapperProvider = new GetRequestWrapperProvider(iCompetencyAppraisalDependencies);
            // Gateway and repository form a chain: RequestWrapper to gateway, then gateway plus a
            // JsonDataMapper from its own factory to repository.
            this.competencyAppraisalGatewayProvider = CompetencyAppraisalGateway_Factory.create(this.getRequestWrapperProvider);
            this.competencyAppraisalRepositoryProvider = CompetencyAppraisalRepository_Factory.create(this.competencyAppraisalGatewayProvider, JsonDataMapper_Factory.create());
            // Unscoped, so the comparison and detail-report ViewModels each trigger their own call
            // to the module's appraisalReportState method whenever they are created.
            this.appraisalReportStateProvider = CompetencyAppraisalModule_AppraisalReportStateFactory.create(competencyAppraisalModule);
            // The raw cast drops the generic type so the repository provider fits the factory's
            // parameter.
            this.appraisalComparisonViewModelProvider = AppraisalComparisonViewModel_Factory.create(this.downloadFileUseCaseProvider, this.getFeatureNavigatorProvider, (javax.inject.Provider) this.competencyAppraisalRepositoryProvider, this.appraisalReportStateProvider);
            this.getUserProvider = new GetUserProviderProvider(iCompetencyAppraisalDependencies);
            // The user provider is fetched from the dependencies only when this state factory's
            // get runs, which happens on each CompetencyAppraisalViewModel creation.
            this.competencyAppraisalStateProvider = CompetencyAppraisalModule_CompetencyAppraisalStateFactory.create(competencyAppraisalModule, this.getUserProvider);
            // This ViewModel alone takes an ItemsMapper factory and the competency state; the
            // other two take the download use case and the report state instead.
            this.competencyAppraisalViewModelProvider = CompetencyAppraisalViewModel_Factory.create((javax.inject.Provider) this.competencyAppraisalRepositoryProvider, this.getFeatureNavigatorProvider, ItemsMapper_Factory.create(), this.competencyAppraisalStateProvider);
            this.detailReportViewModelProvider = DetailReportViewModel_Factory.create(this.downloadFileUseCaseProvider, this.getFeatureNavigatorProvider, (javax.inject.Provider) this.competencyAppraisalRepositoryProvider, this.appraisalReportStateProvider);
        }

        @Override // com.torleno.islearn.feature_competency_appraisal_impl.di.ICompetencyAppraisalComponent
        public MultiViewModelFactory getViewModelFactory() {
            return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        @Override // com.torleno.islearn.feature_competency_appraisal_impl.di.ICompetencyAppraisalComponent
        public CompetencyAppraisalFragmentProvider getFragmentProvider() {
            // Plain constructor call with nothing injected; each call yields a new object.
            return new CompetencyAppraisalFragmentProvider();
        }

        @Override // com.torleno.islearn.feature_competency_appraisal_impl.di.ICompetencyAppraisalComponent
        public void inject(AppraisalReportFragment appraisalReportFragment) {
            // Field injection: the fragment must already exist, and this call sets its members in
            // place.
            injectAppraisalReportFragment(appraisalReportFragment);
        }

        private AppraisalReportFragment injectAppraisalReportFragment(AppraisalReportFragment instance) {
            // Both values come straight from the dependencies on every inject call, not from
            // cached providers; a null from either getter throws NullPointerException through
            // checkNotNullFromComponent, and if the second fails, the first field is already set.
            AppraisalReportFragment_MembersInjector.injectWebviewInitializer(instance, Preconditions.checkNotNullFromComponent(this.iCompetencyAppraisalDependencies.getWebviewInitializer()));
            AppraisalReportFragment_MembersInjector.injectPermissionsSettings(instance, Preconditions.checkNotNullFromComponent(this.iCompetencyAppraisalDependencies.getPermissionsSettings()));
            return instance;
        }
    }
}
