/*
 * Hosts the main menu's feature overlays and turns each MainMenuEvent.Feature into a UI action: a
 * dialog, a full-screen fragment, a toast or a snackbar. The terms-of-use, app-update, birthday
 * card and new-employee overlays go through the parent fragment manager under fixed tags from the
 * companion object. Each matching hide event removes the overlay by that same tag, so a show call
 * and its hide call must agree on the tag. Feature providers are fetched from their DI components
 * only at the moment an event needs them. The view binding comes from ViewBindingLazy, which binds
 * the fragment's view once and forgets it when the view lifecycle is destroyed.
 */
package com.torleno.islearn.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.material.snackbar.Snackbar
import com.torleno.islearn.R
import com.torleno.islearn.coreres.R as CoreRes
import com.torleno.islearn.coreui.extensions.asBaseFragmentOrNull
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.addIfNotExist
import com.torleno.islearn.coreui.extensions.remove
import com.torleno.islearn.coreui.extensions.tryShow
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.databinding.FragmentMainMenuFeaturesRootBinding
import com.torleno.islearn.feature_app_update.di.AppUpdateFragmentProvider
import com.torleno.islearn.feature_app_update.di.IAppUpdateComponent
import com.torleno.islearn.feature_app_update.ui.AppUpdateSnackBarController
import com.torleno.islearn.feature_birthdays_impl.di.IBirthdaysComponent
import com.torleno.islearn.feature_birthdays_impl.ui.greetingCard.BirthdayGreetingCardFragmentProvider
import com.torleno.islearn.feature_new_employees_impl.di.INewEmployeesComponent
import com.torleno.islearn.feature_new_employees_impl.ui.profileForm.ProfileFormFragmentProvider
import com.torleno.islearn.feature_review_app_impl.ReviewAppView
import com.torleno.islearn.feature_terms_of_use.di.ITermsOfUseComponent
import com.torleno.islearn.feature_terms_of_use.di.TermsOfUseChangedFragmentProvider
import com.torleno.islearn.presentation.mainMenu.state.MainMenuEvent

class MainMenuFeaturesRootFragment : BaseFragment(R.layout.fragment_main_menu_features_root),
    IFeaturesRootFragment {

    /**
     * One ReviewAppView instance serves all three review events, so showing and hiding the review
     * screens go through the same object.
     */
    private val mReviewAppView by uiLazy { ReviewAppView() }
    /**
     * Backed by ViewBindingLazy below. Reading it before the view exists fails inside requireView.
     * After the view lifecycle is destroyed, the next read binds the new view.
     */
    private val mBinding: FragmentMainMenuFeaturesRootBinding by ViewBindingLazy(this)

    override val isClickable: Boolean = false

    /**
     * This provider is read from the terms-of-use component on every access rather than stored in
     * a field; the same holds for each provider property below.
     */
    private val mTermsOfUseChangedFragmentProvider: TermsOfUseChangedFragmentProvider
        get() = ITermsOfUseComponent.get().termsOfUseChangedFragmentProvider

    private val mAppUpdateSnackBarController: AppUpdateSnackBarController
        get() = IAppUpdateComponent.get().snackBarController

    private val mAppUpdateFragmentProvider: AppUpdateFragmentProvider
        get() = IAppUpdateComponent.get().appUpdateFragmentProvider

    private val mBirthdayGreetingCardFragmentProvider: BirthdayGreetingCardFragmentProvider
        get() = IBirthdaysComponent.get().greetingCardFragmentProvider

    private val mNewEmployeeFormFragmentProvider: ProfileFormFragmentProvider
        get() = INewEmployeesComponent.get().profileFormFragmentProvider

    /**
     * The new-employee form gets the first chance to consume back, if it is in the parent fragment
     * manager and is a BaseFragment. The default handling runs only when the form is absent or
     * declines.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager.findFragmentByTag(
            NEW_EMPLOYEE_FORM_FRAGMENT_TAG
        ).asBaseFragmentOrNull()?.let {
            if (it.onBackPressed()) return true
        }
        return super.onBackPressed()
    }

    /**
     * Review events are handed to ReviewAppView with the parent fragment manager and
     * R.id.fragmentContainer. The remaining overlays are either shown as dialogs or placed in
     * fullScreenFragmentContainer.
     */
    override fun handleEvent(event: MainMenuEvent.Feature) {
        when (event) {
            MainMenuEvent.Feature.ShowTermsOfUseChangedDialog -> showTermsOfUseChangedDialog()
            MainMenuEvent.Feature.HideTermsOfUseChangedDialog -> hideTermsOfUseChangedDialog()
            MainMenuEvent.Feature.ShowAppUpdateDialog -> showAppUpdateDialog()
            MainMenuEvent.Feature.HideAppUpdateDialog -> hideAppUpdateDialog()
            MainMenuEvent.Feature.ShowNoInternet -> toast(CoreRes.string.no_internet_connection)
            // The binding root is the anchor view for both app-update snackbars, so these two
            // events need the fragment's view to exist.
            MainMenuEvent.Feature.ShowAppUpdateStart -> mAppUpdateSnackBarController.showStartMessage(mBinding.root)
            MainMenuEvent.Feature.ShowAppUpdateComplete -> mAppUpdateSnackBarController.showCompleteMessage(
                mBinding.root
            )
            MainMenuEvent.Feature.HideReviewApp -> {
                mReviewAppView.hideReviewAppFragment(
                    fragmentManager = parentFragmentManager,
                    context = requireContext(),
                )
            }
            is MainMenuEvent.Feature.ShowNegativeReviewFragment -> {
                mReviewAppView.showNegativeReviewFragment(
                    fragmentProvider = event.fragmentProvider,
                    fragmentManager = parentFragmentManager,
                    containerId = R.id.fragmentContainer,
                )
            }
            is MainMenuEvent.Feature.ShowReviewApp -> {
                mReviewAppView.showReviewAppFragment(
                    fragmentProvider = event.reviewAppFragmentsProvider,
                    fragmentManager = parentFragmentManager,
                    context = requireContext(),
                    containerId = R.id.fragmentContainer,
                )
            }
            MainMenuEvent.Feature.ShowBirthdayGreetingCard -> showBirthdayGreetingCard()
            MainMenuEvent.Feature.HideBirthdayGreetingCard -> hideBirthdayGreetingCard()
            MainMenuEvent.Feature.ShowNewEmployeeProfileForm -> showNewEmployeeForm()
            MainMenuEvent.Feature.HideNewEmployeeProfileForm -> hideNewEmployeeFrom()
            is MainMenuEvent.Feature.ShowSnackbarNewEmployeeProfileFormFilled -> showSnackbarNewEmployeeProfileFormFilled(event.onClose::invoke)
        }
    }

    /**
     * Shows a snackbar saying the new-employee form is already filled. Both the OK action and a
     * tap on the snackbar body call onClose before dismissing, so the caller is told whichever way
     * the user closes it.
     */
    private fun showSnackbarNewEmployeeProfileFormFilled(onClose: () -> Unit) {
        val snackbar = Snackbar.make(requireView(), "", 0)
        // Indefinite duration, so the snackbar never times out on its own.
        snackbar.duration = Snackbar.LENGTH_INDEFINITE
        snackbar.animationMode = Snackbar.ANIMATION_MODE_SLIDE
        snackbar.setAction(CoreRes.string.ok) {
            onClose()
            snackbar.dismiss()
        }

        snackbar.setText(com.torleno.islearn.feature_new_employees_impl.R.string.new_employees_form_already_filled)
        // A tap on the snackbar body does the same as the OK action.
        snackbar.view.setOnClickListener {
            onClose()
            snackbar.dismiss()
        }
        snackbar.show()
    }

    /**
     * The birthday provider may return either kind of fragment. A DialogFragment is shown as a
     * dialog; anything else is added into the full-screen container. Both paths use the same tag,
     * so hideBirthdayGreetingCard removes the card whichever way it was shown.
     */
    private fun showBirthdayGreetingCard() {
        val fragment = mBirthdayGreetingCardFragmentProvider.provide()
        if (fragment is DialogFragment) {
            parentFragmentManager.tryShow(
                fragment = fragment,
                tag = BIRTHDAY_GREETING_CARD_FRAGMENT_TAG,
            )
        } else {
            parentFragmentManager.addIfNotExist(
                containerId = R.id.fullScreenFragmentContainer,
                fragment = fragment,
                tag = BIRTHDAY_GREETING_CARD_FRAGMENT_TAG,
            )
        }
    }

    private fun hideBirthdayGreetingCard() {
        parentFragmentManager.remove(BIRTHDAY_GREETING_CARD_FRAGMENT_TAG)
    }

    private fun showNewEmployeeForm() {
        // The form is added under NEW_EMPLOYEE_FORM_FRAGMENT_TAG, which is the tag onBackPressed
        // looks up to forward back presses to the form.
        parentFragmentManager.addIfNotExist(
            containerId = R.id.fullScreenFragmentContainer,
            fragment = mNewEmployeeFormFragmentProvider.provide(),
            tag = NEW_EMPLOYEE_FORM_FRAGMENT_TAG,
        )
    }

    private fun hideNewEmployeeFrom() {
        parentFragmentManager.remove(NEW_EMPLOYEE_FORM_FRAGMENT_TAG)
    }

    /**
     * The provider's result is passed straight to tryShow as a dialog, with no type check as the
     * birthday card has.
     */
    private fun showTermsOfUseChangedDialog() {
        val fragment = mTermsOfUseChangedFragmentProvider.provide()
        parentFragmentManager.tryShow(
            fragment = fragment,
            tag = TERMS_OF_USE_CHANGED_FRAGMENT_TAG,
        )
    }

    private fun hideTermsOfUseChangedDialog() {
        parentFragmentManager.remove(TERMS_OF_USE_CHANGED_FRAGMENT_TAG)
    }

    private fun showAppUpdateDialog() {
        val fragment = mAppUpdateFragmentProvider.provide()
        parentFragmentManager.tryShow(
            fragment = fragment,
            tag = APP_UPDATE_FRAGMENT_TAG,
        )
    }

    private fun hideAppUpdateDialog() {
        parentFragmentManager.remove(APP_UPDATE_FRAGMENT_TAG)
    }

    /**
     * These tags link each show call to its hide call, and the new-employee tag also links to the
     * back-press lookup. Renaming a tag on one side only would leave that fragment unreachable.
     */
    companion object {
        const val TERMS_OF_USE_CHANGED_FRAGMENT_TAG = "terms_of_use_changed_fragment"
        const val APP_UPDATE_FRAGMENT_TAG = "app_update_fragment"
        const val BIRTHDAY_GREETING_CARD_FRAGMENT_TAG = "birthday_greeting_card_fragment"
        const val NEW_EMPLOYEE_FORM_FRAGMENT_TAG = "new_employee_form_fragment"
    }
}

// Binding is cached until the fragment's view lifecycle is destroyed.
private class ViewBindingLazy(
    private val fragment: Fragment
) : Lazy<FragmentMainMenuFeaturesRootBinding> {
    /**
     * Null until the first read, and null again after the view lifecycle's ON_DESTROY, which makes
     * the next read bind the current view.
     */
    private var cached: FragmentMainMenuFeaturesRootBinding? = null

    /**
     * One observer object is reused for every view lifecycle the binding is attached to.
     */
    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            cached = null
        }
    }

    override val value: FragmentMainMenuFeaturesRootBinding
        get() {
            // Copied into a local so the smart cast to non-null works on the mutable property.
            val cached = this.cached
            if (cached != null) return cached
            // requireView throws if no view exists yet or if it has already been destroyed.
            val view = fragment.requireView()
            val newBinding = FragmentMainMenuFeaturesRootBinding.bind(view)
            this.cached = newBinding
            // The observer is registered on the view lifecycle rather than the fragment's own,
            // because the view can be destroyed and recreated while the fragment instance lives
            // on.
            fragment.viewLifecycleOwner.lifecycle.addObserver(observer)
            return newBinding
        }

    /**
     * True only while a binding is cached, so it turns false again once the view is destroyed.
     */
    override fun isInitialized(): Boolean = cached != null
}
