/*
 * Builds RemarkTestsListViewModel instances from five injected providers. The constructor only
 * stores the providers and resolves none of them; get() asks each provider for one value and
 * passes the five values to newInstance, which calls the view model constructor in the same order.
 * The static create method is shorthand for the constructor, and newInstance can be used on its
 * own when all five dependencies are already at hand.
 */
package com.torleno.islearn.feature_remark.presentation.list;

import com.torleno.islearn.feature_remark.domain.GetRemarkTestsListUseCase;
import com.torleno.islearn.feature_remark.navigation.IRemarkNavigator;
import com.torleno.islearn.feature_remark.presentation.player.RefreshTrigger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemarkTestsListViewModel_Factory implements Factory<RemarkTestsListViewModel> {
  /**
   * Supplies the starting TestListState; because Java evaluates arguments left to right, this is
   * the first provider queried inside get().
   */
  private final Provider<TestListState> initialStateProvider;

  private final Provider<GetRemarkTestsListUseCase> getRemarkTestsListProvider;

  private final Provider<IRemarkNavigator> navigatorProvider;

  private final Provider<ItemsMapper> itemsMapperProvider;

  private final Provider<RefreshTrigger> refreshTriggerProvider;

  public RemarkTestsListViewModel_Factory(Provider<TestListState> initialStateProvider,
      Provider<GetRemarkTestsListUseCase> getRemarkTestsListProvider,
      Provider<IRemarkNavigator> navigatorProvider,
      Provider<ItemsMapper> itemsMapperProvider,
      Provider<RefreshTrigger> refreshTriggerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.getRemarkTestsListProvider = getRemarkTestsListProvider;
    this.navigatorProvider = navigatorProvider;
    this.itemsMapperProvider = itemsMapperProvider;
    this.refreshTriggerProvider = refreshTriggerProvider;
  }

  @Override
  public RemarkTestsListViewModel get() {
    return newInstance(initialStateProvider.get(), getRemarkTestsListProvider.get(), navigatorProvider.get(), itemsMapperProvider.get(), refreshTriggerProvider.get());
  }

  public static RemarkTestsListViewModel_Factory create(
      Provider<TestListState> initialStateProvider,
      Provider<GetRemarkTestsListUseCase> getRemarkTestsListProvider,
      Provider<IRemarkNavigator> navigatorProvider, Provider<ItemsMapper> itemsMapperProvider,
      Provider<RefreshTrigger> refreshTriggerProvider) {
    return new RemarkTestsListViewModel_Factory(initialStateProvider, getRemarkTestsListProvider, navigatorProvider, itemsMapperProvider, refreshTriggerProvider);
  }

  /**
   * The parameter order must match the view model constructor; all five types differ, so swapping
   * two arguments fails to compile.
   */
  public static RemarkTestsListViewModel newInstance(TestListState initialState,
      GetRemarkTestsListUseCase getRemarkTestsList, IRemarkNavigator navigator,
      ItemsMapper itemsMapper, RefreshTrigger refreshTrigger) {
    return new RemarkTestsListViewModel(initialState, getRemarkTestsList, navigator, itemsMapper, refreshTrigger);
  }
}
