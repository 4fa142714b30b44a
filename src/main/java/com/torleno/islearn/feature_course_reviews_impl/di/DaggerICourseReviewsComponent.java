/*
 * Builds the course reviews feature's object graph from one ReviewsModule and one
 * ICourseReviewsDependencies, and gives the feature's screens the pieces they need. Builder
 * collects the two inputs, and the component implementation wires providers in three initialize
 * passes. Host dependencies feed storages and gateways, those feed use cases, and those feed
 * actions. The actions then meet the mappers and reducers in CourseReviewsStore, which screens
 * reach through getViewModelFactory. Providers wrapped in DoubleCheck keep one instance for the
 * life of a component, the rest build a new object on each get(), and the inject methods fill
 * screen fields from the host.
 */
package com.torleno.islearn.feature_course_reviews_impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreremote.networkState.RequestWrapper;
import com.torleno.islearn.coreutils.DateMapper;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_course_reviews_impl.data.CourseCuratorStorage;
import com.torleno.islearn.feature_course_reviews_impl.data.CourseCuratorStorage_Factory;
import com.torleno.islearn.feature_course_reviews_impl.data.CourseRatingStateStorage;
import com.torleno.islearn.feature_course_reviews_impl.data.CourseRatingStateStorage_Factory;
import com.torleno.islearn.feature_course_reviews_impl.data.CourseReviewCommentsCache;
import com.torleno.islearn.feature_course_reviews_impl.data.CourseReviewCommentsCache_Factory;
import com.torleno.islearn.feature_course_reviews_impl.data.DataMapper;
import com.torleno.islearn.feature_course_reviews_impl.data.DataMapper_Factory;
import com.torleno.islearn.feature_course_reviews_impl.data.RatingRepository;
import com.torleno.islearn.feature_course_reviews_impl.data.ReviewDraftRepository;
import com.torleno.islearn.feature_course_reviews_impl.data.ReviewDraftRepository_Factory;
import com.torleno.islearn.feature_course_reviews_impl.data.local.RatingStorage;
import com.torleno.islearn.feature_course_reviews_impl.data.local.RatingStorage_Factory;
import com.torleno.islearn.feature_course_reviews_impl.data.local.ReviewDraftStorage;
import com.torleno.islearn.feature_course_reviews_impl.data.local.ReviewDraftStorage_Factory;
import com.torleno.islearn.feature_course_reviews_impl.data.local.ReviewsStorage;
import com.torleno.islearn.feature_course_reviews_impl.data.local.ReviewsStorage_Factory;
import com.torleno.islearn.feature_course_reviews_impl.data.remote.comments.CommentsGateway;
import com.torleno.islearn.feature_course_reviews_impl.data.remote.comments.CommentsGateway_Factory;
import com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.ReviewsGateway;
import com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.ReviewsGateway_Factory;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment.AddCommentUseCase;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment.AddCommentUseCase_Factory;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment.DeleteCommentUseCase;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment.DeleteCommentUseCase_Factory;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment.EditCommentUseCase;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment.EditCommentUseCase_Factory;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment.GetCommentsUseCase;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment.GetCommentsUseCase_Factory;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review.DeleteReviewUseCase;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review.DeleteReviewUseCase_Factory;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review.EditReviewUseCase;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review.EditReviewUseCase_Factory;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review.RefreshCourseReviewsUseCase;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review.RefreshCourseReviewsUseCase_Factory;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review.SendReviewUseCase;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review.SendReviewUseCase_Factory;
import com.torleno.islearn.feature_course_reviews_impl.navigation.ICourseReviewsNavigator;
import com.torleno.islearn.feature_course_reviews_impl.presentation.CourseReviewsStore;
import com.torleno.islearn.feature_course_reviews_impl.presentation.CourseReviewsStore_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.BackAction;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.BackAction_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.BackFromReviewAction;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.BackFromReviewAction_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.DeleteReviewAction_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.ExecuteMenuAction_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IDeleteReviewActionFactory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IDeleteReviewActionFactory_Impl;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IExecuteMenuActionFactory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IExecuteMenuActionFactory_Impl;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IOpenCommentActionFactory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IOpenCommentActionFactory_Impl;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IOpenReviewCreationActionFactory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IOpenReviewCreationActionFactory_Impl;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IRefreshReviewsActionFactory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IRefreshReviewsActionFactory_Impl;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IShowPublicProfileActionFactory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IShowPublicProfileActionFactory_Impl;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.OpenCommentsAction_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.OpenReviewCreationAction_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.RefreshCommentsAction;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.RefreshCommentsAction_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.RefreshReviewsAction_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.SendCommentAction;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.SendCommentAction_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.SendReviewAction;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.SendReviewAction_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.SetInputDefaultModeAction_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.ShowPublicProfileAction_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.executor.CourseReviewsExecutor;
import com.torleno.islearn.feature_course_reviews_impl.presentation.executor.CourseReviewsExecutor_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.mapper.CommentItemMapper;
import com.torleno.islearn.feature_course_reviews_impl.presentation.mapper.CommentItemMapper_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.mapper.MenuActionsMapper;
import com.torleno.islearn.feature_course_reviews_impl.presentation.mapper.MenuActionsMapper_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.mapper.ReviewItemMapper;
import com.torleno.islearn.feature_course_reviews_impl.presentation.mapper.ReviewItemMapper_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.reducer.CommentsReducer;
import com.torleno.islearn.feature_course_reviews_impl.presentation.reducer.CommentsReducer_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.reducer.CourseReviewsReducer;
import com.torleno.islearn.feature_course_reviews_impl.presentation.reducer.CourseReviewsReducer_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.reducer.MenuReducer;
import com.torleno.islearn.feature_course_reviews_impl.presentation.reducer.MenuReducer_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.reducer.ReviewReducer_Factory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState;
import com.torleno.islearn.feature_course_reviews_impl.ui.ReviewsCommentsFragment;
import com.torleno.islearn.feature_course_reviews_impl.ui.ReviewsCommentsFragment_MembersInjector;
import com.torleno.islearn.feature_course_reviews_impl.ui.ReviewsListComponentProvider;
import com.torleno.islearn.feature_course_reviews_impl.ui.ReviewsListComponentProvider_Factory;
import com.torleno.islearn.feature_course_reviews_impl.ui.ReviewsRootFragment;
import com.torleno.islearn.feature_course_reviews_impl.ui.ReviewsRootFragment_MembersInjector;
import com.torleno.islearn.feature_course_reviews_impl.ui.adapter.root.ReviewsListAdapter;
import com.torleno.islearn.feature_course_reviews_impl.ui.adapter.root.ReviewsListAdapter_MembersInjector;
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Collections;
import java.util.Map;

/**
 * The only way in is builder(); the private constructor below keeps this holder class from being
 * instantiated.
 */
public final class DaggerICourseReviewsComponent {
  private DaggerICourseReviewsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the two inputs until build(); each setter returns this so the calls can be chained.
   */
  public static final class Builder {
    private ReviewsModule reviewsModule;

    private ICourseReviewsDependencies iCourseReviewsDependencies;

    private Builder() {
    }

    /**
     * Passing null throws a NullPointerException here rather than at build time; never calling
     * this is allowed, because build() supplies a default module.
     */
    public Builder reviewsModule(ReviewsModule reviewsModule) {
      this.reviewsModule = Preconditions.checkNotNull(reviewsModule);
      return this;
    }

    /**
     * Null is rejected here with a NullPointerException; unlike the module, this input has no
     * default and must be set before build().
     */
    public Builder iCourseReviewsDependencies(
        ICourseReviewsDependencies iCourseReviewsDependencies) {
      this.iCourseReviewsDependencies = Preconditions.checkNotNull(iCourseReviewsDependencies);
      return this;
    }

    /**
     * Example: builder().iCourseReviewsDependencies(deps).build() leaves reviewsModule null, so a
     * fresh ReviewsModule is made and both inputs go into a new component; builder().build() alone
     * fails at the requirement check.
     */
    public ICourseReviewsComponent build() {
      if (reviewsModule == null) {
        this.reviewsModule = new ReviewsModule();
      }
      // Throws IllegalStateException when the dependencies were never set, so no component is
      // built without its host services.
      Preconditions.checkBuilderRequirement(iCourseReviewsDependencies, ICourseReviewsDependencies.class);
      // Each build() returns a separate component, so DoubleCheck-scoped objects such as the
      // reviews storage are shared within one component only, not across builds.
      return new ICourseReviewsComponentImpl(reviewsModule, iCourseReviewsDependencies);
    }
  }

  /**
   * Its provider fields are filled once in the constructor and then read by the accessors and
   * inject methods; nothing reassigns them afterwards.
   */
  private static final class ICourseReviewsComponentImpl implements ICourseReviewsComponent {
    /**
     * Kept so reviewsGateway() can call the module's Gson provision after construction.
     */
    private final ReviewsModule reviewsModule;

    /**
     * Kept so the inject helpers and reviewsGateway() can read host services directly rather than
     * through a provider field.
     */
    private final ICourseReviewsDependencies iCourseReviewsDependencies;

    private final ICourseReviewsComponentImpl iCourseReviewsComponentImpl = this;

    /**
     * The provider fields below are assigned only inside the three initialize methods; a field
     * read before its assignment is still null, which is why the assignments run in dependency
     * order.
     */
    private Provider<BoxStore> getBoxStoreProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    /**
     * Wrapped in DoubleCheck in initialize, so the refresh use case, the executor and anything
     * else built here share one ReviewsStorage.
     */
    private Provider<ReviewsStorage> reviewsStorageProvider;

    private Provider<ReviewDraftStorage> reviewDraftStorageProvider;

    private Provider<ReviewDraftRepository> reviewDraftRepositoryProvider;

    private Provider<IOpenComplaintCreationUseCase> getOpenComplaintCreationUseCaseProvider;

    private Provider<ICourseReviewsNavigator> getFeatureNavigatorProvider;

    /**
     * Kept as the concrete factory rather than a Provider because it is only handed to
     * IShowPublicProfileActionFactory_Impl, which exposes it as the factory interface other
     * objects receive.
     */
    private ShowPublicProfileAction_Factory showPublicProfileActionProvider;

    private Provider<IShowPublicProfileActionFactory> iShowPublicProfileActionFactoryProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<RequestWrapper> getRequestWrapperProvider;

    private Provider<CommentsGateway> commentsGatewayProvider;

    private Provider<IThreeTenDateProvider> dateProvider;

    private Provider<DataMapper> dataMapperProvider;

    /**
     * Scoped, so every GetCommentsUseCase built from this component receives the same cache
     * instance.
     */
    private Provider<CourseReviewCommentsCache> courseReviewCommentsCacheProvider;

    private Provider<GetCommentsUseCase> getCommentsUseCaseProvider;

    private Provider<RefreshCommentsAction> refreshCommentsActionProvider;

    private OpenCommentsAction_Factory openCommentsActionProvider;

    private Provider<IOpenCommentActionFactory> iOpenCommentActionFactoryProvider;

    private Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<ReviewsGateway> reviewsGatewayProvider;

    /**
     * Scoped and handed to RefreshCourseReviewsUseCase, BackFromReviewAction and
     * getCourseRatingStateStorage, so all three work on the same instance.
     */
    private Provider<CourseRatingStateStorage> courseRatingStateStorageProvider;

    private Provider<RefreshCourseReviewsUseCase> refreshCourseReviewsUseCaseProvider;

    private RefreshReviewsAction_Factory refreshReviewsActionProvider;

    private Provider<IRefreshReviewsActionFactory> iRefreshReviewsActionFactoryProvider;

    private ExecuteMenuAction_Factory executeMenuActionProvider;

    private Provider<IExecuteMenuActionFactory> iExecuteMenuActionFactoryProvider;

    private Provider<EditReviewUseCase> editReviewUseCaseProvider;

    private Provider<SendReviewUseCase> sendReviewUseCaseProvider;

    private Provider<SendReviewAction> sendReviewActionProvider;

    private Provider<BackFromReviewAction> backFromReviewActionProvider;

    private Provider<DeleteReviewUseCase> deleteReviewUseCaseProvider;

    private DeleteReviewAction_Factory deleteReviewActionProvider;

    private Provider<IDeleteReviewActionFactory> iDeleteReviewActionFactoryProvider;

    private OpenReviewCreationAction_Factory openReviewCreationActionProvider;

    private Provider<IOpenReviewCreationActionFactory> iOpenReviewCreationActionFactoryProvider;

    private Provider<AddCommentUseCase> addCommentUseCaseProvider;

    private Provider<EditCommentUseCase> editCommentUseCaseProvider;

    private Provider<SendCommentAction> sendCommentActionProvider;

    private Provider<BackAction> backActionProvider;

    /**
     * Collects nearly every action provider; the store later takes it together with the reducer
     * and the initial state.
     */
    private Provider<CourseReviewsExecutor> courseReviewsExecutorProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<DateMapper> provideDateMapperProvider;

    private Provider<ReviewItemMapper> reviewItemMapperProvider;

    private Provider<MenuActionsMapper> menuActionsMapperProvider;

    private Provider<MenuReducer> menuReducerProvider;

    private Provider<CourseCuratorStorage> courseCuratorStorageProvider;

    private Provider<CommentItemMapper> commentItemMapperProvider;

    private Provider<CommentsReducer> commentsReducerProvider;

    private Provider<CourseReviewsReducer> courseReviewsReducerProvider;

    /**
     * Made by the module from the user provider; each new store takes its starting state from
     * here.
     */
    private Provider<CourseReviewsState> provideCourseReviewsStateProvider;

    /**
     * Not scoped, so each get() builds a new CourseReviewsStore with a new executor, reducer and
     * initial state.
     */
    private Provider<CourseReviewsStore> courseReviewsStoreProvider;

    /**
     * Scoped, so getAdapterProvider hands out one instance per component.
     */
    private Provider<ReviewsListComponentProvider> reviewsListComponentProvider;

    /**
     * Scoped; getRatingRepository is its only reader, so every repository from this component
     * shares it.
     */
    private Provider<RatingStorage> ratingStorageProvider;

    /**
     * Keeps the two inputs in fields and then wires the graph; the fields must be set first
     * because reviewsGateway() and the inject helpers read them later.
     */
    private ICourseReviewsComponentImpl(ReviewsModule reviewsModuleParam,
        ICourseReviewsDependencies iCourseReviewsDependenciesParam) {
      this.reviewsModule = reviewsModuleParam;
      this.iCourseReviewsDependencies = iCourseReviewsDependenciesParam;
      // Sets up the storage, gateway, comments and review-refresh providers that the later passes
      // build on.
      initialize(reviewsModuleParam, iCourseReviewsDependenciesParam);
      // Reads reviewDraftRepositoryProvider, reviewsGatewayProvider and the action factory
      // providers from the first pass, so it must run after initialize; it builds the executor and
      // the mappers.
      initialize2(reviewsModuleParam, iCourseReviewsDependenciesParam);
      // Reads the mapper, menu reducer and executor providers from the second pass to assemble the
      // store, so it must run last.
      initialize3(reviewsModuleParam, iCourseReviewsDependenciesParam);

    }

    /**
     * The unchecked warnings come from the raw Provider casts below, which let a provider stand
     * where a factory's parameter names a different type argument.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ReviewsModule reviewsModuleParam,
        final ICourseReviewsDependencies iCourseReviewsDependenciesParam) {
      // These adapters ask ICourseReviewsDependencies again on each get() and reject a null
      // answer.
      this.getBoxStoreProvider = new GetBoxStoreProvider(iCourseReviewsDependenciesParam);
      this.getUserProvider = new GetUserProviderProvider(iCourseReviewsDependenciesParam);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iCourseReviewsDependenciesParam);
      // DoubleCheck keeps the first ReviewsStorage it builds, so the box store, user and coroutine
      // adapters are consulted only when that single storage is first created.
      this.reviewsStorageProvider = DoubleCheck.provider(ReviewsStorage_Factory.create(getBoxStoreProvider, getUserProvider, getCoroutineContextProvider));
      // Unscoped: every ReviewDraftRepository built from the next line gets its own
      // ReviewDraftStorage.
      this.reviewDraftStorageProvider = ReviewDraftStorage_Factory.create(getBoxStoreProvider);
      // Also unscoped, so each object built with this provider receives its own repository.
      this.reviewDraftRepositoryProvider = ReviewDraftRepository_Factory.create(reviewDraftStorageProvider, getCoroutineContextProvider, getUserProvider);
      this.getOpenComplaintCreationUseCaseProvider = new GetOpenComplaintCreationUseCaseProvider(iCourseReviewsDependenciesParam);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iCourseReviewsDependenciesParam);
      // Combines the user provider and the navigator; the _Impl wrapper on the next line exposes
      // it as IShowPublicProfileActionFactory, which the menu action and the executor both
      // receive.
      this.showPublicProfileActionProvider = ShowPublicProfileAction_Factory.create(getUserProvider, getFeatureNavigatorProvider);
      this.iShowPublicProfileActionFactoryProvider = IShowPublicProfileActionFactory_Impl.createFactoryProvider(showPublicProfileActionProvider);
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iCourseReviewsDependenciesParam);
      this.getRequestWrapperProvider = new GetRequestWrapperProvider(iCourseReviewsDependenciesParam);
      this.commentsGatewayProvider = CommentsGateway_Factory.create(getRequestWrapperProvider);
      // This one date provider feeds both DataMapper here and the DateMapper set up in
      // initialize2.
      this.dateProvider = ReviewsModule_DateProviderFactory.create(reviewsModuleParam);
      this.dataMapperProvider = DataMapper_Factory.create(dateProvider, getUserProvider);
      // Takes no inputs and is scoped, so one cache lives as long as the component.
      this.courseReviewCommentsCacheProvider = DoubleCheck.provider(CourseReviewCommentsCache_Factory.create());
      // The raw cast passes the CommentsGateway provider where the use case factory expects
      // another type argument; the same cast recurs below for gateways, storages and the draft
      // repository.
      this.getCommentsUseCaseProvider = GetCommentsUseCase_Factory.create((Provider) commentsGatewayProvider, dataMapperProvider, courseReviewCommentsCacheProvider);
      this.refreshCommentsActionProvider = RefreshCommentsAction_Factory.create(getCommentsUseCaseProvider);
      // The input-mode action needs no inputs, so its factory is created inline at each use site
      // rather than kept in a field.
      this.openCommentsActionProvider = OpenCommentsAction_Factory.create(getNetworkStateProvider, refreshCommentsActionProvider, SetInputDefaultModeAction_Factory.create());
      this.iOpenCommentActionFactoryProvider = IOpenCommentActionFactory_Impl.createFactoryProvider(openCommentsActionProvider);
      this.deleteCommentUseCaseProvider = DeleteCommentUseCase_Factory.create((Provider) commentsGatewayProvider);
      // Gson comes from the module; reviewsGateway() later calls the same module method directly
      // instead of using this provider.
      this.provideGsonProvider = ReviewsModule_ProvideGsonFactory.create(reviewsModuleParam);
      this.reviewsGatewayProvider = ReviewsGateway_Factory.create(provideGsonProvider, getRequestWrapperProvider);
      this.courseRatingStateStorageProvider = DoubleCheck.provider(CourseRatingStateStorage_Factory.create());
      // The refresh use case joins the review gateway, the scoped ReviewsStorage, the user
      // provider and the scoped rating state storage.
      this.refreshCourseReviewsUseCaseProvider = RefreshCourseReviewsUseCase_Factory.create((Provider) reviewsGatewayProvider, (Provider) reviewsStorageProvider, getUserProvider, courseRatingStateStorageProvider);
      this.refreshReviewsActionProvider = RefreshReviewsAction_Factory.create(refreshCourseReviewsUseCaseProvider);
      // Handed on to the menu, send-review, delete-review and send-comment actions and to the
      // executor.
      this.iRefreshReviewsActionFactoryProvider = IRefreshReviewsActionFactory_Impl.createFactoryProvider(refreshReviewsActionProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ReviewsModule reviewsModuleParam,
        final ICourseReviewsDependencies iCourseReviewsDependenciesParam) {
      // The menu action takes the draft repository, the complaint use case, and the profile,
      // comment, delete-comment and refresh wiring from the first pass, so initialize must already
      // have run.
      this.executeMenuActionProvider = ExecuteMenuAction_Factory.create((Provider) reviewDraftRepositoryProvider, getOpenComplaintCreationUseCaseProvider, iShowPublicProfileActionFactoryProvider, iOpenCommentActionFactoryProvider, deleteCommentUseCaseProvider, refreshCommentsActionProvider, iRefreshReviewsActionFactoryProvider);
      this.iExecuteMenuActionFactoryProvider = IExecuteMenuActionFactory_Impl.createFactoryProvider(executeMenuActionProvider);
      this.editReviewUseCaseProvider = EditReviewUseCase_Factory.create((Provider) reviewsGatewayProvider);
      this.sendReviewUseCaseProvider = SendReviewUseCase_Factory.create((Provider) reviewsGatewayProvider);
      // Sending a review uses both the edit and the send use cases, the draft repository and the
      // refresh factory.
      this.sendReviewActionProvider = SendReviewAction_Factory.create(editReviewUseCaseProvider, (Provider) reviewDraftRepositoryProvider, sendReviewUseCaseProvider, iRefreshReviewsActionFactoryProvider);
      // Gets the same scoped rating state storage as the refresh use case.
      this.backFromReviewActionProvider = BackFromReviewAction_Factory.create((Provider) reviewDraftRepositoryProvider, courseRatingStateStorageProvider);
      this.deleteReviewUseCaseProvider = DeleteReviewUseCase_Factory.create((Provider) reviewsGatewayProvider);
      this.deleteReviewActionProvider = DeleteReviewAction_Factory.create(deleteReviewUseCaseProvider, iRefreshReviewsActionFactoryProvider);
      this.iDeleteReviewActionFactoryProvider = IDeleteReviewActionFactory_Impl.createFactoryProvider(deleteReviewActionProvider);
      this.openReviewCreationActionProvider = OpenReviewCreationAction_Factory.create((Provider) reviewDraftRepositoryProvider);
      this.iOpenReviewCreationActionFactoryProvider = IOpenReviewCreationActionFactory_Impl.createFactoryProvider(openReviewCreationActionProvider);
      this.addCommentUseCaseProvider = AddCommentUseCase_Factory.create((Provider) commentsGatewayProvider);
      this.editCommentUseCaseProvider = EditCommentUseCase_Factory.create((Provider) commentsGatewayProvider);
      // Takes the add and edit use cases plus both refresh paths: the comments refresh action and
      // the review refresh factory.
      this.sendCommentActionProvider = SendCommentAction_Factory.create(addCommentUseCaseProvider, editCommentUseCaseProvider, refreshCommentsActionProvider, iRefreshReviewsActionFactoryProvider);
      this.backActionProvider = BackAction_Factory.create(SetInputDefaultModeAction_Factory.create());
      // Receives thirteen inputs: the scoped ReviewsStorage and every action provider or action
      // factory built above.
      this.courseReviewsExecutorProvider = CourseReviewsExecutor_Factory.create((Provider) reviewsStorageProvider, iExecuteMenuActionFactoryProvider, iShowPublicProfileActionFactoryProvider, refreshCommentsActionProvider, iOpenCommentActionFactoryProvider, iRefreshReviewsActionFactoryProvider, sendReviewActionProvider, backFromReviewActionProvider, iDeleteReviewActionFactoryProvider, iOpenReviewCreationActionFactoryProvider, sendCommentActionProvider, SetInputDefaultModeAction_Factory.create(), backActionProvider);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iCourseReviewsDependenciesParam);
      // DateMapper needs the application context and the same date provider as DataMapper;
      // ReviewItemMapper and CommentItemMapper both take it.
      this.provideDateMapperProvider = ReviewsModule_ProvideDateMapperFactory.create(reviewsModuleParam, getApplicationContextProvider, dateProvider);
      this.reviewItemMapperProvider = ReviewItemMapper_Factory.create(provideDateMapperProvider);
      this.menuActionsMapperProvider = MenuActionsMapper_Factory.create(getUserProvider);
      this.menuReducerProvider = MenuReducer_Factory.create(menuActionsMapperProvider);
      // Scoped and shared by CommentItemMapper and getCourseCuratorStorage, so both see one
      // instance.
      this.courseCuratorStorageProvider = DoubleCheck.provider(CourseCuratorStorage_Factory.create());
      this.commentItemMapperProvider = CommentItemMapper_Factory.create(provideDateMapperProvider, courseCuratorStorageProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final ReviewsModule reviewsModuleParam,
        final ICourseReviewsDependencies iCourseReviewsDependenciesParam) {
      // Reducers nest: CommentItemMapper feeds CommentsReducer, which joins the review mapper,
      // ReviewReducer and MenuReducer inside CourseReviewsReducer.
      this.commentsReducerProvider = CommentsReducer_Factory.create(commentItemMapperProvider);
      this.courseReviewsReducerProvider = CourseReviewsReducer_Factory.create(reviewItemMapperProvider, ReviewReducer_Factory.create(), menuReducerProvider, commentsReducerProvider);
      this.provideCourseReviewsStateProvider = ReviewsModule_ProvideCourseReviewsStateFactory.create(reviewsModuleParam, getUserProvider);
      // The store is the meeting point of the executor, the reducer chain and the module's initial
      // state.
      this.courseReviewsStoreProvider = CourseReviewsStore_Factory.create(courseReviewsExecutorProvider, courseReviewsReducerProvider, provideCourseReviewsStateProvider);
      this.reviewsListComponentProvider = DoubleCheck.provider(ReviewsListComponentProvider_Factory.create());
      this.ratingStorageProvider = DoubleCheck.provider(RatingStorage_Factory.create(getBoxStoreProvider));
    }

    /**
     * Builds a new MultiViewModelFactory on every call; its map has exactly one entry, so
     * CourseReviewsStore is the only view model it can create.
     */
    @Override
    public MultiViewModelFactory getViewModelFactory() {
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Returns the same scoped instance on every call to this component.
     */
    @Override
    public ReviewsListComponentProvider getAdapterProvider() {
      return reviewsListComponentProvider.get();
    }

    @Override
    public CourseRatingStateStorage getCourseRatingStateStorage() {
      return courseRatingStateStorageProvider.get();
    }

    @Override
    public CourseCuratorStorage getCourseCuratorStorage() {
      return courseCuratorStorageProvider.get();
    }

    /**
     * Creates a new RatingRepository and a new ReviewsGateway for it on every call, while the
     * RatingStorage is the component's one scoped instance; two calls give two repositories over
     * one storage.
     */
    @Override
    public RatingRepository getRatingRepository() {
      return new RatingRepository(reviewsGateway(), ratingStorageProvider.get());
    }

    /**
     * Fills the adapter in place; the helper's return value is not needed here.
     */
    @Override
    public void inject(ReviewsListAdapter adapter) {
      injectReviewsListAdapter(adapter);
    }

    @Override
    public void inject(ReviewsRootFragment fragment) {
      injectReviewsRootFragment(fragment);
    }

    @Override
    public void inject(ReviewsCommentsFragment fragment) {
      injectReviewsCommentsFragment(fragment);
    }

    private ReviewsListAdapter injectReviewsListAdapter(ReviewsListAdapter instance) {
      // checkNotNullFromComponent throws NullPointerException if the host returns null, so a
      // missing link handler fails at injection rather than on first use.
      ReviewsListAdapter_MembersInjector.injectInternalLinkHandler(instance, Preconditions.checkNotNullFromComponent(iCourseReviewsDependencies.getTextViewInternalLinkHandler()));
      return instance;
    }

    private ReviewsRootFragment injectReviewsRootFragment(ReviewsRootFragment instance) {
      // A null insets provider from the host fails here with NullPointerException.
      ReviewsRootFragment_MembersInjector.injectInsetsProvider(instance, Preconditions.checkNotNullFromComponent(iCourseReviewsDependencies.getInsetsProvider()));
      return instance;
    }

    /**
     * Sets two fields from the host: the empty-list image toggle and the same internal link
     * handler source that the adapter uses.
     */
    private ReviewsCommentsFragment injectReviewsCommentsFragment(ReviewsCommentsFragment instance) {
      ReviewsCommentsFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iCourseReviewsDependencies.getEmptyListImageFeatureToggle()));
      ReviewsCommentsFragment_MembersInjector.injectInternalLinkHandler(instance, Preconditions.checkNotNullFromComponent(iCourseReviewsDependencies.getTextViewInternalLinkHandler()));
      return instance;
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw cast lets the store provider stand as a Provider<ViewModel>; the singleton map is
      // immutable and keyed by CourseReviewsStore.class.
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(CourseReviewsStore.class, (Provider) courseReviewsStoreProvider);
    }

    private ReviewsGateway reviewsGateway() {
      // Builds the gateway outside the provider graph: Gson comes straight from the module method,
      // and the request wrapper is read from the host on each call and null-checked.
      return new ReviewsGateway(ReviewsModule_ProvideGsonFactory.provideGson(reviewsModule), Preconditions.checkNotNullFromComponent(iCourseReviewsDependencies.getRequestWrapper()));
    }

    /**
     * Each adapter class below holds the dependencies and forwards get() to one of its methods
     * without caching, so a host that returns a different object per call is seen on every get().
     */
    private static final class GetBoxStoreProvider implements Provider<BoxStore> {
      private final ICourseReviewsDependencies iCourseReviewsDependencies;

      GetBoxStoreProvider(ICourseReviewsDependencies iCourseReviewsDependencies) {
        this.iCourseReviewsDependencies = iCourseReviewsDependencies;
      }

      @Override
      public BoxStore get() {
        return Preconditions.checkNotNullFromComponent(iCourseReviewsDependencies.getBoxStore());
      }
    }

    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final ICourseReviewsDependencies iCourseReviewsDependencies;

      GetUserProviderProvider(ICourseReviewsDependencies iCourseReviewsDependencies) {
        this.iCourseReviewsDependencies = iCourseReviewsDependencies;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iCourseReviewsDependencies.getUserProvider());
      }
    }

    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final ICourseReviewsDependencies iCourseReviewsDependencies;

      GetCoroutineContextProviderProvider(ICourseReviewsDependencies iCourseReviewsDependencies) {
        this.iCourseReviewsDependencies = iCourseReviewsDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iCourseReviewsDependencies.getCoroutineContextProvider());
      }
    }

    private static final class GetOpenComplaintCreationUseCaseProvider implements Provider<IOpenComplaintCreationUseCase> {
      private final ICourseReviewsDependencies iCourseReviewsDependencies;

      GetOpenComplaintCreationUseCaseProvider(ICourseReviewsDependencies iCourseReviewsDependencies) {
        this.iCourseReviewsDependencies = iCourseReviewsDependencies;
      }

      @Override
      public IOpenComplaintCreationUseCase get() {
        return Preconditions.checkNotNullFromComponent(iCourseReviewsDependencies.getOpenComplaintCreationUseCase());
      }
    }

    /**
     * Delegates to getCourseReviewsNavigator() on the dependencies, under that exact name.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<ICourseReviewsNavigator> {
      private final ICourseReviewsDependencies iCourseReviewsDependencies;

      GetFeatureNavigatorProvider(ICourseReviewsDependencies iCourseReviewsDependencies) {
        this.iCourseReviewsDependencies = iCourseReviewsDependencies;
      }

      /**
       * The call goes to getCourseReviewsNavigator, and a null result fails here with
       * NullPointerException.
       */
      @Override
      public ICourseReviewsNavigator get() {
        return Preconditions.checkNotNullFromComponent(iCourseReviewsDependencies.getCourseReviewsNavigator());
      }
    }

    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final ICourseReviewsDependencies iCourseReviewsDependencies;

      GetNetworkStateProviderProvider(ICourseReviewsDependencies iCourseReviewsDependencies) {
        this.iCourseReviewsDependencies = iCourseReviewsDependencies;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iCourseReviewsDependencies.getNetworkStateProvider());
      }
    }

    private static final class GetRequestWrapperProvider implements Provider<RequestWrapper> {
      private final ICourseReviewsDependencies iCourseReviewsDependencies;

      GetRequestWrapperProvider(ICourseReviewsDependencies iCourseReviewsDependencies) {
        this.iCourseReviewsDependencies = iCourseReviewsDependencies;
      }

      @Override
      public RequestWrapper get() {
        return Preconditions.checkNotNullFromComponent(iCourseReviewsDependencies.getRequestWrapper());
      }
    }

    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final ICourseReviewsDependencies iCourseReviewsDependencies;

      GetApplicationContextProvider(ICourseReviewsDependencies iCourseReviewsDependencies) {
        this.iCourseReviewsDependencies = iCourseReviewsDependencies;
      }

      @Override
      public Context get() {
        // In this component the application context is used only for the DateMapper provision.
        return Preconditions.checkNotNullFromComponent(iCourseReviewsDependencies.getApplicationContext());
      }
    }
  }
}
