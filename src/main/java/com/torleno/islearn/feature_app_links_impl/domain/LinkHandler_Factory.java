/*
 * Supplies LinkHandler objects to a Dagger graph from eleven javax.inject Providers, one per
 * LinkHandler constructor argument. The constructor and create only store the providers, so no
 * dependency is resolved until get() runs. get() asks every provider for a value and passes the
 * results to newInstance, which calls the LinkHandler constructor. Whether two get() calls share
 * dependencies depends on the providers supplied, but each call returns a LinkHandler built with
 * new.
 */
package com.torleno.islearn.feature_app_links_impl.domain;

import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_app_links_impl.domain.useCase.OpenCatalogCategoryUseCase;
import com.torleno.islearn.feature_app_links_impl.domain.useCase.OpenContentInfoLinkUseCase;
import com.torleno.islearn.feature_app_links_impl.domain.useCase.OpenTrainingInfoLinkUseCase;
import com.torleno.islearn.feature_app_links_impl.domain.useCase.ParseLinkUseCase;
import com.torleno.islearn.feature_app_links_impl.navigation.IAppLinksNavigator;
import com.torleno.islearn.feature_assignment_assessment_api.IAssignmentAssessmentLinkHandler;
import com.torleno.islearn.feature_awards_api.IAwardsLinkHandler;
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseLinkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory extends Provider, so this object can itself be passed wherever a Provider<LinkHandler>
 * is expected.
 */
public final class LinkHandler_Factory implements Factory<LinkHandler> {
  /**
   * The eleven fields follow the parameter order of LinkHandler's constructor, and get() reads
   * them in that order, so adding or removing a dependency means changing the fields, both
   * constructors, get() and newInstance together.
   */
  private final Provider<IUserProvider> userProvider;

  private final Provider<IAppLinksNavigator> navigatorProvider;

  private final Provider<ParseLinkUseCase> parseLinkProvider;

  private final Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider;

  private final Provider<UnauthenticatedLinkHandler> unauthenticatedLinkHandlerProvider;

  private final Provider<OpenContentInfoLinkUseCase> openContentInfoLinkProvider;

  private final Provider<OpenTrainingInfoLinkUseCase> openTrainingInfoLinkProvider;

  /**
   * Because OpenCatalogCategoryUseCase_Factory is a Provider<OpenCatalogCategoryUseCase>, an
   * instance of it can fill this field.
   */
  private final Provider<OpenCatalogCategoryUseCase> openCatalogCategoryProvider;

  private final Provider<IKnowledgeBaseLinkHandler> knowledgeBaseLinkHandlerProvider;

  private final Provider<IAssignmentAssessmentLinkHandler> assignmentAssessmentLinkHandlerProvider;

  private final Provider<IAwardsLinkHandler> awardsLinkHandlerProvider;

  /**
   * Stores the references without calling get() on any of them and without null checks, so a
   * missing provider only fails later, when get() dereferences it.
   */
  public LinkHandler_Factory(Provider<IUserProvider> userProvider,
      Provider<IAppLinksNavigator> navigatorProvider,
      Provider<ParseLinkUseCase> parseLinkProvider,
      Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider,
      Provider<UnauthenticatedLinkHandler> unauthenticatedLinkHandlerProvider,
      Provider<OpenContentInfoLinkUseCase> openContentInfoLinkProvider,
      Provider<OpenTrainingInfoLinkUseCase> openTrainingInfoLinkProvider,
      Provider<OpenCatalogCategoryUseCase> openCatalogCategoryProvider,
      Provider<IKnowledgeBaseLinkHandler> knowledgeBaseLinkHandlerProvider,
      Provider<IAssignmentAssessmentLinkHandler> assignmentAssessmentLinkHandlerProvider,
      Provider<IAwardsLinkHandler> awardsLinkHandlerProvider) {
    this.userProvider = userProvider;
    this.navigatorProvider = navigatorProvider;
    this.parseLinkProvider = parseLinkProvider;
    this.mainMenuItemsNavigatorProvider = mainMenuItemsNavigatorProvider;
    this.unauthenticatedLinkHandlerProvider = unauthenticatedLinkHandlerProvider;
    this.openContentInfoLinkProvider = openContentInfoLinkProvider;
    this.openTrainingInfoLinkProvider = openTrainingInfoLinkProvider;
    this.openCatalogCategoryProvider = openCatalogCategoryProvider;
    this.knowledgeBaseLinkHandlerProvider = knowledgeBaseLinkHandlerProvider;
    this.assignmentAssessmentLinkHandlerProvider = assignmentAssessmentLinkHandlerProvider;
    this.awardsLinkHandlerProvider = awardsLinkHandlerProvider;
  }

  @Override
  public LinkHandler get() {
    // The provider calls are evaluated left to right as Java argument expressions. If one of them
    // throws, the providers after it are never asked and no LinkHandler is built.
    return newInstance(userProvider.get(), navigatorProvider.get(), parseLinkProvider.get(), mainMenuItemsNavigatorProvider.get(), unauthenticatedLinkHandlerProvider.get(), openContentInfoLinkProvider.get(), openTrainingInfoLinkProvider.get(), openCatalogCategoryProvider.get(), knowledgeBaseLinkHandlerProvider.get(), assignmentAssessmentLinkHandlerProvider.get(), awardsLinkHandlerProvider.get());
  }

  /**
   * A static way to build the factory that does exactly what the constructor does, for callers
   * that prefer a factory method.
   */
  public static LinkHandler_Factory create(Provider<IUserProvider> userProvider,
      Provider<IAppLinksNavigator> navigatorProvider,
      Provider<ParseLinkUseCase> parseLinkProvider,
      Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider,
      Provider<UnauthenticatedLinkHandler> unauthenticatedLinkHandlerProvider,
      Provider<OpenContentInfoLinkUseCase> openContentInfoLinkProvider,
      Provider<OpenTrainingInfoLinkUseCase> openTrainingInfoLinkProvider,
      Provider<OpenCatalogCategoryUseCase> openCatalogCategoryProvider,
      Provider<IKnowledgeBaseLinkHandler> knowledgeBaseLinkHandlerProvider,
      Provider<IAssignmentAssessmentLinkHandler> assignmentAssessmentLinkHandlerProvider,
      Provider<IAwardsLinkHandler> awardsLinkHandlerProvider) {
    return new LinkHandler_Factory(userProvider, navigatorProvider, parseLinkProvider, mainMenuItemsNavigatorProvider, unauthenticatedLinkHandlerProvider, openContentInfoLinkProvider, openTrainingInfoLinkProvider, openCatalogCategoryProvider, knowledgeBaseLinkHandlerProvider, assignmentAssessmentLinkHandlerProvider, awardsLinkHandlerProvider);
  }

  /**
   * Takes already-resolved dependencies and skips the providers entirely, for code that already
   * holds the objects and needs no lazy lookup.
   */
  public static LinkHandler newInstance(IUserProvider userProvider, IAppLinksNavigator navigator,
      ParseLinkUseCase parseLink, IMainMenuItemsNavigator mainMenuItemsNavigator,
      UnauthenticatedLinkHandler unauthenticatedLinkHandler,
      OpenContentInfoLinkUseCase openContentInfoLink,
      OpenTrainingInfoLinkUseCase openTrainingInfoLink,
      OpenCatalogCategoryUseCase openCatalogCategory,
      IKnowledgeBaseLinkHandler knowledgeBaseLinkHandler,
      IAssignmentAssessmentLinkHandler assignmentAssessmentLinkHandler,
      IAwardsLinkHandler awardsLinkHandler) {
    return new LinkHandler(userProvider, navigator, parseLink, mainMenuItemsNavigator, unauthenticatedLinkHandler, openContentInfoLink, openTrainingInfoLink, openCatalogCategory, knowledgeBaseLinkHandler, assignmentAssessmentLinkHandler, awardsLinkHandler);
  }
}
