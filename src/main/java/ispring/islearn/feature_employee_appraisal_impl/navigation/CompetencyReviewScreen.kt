/*
 * Navigation target whose factory builds a new review fragment for the stored review id each time
 * it is invoked.
 */
package ispring.islearn.feature_employee_appraisal_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import ispring.islearn.feature_employee_appraisal_impl.ui.review.ReviewFragment

data class CompetencyReviewScreen(val reviewId: String) : IAppFragmentScreen {
    override val fragmentFactory: () -> Fragment
        get() = { ReviewFragment.newInstance(reviewId) }
}
