/*
 * Shows a static, portrait-only screen of HTML-formatted text about the account URL. The system
 * back press and the toolbar arrow both call navigator.back(). Dependencies are injected in
 * onCreate, and the view binding is created lazily on first use in onViewCreated.
 */
package com.torleno.islearn.feature_account_impl.ui.urlInit

import android.os.Bundle
import android.view.View
import com.torleno.islearn.coreui.extensions.fromHtml
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.setSimpleEdgeToEdge
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.fragments.decorators.PortraitOrientationModifier
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.databinding.FragmentAboutAccountUrlBinding
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_account_impl.navigation.IUrlInitNavigator
import javax.inject.Inject

internal class AboutAccountUrlFragment : BaseFragment(R.layout.fragment_about_account_url) {

    /**
     * The binding is made from the fragment's view the first time it is read, so it can be used
     * only while a view exists. Reading it before onViewCreated fails in requireView.
     */
    private val mBinding: FragmentAboutAccountUrlBinding by ViewBindingLazy(this)

    @Inject
    lateinit var navigator: IUrlInitNavigator

    override val modifiers: List<PortraitOrientationModifier> = listOf(PortraitOrientationModifier)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the listener below is set, because navigator is lateinit and the
        // listener reads it when back is pressed.
        ILoginComponent.get().inject(this)
        setOnBackPressedListener { navigator.back() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSimpleEdgeToEdge()
        mBinding.descriptionText.fromHtml(R.string.about_account_url_description_paragraph_1)
        mBinding.toolbar.setNavigationOnClickListener { navigator.back() }
    }

    companion object {
        fun newInstance() = AboutAccountUrlFragment()
    }
}
