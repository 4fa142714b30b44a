/*
 * Clears the feature's kept appraisal sessions and then its kept review count, away from the
 * caller's thread.
 */
package ispring.islearn.feature_employee_appraisal_impl.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import ispring.islearn.feature_employee_appraisal_impl.data.storage.EmployeeAppraisalStorage
import ispring.islearn.feature_employee_appraisal_impl.data.storage.ReviewCountStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Forgets the kept sessions and review count, when another user signs in.
 */
class EmployeeAppraisalClearDataUseCase(
    private val employeeAppraisalStorage: EmployeeAppraisalStorage,
    private val reviewCountStorage: ReviewCountStorage,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val coroutineScope: CoroutineScope,
) {
    operator fun invoke() {
        // invoke returns at once. Both clears run one after the other in a single coroutine on the
        // io context of the given scope, so a failure in the first clear skips the second.
        coroutineScope.launch(coroutineContextProvider.io) {
            employeeAppraisalStorage.clear()
            reviewCountStorage.clear()
        }
    }
}
