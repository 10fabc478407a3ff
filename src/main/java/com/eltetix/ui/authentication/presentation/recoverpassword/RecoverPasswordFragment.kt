/*
 * Runs the password recovery screen. Email edits and the recover button go to
 * RecoverPasswordViewModel, and renderViewState drives the button and progress bar from each
 * ViewState. Events either reveal a success label or show a format error on the email field, which
 * clears itself after a delay. The view model comes from the fragment's Koin lifecycle scope, and
 * back navigation goes through a navigator set from outside.
 */
package com.eltetix.ui.authentication.presentation.recoverpassword

import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltetix.utils.CompatUtils
import com.melnemex.R
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.setOnTextChangedListener
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelExtFragment
import com.eltetix.ui.authentication.presentation.AuthenticationFlowFragment
import com.eltetix.ui.authentication.presentation.AuthenticationNavigator
import com.eltetix.ui.authentication.presentation.StatusBarHeightCalculator
import kotlinx.android.synthetic.main.fragment_recover_password.*
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class RecoverPasswordFragment : JeffViewModelExtFragment<RecoverPasswordViewModel.ViewState, RecoverPasswordViewModel.ViewEvents, RecoverPasswordViewModel>(), AuthenticationFlowFragment, StatusBarHeightCalculator {

    companion object {
        fun newInstance(): RecoverPasswordFragment {
            return RecoverPasswordFragment()
        }
    }

    /**
     * While this is null, the toolbar's back action does nothing.
     */
    override var navigator: AuthenticationNavigator? = null

    /**
     * Resolved from the fragment's Koin scope with no parameters.
     */
    override val viewModel: RecoverPasswordViewModel by lifecycleScope.viewModel(this)

    override fun layoutRes(): Int = R.layout.fragment_recover_password

    override fun setupUI() {
        // The spacer gets the status bar's height, so the toolbar sits below the status bar.
        statusBarHack.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(resources)
        )
        tbRecoverPassword.setNavigationOnClickListener {
            navigator?.navigateBack()
        }
        tietEmail.setOnTextChangedListener {
            // Every edit goes to the view model as a String; the screen never writes the email
            // back.
            viewModel.handleEmailChanged(it.toString())
        }
        btnRecoverPassword.setOnClickListener {
            viewModel.handleRecoverPasswordPressed()
            // The keyboard is hidden right after the request is forwarded, on every click.
            CompatUtils.hideKeyboardFrom(requireContext(), tietEmail)
        }

    }

    override fun renderViewState(viewState: RecoverPasswordViewModel.ViewState) {
        // Both the button state and the spinner come only from the latest ViewState.
        btnRecoverPassword.isEnabled = viewState.canRecoverPassword
        if(viewState.isLoading) pbRecoverPassword.visible()
        else pbRecoverPassword.gone()
    }

    override fun handleViewEvent(viewEvent: RecoverPasswordViewModel.ViewEvents) {
        when(viewEvent) {
            RecoverPasswordViewModel.ViewEvents.RecoverPasswordSuccess -> {
                // The success label is only ever made visible; nothing on this screen hides it
                // again.
                tvRecoverPasswordSuccess.visible()
            }
            RecoverPasswordViewModel.ViewEvents.InvalidEmailError -> {
                tietEmail.error = getString(R.string.errorformatmail)
                // Handler() with no argument posts to the current thread's looper, and the error
                // clears after 4000 ms (4 seconds). The safe call means the delayed clear does
                // nothing if the view lookup yields null by then.
                Handler().postDelayed({
                    tietEmail?.error = null
                },4000)
            }
        }.exhaustive
    }
}
