/*
 * Navigator contract for this feature, adding public profile and image viewer destinations to the
 * operations inherited from IBaseNavigator.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.navigation

import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.feature_image_viewer_api.IImageSource

interface IAssignmentAssessmentNavigator: IBaseNavigator {
	fun openPublicProfile(employeeId: String)
	fun openImageViewer(source: IImageSource, selectedImageId: String)
}
