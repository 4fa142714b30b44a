/*
 * Custom view for the account header. It inflates view_account into itself and then draws whatever
 * AccountViewState it is handed. In the Wait state it runs placeholder shimmers over the name and
 * email. In the ShowProfile state it stops them and fills in the name, email, avatar and a
 * browser-open click. Every update also calls bindPoints for the points panel, which is always
 * hidden on phone layouts. All child views are found by id, so setAvatarImageLoader and update
 * need the inflation in onFinishInflate to have run first.
 */
package com.torleno.islearn.feature_account_impl.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.torleno.islearn.coreui.extensions.placeholderFor
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.placeholder.EmptyPlaceholder
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.getExhaustive
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.ui.resources.ProfileStringPreparer

class AccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The lazy delegate defers the lookups until first use, which comes after inflation. The same
     * placeholder object is then shared by start and stop.
     */
    private val mPlaceholders: EmptyPlaceholder by lazy {
        context.placeholderFor(
            findViewById<TextView>(R.id.userName),
            findViewById<TextView>(R.id.userEmail),
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The children are added only when this view is itself inflated from XML, because only
        // then does the framework call onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.view_account, this, true)
    }

    fun setAvatarImageLoader(imageLoader: IImageLoader) {
        findViewById<AvatarView>(R.id.avatar).setImageLoader(imageLoader)
    }

    fun update(viewState: AccountViewState) {
        when (viewState) {
            is AccountViewState.Wait -> {
                mPlaceholders.start()
                // Clears any listener left by an earlier ShowProfile, so taps do nothing while
                // waiting.
                findViewById<FrameLayout>(R.id.openInBrowserClickableArea).setOnClickListener(null)
            }
            is AccountViewState.ShowProfile -> {
                mPlaceholders.stop()
                findViewById<TextView>(R.id.userName).text = viewState.name
                findViewById<TextView>(R.id.userEmail).text = viewState.email
                findViewById<AvatarView>(R.id.avatar).update(AvatarView.ViewState(viewState.avatarUrl, viewState.name))
                // The lambda reads the state's property only when the view is tapped. Because
                // openProfileInBrowserClickListener is a var, a callback assigned later is the one
                // that runs.
                findViewById<FrameLayout>(R.id.openInBrowserClickableArea).setOnClickListener {
                    viewState.openProfileInBrowserClickListener.invoke()
                }
            }
        }.getExhaustive

        // This runs for both states, so the points panel is updated while waiting too.
        bindPoints(viewState)
    }

    private fun bindPoints(viewState: AccountViewState) {
        // On a phone layout the points state is ignored completely. The safe calls in this method
        // do nothing when the layout has no pointsData view.
        if (resources.isPhoneLayout()) {
            findViewById<LinearLayout>(R.id.pointsData)?.isVisible = false
            return
        }

        when (val pointsViewState = viewState.pointsViewState) {
            PointsPreviewViewState.Hidden -> {
                findViewById<LinearLayout>(R.id.pointsData)?.isVisible = false
                // Hidden also removes the tap handler, so a later Empty or ShowPoints starts with
                // no stale listener.
                findViewById<LinearLayout>(R.id.pointsData)?.setOnClickListener(null)
            }
            is PointsPreviewViewState.ShowPoints -> {
                findViewById<LinearLayout>(R.id.pointsData)?.isVisible = true
                findViewById<LinearLayout>(R.id.pointsData)?.setOnClickListener {
                    pointsViewState.openPointsClickListener.invoke()
                }
                // Shows the count as plural text, for example the pluralized form for pointsCount.
                findViewById<LinearLayout>(R.id.pointsData)?.findViewById<TextView>(R.id.count)?.text =
                    ProfileStringPreparer.getPointsString(
                        resources,
                        pointsViewState.pointsCount
                    )
                findViewById<LinearLayout>(R.id.pointsData)?.setBackgroundResource(R.drawable.background_profile_points)
            }
            // Empty shows the panel as zero points with the same background but no click, so
            // tapping it does nothing.
            PointsPreviewViewState.Empty -> {
                findViewById<LinearLayout>(R.id.pointsData)?.isVisible = true
                findViewById<LinearLayout>(R.id.pointsData)?.setOnClickListener(null)
                findViewById<LinearLayout>(R.id.pointsData)?.findViewById<TextView>(R.id.count)?.text =
                    ProfileStringPreparer.getPointsString(
                        resources,
                        0
                    )
                findViewById<LinearLayout>(R.id.pointsData)?.setBackgroundResource(R.drawable.background_profile_points)
            }
        }.getExhaustive
    }
}
