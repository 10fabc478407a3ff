package com.eltetix.ui.authentication.presentation.phoneverification

class PhoneVerificationFragment : JeffViewModelExtFragment<PhoneVerificationState, PhoneVerificationEvents, PhoneVerificationViewModel>(), SignInFlowFragment, StatusBarHeightCalculator {

    companion object {
        /**
         * The "arguments" key must match the one read back by the lazy `arguments` property below.
         */
        fun newInstance(arguments: PhoneVerificationInitialData?): PhoneVerificationFragment {
            return PhoneVerificationFragment().apply {
                setArguments(
                    if (arguments != null) Bundle().apply { putParcelable("arguments", arguments) } else null
                )
            }
        }
    }

    override var navigator: SignInNavigator? = null

    private val fragmentScope: Scope = lifecycleScope
    private val viewModelInstance: PhoneVerificationViewModel by lazy { fragmentScope.getViewModel(this) }
    /**
     * Resolved on first access, which happens in setupUI.
     */
    private val arguments: PhoneVerificationInitialData? by lazy { requireArguments().getParcelable("arguments") }

    override fun getViewModel(): PhoneVerificationViewModel = viewModelInstance

    override fun layoutRes(): Int = R.layout.fragment_phoneverification

    override fun setupUI() {
        // Sizes the spacer view to the status bar height so the content below starts under the
        // status bar.
        phoneVerificationStatusBarHack.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            super.getStatusBarHeight(resources)
        )

        var code = arguments?.code
        // Empty strings become null, so later checks only need to test for null.
        if(code?.length == 0) code = null

        var phone = arguments?.phone
        if(phone?.length == 0) phone = null

        // A code is forwarded only when no phone came along. For example, code "1234" with phone
        // "" gives "1234", but with phone "555" it gives null.
        val finalCode = if(code != null && phone == null) code else null

        getViewModel().initialize(finalCode, arguments?.countryPhonePrefix)

        // The phone is only prefilled into the field; it is not passed to the view model.
        phoneVerificationInsertPhoneNumber.text = phone?.toEditable();

        phoneVerificationToolbar.setNavigationOnClickListener {
            navigator?.navigateBack()
        }

        phoneVerificationPhoneNumber.setOnTextChangedListener {
            getViewModel().handlePhoneChanged(it.toString())
        }

        phoneVerificationSubmit.setOnClickListener {
            getViewModel().handleSubmitPhone()
        }

        phoneVerificationResendCode.setOnClickListener {
            getViewModel().handleResendCode()
        }
    }

    /**
     * This is an expression with no else branch, so every state type must have a branch here.
     */
    override fun renderViewState(viewState: PhoneVerificationState) = when (viewState) {
        is PhoneVerificationInsertPhoneState -> renderInsertPhoneState(viewState)
        is PhoneVerificationPhoneCorrectState -> renderPhoneCorrectState(viewState)
        is LoadingState -> renderLoading(viewState)
    }

    override fun handleViewEvent(viewEvent: PhoneVerificationEvents) {
        when (viewEvent) {

            is OnCountryPhonePrefixFailure -> {
                // A prefix failure leaves the screen rather than letting the user continue.
                context?.longToast(R.string.generic_error_try_again)
                navigator?.navigateBack()
            }
            is PhoneVerificationCodeSent -> {
                context?.longToast(R.string.generic_success)
            }
            is PhoneVerificationSubmitFailure -> {
                context?.longToast(R.string.generic_error_try_again)
            }
        }
    }

    private fun renderPhoneCorrectState(viewState: PhoneVerificationPhoneCorrectState) {
        phoneVerificationErrorLabel.setVisible()
        phoneVerificationSubmit.setVisible()
        phoneVerificationErrorLabel.text = "PHONE CORRECT STATE"
        // The button's enabled flag and label follow canSubmitPhoneNumber on every render.
        if(viewState.canSubmitPhoneNumber) {
            phoneVerificationSubmit.isEnabled = true
            phoneVerificationSubmit.text = "ENABLED"
        } else {
            phoneVerificationSubmit.isEnabled = false
            phoneVerificationSubmit.text = "DISABLED"
        }
    }

    private fun renderInsertPhoneState(viewState: PhoneVerificationInsertPhoneState) {
        phoneVerificationErrorLabel.setVisible()
        phoneVerificationSubmit.setVisible()
        phoneVerificationErrorLabel.text = "INSERT PHONE STATE"
        if(viewState.canSubmitPhoneNumber) {
            phoneVerificationSubmit.isEnabled = true
            phoneVerificationSubmit.text = "ENABLED"
        } else {
            phoneVerificationSubmit.isEnabled = false
            phoneVerificationSubmit.text = "DISABLED"
        }
    }

    /**
     * Hiding the submit button while loading keeps it from being pressed again.
     */
    private fun renderLoading(viewState: LoadingState) {
        phoneVerificationErrorLabel.setGone()
        phoneVerificationSubmit.setGone()
    }
}
