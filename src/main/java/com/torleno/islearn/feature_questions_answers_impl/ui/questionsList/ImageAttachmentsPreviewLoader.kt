/*
 * Loads attachment preview images into an ImageView through Glide, centre-cropped. clear cancels
 * the view's Glide request, then sets a transparent colour so a reused view shows no stale
 * picture.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.questionsList

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.torleno.islearn.coreui.ui.view.IImageLoader

class ImageAttachmentsPreviewLoader(context: Context) : IImageLoader {
    private val mGlideRequests = Glide.with(context)
    /**
     * The drawable request is built once per loader, and every load call starts from it.
     */
    private val mDrawableRequest: RequestBuilder<Drawable> = mGlideRequests.asDrawable()

    override fun load(url: String, view: ImageView) {
        mDrawableRequest.load(url)
            .centerCrop()
            .into(view)
    }

    override fun clear(view: ImageView) {
        mGlideRequests.clear(view)
        view.setImageResource(android.R.color.transparent)
    }
}
