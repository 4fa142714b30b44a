/*
 * Keeps an enabled flag and a form status. The status is stored as an Int through a delegate and
 * mapped to and from NewEmployeesSettings.FormStatus by the two private extension functions below.
 * reset sets both values to disabled.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.account.NewEmployeesSettings
import com.torleno.islearn.feature_account_api.domain.settings.INewEmployeesSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
internal class NewEmployeeSettings @Inject constructor(context: Context) : INewEmployeesSettings {

    private val isEnabledPreference = DelegatesExt.preference(context, KEY_IS_ENABLED, false)
    override var isEnabled by isEnabledPreference

    /**
     * The default 0 equals VALUE_DISABLED, so an unwritten key reads as DISABLED.
     */
    private val formStatusIntPreference = DelegatesExt.preference(context, KEY_FORM_STATE, 0)
    override var formStatus: NewEmployeesSettings.FormStatus
        get() = formStatusInt.toForm()
        set(value) { formStatusInt = value.asInt() }
    /**
     * This must stay below formStatusIntPreference, because the delegate is captured at
     * construction in declaration order.
     */
    private var formStatusInt by formStatusIntPreference

    override fun reset() {
        isEnabled = false
        formStatus = NewEmployeesSettings.FormStatus.DISABLED
    }

    /**
     * This when is exhaustive, so adding a FormStatus constant stops compilation until that
     * constant gets a code here.
     */
    private fun NewEmployeesSettings.FormStatus.asInt(): Int = when(this) {
        NewEmployeesSettings.FormStatus.DISABLED -> VALUE_DISABLED
        NewEmployeesSettings.FormStatus.FILLED -> VALUE_FILLED
        NewEmployeesSettings.FormStatus.UNFILLED -> VALUE_UNFILLED
    }

    /**
     * Any Int other than 1 or 2, such as a stray 5, maps to DISABLED, and so does 0.
     */
    private fun Int.toForm(): NewEmployeesSettings.FormStatus = when (this) {
        VALUE_FILLED -> NewEmployeesSettings.FormStatus.FILLED
        VALUE_UNFILLED -> NewEmployeesSettings.FormStatus.UNFILLED
        else -> NewEmployeesSettings.FormStatus.DISABLED
    }


    companion object {
        private const val KEY_IS_ENABLED = "new_employee_is_enabled"
        private const val KEY_FORM_STATE = "new_employee_form_status"
        private const val VALUE_DISABLED = 0
        private const val VALUE_FILLED = 1
        private const val VALUE_UNFILLED = 2
    }
}
