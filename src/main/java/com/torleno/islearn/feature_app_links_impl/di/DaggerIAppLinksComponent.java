/*
 * Builds the object graph for in-app link handling from one IAppLinksDependencies instance
 * supplied by the host. A caller gets a Builder, passes in the dependencies and calls build, which
 * wires every provider once in initialize. External objects are fetched from the dependencies only
 * when a provider's get runs, and the local use cases and handlers are assembled by their
 * factories on top of those providers. LinkHandler and LinkNavigationErrorHandler are memoized, so
 * all callers of one component share one instance of each, while TextViewInternalLinkHandler is
 * built anew on each request around that shared LinkHandler.
 */
package com.torleno.islearn.feature_app_links_impl.di;

import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator;
import com.torleno.islearn.corefeature.INavigateToContentUseCase;
import com.torleno.islearn.corefeature.INavigateToTrainingUseCase;
import com.torleno.islearn.corefeature.ISyncCatalogUseCase;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_app_links_impl.domain.LinkHandler;
import com.torleno.islearn.feature_app_links_impl.domain.LinkHandler_Factory;
import com.torleno.islearn.feature_app_links_impl.domain.UnauthenticatedLinkHandler;
import com.torleno.islearn.feature_app_links_impl.domain.UnauthenticatedLinkHandler_Factory;
import com.torleno.islearn.feature_app_links_impl.domain.useCase.OpenCatalogCategoryUseCase;
import com.torleno.islearn.feature_app_links_impl.domain.useCase.OpenCatalogCategoryUseCase_Factory;
import com.torleno.islearn.feature_app_links_impl.domain.useCase.OpenContentInfoLinkUseCase;
import com.torleno.islearn.feature_app_links_impl.domain.useCase.OpenContentInfoLinkUseCase_Factory;
import com.torleno.islearn.feature_app_links_impl.domain.useCase.OpenTrainingInfoLinkUseCase;
import com.torleno.islearn.feature_app_links_impl.domain.useCase.OpenTrainingInfoLinkUseCase_Factory;
import com.torleno.islearn.feature_app_links_impl.domain.useCase.ParseLinkUseCase_Factory;
import com.torleno.islearn.feature_app_links_impl.navigation.IAppLinksNavigator;
import com.torleno.islearn.feature_app_links_impl.navigation.LinkNavigationErrorHandler;
import com.torleno.islearn.feature_app_links_impl.navigation.LinkNavigationErrorHandler_Factory;
import com.torleno.islearn.feature_app_links_impl.ui.TextViewInternalLinkHandler;
import com.torleno.islearn.feature_assignment_assessment_api.IAssignmentAssessmentLinkHandler;
import com.torleno.islearn.feature_awards_api.IAwardsLinkHandler;
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseLinkHandler;
import com.torleno.islearn.feature_password_reset_api.IResetPasswordLinkHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds no state and cannot be instantiated; builder() is its only entry point.
 */
public final class DaggerIAppLinksComponent {
  private DaggerIAppLinksComponent() {}

  /**
   * Each call returns an independent Builder, so two builds give two components with separate
   * LinkHandler instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until the setter runs, and build will not proceed without it.
     */
    private IAppLinksDependencies iAppLinksDependencies;

    private Builder() {}

    /**
     * Rejects null at once with a NullPointerException from Preconditions.checkNotNull, so a bad
     * value fails at the call site rather than at build time. Calling it twice keeps the last
     * value.
     */
    public Builder iAppLinksDependencies(IAppLinksDependencies iAppLinksDependencies) {
      this.iAppLinksDependencies = Preconditions.checkNotNull(iAppLinksDependencies);
      return this;
    }

    public IAppLinksComponent build() {
      // Throws IllegalStateException if the setter was never called, since every provider below
      // reads from this dependencies object.
      Preconditions.checkBuilderRequirement(iAppLinksDependencies, IAppLinksDependencies.class);
      return new IAppLinksComponentImpl(iAppLinksDependencies);
    }
  }

  /**
   * Each provider field is assigned in initialize, called only from the constructor, and is not
   * reassigned afterwards.
   */
  private static final class IAppLinksComponentImpl implements IAppLinksComponent {
    private final IAppLinksComponentImpl iAppLinksComponentImpl = this;

    private Provider<IUserProvider> getUserProvider;

    private Provider<IAppLinksNavigator> getFeatureNavigatorProvider;

    private Provider<IMainMenuItemsNavigator> getMainMenuItemsNavigatorProvider;

    private Provider<IResetPasswordLinkHandler> getResetPasswordLinkHandlerProvider;

    private Provider<UnauthenticatedLinkHandler> unauthenticatedLinkHandlerProvider;

    private Provider<INavigateToContentUseCase> getNavigateToContentUseCaseProvider;

    private Provider<INavigateToTrainingUseCase> getNavigateToTrainingUseCaseProvider;

    private Provider<OpenContentInfoLinkUseCase> openContentInfoLinkUseCaseProvider;

    private Provider<OpenTrainingInfoLinkUseCase> openTrainingInfoLinkUseCaseProvider;

    private Provider<ISyncCatalogUseCase> getSyncCatalogUseCaseProvider;

    private Provider<OpenCatalogCategoryUseCase> openCatalogCategoryUseCaseProvider;

    private Provider<IKnowledgeBaseLinkHandler> getKnowledgeBaseLinkHandlerProvider;

    private Provider<IAssignmentAssessmentLinkHandler> getAssignmentAssessmentLinkHandlerProvider;

    private Provider<IAwardsLinkHandler> getAwardsLinkHandlerProvider;

    /**
     * Wrapped in DoubleCheck, so the first get builds the LinkHandler and later calls return that
     * same instance for as long as this component lives.
     */
    private Provider<LinkHandler> linkHandlerProvider;

    /**
     * Also memoized. Its single LinkNavigationErrorHandler is built from the same provider that
     * getLinkHandler reads.
     */
    private Provider<LinkNavigationErrorHandler> linkNavigationErrorHandlerProvider;

    private IAppLinksComponentImpl(IAppLinksDependencies iAppLinksDependenciesParam) {

      initialize(iAppLinksDependenciesParam);

    }

    /**
     * Order matters here, because each factory create call captures the provider objects passed to
     * it at that moment. A field must therefore be assigned before any later line passes it on.
     * For example, moving the unauthenticatedLinkHandlerProvider assignment below the
     * linkHandlerProvider line would hand the LinkHandler factory a null provider. Nothing is
     * fetched from the dependencies in this method; that happens only when get is invoked.
     */
    private void initialize(final IAppLinksDependencies iAppLinksDependenciesParam) {
      this.getUserProvider = new GetUserProviderProvider(iAppLinksDependenciesParam);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iAppLinksDependenciesParam);
      this.getMainMenuItemsNavigatorProvider = new GetMainMenuItemsNavigatorProvider(iAppLinksDependenciesParam);
      this.getResetPasswordLinkHandlerProvider = new GetResetPasswordLinkHandlerProvider(iAppLinksDependenciesParam);
      // The handler for links opened without a signed-in user is built from the reset-password
      // handler alone.
      this.unauthenticatedLinkHandlerProvider = UnauthenticatedLinkHandler_Factory.create(getResetPasswordLinkHandlerProvider);
      this.getNavigateToContentUseCaseProvider = new GetNavigateToContentUseCaseProvider(iAppLinksDependenciesParam);
      this.getNavigateToTrainingUseCaseProvider = new GetNavigateToTrainingUseCaseProvider(iAppLinksDependenciesParam);
      // The content info use case receives both the content and training navigation providers,
      // while the training info use case on the next line receives only training navigation.
      this.openContentInfoLinkUseCaseProvider = OpenContentInfoLinkUseCase_Factory.create(getNavigateToContentUseCaseProvider, getNavigateToTrainingUseCaseProvider);
      this.openTrainingInfoLinkUseCaseProvider = OpenTrainingInfoLinkUseCase_Factory.create(getNavigateToTrainingUseCaseProvider);
      this.getSyncCatalogUseCaseProvider = new GetSyncCatalogUseCaseProvider(iAppLinksDependenciesParam);
      // Combines catalog sync with the main-menu navigator and the feature navigator, both of
      // which LinkHandler also receives.
      this.openCatalogCategoryUseCaseProvider = OpenCatalogCategoryUseCase_Factory.create(getSyncCatalogUseCaseProvider, getMainMenuItemsNavigatorProvider, getFeatureNavigatorProvider);
      this.getKnowledgeBaseLinkHandlerProvider = new GetKnowledgeBaseLinkHandlerProvider(iAppLinksDependenciesParam);
      this.getAssignmentAssessmentLinkHandlerProvider = new GetAssignmentAssessmentLinkHandlerProvider(iAppLinksDependenciesParam);
      this.getAwardsLinkHandlerProvider = new GetAwardsLinkHandlerProvider(iAppLinksDependenciesParam);
      // Passes eleven providers into the LinkHandler factory, including a parse-link factory that
      // takes no inputs. The intermediate use cases have no DoubleCheck of their own, but
      // DoubleCheck invokes this factory only on the first request, so they are not rebuilt on
      // later getLinkHandler calls.
      this.linkHandlerProvider = DoubleCheck.provider(LinkHandler_Factory.create(getUserProvider, getFeatureNavigatorProvider, ParseLinkUseCase_Factory.create(), getMainMenuItemsNavigatorProvider, unauthenticatedLinkHandlerProvider, openContentInfoLinkUseCaseProvider, openTrainingInfoLinkUseCaseProvider, openCatalogCategoryUseCaseProvider, getKnowledgeBaseLinkHandlerProvider, getAssignmentAssessmentLinkHandlerProvider, getAwardsLinkHandlerProvider));
      // Takes linkHandlerProvider as input, so it must come after the previous line.
      this.linkNavigationErrorHandlerProvider = DoubleCheck.provider(LinkNavigationErrorHandler_Factory.create(linkHandlerProvider));
    }

    @Override
    public LinkHandler getLinkHandler() {
      // Returns the same instance on every call.
      return linkHandlerProvider.get();
    }

    @Override
    public LinkNavigationErrorHandler getLinkNavigationErrorHandler() {
      // Memoized like the LinkHandler, so repeated calls return one error handler.
      return linkNavigationErrorHandlerProvider.get();
    }

    @Override
    public TextViewInternalLinkHandler getTextViewInternalLinkHandler() {
      // Not memoized: each call builds a new wrapper, but all wrappers share the one LinkHandler.
      return new TextViewInternalLinkHandler(linkHandlerProvider.get());
    }

    /**
     * Each adapter class below holds the dependencies object and forwards get to one of its
     * accessors on every call, with no caching of its own. Consumers therefore receive whatever
     * the host returns at the time of each request.
     */
    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final IAppLinksDependencies iAppLinksDependencies;

      GetUserProviderProvider(IAppLinksDependencies iAppLinksDependencies) {
        this.iAppLinksDependencies = iAppLinksDependencies;
      }

      @Override
      public IUserProvider get() {
        // checkNotNullFromComponent throws NullPointerException if the dependencies return null,
        // so a missing host binding fails as soon as this provider is used.
        return Preconditions.checkNotNullFromComponent(iAppLinksDependencies.getUserProvider());
      }
    }

    private static final class GetFeatureNavigatorProvider implements Provider<IAppLinksNavigator> {
      private final IAppLinksDependencies iAppLinksDependencies;

      GetFeatureNavigatorProvider(IAppLinksDependencies iAppLinksDependencies) {
        this.iAppLinksDependencies = iAppLinksDependencies;
      }

      @Override
      public IAppLinksNavigator get() {
        // The accessor name is used as IAppLinksDependencies defines it. This navigator goes to
        // both LinkHandler and the catalog category use case.
        return Preconditions.checkNotNullFromComponent(iAppLinksDependencies.getFeatureNavigator_8());
      }
    }

    private static final class GetMainMenuItemsNavigatorProvider implements Provider<IMainMenuItemsNavigator> {
      private final IAppLinksDependencies iAppLinksDependencies;

      GetMainMenuItemsNavigatorProvider(IAppLinksDependencies iAppLinksDependencies) {
        this.iAppLinksDependencies = iAppLinksDependencies;
      }

      @Override
      public IMainMenuItemsNavigator get() {
        // Feeds both LinkHandler and the catalog category use case.
        return Preconditions.checkNotNullFromComponent(iAppLinksDependencies.getMainMenuItemsNavigator());
      }
    }

    private static final class GetResetPasswordLinkHandlerProvider implements Provider<IResetPasswordLinkHandler> {
      private final IAppLinksDependencies iAppLinksDependencies;

      GetResetPasswordLinkHandlerProvider(IAppLinksDependencies iAppLinksDependencies) {
        this.iAppLinksDependencies = iAppLinksDependencies;
      }

      @Override
      public IResetPasswordLinkHandler get() {
        // Read only by the unauthenticated link handler, never by LinkHandler directly.
        return Preconditions.checkNotNullFromComponent(iAppLinksDependencies.getResetPasswordLinkHandler());
      }
    }

    private static final class GetNavigateToContentUseCaseProvider implements Provider<INavigateToContentUseCase> {
      private final IAppLinksDependencies iAppLinksDependencies;

      GetNavigateToContentUseCaseProvider(IAppLinksDependencies iAppLinksDependencies) {
        this.iAppLinksDependencies = iAppLinksDependencies;
      }

      @Override
      public INavigateToContentUseCase get() {
        // Used only by the content info use case.
        return Preconditions.checkNotNullFromComponent(iAppLinksDependencies.getNavigateToContentUseCase());
      }
    }

    private static final class GetNavigateToTrainingUseCaseProvider implements Provider<INavigateToTrainingUseCase> {
      private final IAppLinksDependencies iAppLinksDependencies;

      GetNavigateToTrainingUseCaseProvider(IAppLinksDependencies iAppLinksDependencies) {
        this.iAppLinksDependencies = iAppLinksDependencies;
      }

      @Override
      public INavigateToTrainingUseCase get() {
        // Shared by the content info and training info use cases.
        return Preconditions.checkNotNullFromComponent(iAppLinksDependencies.getNavigateToTrainingUseCase());
      }
    }

    private static final class GetSyncCatalogUseCaseProvider implements Provider<ISyncCatalogUseCase> {
      private final IAppLinksDependencies iAppLinksDependencies;

      GetSyncCatalogUseCaseProvider(IAppLinksDependencies iAppLinksDependencies) {
        this.iAppLinksDependencies = iAppLinksDependencies;
      }

      @Override
      public ISyncCatalogUseCase get() {
        // Used only by the catalog category use case.
        return Preconditions.checkNotNullFromComponent(iAppLinksDependencies.getSyncCatalogUseCase());
      }
    }

    private static final class GetKnowledgeBaseLinkHandlerProvider implements Provider<IKnowledgeBaseLinkHandler> {
      private final IAppLinksDependencies iAppLinksDependencies;

      GetKnowledgeBaseLinkHandlerProvider(IAppLinksDependencies iAppLinksDependencies) {
        this.iAppLinksDependencies = iAppLinksDependencies;
      }

      @Override
      public IKnowledgeBaseLinkHandler get() {
        // Like the assignment-assessment and awards handlers below, this feature handler is passed
        // straight to LinkHandler with no local use case around it.
        return Preconditions.checkNotNullFromComponent(iAppLinksDependencies.getKnowledgeBaseLinkHandler());
      }
    }

    private static final class GetAssignmentAssessmentLinkHandlerProvider implements Provider<IAssignmentAssessmentLinkHandler> {
      private final IAppLinksDependencies iAppLinksDependencies;

      GetAssignmentAssessmentLinkHandlerProvider(IAppLinksDependencies iAppLinksDependencies) {
        this.iAppLinksDependencies = iAppLinksDependencies;
      }

      @Override
      public IAssignmentAssessmentLinkHandler get() {
        return Preconditions.checkNotNullFromComponent(iAppLinksDependencies.getAssignmentAssessmentLinkHandler());
      }
    }

    private static final class GetAwardsLinkHandlerProvider implements Provider<IAwardsLinkHandler> {
      private final IAppLinksDependencies iAppLinksDependencies;

      GetAwardsLinkHandlerProvider(IAppLinksDependencies iAppLinksDependencies) {
        this.iAppLinksDependencies = iAppLinksDependencies;
      }

      @Override
      public IAwardsLinkHandler get() {
        // As with the other adapters, a null from the host fails here rather than later inside the
        // awards-link handling.
        return Preconditions.checkNotNullFromComponent(iAppLinksDependencies.getAwardsLinkHandler());
      }
    }
  }
}
