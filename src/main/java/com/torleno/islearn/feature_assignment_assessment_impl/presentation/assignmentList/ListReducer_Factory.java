/*
 * Constructs ListReducer for Dagger from providers of the item mapper, the list filter and the
 * list sorter. create stores the three providers, and each get call resolves them and hands them
 * to newInstance, which builds a new ListReducer.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList;

import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers.AssignmentListFilter;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers.AssignmentListItemMapper;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers.AssignmentListSorter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ListReducer_Factory implements Factory<ListReducer> {
  private final Provider<AssignmentListItemMapper> itemMapperProvider;

  private final Provider<AssignmentListFilter> filterProvider;

  private final Provider<AssignmentListSorter> sortProvider;

  public ListReducer_Factory(Provider<AssignmentListItemMapper> itemMapperProvider, Provider<AssignmentListFilter> filterProvider, Provider<AssignmentListSorter> sortProvider) {
    this.itemMapperProvider = itemMapperProvider;
    this.filterProvider = filterProvider;
    this.sortProvider = sortProvider;
  }

  @Override
  public ListReducer get() {
    // Values are resolved in constructor order: item mapper, filter, sorter. The resulting
    // ListReducer is the one AssignmentListReducer calls for updateList and toggle.
    return newInstance(itemMapperProvider.get(), filterProvider.get(), sortProvider.get());
  }

  public static ListReducer_Factory create(Provider<AssignmentListItemMapper> itemMapperProvider, Provider<AssignmentListFilter> filterProvider, Provider<AssignmentListSorter> sortProvider) {
    return new ListReducer_Factory(itemMapperProvider, filterProvider, sortProvider);
  }

  public static ListReducer newInstance(AssignmentListItemMapper itemMapper, AssignmentListFilter filter, AssignmentListSorter sort) {
    return new ListReducer(itemMapper, filter, sort);
  }
}
