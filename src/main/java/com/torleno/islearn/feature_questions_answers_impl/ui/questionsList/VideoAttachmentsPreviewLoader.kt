package com.torleno.islearn.feature_questions_answers_impl.ui.questionsList

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.torleno.islearn.coreui.GlideApp
import com.torleno.islearn.coreui.GlideRequest
import com.torleno.islearn.coreui.ui.view.IImageLoader

class VideoAttachmentsPreviewLoader(context: Context) : IImageLoader {
    private val mGlideRequests = GlideApp.with(context)
    private val mDrawableRequest: GlideRequest<Drawable> = mGlideRequests.asDrawable()

    override fun load(url: String, view: ImageView) {
        mDrawableRequest.load(url)
            .centerCrop()
            .into(view)
    }

    override fun clear(view: ImageView) {
        // Cancelling first stops a late result from landing in the view after it is reused for
        // another item.
        mGlideRequests.clear(view)
        // The transparent resource hides the previous preview.
        view.setImageResource(android.R.color.transparent)
    }
}
