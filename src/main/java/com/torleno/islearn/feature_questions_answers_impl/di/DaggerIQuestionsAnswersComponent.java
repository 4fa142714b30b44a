/*
 * Builds the object graph for the questions-and-answers feature. A Builder takes an optional
 * module, which defaults to a new QuestionsAnswersModule, and a required dependencies interface,
 * and the component then wires every provider once in its constructor. Providers for outside
 * objects read the dependencies interface on each request, and module and constructor factories
 * chain them into a service and then two view models. The view models reach callers through a
 * class-keyed map wrapped in a MultiViewModelFactory. Only the ObjectBox storage is held once per
 * component, and fragment injection fills a single member from the dependencies interface.
 */
package com.torleno.islearn.feature_questions_answers_impl.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.torleno.core_download_utils.IAttachmentsDownloadManager;
import com.torleno.islearn.corecontent.repository.learningPath.ILearningPathRepository;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreui.ui.view.IImageLoader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler;
import com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.attachments.AttachmentsPicker_Factory;
import com.torleno.islearn.feature_questions_answers_impl.navigation.IQuestionsListNavigator;
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionEditor.LearningPathToCourseModulesMapper;
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionEditor.LearningPathToCourseModulesMapper_Factory;
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionEditor.QuestionEditorViewModel;
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionEditor.QuestionEditorViewModel_Factory;
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.ElementsMapper;
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.ElementsMapper_Factory;
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.ErrorsTextProvider;
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.ErrorsTextProvider_Factory;
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.FooterStateMachine_Store_Factory;
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.QuestionsListStateMachine_Store_Factory;
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.QuestionsListViewModel;
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.QuestionsListViewModel_Factory;
import com.torleno.islearn.feature_questions_answers_impl.repository.LearnQuestionsAnswersApi;
import com.torleno.islearn.feature_questions_answers_impl.repository.LearnQuestionsAnswersApi_Factory;
import com.torleno.islearn.feature_questions_answers_impl.repository.ObjectBoxQuestionsAnswersStorage;
import com.torleno.islearn.feature_questions_answers_impl.repository.ObjectBoxQuestionsAnswersStorage_Factory;
import com.torleno.islearn.feature_questions_answers_impl.repository.QuestionsAnswersService;
import com.torleno.islearn.feature_questions_answers_impl.repository.QuestionsAnswersService_Factory;
import com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor.QuestionEditorFragment;
import com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor.QuestionEditorFragment_MembersInjector;
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase;
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseFeatureToggle;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

/**
 * Only holds the Builder and the component implementation; the private constructor leaves
 * builder() as the single way in.
 */
public final class DaggerIQuestionsAnswersComponent {
  private DaggerIQuestionsAnswersComponent() { }

  /**
   * Every call returns a separate Builder, so components built from different builders share no
   * single-instance storage.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private QuestionsAnswersModule questionsAnswersModule;

    private IQuestionsAnswersDependencies iQuestionsAnswersDependencies;

    private Builder() {
    }

    public Builder questionsAnswersModule(QuestionsAnswersModule questionsAnswersModule) {
      // A null argument fails here at once with a NullPointerException, not later in build.
      this.questionsAnswersModule = Preconditions.checkNotNull(questionsAnswersModule);
      return this;
    }

    public Builder iQuestionsAnswersDependencies(
        IQuestionsAnswersDependencies iQuestionsAnswersDependencies) {
      this.iQuestionsAnswersDependencies = Preconditions.checkNotNull(iQuestionsAnswersDependencies);
      return this;
    }

    /**
     * The module may be left unset, but the dependencies may not: checkBuilderRequirement throws
     * an IllegalStateException naming IQuestionsAnswersDependencies when it was never given.
     * Calling build twice on one Builder gives two components that share the same module and
     * dependencies objects, because the default module is stored in the field on the first call.
     */
    public IQuestionsAnswersComponent build() {
      if (questionsAnswersModule == null) {
        this.questionsAnswersModule = new QuestionsAnswersModule();
      }
      Preconditions.checkBuilderRequirement(iQuestionsAnswersDependencies, IQuestionsAnswersDependencies.class);
      return new IQuestionsAnswersComponentImpl(questionsAnswersModule, iQuestionsAnswersDependencies);
    }
  }

  private static final class IQuestionsAnswersComponentImpl implements IQuestionsAnswersComponent {
    private final IQuestionsAnswersComponentImpl iQuestionsAnswersComponentImpl = this;

    /**
     * Kept past construction because injectQuestionEditorFragment reads the media picker provider
     * from it on every inject call.
     */
    private final IQuestionsAnswersDependencies iQuestionsAnswersDependencies;

    /**
     * Each provider field is assigned once in initialize and never changes; a get on it either
     * creates a new object or fetches one from the dependencies interface.
     */
    private Provider<IUserProvider> getUserProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<LearnQuestionsAnswersApi> learnQuestionsAnswersApiProvider;

    private Provider<BoxStore> getBoxStoreProvider;

    /**
     * Wrapped in DoubleCheck, so the first get builds the storage and every later get in this
     * component returns that same object.
     */
    private Provider<ObjectBoxQuestionsAnswersStorage> objectBoxQuestionsAnswersStorageProvider;

    private Provider<ILearningPathRepository> getLearningPathRepositoryProvider;

    private Provider<IAttachmentsDownloadManager> getDownloadManagerProvider;

    private Provider<CoroutineContextProvider> coroutineContextProvider;

    private Provider<QuestionsAnswersService> questionsAnswersServiceProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<IImageLoader> imageLoaderProvider;

    private Provider<ITermsOfUseFeatureToggle> getTermsOfUseFeatureToggleProvider;

    private Provider<ITextViewInternalLinkHandler> getInternalLinkHandlerProvider;

    private Provider<ElementsMapper> elementsMapperProvider;

    private Provider<IQuestionsListNavigator> getFeatureNavigatorProvider;

    private Provider<Resources> resourcesProvider;

    private Provider<ErrorsTextProvider> errorsTextProvider;

    private Provider<IOpenComplaintCreationUseCase> getOpenComplaintCreationProvider;

    private Provider<QuestionsListViewModel> questionsListViewModelProvider;

    private Provider<LearningPathToCourseModulesMapper> learningPathToCourseModulesMapperProvider;

    private Provider<QuestionEditorViewModel> questionEditorViewModelProvider;

    /**
     * The dependencies are stored before initialize runs; initialize works from the parameters,
     * while later fragment injection uses the field.
     */
    private IQuestionsAnswersComponentImpl(QuestionsAnswersModule questionsAnswersModuleParam,
        IQuestionsAnswersDependencies iQuestionsAnswersDependenciesParam) {
      this.iQuestionsAnswersDependencies = iQuestionsAnswersDependenciesParam;
      initialize(questionsAnswersModuleParam, iQuestionsAnswersDependenciesParam);
    }

    /**
     * A new two-entry map is built on each call, with questionsListViewModelProvider and
     * questionEditorViewModelProvider as values. The raw casts let these typed providers be stored
     * as Provider<ViewModel>.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2).put(QuestionsListViewModel.class, (javax.inject.Provider) questionsListViewModelProvider).put(QuestionEditorViewModel.class, (javax.inject.Provider) questionEditorViewModelProvider).build();
    }

    /**
     * Order matters here: every factory captures the provider objects it is given at create time.
     * A provider field must therefore be assigned before any line that passes it on, or that
     * factory would hold null. For example, getUserProvider must come before the API, service and
     * list view model lines that use it.
     */
    private void initialize(final QuestionsAnswersModule questionsAnswersModuleParam,
        final IQuestionsAnswersDependencies iQuestionsAnswersDependenciesParam) {
      this.getUserProvider = new GetUserProviderProvider(iQuestionsAnswersDependenciesParam);
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iQuestionsAnswersDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iQuestionsAnswersDependenciesParam);
      // Not wrapped in DoubleCheck, so every get on this provider builds a new API object from the
      // current user, network state and analytics logger.
      this.learnQuestionsAnswersApiProvider = LearnQuestionsAnswersApi_Factory.create(getUserProvider, getNetworkStateProvider, getAnalyticsLoggerProvider);
      this.getBoxStoreProvider = new GetBoxStoreProvider(iQuestionsAnswersDependenciesParam);
      // The BoxStore is fetched from the dependencies only when this provider is first resolved,
      // and the storage built then is reused for the life of the component.
      this.objectBoxQuestionsAnswersStorageProvider = DoubleCheck.provider(ObjectBoxQuestionsAnswersStorage_Factory.create(getBoxStoreProvider));
      this.getLearningPathRepositoryProvider = new GetLearningPathRepositoryProvider(iQuestionsAnswersDependenciesParam);
      this.getDownloadManagerProvider = new GetDownloadManagerProvider(iQuestionsAnswersDependenciesParam);
      // Each get calls the module's coroutineContextProvider method again; the same provider feeds
      // both the service and the elements mapper.
      this.coroutineContextProvider = QuestionsAnswersModule_CoroutineContextProviderFactory.create(questionsAnswersModuleParam);
      // The service is unscoped: each get builds a new one, but every instance shares the single
      // ObjectBox storage through the DoubleCheck provider. It also receives the API, user
      // provider, learning path repository, download manager, analytics logger and coroutine
      // context.
      this.questionsAnswersServiceProvider = QuestionsAnswersService_Factory.create((javax.inject.Provider) learnQuestionsAnswersApiProvider, (javax.inject.Provider) objectBoxQuestionsAnswersStorageProvider, getUserProvider, getLearningPathRepositoryProvider, getDownloadManagerProvider, getAnalyticsLoggerProvider, coroutineContextProvider);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iQuestionsAnswersDependenciesParam);
      // The image loader and, below, the Resources both come from module methods fed by the
      // application context from the dependencies.
      this.imageLoaderProvider = QuestionsAnswersModule_ImageLoaderFactory.create(questionsAnswersModuleParam, getApplicationContextProvider);
      this.getTermsOfUseFeatureToggleProvider = new GetTermsOfUseFeatureToggleProvider(iQuestionsAnswersDependenciesParam);
      this.getInternalLinkHandlerProvider = new GetInternalLinkHandlerProvider(iQuestionsAnswersDependenciesParam);
      // The mapper combines the coroutine context, the image loader, the terms-of-use toggle and
      // the internal link handler.
      this.elementsMapperProvider = ElementsMapper_Factory.create(coroutineContextProvider, imageLoaderProvider, getTermsOfUseFeatureToggleProvider, getInternalLinkHandlerProvider);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iQuestionsAnswersDependenciesParam);
      this.resourcesProvider = QuestionsAnswersModule_ResourcesFactory.create(questionsAnswersModuleParam, getApplicationContextProvider);
      this.errorsTextProvider = ErrorsTextProvider_Factory.create(resourcesProvider);
      this.getOpenComplaintCreationProvider = new GetOpenComplaintCreationProvider(iQuestionsAnswersDependenciesParam);
      // The list view model gets two state machine stores and an attachments picker that need no
      // inputs, plus the service, mapper, navigator, error texts, complaint use case and user
      // provider. Because the service is unscoped, each view model built here gets its own service
      // instance.
      this.questionsListViewModelProvider = QuestionsListViewModel_Factory.create(QuestionsListStateMachine_Store_Factory.create(), FooterStateMachine_Store_Factory.create(), (javax.inject.Provider) questionsAnswersServiceProvider, elementsMapperProvider, AttachmentsPicker_Factory.create(), getFeatureNavigatorProvider, errorsTextProvider, getOpenComplaintCreationProvider, getUserProvider);
      this.learningPathToCourseModulesMapperProvider = LearningPathToCourseModulesMapper_Factory.create(resourcesProvider);
      // The editor view model shares the navigator, error texts and learning path repository with
      // the list side. It adds a mapper from learning paths to course modules, which reads the
      // same Resources provider.
      this.questionEditorViewModelProvider = QuestionEditorViewModel_Factory.create((javax.inject.Provider) questionsAnswersServiceProvider, AttachmentsPicker_Factory.create(), errorsTextProvider, getFeatureNavigatorProvider, getLearningPathRepositoryProvider, learningPathToCourseModulesMapperProvider);
    }

    @Override
    public MultiViewModelFactory getViewModelFactory() {
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public QuestionsAnswersFragmentProvider getFragmentProvider() {
      return new QuestionsAnswersFragmentProvider();
    }

    @Override
    public void inject(QuestionEditorFragment questionEditorFragment) {
      injectQuestionEditorFragment(questionEditorFragment);
    }

    /**
     * Only the media picker provider is set, and it is read from the dependencies on each
     * injection. A null value throws a NullPointerException from checkNotNullFromComponent, and
     * the returned instance is ignored by inject.
     */
    private QuestionEditorFragment injectQuestionEditorFragment(
        QuestionEditorFragment instance) {
      QuestionEditorFragment_MembersInjector.injectMediaPickerEmbeddedFragmentProvider(instance, Preconditions.checkNotNullFromComponent(iQuestionsAnswersDependencies.getMediaPickerEmbeddedFragmentProvider()));
      return instance;
    }

    /**
     * Each Get…Provider class below adapts one getter of the dependencies interface to a Provider.
     * It calls that getter on every get with no caching and throws a NullPointerException when the
     * getter returns null.
     */
    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final IQuestionsAnswersDependencies iQuestionsAnswersDependencies;

      GetUserProviderProvider(IQuestionsAnswersDependencies iQuestionsAnswersDependencies) {
        this.iQuestionsAnswersDependencies = iQuestionsAnswersDependencies;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iQuestionsAnswersDependencies.getUserProvider());
      }
    }

    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final IQuestionsAnswersDependencies iQuestionsAnswersDependencies;

      GetNetworkStateProviderProvider(IQuestionsAnswersDependencies iQuestionsAnswersDependencies) {
        this.iQuestionsAnswersDependencies = iQuestionsAnswersDependencies;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iQuestionsAnswersDependencies.getNetworkStateProvider());
      }
    }

    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IQuestionsAnswersDependencies iQuestionsAnswersDependencies;

      GetAnalyticsLoggerProvider(IQuestionsAnswersDependencies iQuestionsAnswersDependencies) {
        this.iQuestionsAnswersDependencies = iQuestionsAnswersDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iQuestionsAnswersDependencies.getAnalyticsLogger());
      }
    }

    private static final class GetBoxStoreProvider implements Provider<BoxStore> {
      private final IQuestionsAnswersDependencies iQuestionsAnswersDependencies;

      GetBoxStoreProvider(IQuestionsAnswersDependencies iQuestionsAnswersDependencies) {
        this.iQuestionsAnswersDependencies = iQuestionsAnswersDependencies;
      }

      @Override
      public BoxStore get() {
        // Read only when the storage DoubleCheck first resolves, so a BoxStore handed out later by
        // the dependencies is never seen by that storage.
        return Preconditions.checkNotNullFromComponent(iQuestionsAnswersDependencies.getBoxStore());
      }
    }

    private static final class GetLearningPathRepositoryProvider implements Provider<ILearningPathRepository> {
      private final IQuestionsAnswersDependencies iQuestionsAnswersDependencies;

      GetLearningPathRepositoryProvider(IQuestionsAnswersDependencies iQuestionsAnswersDependencies) {
        this.iQuestionsAnswersDependencies = iQuestionsAnswersDependencies;
      }

      @Override
      public ILearningPathRepository get() {
        return Preconditions.checkNotNullFromComponent(iQuestionsAnswersDependencies.getLearningPathRepository());
      }
    }

    private static final class GetDownloadManagerProvider implements Provider<IAttachmentsDownloadManager> {
      private final IQuestionsAnswersDependencies iQuestionsAnswersDependencies;

      GetDownloadManagerProvider(IQuestionsAnswersDependencies iQuestionsAnswersDependencies) {
        this.iQuestionsAnswersDependencies = iQuestionsAnswersDependencies;
      }

      @Override
      public IAttachmentsDownloadManager get() {
        return Preconditions.checkNotNullFromComponent(iQuestionsAnswersDependencies.getDownloadManager());
      }
    }

    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final IQuestionsAnswersDependencies iQuestionsAnswersDependencies;

      GetApplicationContextProvider(IQuestionsAnswersDependencies iQuestionsAnswersDependencies) {
        this.iQuestionsAnswersDependencies = iQuestionsAnswersDependencies;
      }

      @Override
      public Context get() {
        // Both the image loader and Resources factories call this on each of their own gets, so
        // the context is fetched again every time.
        return Preconditions.checkNotNullFromComponent(iQuestionsAnswersDependencies.getApplicationContext());
      }
    }

    private static final class GetTermsOfUseFeatureToggleProvider implements Provider<ITermsOfUseFeatureToggle> {
      private final IQuestionsAnswersDependencies iQuestionsAnswersDependencies;

      GetTermsOfUseFeatureToggleProvider(IQuestionsAnswersDependencies iQuestionsAnswersDependencies) {
        this.iQuestionsAnswersDependencies = iQuestionsAnswersDependencies;
      }

      @Override
      public ITermsOfUseFeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(iQuestionsAnswersDependencies.getTermsOfUseFeatureToggle());
      }
    }

    private static final class GetInternalLinkHandlerProvider implements Provider<ITextViewInternalLinkHandler> {
      private final IQuestionsAnswersDependencies iQuestionsAnswersDependencies;

      GetInternalLinkHandlerProvider(IQuestionsAnswersDependencies iQuestionsAnswersDependencies) {
        this.iQuestionsAnswersDependencies = iQuestionsAnswersDependencies;
      }

      @Override
      public ITextViewInternalLinkHandler get() {
        return Preconditions.checkNotNullFromComponent(iQuestionsAnswersDependencies.getInternalLinkHandler());
      }
    }

    private static final class GetFeatureNavigatorProvider implements Provider<IQuestionsListNavigator> {
      private final IQuestionsAnswersDependencies iQuestionsAnswersDependencies;

      GetFeatureNavigatorProvider(IQuestionsAnswersDependencies iQuestionsAnswersDependencies) {
        this.iQuestionsAnswersDependencies = iQuestionsAnswersDependencies;
      }

      @Override
      public IQuestionsListNavigator get() {
        // The navigator comes from getFeatureNavigator_26 and is used by both view models.
        return Preconditions.checkNotNullFromComponent(iQuestionsAnswersDependencies.getFeatureNavigator_26());
      }
    }

    private static final class GetOpenComplaintCreationProvider implements Provider<IOpenComplaintCreationUseCase> {
      private final IQuestionsAnswersDependencies iQuestionsAnswersDependencies;

      GetOpenComplaintCreationProvider(IQuestionsAnswersDependencies iQuestionsAnswersDependencies) {
        this.iQuestionsAnswersDependencies = iQuestionsAnswersDependencies;
      }

      @Override
      public IOpenComplaintCreationUseCase get() {
        return Preconditions.checkNotNullFromComponent(iQuestionsAnswersDependencies.getOpenComplaintCreation());
      }
    }
  }
}
