/*
 * Builds a Pager over the injected employees data source and coroutine context provider.
 */
package com.torleno.islearn.feature_public_profile_impl.di

import com.torleno.islearn.corefeature.pager.Pager
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_public_profile_impl.data.EmployeesDataSource

import javax.inject.Inject

class EmployeesPagerFactory @Inject constructor(
        private val employeesDataSource: EmployeesDataSource,
        private val coroutineContextProvider: CoroutineContextProvider
) {
    /**
     * Each call constructs a new Pager, so callers never share pager state through this factory.
     */
    fun provide() = Pager(employeesDataSource, coroutineContextProvider)
}
