/*
 * Collects the image groups from the current screen state and hands the one containing the tapped
 * image to the navigator as an image source.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList

import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.IAssignmentAssessmentNavigator
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AttachmentItem
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AttemptItem
import com.torleno.islearn.feature_image_viewer_api.IImageSource
import com.torleno.islearn.feature_image_viewer_api.Image
import com.torleno.islearn.feature_image_viewer_api.ImageId
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf

/**
 * Opens the viewer on a tapped image, paging through the images beside it (of the assignment, of
 * that answer or of that grade).
 */
internal class ImageViewerOpener @Inject constructor(
    private val navigator: IAssignmentAssessmentNavigator,
) {
    fun open(attachmentId: AttachmentId, getState: () -> AttemptListState) {
        val state = getState()
        // Groups are searched in this order: the header images first, then, for each loaded
        // attempt, its answer images and, when graded, the grade images. Placeholders contribute
        // nothing.
        val groups = listOfNotNull(state.assignmentInfo?.images) + state.attempts
            .filterIsInstance<AttemptItem.Content>()
            .flatMap { listOfNotNull(it.userAnswer.images, it.evaluatorAnswer?.images) }
        // The first group holding the id wins. If no group holds it, the method returns without
        // opening anything.
        val images = groups.firstOrNull { group -> group.any { it.id == attachmentId } } ?: return
        // The source emits the whole group once, so the viewer receives every image beside the
        // tapped one. The list is fixed at the moment of the tap.
        val source = object : IImageSource {
            override suspend fun observe() = flowOf(images.map(::image))
        }
        // The tapped id is passed in the same string form used for each ImageId, so it matches one
        // of the emitted images.
        navigator.openImageViewer(source, attachmentId.value.toString())
    }

    /**
     * Viewer images are shown from the preview URL and are marked as not deletable.
     */
    private fun image(item: AttachmentItem) = Image(
        id = ImageId(item.id.value.toString()),
        name = item.name,
        url = item.previewUrl,
        isDeletable = false,
    )
}
