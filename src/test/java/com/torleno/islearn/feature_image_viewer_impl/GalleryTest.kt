package com.torleno.islearn.feature_image_viewer_impl

import android.app.DownloadManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.di.modules.CoreDownloadUtils
import com.torleno.islearn.feature_image_viewer_api.IImageSource
import com.torleno.islearn.feature_image_viewer_api.Image
import com.torleno.islearn.feature_image_viewer_api.ImageId
import com.torleno.islearn.feature_image_viewer_impl.di.IImageViewerComponent
import com.torleno.islearn.feature_image_viewer_impl.di.IImageViewerDependencies
import com.torleno.islearn.feature_video_player_impl.MediaPortal
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/**
 * PLAY-14: the gallery opened on a screen's images pages through them and saves the one shown.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    private val app = MediaPortal()
    private val activity = Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
    private var backs = 0

    /** The app's navigator as far as the gallery uses it: it shows the screen opened, and goes back. */
    private val navigator = object : IBaseNavigator {
        override fun openScreen(screen: IAppScreen) {
            activity.supportFragmentManager.beginTransaction()
                .add(com.torleno.islearn.core_navigation.R.id.rootAppFragmentContainer, (screen as IAppFragmentScreen).fragmentFactory(), "gallery")
                .commitNow()
        }

        override fun clear(count: Int) = Unit
        override fun back() { backs++ }
    }

    init {
        IImageViewerComponent.init(object : IImageViewerDependencies {
            override val applicationContext = app.content.context
            override val downloadManager = CoreDownloadUtils().downloadManager(app.content.logger, app.content.context, app.content.networkState)
            override val featureNavigator = navigator
        })
    }

    @After
    fun stop() = app.stop()

    private fun image(name: String) = Image(ImageId(name), name.replaceFirstChar { it.uppercase() }.replace('-', ' '), "${app.server.url}/files/media/$name.png", false)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun `the gallery opens at the chosen image, pages to another through its previews and saves it to the pictures`() {
        val source = object : IImageSource {
            override suspend fun observe() = flowOf(listOf(image("gate"), image("muster-point"), image("extinguisher")))
        }
        IImageViewerComponent.get().imageViewerOpener.open(source, "muster-point")
        app.waitFor("the chosen image") { activity.findViewById<TextView?>(R.id.imageCounter)?.text?.toString() == "2 / 3" }
        assertEquals("Muster point", text(R.id.imageName))

        val previews = activity.findViewById<RecyclerView>(R.id.galleryPreviews)
        app.waitFor("the previews") { previews.findViewHolderForAdapterPosition(2) != null }
        previews.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        app.waitFor("the third image") { text(R.id.imageCounter) == "3 / 3" }
        assertEquals("Extinguisher", text(R.id.imageName))
        app.waitFor("its preview marked") { previews.findViewHolderForAdapterPosition(2)?.itemView?.background != null }

        // A design system button takes its clicks on its inner button.
        activity.findViewById<android.view.ViewGroup>(R.id.menu).getChildAt(0).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.downloadToGallery))
        val downloads = shadowOf(app.content.context.getSystemService(DownloadManager::class.java))
        app.waitFor("the download queued") { downloads.requestCount == 1 }
        val request = shadowOf(downloads.getRequest(0))
        assertEquals("${app.server.url}/files/media/extinguisher.png", request.uri.toString())
        assertTrue(request.destination.path, request.destination.path!!.contains("Pictures"))

        activity.findViewById<android.view.ViewGroup>(R.id.close).getChildAt(0).performClick()
        assertEquals(1, backs)
    }
}
