/*
 * Drives the image gallery through the running app. A test source hands the viewer a mutable state
 * flow of three images, and the navigator opens the viewer at the second image. The test then
 * pages to another image by tapping a preview, pushes a fourth image into the flow and saves the
 * shown image through the popup menu before closing. Each step waits with idleUntil on visible
 * text or views, because the fragment and its preview list render asynchronously. The save is
 * checked by the request it leaves in Robolectric's DownloadManager shadow, not by a file on disk.
 */
package com.torleno.islearn.feature_image_viewer_impl

import android.app.DownloadManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.feature_image_viewer_api.IImageSource
import com.torleno.islearn.feature_image_viewer_api.Image
import com.torleno.islearn.feature_image_viewer_api.ImageId
import com.torleno.islearn.feature_image_viewer_impl.ui.GalleryFragment
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The gallery opened on a screen's images pages through them and saves the one shown.
 */
internal class GalleryTest : AppTest() {
    private val activity get() = graph.app.current!!

    /**
     * The title is the id with its first letter capitalised and dashes turned to spaces, so
     * "muster-point" gives "Muster point". The address points into the test server's media folder.
     * The imageName and download assertions both depend on this mapping.
     */
    private fun image(name: String) = Image(ImageId(name), name.replaceFirstChar { it.uppercase() }.replace('-', ' '), "${graph.server.url}/files/media/$name.png", false)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun `the gallery opens at the chosen image, pages to another through its previews and saves it to the pictures`() {
        val images = MutableStateFlow(listOf(image("gate"), image("muster-point"), image("extinguisher")))
        val source = object : IImageSource {
            override suspend fun observe() = images
        }
        graph.launch()
        graph.component.navigator.openImageViewer(source, "muster-point")
        graph.app.await<GalleryFragment>()
        // The counter reads position over total, so opening at "muster-point", the second of
        // three, must show "2 / 3". The nullable lookup lets the wait start before the view
        // exists.
        graph.app.idleUntil { activity.findViewById<TextView?>(R.id.imageCounter)?.text?.toString() == "2 / 3" }
        assertEquals("Muster point", text(R.id.imageName))

        val previews = activity.findViewById<RecyclerView>(R.id.galleryPreviews)
        // The preview at adapter position 2 has a holder only once the list has bound and laid it
        // out, so the click waits for it.
        graph.app.idleUntil { previews.findViewHolderForAdapterPosition(2) != null }
        previews.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        graph.app.idleUntil { text(R.id.imageCounter) == "3 / 3" }
        assertEquals("Extinguisher", text(R.id.imageName))
        // A background on the third preview marks the selection as applied, so the flow update
        // below starts from a settled state.
        graph.app.idleUntil { previews.findViewHolderForAdapterPosition(2)?.itemView?.background != null }
        // The source's update keeps the image paged to.
        images.value = images.value + image("first-aid")
        // Appending at the end leaves the shown image third, while the total grows from 3 to 4.
        graph.app.idleUntil { text(R.id.imageCounter) == "3 / 4" }
        assertEquals("Extinguisher", text(R.id.imageName))

        // A design system button takes its clicks on its inner button.
        activity.findViewById<android.view.ViewGroup>(R.id.menu).getChildAt(0).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The item is chosen through the shadow's listener, because the popup's rows are not views
        // the test can click.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.downloadToGallery))
        val downloads = shadowOf(activity.application.getSystemService(DownloadManager::class.java))
        graph.app.idleUntil { downloads.requestCount == 1 }
        val request = shadowOf(downloads.getRequest(0))
        assertEquals("${graph.server.url}/files/media/extinguisher.png", request.uri.toString())
        // The path is passed as the failure message, so a failing run shows the destination that
        // was actually used.
        assertTrue(request.destination.path, request.destination.path!!.contains("Pictures"))

        activity.findViewById<android.view.ViewGroup>(R.id.close).getChildAt(0).performClick()
        // Closing pops the fragment asynchronously, so the test waits until another screen is
        // shown.
        graph.app.idleUntil { graph.app.shown() !is GalleryFragment }
    }
}
