/*
 * Declares the extra navigation actions the assignment feature needs on top of IBaseNavigator; any
 * navigator handed to the feature must provide them all.
 */
package com.torleno.islearn.feature_assignment_impl.navigation

import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.feature_image_viewer_api.IImageSource
import com.torleno.islearn.feature_messaging_api.CourseConversation

interface IAssignmentNavigator : IBaseNavigator {
    /**
     * Opens a viewer over the images from source, passing selectedImageId to single out one of
     * them.
     */
    fun openImageViewer(source: IImageSource, selectedImageId: String)
    fun openDirectChat(conversation: CourseConversation)
    fun openPrivacyPolicy()
    fun openPlayMarket()
    fun openMediaPicker(maxPickCount: Int)
    fun openPublicProfile(employeeId: String)
}
