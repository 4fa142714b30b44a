/*
 * Declares the navigation actions the chat feature can request on top of the base navigator,
 * leaving the routing to implementations.
 */
package com.torleno.islearn.feature_messaging_impl.navigation

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.feature_image_viewer_api.IImageSource
import com.torleno.islearn.feature_image_viewer_api.ImageId
import com.torleno.islearn.feature_media_picker_api.domain.PickerType

interface IChatNavigator : IBaseNavigator {
    /**
     * By default every PickerType value is allowed.
     */
    fun openMediaPicker(
        maxPickCount: Int,
        fileTypes: List<PickerType> = PickerType.values().toList()
    )

    fun openImageViewer(source: IImageSource, selectedImageId: ImageId?)

    fun openPublicProfile(employeeId: String)

    /**
     * chatId is nullable in both overloads, which take the other party either as separate fields
     * or as an Employee.
     */
    fun openDirectChat(chatId: String?, employeeId: String, name: String, avatarUrl: String?)

    fun openDirectChat(chatId: String?, employee: Employee)
}
