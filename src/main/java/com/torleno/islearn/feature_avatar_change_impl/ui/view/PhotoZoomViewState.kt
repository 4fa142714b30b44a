/*
 * Written to and read from a Parcel in one fixed order: the parent state, then two flags as ints,
 * then one array of eight floats.
 */
package com.torleno.islearn.feature_avatar_change_impl.ui.view

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * What PhotoZoomView keeps of its crop across a recreation: the image's scale and place, relative
 * to the view's center, and the sizes they were taken at.
 */
class PhotoZoomViewState : View.BaseSavedState {
    /**
     * The flags travel as ints, 1 for true and 0 for false.
     */
    var isNoNeedToApply = false
    var hasDefaultScale = true
    var transX = 0f
    var transY = 0f
    var leftOffsetFromViewCenter = 0f
    var topOffsetFromViewCenter = 0f
    var circleDiameter = 0f
    var scale = 0f
    var width = 0f
    var height = 0f

    /**
     * Used when saving, to wrap the view's parent state.
     */
    constructor(superState: Parcelable?) : super(superState)

    private constructor(source: Parcel) : super(source) {
        isNoNeedToApply = source.readInt() == 1
        hasDefaultScale = source.readInt() == 1
        // readFloatArray fills an array of this size, so the eight here must match the eight
        // floats writeToParcel writes, in the same order.
        val values = FloatArray(8).also(source::readFloatArray)
        transX = values[0]
        transY = values[1]
        leftOffsetFromViewCenter = values[2]
        topOffsetFromViewCenter = values[3]
        circleDiameter = values[4]
        scale = values[5]
        width = values[6]
        height = values[7]
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(if (isNoNeedToApply) 1 else 0)
        out.writeInt(if (hasDefaultScale) 1 else 0)
        out.writeFloatArray(
            floatArrayOf(transX, transY, leftOffsetFromViewCenter, topOffsetFromViewCenter, circleDiameter, scale, width, height)
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoZoomViewState> {
            override fun createFromParcel(source: Parcel) = PhotoZoomViewState(source)
            override fun newArray(size: Int) = arrayOfNulls<PhotoZoomViewState>(size)
        }
    }
}
