package com.eltetix.ui.alerts

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnemex.R
import com.melnemex.databinding.AuthorizationExtraDialogBinding
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.eltetix.data.models.Authorization
import com.eltetix.managers.AuthorizationsManager

/**
 * Lists the extra products found in an order that wait for the customer's authorization, and
 * accepts or denies all of them at once. The listener hears true when they were accepted and false
 * when they were denied; a failed request leaves the dialog open.
 */
class AuthorizationNeededDialog : DialogFragment() {

    companion object {
        private const val ARG_ORDER_ID = "ARG_ORDER_ID"

        fun newInstance(authorizations: List<Authorization>, orderId: String): AuthorizationNeededDialog =
            AuthorizationNeededDialog().apply {
                this.authorizations = authorizations
                arguments = Bundle().apply { putString(ARG_ORDER_ID, orderId) }
            }
    }

    // Authorization is not parcelable, so the list lives in the instance only.
    private var authorizations: List<Authorization> = emptyList()

    var callback: ProductsAuthorizedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system restores has lost its list and listener, so it goes: its hosts look
        // the waiting authorizations up again when they are created (home opens a new dialog, the
        // order detail shows its button again).
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AuthorizationExtraDialogBinding.inflate(inflater, container, false)
        binding.listItemsExtra.layoutManager = LinearLayoutManager(inflater.context)
        binding.listItemsExtra.adapter = AuthorizationExtraDialogAdapter(ArrayList(authorizations))
        binding.progressBarConfirmAuthorizations.gone()

        val onResult: (Boolean) -> (Boolean, Any?) -> Unit = { accepted ->
            { success, _ ->
                binding.progressBarConfirmAuthorizations.gone()
                binding.extraClothesConfirmProductsButton.isEnabled = true
                binding.btnDenyProduct.isEnabled = true
                if (success) {
                    callback?.onProductsAuthorized(accepted)
                    dismissAllowingStateLoss()
                } else {
                    context?.let { Toast.makeText(it, R.string.generic_error_try_again, Toast.LENGTH_LONG).show() }
                }
            }
        }
        binding.extraClothesConfirmProductsButton.setOnClickListener {
            setSending(binding)
            AuthorizationsManager.acceptAuthorizations(authorizations, onResult(true))
        }
        binding.btnDenyProduct.setOnClickListener {
            setSending(binding)
            AuthorizationsManager.denyAuthorizations(authorizations, onResult(false))
        }
        binding.extraClothesDialogCloseImageView.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    private fun setSending(binding: AuthorizationExtraDialogBinding) {
        binding.progressBarConfirmAuthorizations.visible()
        binding.extraClothesConfirmProductsButton.isEnabled = false
        binding.btnDenyProduct.isEnabled = false
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    interface ProductsAuthorizedListener {
        fun onProductsAuthorized(authorized: Boolean)
    }
}
