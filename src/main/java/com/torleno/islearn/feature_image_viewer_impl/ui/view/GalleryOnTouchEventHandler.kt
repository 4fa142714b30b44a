/*
 * Callbacks a zoomable gallery image uses to report pinch scaling, double taps, single taps and
 * fling direction.
 */
package com.torleno.islearn.feature_image_viewer_impl.ui.view

internal interface GalleryOnTouchEventHandler {

    fun onScale()
    fun onDoubleTap()
    fun onClick()
    fun onFling(direction: FlingDirection)

    enum class FlingDirection {
        RIGHT,
        LEFT
    }
}
