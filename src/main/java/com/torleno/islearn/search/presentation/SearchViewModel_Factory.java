/*
 * Supplies SearchViewModel to Dagger from fourteen providers, one for each constructor argument in
 * the same order. The constructor only stores them; get resolves all fourteen and passes the
 * values to newInstance, which builds a new view model on every call. create is a static wrapper
 * around the constructor for code that wires factories.
 */
package com.torleno.islearn.search.presentation;

import com.torleno.islearn.corecontent.domain.ILaunchContentUseCase;
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackFeatureToggle;
import com.torleno.islearn.corecontent.utils.OpenLearningTrackInBrowserUseCase;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_content_list_api.ISearchContentItemMapper;
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseSearchSynchronizerRoot;
import com.torleno.islearn.search.domain.usecases.AddQueryToRecentUseCase;
import com.torleno.islearn.search.domain.usecases.DeleteContentItemUseCase;
import com.torleno.islearn.search.domain.usecases.DeleteQueryFromRecentUseCase;
import com.torleno.islearn.search.domain.usecases.GetRecentQueriesUseCase;
import com.torleno.islearn.search.domain.usecases.GetSuggestionsUseCase;
import com.torleno.islearn.search.domain.usecases.SearchContentUseCase;
import com.torleno.islearn.search.navigation.ISearchNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Each get asks this provider for the starting state; whether two view models start from one
   * SearchState object depends on its binding.
   */
  private final Provider<SearchState> initialStateProvider;

  /**
   * The view model collects this use case's flow in its init block and does not keep the use case,
   * so the subscription begins during get.
   */
  private final Provider<GetRecentQueriesUseCase> getRecentQueriesProvider;

  /**
   * Its features are read once, when init(openingPoint) decides whether the catalog and knowledge
   * base tabs exist.
   */
  private final Provider<IUserProvider> userProviderProvider;

  /**
   * Used only for learning tracks, when the in-app learning track toggle from the next provider is
   * off.
   */
  private final Provider<OpenLearningTrackInBrowserUseCase> openLearningTrackInBrowserProvider;

  /**
   * Checked on each learning track click to choose in-app navigation over the browser.
   */
  private final Provider<ILearningTrackFeatureToggle> learningTrackFeatureToggleProvider;

  /**
   * The navigator behind back, content info and in-app learning tracks.
   */
  private final Provider<ISearchNavigator> navigatorProvider;

  /**
   * The view model maps both result lists through this mapper on every submit.
   */
  private final Provider<ISearchContentItemMapper> searchContentItemMapperProvider;

  /**
   * Behind onDeleteContentItem, after which the view model reruns the submitted search.
   */
  private final Provider<DeleteContentItemUseCase> deleteContentItemProvider;

  /**
   * Called twice per submit, once for courses and once for the catalog.
   */
  private final Provider<SearchContentUseCase> searchContentProvider;

  /**
   * Runs at the start of every submit, before either search.
   */
  private final Provider<AddQueryToRecentUseCase> addQueryToRecentProvider;

  /**
   * Invoked for each non-blank change whose trimmed text differs from the submitted query.
   */
  private final Provider<GetSuggestionsUseCase> getSuggestionsProvider;

  /**
   * Called from onDeleteRecentQuery; the recent list then refreshes through the flow from
   * getRecentQueries.
   */
  private final Provider<DeleteQueryFromRecentUseCase> deleteQueryFromRecentProvider;

  /**
   * Receives a launch info built from a user content item when its launch control is clicked.
   */
  private final Provider<ILaunchContentUseCase> launchContentUseCaseProvider;

  /**
   * Supplied even when the knowledge base tab is absent; the view model only initializes, queries
   * and clears it when that tab exists.
   */
  private final Provider<IKnowledgeBaseSearchSynchronizerRoot> searchSynchronizerProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public SearchViewModel_Factory(Provider<SearchState> initialStateProvider, Provider<GetRecentQueriesUseCase> getRecentQueriesProvider, Provider<IUserProvider> userProviderProvider, Provider<OpenLearningTrackInBrowserUseCase> openLearningTrackInBrowserProvider, Provider<ILearningTrackFeatureToggle> learningTrackFeatureToggleProvider, Provider<ISearchNavigator> navigatorProvider, Provider<ISearchContentItemMapper> searchContentItemMapperProvider, Provider<DeleteContentItemUseCase> deleteContentItemProvider, Provider<SearchContentUseCase> searchContentProvider, Provider<AddQueryToRecentUseCase> addQueryToRecentProvider, Provider<GetSuggestionsUseCase> getSuggestionsProvider, Provider<DeleteQueryFromRecentUseCase> deleteQueryFromRecentProvider, Provider<ILaunchContentUseCase> launchContentUseCaseProvider, Provider<IKnowledgeBaseSearchSynchronizerRoot> searchSynchronizerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.getRecentQueriesProvider = getRecentQueriesProvider;
    this.userProviderProvider = userProviderProvider;
    this.openLearningTrackInBrowserProvider = openLearningTrackInBrowserProvider;
    this.learningTrackFeatureToggleProvider = learningTrackFeatureToggleProvider;
    this.navigatorProvider = navigatorProvider;
    this.searchContentItemMapperProvider = searchContentItemMapperProvider;
    this.deleteContentItemProvider = deleteContentItemProvider;
    this.searchContentProvider = searchContentProvider;
    this.addQueryToRecentProvider = addQueryToRecentProvider;
    this.getSuggestionsProvider = getSuggestionsProvider;
    this.deleteQueryFromRecentProvider = deleteQueryFromRecentProvider;
    this.launchContentUseCaseProvider = launchContentUseCaseProvider;
    this.searchSynchronizerProvider = searchSynchronizerProvider;
  }

  @Override
  public SearchViewModel get() {
    // Every call creates a new view model, whose init block immediately starts collecting recent
    // queries.
    return newInstance(initialStateProvider.get(), getRecentQueriesProvider.get(), userProviderProvider.get(), openLearningTrackInBrowserProvider.get(), learningTrackFeatureToggleProvider.get(), navigatorProvider.get(), searchContentItemMapperProvider.get(), deleteContentItemProvider.get(), searchContentProvider.get(), addQueryToRecentProvider.get(), getSuggestionsProvider.get(), deleteQueryFromRecentProvider.get(), launchContentUseCaseProvider.get(), searchSynchronizerProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<SearchState> initialStateProvider, Provider<GetRecentQueriesUseCase> getRecentQueriesProvider, Provider<IUserProvider> userProviderProvider, Provider<OpenLearningTrackInBrowserUseCase> openLearningTrackInBrowserProvider, Provider<ILearningTrackFeatureToggle> learningTrackFeatureToggleProvider, Provider<ISearchNavigator> navigatorProvider, Provider<ISearchContentItemMapper> searchContentItemMapperProvider, Provider<DeleteContentItemUseCase> deleteContentItemProvider, Provider<SearchContentUseCase> searchContentProvider, Provider<AddQueryToRecentUseCase> addQueryToRecentProvider, Provider<GetSuggestionsUseCase> getSuggestionsProvider, Provider<DeleteQueryFromRecentUseCase> deleteQueryFromRecentProvider, Provider<ILaunchContentUseCase> launchContentUseCaseProvider, Provider<IKnowledgeBaseSearchSynchronizerRoot> searchSynchronizerProvider) {
    return new SearchViewModel_Factory(initialStateProvider, getRecentQueriesProvider, userProviderProvider, openLearningTrackInBrowserProvider, learningTrackFeatureToggleProvider, navigatorProvider, searchContentItemMapperProvider, deleteContentItemProvider, searchContentProvider, addQueryToRecentProvider, getSuggestionsProvider, deleteQueryFromRecentProvider, launchContentUseCaseProvider, searchSynchronizerProvider);
  }

  /**
   * Builds the view model from resolved values; the argument list mirrors the view model's
   * constructor one to one.
   */
  public static SearchViewModel newInstance(SearchState initialState, GetRecentQueriesUseCase getRecentQueries, IUserProvider userProvider, OpenLearningTrackInBrowserUseCase openLearningTrackInBrowser, ILearningTrackFeatureToggle learningTrackFeatureToggle, ISearchNavigator navigator, ISearchContentItemMapper searchContentItemMapper, DeleteContentItemUseCase deleteContentItem, SearchContentUseCase searchContent, AddQueryToRecentUseCase addQueryToRecent, GetSuggestionsUseCase getSuggestions, DeleteQueryFromRecentUseCase deleteQueryFromRecent, ILaunchContentUseCase launchContentUseCase, IKnowledgeBaseSearchSynchronizerRoot searchSynchronizer) {
    return new SearchViewModel(initialState, getRecentQueries, userProvider, openLearningTrackInBrowser, learningTrackFeatureToggle, navigator, searchContentItemMapper, deleteContentItem, searchContent, addQueryToRecent, getSuggestions, deleteQueryFromRecent, launchContentUseCase, searchSynchronizer);
  }
}
