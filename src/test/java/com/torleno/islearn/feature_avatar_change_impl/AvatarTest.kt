package com.torleno.islearn.feature_avatar_change_impl

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.feature_avatar_change_impl.di.IAvatarChangeComponent
import com.torleno.islearn.feature_avatar_change_impl.ui.view.PhotoZoomView
import com.torleno.islearn.feature_profile_impl.screens
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * The avatar change over a screen of the app, through its avatar component: a photo from the device,
 * cropped, is uploaded within the portal's limits, and the portal gives it as the avatar; then it is deleted.
 */
internal class AvatarTest : AppTest() {
    private val parts = graph.screens()
    private val user get() = graph.component.userProvider.user

    @Test
    fun `a photo from the device, cropped, becomes the avatar the portal gives, and is deleted`() {
        graph.signIn()
        graph.launch()
        val provider = IAvatarChangeComponent.get().fragmentProvider
        val fragment = provider.get()
        parts.showOver(fragment)

        provider.openMenu(fragment, canDeleteAvatar = false)
        parts.idleUntil { parts.dialogView<View>(R.id.downloadFromDevice).isShown }
        assertEquals(View.GONE, parts.dialogView<View>(R.id.deletePhoto).visibility)
        parts.dialogView<View>(R.id.downloadFromDevice).performClick()
        parts.answerStartedActivity(Intent().setData(parts.photo(48, 40)))
        parts.idleUntil { parts.view<PhotoZoomView>(R.id.photoZoomView).hasImage && parts.view<View>(R.id.saveButton).isEnabled }
        // Smaller than the account's least side: refused, and the crop stays open to pick again.
        parts.click(R.id.saveButton)
        parts.idleUntil { parts.view<View>(R.id.saveButton).isEnabled }
        assertEquals("The photo is too small", ShadowToast.getTextOfLatestToast())
        assertEquals("", user.avatarUrl)

        provider.openMenu(fragment, canDeleteAvatar = false)
        parts.idleUntil { parts.dialogView<View>(R.id.downloadFromDevice).isShown }
        parts.dialogView<View>(R.id.downloadFromDevice).performClick()
        parts.answerStartedActivity(Intent().setData(parts.photo(300, 200)))
        parts.idleUntil { parts.view<View>(R.id.saveButton).isEnabled }
        parts.click(R.id.saveButton)
        parts.idleUntil { user.avatarUrl.isNotEmpty() && !parts.view<View>(R.id.photoZoomView).isShown }

        val image = OkHttpClientFactory.getOkHttpClient(parts.activity).newCall(Request.Builder().url(user.avatarUrl).build())
            .execute().use { it.body()!!.bytes() }
        // The crop is the photo's middle square, its side the photo's shorter one.
        val avatar = BitmapFactory.decodeByteArray(image, 0, image.size)
        assertEquals(avatar.width, avatar.height)
        assertTrue(avatar.width in 195..200)
        provider.openMenu(fragment, canDeleteAvatar = true)
        parts.idleUntil { parts.dialogView<View>(R.id.deletePhoto).isShown }
        parts.dialogView<View>(R.id.deletePhoto).performClick()
        parts.idleUntil { parts.dialogView<View>(android.R.id.button1).isShown }
        parts.dialogView<View>(android.R.id.button1).performClick()
        parts.idleUntil { user.avatarUrl.isEmpty() }
    }
}
