/*
 * Shows one employee's avatar full size under a toolbar titled with the name. The employee id,
 * name and avatar URL come only from the arguments set by newInstance. Glide loads the image into
 * the view. The toolbar's back arrow and the system back both call the view model's back, and a
 * menu click sends the complaint with the employee id.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_org_chart_impl.presentation.employee.EmployeeAvatarViewModel
import com.torleno.islearn.feature_public_profile_impl.R
import com.torleno.islearn.feature_public_profile_impl.databinding.FragmentEmployeeAvatarBinding
import com.torleno.islearn.feature_public_profile_impl.di.IPublicProfileComponent
import com.torleno.islearn.feature_public_profile_impl.navigation.IPublicProfileNavigator
import javax.inject.Inject

/**
 * An employee's avatar at full size, with the complaint about it in the toolbar's menu.
 */
class EmployeeAvatarFragment : BaseFragment(R.layout.fragment_employee_avatar) {

    @Inject
    lateinit var navigator: IPublicProfileNavigator

    private val mBinding by viewBindings(FragmentEmployeeAvatarBinding::bind)
    private val mViewModel: EmployeeAvatarViewModel by viewModels { IPublicProfileComponent.get().getViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate, so navigator is set from the start of the fragment's
        // life.
        IPublicProfileComponent.get().inject(this)
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so system back reaches the view model once per fragment rather
        // than once per view.
        setOnBackPressedListener(mViewModel::back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        mBinding.toolbar.run {
            title = arguments.getString(ARG_NAME)
            setNavigationOnClickListener { mViewModel.back() }
            inflateMenu(R.menu.menu_avatar)
            setOnMenuItemClickListener {
                // Every menu item is treated as the complaint, whatever its id. A missing id is
                // sent as an empty string, and returning true marks the click handled.
                mViewModel.onComplainToAvatar(arguments.getString(ARG_EMPLOYEE_ID).orEmpty())
                true
            }
        }
        Glide.with(this).load(arguments.getString(ARG_AVATAR_URL)).into(mBinding.avatar)
    }

    companion object {
        private const val ARG_EMPLOYEE_ID = "ARG_EMPLOYEE_ID"
        private const val ARG_NAME = "ARG_NAME"
        private const val ARG_AVATAR_URL = "ARG_AVATAR_URL"

        fun newInstance(employeeId: String, name: String, avatarUrl: String) = EmployeeAvatarFragment().apply {
            arguments = bundleOf(ARG_EMPLOYEE_ID to employeeId, ARG_NAME to name, ARG_AVATAR_URL to avatarUrl)
        }
    }
}
