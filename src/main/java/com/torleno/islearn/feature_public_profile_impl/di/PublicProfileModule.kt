/*
 * A Dagger module that supplies fresh default screen states and the employees pager factory for
 * the public profile feature.
 */
package com.torleno.islearn.feature_public_profile_impl.di

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_public_profile_impl.data.EmployeesDataSource
import com.torleno.islearn.feature_public_profile_impl.presentation.department.DepartmentState
import com.torleno.islearn.feature_public_profile_impl.presentation.employee.EmployeeState
import com.torleno.islearn.feature_public_profile_impl.presentation.profile.state.PublicProfileState

import dagger.Module
import dagger.Provides

@Module
class PublicProfileModule {

    /**
     * Unscoped, so every injection gets its own PublicProfileState.default() object rather than a
     * shared one. The department and employee states below follow the same rule.
     */
    @Provides
    fun provideState(): PublicProfileState {
        return PublicProfileState.default()
    }

    @Provides
    fun provideDepartmentState(): DepartmentState {
        return DepartmentState.default()
    }

    @Provides
    fun provideEmployeeState(): EmployeeState {
        return EmployeeState.default()
    }

    /**
     * Builds the factory explicitly from the two dependencies that Dagger resolves from the graph.
     */
    @Provides
    fun provideEmployeesPagerFactory(
        employeesDataSource: EmployeesDataSource,
        coroutineContextProvider: CoroutineContextProvider
    ) = EmployeesPagerFactory(employeesDataSource, coroutineContextProvider)
}
