/*
 * Assembles the search feature's dependency graph. Builder collects a SearchModule and an
 * ISearchDependencies, and build() passes them to ISearchComponentImpl, whose constructor calls
 * initialize once to chain providers from both sources into a provider for SearchViewModel.
 * getViewModelFactory exposes that provider under SearchViewModel.class. Values from
 * ISearchDependencies are reached through small adapter providers that null-check the result on
 * every get(). The accessor and inject methods instead read the dependencies object directly when
 * they are called.
 */
package com.torleno.islearn.search.di;

import androidx.lifecycle.ViewModel;

import com.torleno.islearn.corecontent.domain.ILaunchContentUseCase;
import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackFeatureToggle;
import com.torleno.islearn.corecontent.utils.OpenLearningTrackInBrowserUseCase;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_content_list_api.ISearchContentItemMapper;
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseSearchSynchronizerRoot;
import com.torleno.islearn.search.domain.repository.ISearchRepository;
import com.torleno.islearn.search.domain.usecases.AddQueryToRecentUseCase;
import com.torleno.islearn.search.domain.usecases.AddQueryToRecentUseCase_Factory;
import com.torleno.islearn.search.domain.usecases.DeleteContentItemUseCase;
import com.torleno.islearn.search.domain.usecases.DeleteContentItemUseCase_Factory;
import com.torleno.islearn.search.domain.usecases.DeleteQueryFromRecentUseCase;
import com.torleno.islearn.search.domain.usecases.DeleteQueryFromRecentUseCase_Factory;
import com.torleno.islearn.search.domain.usecases.GetRecentQueriesUseCase;
import com.torleno.islearn.search.domain.usecases.GetRecentQueriesUseCase_Factory;
import com.torleno.islearn.search.domain.usecases.GetSuggestionsUseCase;
import com.torleno.islearn.search.domain.usecases.GetSuggestionsUseCase_Factory;
import com.torleno.islearn.search.domain.usecases.SearchContentUseCase;
import com.torleno.islearn.search.domain.usecases.SearchContentUseCase_Factory;
import com.torleno.islearn.search.navigation.ISearchNavigator;
import com.torleno.islearn.search.presentation.SearchState;
import com.torleno.islearn.search.presentation.SearchViewModel;
import com.torleno.islearn.search.presentation.SearchViewModel_Factory;
import com.torleno.islearn.search.repository.SearchRepository;
import com.torleno.islearn.search.repository.SearchRepository_Factory;
import com.torleno.islearn.search.ui.AbstractSearchContentListFragment;
import com.torleno.islearn.search.ui.AbstractSearchContentListFragment_MembersInjector;
import com.torleno.islearn.search.ui.SearchFragment;
import com.torleno.islearn.search.ui.SearchFragment_MembersInjector;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Collections;
import java.util.Map;

/**
 * Holds no state. Its only entry point is builder(), and the private constructor keeps the class
 * from being instantiated.
 */
public final class DaggerISearchComponent {

    private DaggerISearchComponent() {}

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Implements ISearchComponent by holding the module, the external dependencies and one
     * provider field per graph node. Every provider field is assigned only in initialize, which
     * the constructor calls, so none of them may be read before construction finishes.
     */
    private static final class ISearchComponentImpl implements ISearchComponent {

        private final SearchModule searchModule;

        private final ISearchDependencies iSearchDependencies;

        private final ISearchComponentImpl iSearchComponentImpl = this;

        /**
         * The provider fields from here down are each set once by initialize. Later providers take
         * earlier ones as inputs, which is why initialize assigns them in dependency order.
         */
        private Provider<SearchState> provideSearchStateProvider;

        /**
         * Reads the BoxStore from ISearchDependencies only when get() is called. Within the graph,
         * only searchRepositoryProvider consumes it.
         */
        private Provider<BoxStore> getBoxStoreProvider;

        private Provider<IDateProvider> provideLegacyDateProvider;

        /**
         * Built from the BoxStore and legacy date providers. It is shared by the use cases that
         * read, add and delete recent queries.
         */
        private Provider<SearchRepository> searchRepositoryProvider;

        private Provider<GetRecentQueriesUseCase> getRecentQueriesUseCaseProvider;

        private Provider<IUserProvider> getUserProvider;

        private Provider<ISearchNavigator> getFeatureNavigatorProvider;

        private Provider<OpenLearningTrackInBrowserUseCase> provideOpenLearningTrackInBrowserUseCaseProvider;

        private Provider<ILearningTrackFeatureToggle> getLearningTrackFeatureToggleProvider;

        private Provider<ISearchContentItemMapper> getSearchContentItemMapperProvider;

        private Provider<IContentRepository> getContentRepositoryProvider;

        private Provider<CoroutineContextProvider> getCoroutineContextProvider;

        private Provider<DeleteContentItemUseCase> deleteContentItemUseCaseProvider;

        private Provider<ILocalContentStorage> getLocalContentStorageProvider;

        private Provider<ILocalCatalogStorage> getLocalCatalogStorageProvider;

        private Provider<SearchContentUseCase> searchContentUseCaseProvider;

        private Provider<AddQueryToRecentUseCase> addQueryToRecentUseCaseProvider;

        private Provider<GetSuggestionsUseCase> getSuggestionsUseCaseProvider;

        private Provider<DeleteQueryFromRecentUseCase> deleteQueryFromRecentUseCaseProvider;

        private Provider<ILaunchContentUseCase> getLaunchContentUseCaseProvider;

        private Provider<IKnowledgeBaseSearchSynchronizerRoot> getSearchSynchronizerProvider;

        /**
         * Root of the graph and the only provider handed out, through the view model map. It
         * reaches every other provider field, either directly or through the use-case providers it
         * is given.
         */
        private Provider<SearchViewModel> searchViewModelProvider;

        /**
         * Stores both sources for the methods that resolve dependencies directly at call time,
         * then runs initialize once to build the provider chain.
         */
        private ISearchComponentImpl(SearchModule searchModuleParam, ISearchDependencies iSearchDependenciesParam) {
            this.iSearchDependencies = iSearchDependenciesParam;
            this.searchModule = searchModuleParam;
            initialize(searchModuleParam, iSearchDependenciesParam);
        }

        /**
         * The map holds a single entry, SearchViewModel.class mapped to searchViewModelProvider.
         * The raw cast is what lets a provider of SearchViewModel sit under the value type
         * Provider<ViewModel>.
         */
        private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(SearchViewModel.class, (javax.inject.Provider) searchViewModelProvider);
        }

        /**
         * Builds a new SearchRepository on every call instead of going through
         * searchRepositoryProvider. It takes the BoxStore from the dependencies, throwing if that
         * getter returns null, and takes the date provider straight from the module.
         */
        private SearchRepository searchRepository() {
            return new SearchRepository(Preconditions.checkNotNullFromComponent(iSearchDependencies.getBoxStore()), SearchModule_ProvideLegacyDateProviderFactory.provideLegacyDateProvider(searchModule));
        }

        /**
         * Each provider is created after the providers it is handed. For example,
         * searchRepositoryProvider needs getBoxStoreProvider and provideLegacyDateProvider, and
         * searchViewModelProvider comes last because it takes fourteen of the earlier ones. Moving
         * a line above one of its inputs would pass a still-null field.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SearchModule searchModuleParam,
                final ISearchDependencies iSearchDependenciesParam) {
            this.provideSearchStateProvider = SearchModule_ProvideSearchStateFactory.create(searchModuleParam);
            // Adapters like this one only store the dependencies object, so the BoxStore is
            // fetched when get() is called, not during wiring.
            this.getBoxStoreProvider = new GetBoxStoreProvider(iSearchDependenciesParam);
            this.provideLegacyDateProvider = SearchModule_ProvideLegacyDateProviderFactory.create(searchModuleParam);
            // Feeds the recent-query, add-query and delete-query use cases. getSearchRepository
            // does not use this provider and constructs its own repository.
            this.searchRepositoryProvider = SearchRepository_Factory.create(getBoxStoreProvider, provideLegacyDateProvider);
            this.getRecentQueriesUseCaseProvider = GetRecentQueriesUseCase_Factory.create(searchRepositoryProvider);
            this.getUserProvider = new GetUserProviderProvider(iSearchDependenciesParam);
            this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iSearchDependenciesParam);
            // The browser use case needs the user provider and the navigator, and the feature
            // toggle needs the user provider, so those two adapters are created just before.
            this.provideOpenLearningTrackInBrowserUseCaseProvider = SearchModule_ProvideOpenLearningTrackInBrowserUseCaseFactory.create(searchModuleParam, getUserProvider, getFeatureNavigatorProvider);
            this.getLearningTrackFeatureToggleProvider = SearchModule_GetLearningTrackFeatureToggleFactory.create(searchModuleParam, getUserProvider);
            this.getSearchContentItemMapperProvider = new GetSearchContentItemMapperProvider(iSearchDependenciesParam);
            this.getContentRepositoryProvider = new GetContentRepositoryProvider(iSearchDependenciesParam);
            this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iSearchDependenciesParam);
            // The coroutine context provider is shared by five use cases: delete content, search
            // content, add query, suggestions and delete query.
            this.deleteContentItemUseCaseProvider = DeleteContentItemUseCase_Factory.create(getContentRepositoryProvider, getCoroutineContextProvider);
            this.getLocalContentStorageProvider = new GetLocalContentStorageProvider(iSearchDependenciesParam);
            this.getLocalCatalogStorageProvider = new GetLocalCatalogStorageProvider(iSearchDependenciesParam);
            // Search and suggestions take the same three inputs: local content storage, local
            // catalog storage and the coroutine context.
            this.searchContentUseCaseProvider = SearchContentUseCase_Factory.create(getLocalContentStorageProvider, getLocalCatalogStorageProvider, getCoroutineContextProvider);
            // The raw javax.inject.Provider cast widens searchRepositoryProvider to the parameter
            // type this factory declares. The delete-query use case below repeats the same cast.
            this.addQueryToRecentUseCaseProvider = AddQueryToRecentUseCase_Factory.create((javax.inject.Provider) searchRepositoryProvider, getCoroutineContextProvider);
            this.getSuggestionsUseCaseProvider = GetSuggestionsUseCase_Factory.create(getLocalContentStorageProvider, getLocalCatalogStorageProvider, getCoroutineContextProvider);
            this.deleteQueryFromRecentUseCaseProvider = DeleteQueryFromRecentUseCase_Factory.create((javax.inject.Provider) searchRepositoryProvider, getCoroutineContextProvider);
            // The launch-content and search-synchronizer adapters feed only the view model, so
            // they are created right before it.
            this.getLaunchContentUseCaseProvider = new GetLaunchContentUseCaseProvider(iSearchDependenciesParam);
            this.getSearchSynchronizerProvider = new GetSearchSynchronizerProvider(iSearchDependenciesParam);
            // The argument order must match the parameter list of SearchViewModel_Factory.create.
            // Several arguments are plain adapters, so those values come straight from
            // ISearchDependencies each time a view model is built.
            this.searchViewModelProvider = SearchViewModel_Factory.create(provideSearchStateProvider, getRecentQueriesUseCaseProvider, getUserProvider, provideOpenLearningTrackInBrowserUseCaseProvider, getLearningTrackFeatureToggleProvider, getFeatureNavigatorProvider, getSearchContentItemMapperProvider, deleteContentItemUseCaseProvider, searchContentUseCaseProvider, addQueryToRecentUseCaseProvider, getSuggestionsUseCaseProvider, deleteQueryFromRecentUseCaseProvider, getLaunchContentUseCaseProvider, getSearchSynchronizerProvider);
        }

        /**
         * Returns a new MultiViewModelFactory wrapping a fresh single-entry map on each call. The
         * provider inside is always the same searchViewModelProvider.
         */
        @Override
        public MultiViewModelFactory getViewModelFactory() {
            return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Delegates to searchRepository(), so each call returns a different repository object.
         */
        @Override
        public ISearchRepository getSearchRepository() {
            return searchRepository();
        }

        @Override
        public void inject(AbstractSearchContentListFragment abstractSearchContentListFragment) {
            injectAbstractSearchContentListFragment(abstractSearchContentListFragment);
        }

        @Override
        public void inject(SearchFragment searchFragment) {
            injectSearchFragment(searchFragment);
        }

        /**
         * Writes the content list controller and the empty-list image toggle into the fragment.
         * Both values are fetched from ISearchDependencies at injection time and null-checked
         * before assignment, so a missing dependency fails here rather than when the fragment
         * first uses it.
         */
        private AbstractSearchContentListFragment injectAbstractSearchContentListFragment(
                AbstractSearchContentListFragment instance) {
            AbstractSearchContentListFragment_MembersInjector.injectContentListController(instance, Preconditions.checkNotNullFromComponent(iSearchDependencies.getContentListController()));
            AbstractSearchContentListFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iSearchDependencies.getEmptyListImageFeatureToggle()));
            return instance;
        }

        /**
         * Sets only the knowledge base search fragment provider, fetched and null-checked at
         * injection time in the same way.
         */
        private SearchFragment injectSearchFragment(SearchFragment instance) {
            SearchFragment_MembersInjector.injectKnowledgeBaseSearchFragmentProvider(instance, Preconditions.checkNotNullFromComponent(iSearchDependencies.getKnowledgeBaseSearchFragmentProvider()));
            return instance;
        }

        /**
         * Adapts one ISearchDependencies getter to a Provider: get() calls the getter on every
         * call and throws if it returns null. The adapter classes below follow the same pattern
         * for their own getters.
         */
        private static final class GetBoxStoreProvider implements Provider<BoxStore> {
            private final ISearchDependencies iSearchDependencies;

            GetBoxStoreProvider(ISearchDependencies iSearchDependencies) {
                this.iSearchDependencies = iSearchDependencies;
            }

            @Override
            public BoxStore get() {
                return Preconditions.checkNotNullFromComponent(iSearchDependencies.getBoxStore());
            }
        }

        private static final class GetUserProviderProvider implements Provider<IUserProvider> {
            private final ISearchDependencies iSearchDependencies;

            GetUserProviderProvider(ISearchDependencies iSearchDependencies) {
                this.iSearchDependencies = iSearchDependencies;
            }

            @Override
            public IUserProvider get() {
                return Preconditions.checkNotNullFromComponent(iSearchDependencies.getUserProvider());
            }
        }

        private static final class GetFeatureNavigatorProvider implements Provider<ISearchNavigator> {
            private final ISearchDependencies iSearchDependencies;

            GetFeatureNavigatorProvider(ISearchDependencies iSearchDependencies) {
                this.iSearchDependencies = iSearchDependencies;
            }

            @Override
            public ISearchNavigator get() {
                // Uses getFeatureNavigator_31 as the dependencies getter for the search navigator.
                return Preconditions.checkNotNullFromComponent(iSearchDependencies.getFeatureNavigator_31());
            }
        }

        private static final class GetSearchContentItemMapperProvider implements Provider<ISearchContentItemMapper> {
            private final ISearchDependencies iSearchDependencies;

            GetSearchContentItemMapperProvider(ISearchDependencies iSearchDependencies) {
                this.iSearchDependencies = iSearchDependencies;
            }

            @Override
            public ISearchContentItemMapper get() {
                return Preconditions.checkNotNullFromComponent(iSearchDependencies.getSearchContentItemMapper());
            }
        }

        private static final class GetContentRepositoryProvider implements Provider<IContentRepository> {
            private final ISearchDependencies iSearchDependencies;

            GetContentRepositoryProvider(ISearchDependencies iSearchDependencies) {
                this.iSearchDependencies = iSearchDependencies;
            }

            @Override
            public IContentRepository get() {
                return Preconditions.checkNotNullFromComponent(iSearchDependencies.getContentRepository());
            }
        }

        private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
            private final ISearchDependencies iSearchDependencies;

            GetCoroutineContextProviderProvider(ISearchDependencies iSearchDependencies) {
                this.iSearchDependencies = iSearchDependencies;
            }

            @Override
            public CoroutineContextProvider get() {
                return Preconditions.checkNotNullFromComponent(iSearchDependencies.getCoroutineContextProvider());
            }
        }

        private static final class GetLocalContentStorageProvider implements Provider<ILocalContentStorage> {
            private final ISearchDependencies iSearchDependencies;

            GetLocalContentStorageProvider(ISearchDependencies iSearchDependencies) {
                this.iSearchDependencies = iSearchDependencies;
            }

            @Override
            public ILocalContentStorage get() {
                return Preconditions.checkNotNullFromComponent(iSearchDependencies.getLocalContentStorage());
            }
        }

        private static final class GetLocalCatalogStorageProvider implements Provider<ILocalCatalogStorage> {
            private final ISearchDependencies iSearchDependencies;

            GetLocalCatalogStorageProvider(ISearchDependencies iSearchDependencies) {
                this.iSearchDependencies = iSearchDependencies;
            }

            @Override
            public ILocalCatalogStorage get() {
                return Preconditions.checkNotNullFromComponent(iSearchDependencies.getLocalCatalogStorage());
            }
        }

        private static final class GetLaunchContentUseCaseProvider implements Provider<ILaunchContentUseCase> {
            private final ISearchDependencies iSearchDependencies;

            GetLaunchContentUseCaseProvider(ISearchDependencies iSearchDependencies) {
                this.iSearchDependencies = iSearchDependencies;
            }

            @Override
            public ILaunchContentUseCase get() {
                return Preconditions.checkNotNullFromComponent(iSearchDependencies.getLaunchContentUseCase());
            }
        }

        private static final class GetSearchSynchronizerProvider implements Provider<IKnowledgeBaseSearchSynchronizerRoot> {
            private final ISearchDependencies iSearchDependencies;

            GetSearchSynchronizerProvider(ISearchDependencies iSearchDependencies) {
                this.iSearchDependencies = iSearchDependencies;
            }

            @Override
            public IKnowledgeBaseSearchSynchronizerRoot get() {
                return Preconditions.checkNotNullFromComponent(iSearchDependencies.getSearchSynchronizer());
            }
        }
    }

    /**
     * Collects the component's two inputs. Each setter rejects null immediately, and build()
     * decides which input may be left unset.
     */
    public static final class Builder {
        private SearchModule searchModule;

        private ISearchDependencies iSearchDependencies;

        private Builder() {
        }

        public Builder searchModule(SearchModule searchModuleParam) {
            this.searchModule = Preconditions.checkNotNull(searchModuleParam);
            return this;
        }

        public Builder iSearchDependencies(ISearchDependencies iSearchDependenciesParam) {
            this.iSearchDependencies = Preconditions.checkNotNull(iSearchDependenciesParam);
            return this;
        }

        /**
         * A missing SearchModule is replaced by a default instance. ISearchDependencies has no
         * default, so build() throws if iSearchDependencies(...) was never called.
         */
        public ISearchComponent build() {
            if (searchModule == null) {
                this.searchModule = new SearchModule();
            }
            Preconditions.checkBuilderRequirement(iSearchDependencies, ISearchDependencies.class);
            return new ISearchComponentImpl(searchModule, iSearchDependencies);
        }
    }
}
