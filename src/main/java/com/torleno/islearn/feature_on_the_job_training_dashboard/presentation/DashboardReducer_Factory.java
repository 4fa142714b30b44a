/*
 * Supplies DashboardReducer for Dagger from eleven providers, one per constructor argument. They
 * are the mappers for rows, filter state, sort items and root filter items, the sorter, and the
 * reducers for the department tree, grouping, sort, root filter, checklist filter and search.
 * TabFilterItemMapper is not among them because DashboardReducer creates it itself. get resolves
 * every provider and passes the values in constructor order to newInstance. create only wraps the
 * providers.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation;

import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.RootFilterItemMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.FiltersStateMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.ItemsMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.SortTypeItemMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.Sorter;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.ChecklistFilterReducer;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.DepartmentTreeReducer;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.GroupReducer;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.RootFilterReducer;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.SearchReducer;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.SortReducer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardReducer_Factory implements Factory<DashboardReducer> {
  private final Provider<ItemsMapper> itemsMapperProvider;

  private final Provider<FiltersStateMapper> filtersStateMapperProvider;

  private final Provider<Sorter> sorterProvider;

  private final Provider<DepartmentTreeReducer> departmentTreeReducerProvider;

  private final Provider<GroupReducer> groupReducerProvider;

  private final Provider<SortTypeItemMapper> sortTypeItemMapperProvider;

  private final Provider<SortReducer> sortReducerProvider;

  private final Provider<RootFilterReducer> rootFilterReducerProvider;

  private final Provider<RootFilterItemMapper> rootFilterItemMapperProvider;

  private final Provider<ChecklistFilterReducer> checklistFilterReducerProvider;

  private final Provider<SearchReducer> searchReducerProvider;

  /**
   * Only stores the eleven providers; none is called until get runs.
   */
  public DashboardReducer_Factory(Provider<ItemsMapper> itemsMapperProvider, Provider<FiltersStateMapper> filtersStateMapperProvider, Provider<Sorter> sorterProvider, Provider<DepartmentTreeReducer> departmentTreeReducerProvider, Provider<GroupReducer> groupReducerProvider, Provider<SortTypeItemMapper> sortTypeItemMapperProvider, Provider<SortReducer> sortReducerProvider, Provider<RootFilterReducer> rootFilterReducerProvider, Provider<RootFilterItemMapper> rootFilterItemMapperProvider, Provider<ChecklistFilterReducer> checklistFilterReducerProvider, Provider<SearchReducer> searchReducerProvider) {
    this.itemsMapperProvider = itemsMapperProvider;
    this.filtersStateMapperProvider = filtersStateMapperProvider;
    this.sorterProvider = sorterProvider;
    this.departmentTreeReducerProvider = departmentTreeReducerProvider;
    this.groupReducerProvider = groupReducerProvider;
    this.sortTypeItemMapperProvider = sortTypeItemMapperProvider;
    this.sortReducerProvider = sortReducerProvider;
    this.rootFilterReducerProvider = rootFilterReducerProvider;
    this.rootFilterItemMapperProvider = rootFilterItemMapperProvider;
    this.checklistFilterReducerProvider = checklistFilterReducerProvider;
    this.searchReducerProvider = searchReducerProvider;
  }

  @Override
  public DashboardReducer get() {
    // Each call resolves all eleven providers again and builds a new reducer. The values are
    // positional and follow the constructor's order: mappers and sorter first, then the part
    // reducers.
    return newInstance(itemsMapperProvider.get(), filtersStateMapperProvider.get(), sorterProvider.get(), departmentTreeReducerProvider.get(), groupReducerProvider.get(), sortTypeItemMapperProvider.get(), sortReducerProvider.get(), rootFilterReducerProvider.get(), rootFilterItemMapperProvider.get(), checklistFilterReducerProvider.get(), searchReducerProvider.get());
  }

  /**
   * A static entry point with the same eleven providers in the same order as the constructor.
   */
  public static DashboardReducer_Factory create(Provider<ItemsMapper> itemsMapperProvider, Provider<FiltersStateMapper> filtersStateMapperProvider, Provider<Sorter> sorterProvider, Provider<DepartmentTreeReducer> departmentTreeReducerProvider, Provider<GroupReducer> groupReducerProvider, Provider<SortTypeItemMapper> sortTypeItemMapperProvider, Provider<SortReducer> sortReducerProvider, Provider<RootFilterReducer> rootFilterReducerProvider, Provider<RootFilterItemMapper> rootFilterItemMapperProvider, Provider<ChecklistFilterReducer> checklistFilterReducerProvider, Provider<SearchReducer> searchReducerProvider) {
    return new DashboardReducer_Factory(itemsMapperProvider, filtersStateMapperProvider, sorterProvider, departmentTreeReducerProvider, groupReducerProvider, sortTypeItemMapperProvider, sortReducerProvider, rootFilterReducerProvider, rootFilterItemMapperProvider, checklistFilterReducerProvider, searchReducerProvider);
  }

  /**
   * Builds a reducer from ready values without the providers. Its parameter order must track the
   * DashboardReducer constructor whenever a dependency is added or removed.
   */
  public static DashboardReducer newInstance(ItemsMapper itemsMapper, FiltersStateMapper filtersStateMapper, Sorter sorter, DepartmentTreeReducer departmentTreeReducer, GroupReducer groupReducer, SortTypeItemMapper sortTypeItemMapper, SortReducer sortReducer, RootFilterReducer rootFilterReducer, RootFilterItemMapper rootFilterItemMapper, ChecklistFilterReducer checklistFilterReducer, SearchReducer searchReducer) {
    return new DashboardReducer(itemsMapper, filtersStateMapper, sorter, departmentTreeReducer, groupReducer, sortTypeItemMapper, sortReducer, rootFilterReducer, rootFilterItemMapper, checklistFilterReducer, searchReducer);
  }
}
