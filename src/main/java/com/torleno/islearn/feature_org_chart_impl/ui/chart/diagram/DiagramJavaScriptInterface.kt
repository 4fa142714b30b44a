/*
 * Connects the org chart web page's JavaScript to Kotlin callbacks given by the creator. Once this
 * object is added to a WebView, the page can call each @JavascriptInterface method. String ids
 * from the page are wrapped in EmployeeId or DepartmentId before the callback runs. WebView calls
 * these methods on a background thread, not the main thread, so the callbacks must switch threads
 * before touching views.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.chart.diagram

import android.webkit.JavascriptInterface
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId

class DiagramJavaScriptInterface(
    private val onInitWebPage: () -> Unit,
    private val openSupervisor: (EmployeeId) -> Unit,
    private val openDepartment: (DepartmentId) -> Unit,
    private val hideOpened: () -> Unit,
) {

    @JavascriptInterface
    fun onInit() = onInitWebPage.invoke()

    @JavascriptInterface
    fun onSelectLost() = hideOpened.invoke()

    @JavascriptInterface
    fun onSelectSupervisor(supervisorId: String) = openSupervisor.invoke(EmployeeId(supervisorId))

    @JavascriptInterface
    fun onSelectDepartment(departmentId: String) = openDepartment.invoke(DepartmentId(departmentId))
}
