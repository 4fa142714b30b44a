/*
 * Assembles the comments feature's object graph from a CommentsModule and an ICommentsDependencies
 * supplied through the Builder. The constructor wires every provider once in initialize. Later
 * calls only read those fields: getViewModelFactory exposes the CommentsStore through a
 * MultiViewModelFactory, getCommentsOpener hands out the shared opener, and the two inject
 * overloads push values into fragments. Values from outside the feature, such as the navigator,
 * vibrator, user provider and application context, are fetched lazily from ICommentsDependencies
 * through small wrapper providers. Bindings wrapped in DoubleCheck share one instance across the
 * component.
 */
package com.torleno.islearn.feature_comments_impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.torleno.islearn.coreutils.DateMapper;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_comments_api.IReactionsVibrator;
import com.torleno.islearn.feature_comments_impl.data.CommentsCache;
import com.torleno.islearn.feature_comments_impl.data.CommentsCache_Factory;
import com.torleno.islearn.feature_comments_impl.navigation.CommentsOpener;
import com.torleno.islearn.feature_comments_impl.navigation.CommentsOpener_Factory;
import com.torleno.islearn.feature_comments_impl.navigation.ICommentsNavigator;
import com.torleno.islearn.feature_comments_impl.presentation.CommentsExecutor;
import com.torleno.islearn.feature_comments_impl.presentation.CommentsExecutor_Factory;
import com.torleno.islearn.feature_comments_impl.presentation.CommentsReducer;
import com.torleno.islearn.feature_comments_impl.presentation.CommentsReducer_Factory;
import com.torleno.islearn.feature_comments_impl.presentation.CommentsSourceProvider;
import com.torleno.islearn.feature_comments_impl.presentation.CommentsSourceProvider_Factory;
import com.torleno.islearn.feature_comments_impl.presentation.CommentsStore;
import com.torleno.islearn.feature_comments_impl.presentation.CommentsStore_Factory;
import com.torleno.islearn.feature_comments_impl.presentation.FirstLevelDispatcher;
import com.torleno.islearn.feature_comments_impl.presentation.FirstLevelDispatcher_Factory;
import com.torleno.islearn.feature_comments_impl.presentation.ScreenDispatcher;
import com.torleno.islearn.feature_comments_impl.presentation.ScreenDispatcher_Factory;
import com.torleno.islearn.feature_comments_impl.presentation.SecondLevelDispatcher;
import com.torleno.islearn.feature_comments_impl.presentation.SecondLevelDispatcher_Factory;
import com.torleno.islearn.feature_comments_impl.presentation.mapping.FirstLevelItemsMapper;
import com.torleno.islearn.feature_comments_impl.presentation.mapping.FirstLevelItemsMapper_Factory;
import com.torleno.islearn.feature_comments_impl.presentation.mapping.MenuActionMapper;
import com.torleno.islearn.feature_comments_impl.presentation.mapping.MenuActionMapper_Factory;
import com.torleno.islearn.feature_comments_impl.presentation.mapping.ReactionMapper;
import com.torleno.islearn.feature_comments_impl.presentation.mapping.ReactionMapper_Factory;
import com.torleno.islearn.feature_comments_impl.presentation.mapping.SecondLevelItemsMapper;
import com.torleno.islearn.feature_comments_impl.presentation.mapping.SecondLevelItemsMapper_Factory;
import com.torleno.islearn.feature_comments_impl.presentation.mapping.SummaryItemsMapper;
import com.torleno.islearn.feature_comments_impl.presentation.mapping.SummaryItemsMapper_Factory;
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState;
import com.torleno.islearn.feature_comments_impl.ui.BaseCommentListFragment;
import com.torleno.islearn.feature_comments_impl.ui.BaseCommentListFragment_MembersInjector;
import com.torleno.islearn.feature_comments_impl.ui.RootCommentsFragment;
import com.torleno.islearn.feature_comments_impl.ui.RootCommentsFragment_MembersInjector;
import com.torleno.islearn.feature_comments_impl.ui.view.ReactionPickerController;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Collections;
import java.util.Map;

/**
 * The only entry point is builder(). The private constructor keeps this outer class from being
 * instantiated, and the implementation class is private, so callers see only ICommentsComponent.
 */
public final class DaggerICommentsComponent {

    /**
     * Holds the providers for the lifetime of one component. Each provider field is assigned only
     * inside initialize.
     */
    private static final class ICommentsComponentImpl implements ICommentsComponent {
        private Provider<CommentsCache> commentsCacheProvider;
        private Provider<CommentsExecutor> commentsExecutorProvider;
        private Provider<CommentsOpener> commentsOpenerProvider;
        private Provider<CommentsReducer> commentsReducerProvider;
        private Provider<CommentsSourceProvider> commentsSourceProvider;
        private Provider<CommentsStore> commentsStoreProvider;
        private Provider<IThreeTenDateProvider> dateProvider;
        private Provider<FirstLevelDispatcher> firstLevelDispatcherProvider;
        private Provider<FirstLevelItemsMapper> firstLevelItemsMapperProvider;
        private Provider<Context> getApplicationContextProvider;
        private Provider<ICommentsNavigator> getFeatureNavigatorProvider;
        private Provider<IReactionsVibrator> getReactionsVibratorProvider;
        private Provider<IUserProvider> getUserProvider;
        private final ICommentsComponentImpl iCommentsComponentImpl;
        /**
         * Kept after initialize because reactionPickerController and the two injection helpers
         * read the insets provider, user provider, feature toggle and link handler from it on each
         * call, not through provider fields.
         */
        private final ICommentsDependencies iCommentsDependencies;
        private Provider<MenuActionMapper> menuActionMapperProvider;
        private Provider<DateMapper> provideDateMapperProvider;
        private Provider<CommentsState> provideInitStateProvider;
        private Provider<ReactionMapper> reactionMapperProvider;
        private Provider<ScreenDispatcher> screenDispatcherProvider;
        private Provider<SecondLevelDispatcher> secondLevelDispatcherProvider;
        private Provider<SecondLevelItemsMapper> secondLevelItemsMapperProvider;
        private Provider<SummaryItemsMapper> summaryItemsMapperProvider;

        /**
         * The dependencies field is set before initialize runs. initialize gets the same object as
         * a parameter, but the later injection methods rely on the field.
         */
        private ICommentsComponentImpl(CommentsModule commentsModule, ICommentsDependencies iCommentsDependencies) {
            this.iCommentsComponentImpl = this;
            this.iCommentsDependencies = iCommentsDependencies;
            initialize(commentsModule, iCommentsDependencies);
        }

        /**
         * Order matters here. Each factory keeps the provider objects it receives at creation, so
         * every field must be assigned before it appears as an argument. For example, moving the
         * commentsCacheProvider line below its first use would hand null to
         * CommentsSourceProvider_Factory.
         */
        private void initialize(CommentsModule commentsModule, ICommentsDependencies iCommentsDependencies) {
            this.provideInitStateProvider = CommentsModule_ProvideInitStateFactory.create(commentsModule);
            this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iCommentsDependencies);
            this.getReactionsVibratorProvider = new GetReactionsVibratorProvider(iCommentsDependencies);
            // DoubleCheck keeps the first CommentsCache it gets, so the source provider created
            // next and the reaction mapper created later see the same cache instance.
            this.commentsCacheProvider = DoubleCheck.provider(CommentsCache_Factory.create());
            // Also cached: the executor, SummaryItemsMapper and CommentsOpener all receive this
            // one provider, so they share a single CommentsSourceProvider per component.
            this.commentsSourceProvider = DoubleCheck.provider(CommentsSourceProvider_Factory.create(this.commentsCacheProvider));
            // The local and the field hold the same wrapper. The local goes to the menu mapper
            // factory, while the field is read by the summary mapper below.
            GetUserProviderProvider getUserProviderProvider = new GetUserProviderProvider(iCommentsDependencies);
            this.getUserProvider = getUserProviderProvider;
            MenuActionMapper_Factory create = MenuActionMapper_Factory.create(getUserProviderProvider);
            this.menuActionMapperProvider = create;
            // create is the MenuActionMapper_Factory just stored in menuActionMapperProvider. It
            // is passed alongside the navigator, the vibrator and the shared comment source.
            this.commentsExecutorProvider = CommentsExecutor_Factory.create(this.getFeatureNavigatorProvider, this.getReactionsVibratorProvider, this.commentsSourceProvider, create);
            this.dateProvider = CommentsModule_DateProviderFactory.create(commentsModule);
            GetApplicationContextProvider getApplicationContextProvider = new GetApplicationContextProvider(iCommentsDependencies);
            this.getApplicationContextProvider = getApplicationContextProvider;
            // The date mapper needs both the module's date provider and the application context,
            // so both are assigned above this line.
            CommentsModule_ProvideDateMapperFactory create2 = CommentsModule_ProvideDateMapperFactory.create(commentsModule, this.dateProvider, getApplicationContextProvider);
            this.provideDateMapperProvider = create2;
            // SummaryItemsMapper feeds both the first- and second-level item mappers. Those
            // mappers are then passed to their dispatchers and to ReactionMapper.
            SummaryItemsMapper_Factory create3 = SummaryItemsMapper_Factory.create(this.getUserProvider, create2, this.commentsSourceProvider);
            this.summaryItemsMapperProvider = create3;
            FirstLevelItemsMapper_Factory create4 = FirstLevelItemsMapper_Factory.create(create3);
            this.firstLevelItemsMapperProvider = create4;
            FirstLevelDispatcher_Factory create5 = FirstLevelDispatcher_Factory.create(create4);
            this.firstLevelDispatcherProvider = create5;
            SecondLevelItemsMapper_Factory create6 = SecondLevelItemsMapper_Factory.create(this.summaryItemsMapperProvider, this.getApplicationContextProvider);
            this.secondLevelItemsMapperProvider = create6;
            SecondLevelDispatcher_Factory create7 = SecondLevelDispatcher_Factory.create(create6);
            this.secondLevelDispatcherProvider = create7;
            // ScreenDispatcher receives the first-level dispatcher (create5) and the second-level
            // dispatcher (create7). ReactionMapper below reuses both item mappers plus the cached
            // CommentsCache.
            this.screenDispatcherProvider = ScreenDispatcher_Factory.create(create5, create7);
            ReactionMapper_Factory create8 = ReactionMapper_Factory.create(this.firstLevelItemsMapperProvider, this.secondLevelItemsMapperProvider, this.commentsCacheProvider);
            this.reactionMapperProvider = create8;
            this.commentsReducerProvider = CommentsReducer_Factory.create(this.screenDispatcherProvider, create8);
            // The store ends the chain: initial state from the module, then the executor and the
            // reducer. It is not wrapped in DoubleCheck, so this component keeps no CommentsStore
            // of its own.
            this.commentsStoreProvider = CommentsStore_Factory.create(this.provideInitStateProvider, this.commentsExecutorProvider, this.commentsReducerProvider);
            // Cached, so getCommentsOpener returns the same opener on every call for this
            // component.
            this.commentsOpenerProvider = DoubleCheck.provider(CommentsOpener_Factory.create(this.getFeatureNavigatorProvider, this.commentsSourceProvider));
        }

        /**
         * The raw cast lets the Provider<CommentsStore> field stand in as a
         * javax.inject.Provider<ViewModel>, which invariant generics would otherwise reject. The
         * annotation suppresses the resulting warnings. The map has exactly one entry, keyed by
         * CommentsStore.class.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return Collections.singletonMap(CommentsStore.class, (Provider) this.commentsStoreProvider);
        }

        /**
         * Builds a fresh controller for each injection, reading the user and insets providers
         * straight from the dependencies. checkNotNullFromComponent throws NullPointerException if
         * either getter returns null.
         */
        private ReactionPickerController reactionPickerController() {
            return new ReactionPickerController(Preconditions.checkNotNullFromComponent(this.iCommentsDependencies.getUserProvider()), Preconditions.checkNotNullFromComponent(this.iCommentsDependencies.getInsetsProvider()));
        }

        /**
         * getInsetsProvider is called twice per injection: once here and once inside
         * reactionPickerController.
         */
        private RootCommentsFragment injectRootCommentsFragment(RootCommentsFragment rootCommentsFragment) {
            RootCommentsFragment_MembersInjector.injectInsetsProvider(rootCommentsFragment, Preconditions.checkNotNullFromComponent(this.iCommentsDependencies.getInsetsProvider()));
            RootCommentsFragment_MembersInjector.injectReactionPickerController(rootCommentsFragment, reactionPickerController());
            return rootCommentsFragment;
        }

        /**
         * Sets only the empty-list feature toggle and the link handler, each null-checked as it is
         * read from the dependencies.
         */
        private BaseCommentListFragment injectBaseCommentListFragment(BaseCommentListFragment baseCommentListFragment) {
            BaseCommentListFragment_MembersInjector.injectEmptyListImageFeatureToggle(baseCommentListFragment, Preconditions.checkNotNullFromComponent(this.iCommentsDependencies.getEmptyListImageFeatureToggle()));
            BaseCommentListFragment_MembersInjector.injectInternalLinkHandler(baseCommentListFragment, Preconditions.checkNotNullFromComponent(this.iCommentsDependencies.getTextViewInternalLinkHandler()));
            return baseCommentListFragment;
        }

        @Override // com.torleno.islearn.feature_comments_impl.di.ICommentsComponent
        public MultiViewModelFactory getViewModelFactory() {
            // Builds a new map and a new factory on every call. The single provider it is given is
            // the uncached commentsStoreProvider.
            return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        @Override // com.torleno.islearn.feature_comments_impl.di.ICommentsComponent
        public CommentsOpener getCommentsOpener() {
            return this.commentsOpenerProvider.get();
        }

        @Override // com.torleno.islearn.feature_comments_impl.di.ICommentsComponent
        public void inject(RootCommentsFragment rootCommentsFragment) {
            // The helper returns the fragment, but that value is dropped; the caller's instance is
            // modified in place.
            injectRootCommentsFragment(rootCommentsFragment);
        }

        @Override // com.torleno.islearn.feature_comments_impl.di.ICommentsComponent
        public void inject(BaseCommentListFragment baseCommentListFragment) {
            injectBaseCommentListFragment(baseCommentListFragment);
        }

        /**
         * Defers the navigator lookup until get(). The dependencies getter runs on every get(),
         * not once at wiring time, and a null result fails with NullPointerException.
         */
        private static final class GetFeatureNavigatorProvider implements Provider<ICommentsNavigator> {
            private final ICommentsDependencies iCommentsDependencies;

            GetFeatureNavigatorProvider(ICommentsDependencies iCommentsDependencies) {
                this.iCommentsDependencies = iCommentsDependencies;
            }

            @Override // javax.inject.Provider
            public ICommentsNavigator get() {
                return Preconditions.checkNotNullFromComponent(this.iCommentsDependencies.getCommentsNavigator());
            }
        }

        /**
         * Same lazy, null-checked lookup as GetFeatureNavigatorProvider, applied to the reactions
         * vibrator.
         */
        private static final class GetReactionsVibratorProvider implements Provider<IReactionsVibrator> {
            private final ICommentsDependencies iCommentsDependencies;

            GetReactionsVibratorProvider(ICommentsDependencies iCommentsDependencies) {
                this.iCommentsDependencies = iCommentsDependencies;
            }

            @Override // javax.inject.Provider
            public IReactionsVibrator get() {
                return Preconditions.checkNotNullFromComponent(this.iCommentsDependencies.getReactionsVibrator());
            }
        }

        /**
         * Same lazy, null-checked lookup, applied to the user provider. It is shared by the menu
         * and summary mappers.
         */
        private static final class GetUserProviderProvider implements Provider<IUserProvider> {
            private final ICommentsDependencies iCommentsDependencies;

            GetUserProviderProvider(ICommentsDependencies iCommentsDependencies) {
                this.iCommentsDependencies = iCommentsDependencies;
            }

            @Override // javax.inject.Provider
            public IUserProvider get() {
                return Preconditions.checkNotNullFromComponent(this.iCommentsDependencies.getUserProvider());
            }
        }

        /**
         * Same lazy, null-checked lookup, applied to the application context used by the date and
         * second-level mappers.
         */
        private static final class GetApplicationContextProvider implements Provider<Context> {
            private final ICommentsDependencies iCommentsDependencies;

            GetApplicationContextProvider(ICommentsDependencies iCommentsDependencies) {
                this.iCommentsDependencies = iCommentsDependencies;
            }

            @Override // javax.inject.Provider
            public Context get() {
                return Preconditions.checkNotNullFromComponent(this.iCommentsDependencies.getApplicationContext());
            }
        }
    }

    private DaggerICommentsComponent() {
    }

    public static Builder builder() {
        // A new Builder holds no module or dependencies until they are set.
        return new Builder();
    }

    public static final class Builder {
        private CommentsModule commentsModule;
        private ICommentsDependencies iCommentsDependencies;

        private Builder() {
        }

        public Builder commentsModule(CommentsModule commentsModule) {
            // Rejects null at once with NullPointerException, so a null argument never reaches
            // build's default branch.
            this.commentsModule = Preconditions.checkNotNull(commentsModule);
            return this;
        }

        public Builder iCommentsDependencies(ICommentsDependencies iCommentsDependencies) {
            this.iCommentsDependencies = Preconditions.checkNotNull(iCommentsDependencies);
            return this;
        }

        /**
         * CommentsModule is optional and defaults to a new instance. That instance stays in the
         * builder, so a second build reuses it. ICommentsDependencies is required:
         * checkBuilderRequirement throws IllegalStateException when it was never set.
         */
        public ICommentsComponent build() {
            if (this.commentsModule == null) {
                this.commentsModule = new CommentsModule();
            }
            Preconditions.checkBuilderRequirement(this.iCommentsDependencies, ICommentsDependencies.class);
            return new ICommentsComponentImpl(this.commentsModule, this.iCommentsDependencies);
        }
    }
}
