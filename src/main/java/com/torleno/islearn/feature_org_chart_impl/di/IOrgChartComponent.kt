/*
 * Declares the org chart's feature-scoped object graph, built from IOrgChartDependencies and
 * OrgChartModule. It exposes shared objects and injects the diagram, employee list and filter
 * fragments. The companion object holds a single graph instance: init must run before get, which
 * otherwise throws NeedInitializeDaggerComponentException. Each init call replaces the graph, so
 * FeatureScope objects such as OrgChartEventBus are shared only until the next init.
 */
package com.torleno.islearn.feature_org_chart_impl.di

import com.torleno.islearn.feature_org_chart_impl.analytics.OrgChartEventsFactory
import com.torleno.islearn.feature_org_chart_impl.domain.OrgChartEventBus
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.factory.FilterIdsFactory
import com.torleno.islearn.feature_org_chart_impl.ui.chart.DiagramFragment
import com.torleno.islearn.feature_org_chart_impl.ui.chart.EmployeeListFragment
import com.torleno.islearn.feature_org_chart_impl.ui.employeeList.EmployeeListAdapterFactory
import com.torleno.islearn.feature_org_chart_impl.ui.filters.department.DepartmentFilterFragment
import com.torleno.islearn.feature_org_chart_impl.ui.filters.root.RootFilterFragment
import com.torleno.islearn.feature_org_chart_impl.ui.filters.userField.UserFieldFilterFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [IOrgChartDependencies::class],
    modules = [OrgChartModule::class],
)
interface IOrgChartComponent {
    /**
     * These properties let code that is not injected read objects from the current graph, as
     * OrgChartApiModule does through IOrgChartComponent.get().
     */
    val viewModelFactory: MultiViewModelFactory
    val eventsFactory: OrgChartEventsFactory
    val eventBus: OrgChartEventBus
    val employeeListAdapterFactory: EmployeeListAdapterFactory
    val filterIdsFactory: FilterIdsFactory

    fun inject(diagramFragment: DiagramFragment)
    fun inject(departmentFilterFragment: DepartmentFilterFragment)
    fun inject(employeeListFragment: EmployeeListFragment)
    fun inject(rootFilterFragment: RootFilterFragment)
    fun inject(userFieldFilterFragment: UserFieldFilterFragment)

    companion object {
        private var mComponent: IOrgChartComponent? = null

        fun init(dependencies: IOrgChartDependencies) {
            mComponent = DaggerIOrgChartComponent.builder()
                .iOrgChartDependencies(dependencies)
                .build()
        }

        fun get(): IOrgChartComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
