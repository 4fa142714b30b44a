/*
 * Shows a reCAPTCHA widget in a WebView and passes each solved token to a callback set by the
 * caller. The WebView is fetched from WebViewStorage under the class name on every read.
 * onViewCreated attaches it beneath the toolbar, and onDestroyView detaches it. Only on a first
 * creation does initWebView add a JavaScript bridge and load generated HTML, using the account URL
 * as its base. The page renders the widget with the site key and posts tokens through the bridge.
 * Both back presses and the toolbar icon call navigator.back().
 */
package com.torleno.islearn.feature_account_impl.ui.recaptcha

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.torleno.islearn.core_navigation.IBaseBackNavigator
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.setSimpleEdgeToEdge
import com.torleno.islearn.coreui.ui.WebViewStorage
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.databinding.FragmentRecaptchaBinding
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import javax.inject.Inject
import kotlinx.coroutines.launch

class RecaptchaFragment : BaseFragment(R.layout.fragment_recaptcha) {

    @Inject
    lateinit var navigator: IBaseBackNavigator
    @Inject
    lateinit var webviewInitializer: IWebviewInitializer

    private val mBinding: FragmentRecaptchaBinding by RecaptchaFragmentBindingLazy(fragment = this)
    /**
     * removeView detaches the WebView only if this getter returns the same instance that was
     * added.
     */
    private val mWebView: WebView
        get() = WebViewStorage.get(RecaptchaFragment::class.toString(), requireContext())
    /**
     * Defaults to a no-op, so tokens that arrive before setOnReceiveTokenCallback is called are
     * dropped.
     */
    private var mOnReceiveTokenCallback: (token: String) -> Unit = {}

    fun setOnReceiveTokenCallback(action: (token: String) -> Unit) {
        mOnReceiveTokenCallback = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before anything reads navigator or webviewInitializer.
        ILoginComponent.get().inject(this)
        setOnBackPressedListener {
            navigator.back()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSimpleEdgeToEdge()
        // Index 0 places the WebView beneath the other children, and ScrollingViewBehavior lays it
        // out relative to the AppBarLayout in the coordinator.
        mBinding.root.addView(
            mWebView,
            0,
            CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).also {
                it.behavior = AppBarLayout.ScrollingViewBehavior()
            }
        )

        // With a saved state, the bridge and the page are not set up again.
        if (savedInstanceState == null) {
            mBinding.initWebView()
        }
        initToolbar()
    }

    override fun onDestroyView() {
        // A view can have only one parent, so leaving it attached would make the next addView
        // throw.
        mBinding.root.removeView(mWebView)
        super.onDestroyView()
    }

    private fun initToolbar() = mBinding.toolbar.setNavigationOnClickListener {
        navigator.back()
    }

    private fun FragmentRecaptchaBinding.initWebView() {
        // A missing value, a non-String value or any exception yields null, and the fragment then
        // navigates back instead of loading.
        val siteKey = try {
            arguments?.get(SITE_KEY_ARG) as? String
        } catch (e: Throwable) {
            null
        } ?: return navigator.back()

        val accountUrl = try {
            arguments?.get(ACCOUNT_URL_ARG) as? String
        } catch (e: Throwable) {
            null
        } ?: return navigator.back()

        webviewInitializer.init(mWebView) {
            it.addJavascriptInterface(
                ReCaptchaJSInterface { token ->
                    if (token.isNotBlank()) {
                        // Blank tokens are ignored. lifecycleScope runs the callback on the main
                        // thread and drops it once the fragment is destroyed.
                        lifecycleScope.launch { mOnReceiveTokenCallback(token) }
                    }
                },
                JS_INTERFACE_NAME
            )
            // Using the account URL as the base gives the page that origin. The last argument is
            // the history URL.
            it.loadDataWithBaseURL(
                accountUrl,
                getHtml(siteKey = siteKey),
                "text/html",
                "utf-8",
                ""
            )
        }
    }

    /**
     * The script loads in explicit mode with onLoad as its callback. onLoad renders the widget
     * into the recaptcha div using the site key, and each solved token goes to
     * JS_INTERFACE_NAME.post, which is the name the bridge is registered under.
     */
    private fun getHtml(siteKey: String) = """
<!DOCTYPE html>
<html>
  <head>
    <meta charset="utf-8" />
    <meta name="viewport" content="width=device-width, initial-scale=1" />
    <script src="https://www.google.com/recaptcha/api.js?onload=onLoad&render=explicit&hl=en" async defer></script>
    <title></title>
    <script type="text/javascript">
      const post = function(value) {
          $JS_INTERFACE_NAME.post(value);
      };

      const log = console.log;
      console.log = function(message) {
          log.apply(console, arguments);
      };

      var onLoad = function() {
          grecaptcha.render(
            "recaptcha",
            {
              sitekey: "$siteKey",
              callback: function(token) {
                  post(token);
              },
              size: "normal"
            }
          );
      };
    </script>
  </head>
  <body>
      <div id="recaptcha"></div>
  </body>
</html>  
                """

    companion object {

        private const val SITE_KEY_ARG = "SITE_KEY_ARG"
        private const val ACCOUNT_URL_ARG = "ACCOUNT_URL_ARG"
        private const val JS_INTERFACE_NAME = "Recaptcha"

        /**
         * initWebView reads both values back and navigates back if either is missing.
         */
        fun newInstance(siteKey: String, accountUrl: String) =
            RecaptchaFragment().apply {
                arguments = bundleOf(
                    SITE_KEY_ARG to siteKey,
                    ACCOUNT_URL_ARG to accountUrl
                )
            }
    }
}
