/*
 * Sets DepartmentFilterFragment's mItemMapper from a provider. injectMembers reads the provider
 * once per call and hands the value to injectMItemMapper, which writes the lateinit field
 * directly. The constructor and create only keep the provider, so nothing is resolved before
 * injection.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.department;

import com.torleno.islearn.feature_org_chart_impl.ui.filters.department.mapper.DepartmentItemMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartmentFilterFragment_MembersInjector implements MembersInjector<DepartmentFilterFragment> {
  private final Provider<DepartmentItemMapper> mItemMapperProvider;

  public DepartmentFilterFragment_MembersInjector(Provider<DepartmentItemMapper> mItemMapperProvider) {
    this.mItemMapperProvider = mItemMapperProvider;
  }

  public static MembersInjector<DepartmentFilterFragment> create(Provider<DepartmentItemMapper> mItemMapperProvider) {
    return new DepartmentFilterFragment_MembersInjector(mItemMapperProvider);
  }

  @Override
  public void injectMembers(DepartmentFilterFragment instance) {
    injectMItemMapper(instance, mItemMapperProvider.get());
  }

  public static void injectMItemMapper(DepartmentFilterFragment instance, DepartmentItemMapper mItemMapper) {
    instance.mItemMapper = mItemMapper;
  }
}
