/*
 * Shows a subscription payment error as a full activity, choosing the title, subtitle, icon and
 * first button label from an error type and code. launchForResult passes the enum names as Intent
 * extras and starts it for a result on behalf of a fragment. onCreate restores the pair, fills the
 * views and wires two buttons that finish with RESULT_OK or RESULT_TALK, so the fragment's
 * onActivityResult can tell which action was chosen.
 */
package com.eltetix.ui.main.subscriptions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.melnemex.R
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar
import com.melnemex.library.base.extensions.initTb
import com.eltetix.data.models.SubscriptionErrorCode
import com.eltetix.data.models.SubscriptionErrorType
import com.eltetix.ui.BaseActivity
import com.eltetix.utils.extensions.toUpper

class PaymentErrorDetailActivity : BaseActivity() {
    companion object {
        const val EXTRA_ERROR_TYPE = "EXTRA_ERROR_TYPE"
        const val EXTRA_ERROR_CODE = "EXTRA_ERROR_CODE"
        /**
         * RESULT_TALK is 3, distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller
         * can tell the second button from the first and from a back exit.
         */
        const val RESULT_TALK = 3
        const val REQUEST_CODE = 110

        public fun launchForResult(
            fragment: Fragment,
            type: SubscriptionErrorType,
            code: SubscriptionErrorCode
        ) {
            Intent(fragment.requireContext(), PaymentErrorDetailActivity::class.java).apply {
                putExtra(EXTRA_ERROR_TYPE, type.name)
                putExtra(EXTRA_ERROR_CODE, code.name)
                // Started from the fragment, so the result returns to that fragment's
                // onActivityResult with request code 110.
                fragment.startActivityForResult(this, REQUEST_CODE)
            }
        }
    }

    var errorType: SubscriptionErrorType? = null
    var errorCode: SubscriptionErrorCode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error_detail)

        initTb(findViewById<Toolbar>(R.id.tb))

        // A missing extra becomes an empty string, and valueOf throws IllegalArgumentException for
        // it and for any unknown name, so both extras must be present, as launchForResult
        // provides.
        errorType = SubscriptionErrorType.valueOf(intent.getStringExtra(EXTRA_ERROR_TYPE) ?: "")
        errorCode = SubscriptionErrorCode.valueOf(intent.getStringExtra(EXTRA_ERROR_CODE) ?: "")

        // The second button's label is the same for every error, so it is set before the branch
        // chooses the rest.
        findViewById<Button>(R.id.btnError2).text = getString(R.string.btn2_notification_error_detail).toUpper()

        // This uses the same matrix as the dialog: a code equal to ACCOUNT_NOT_FOUND picks the
        // nocount strings and any other code takes the other branch of that type, while unmatched
        // types keep the layout defaults.
        when {
            errorType === SubscriptionErrorType.RENEW_PAYMENT_ERROR && errorCode === SubscriptionErrorCode.ACCOUNT_NOT_FOUND -> {
                findViewById<TextView>(R.id.titleError).text =
                    getString(R.string.title_notification_error_renovation_nocount)
                findViewById<TextView>(R.id.subtitleError).text =
                    getString(R.string.subtitle_notification_error_renovation_nocount_detail)
                findViewById<ImageView>(R.id.icError).setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_group)
                )
                findViewById<Button>(R.id.btnError1).text =
                    getString(R.string.btn_notification_error_renovation_nocount).toUpper()
            }
            errorType === SubscriptionErrorType.RENEW_PAYMENT_ERROR && errorCode !== SubscriptionErrorCode.ACCOUNT_NOT_FOUND -> {
                findViewById<TextView>(R.id.titleError).text =
                    getString(R.string.title_notification_error_renovation_nocount_detail)
                findViewById<TextView>(R.id.subtitleError).text =
                    getString(R.string.subtitle_notification_error_renovation_nocount_detail)
                findViewById<ImageView>(R.id.icError).setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_group)
                )
                findViewById<Button>(R.id.btnError1).text =
                    getString(R.string.btn_notification_error_renovation_nocount).toUpper()
            }
            errorType === SubscriptionErrorType.EXTRA_PAYMENT_ERROR && errorCode !== SubscriptionErrorCode.ACCOUNT_NOT_FOUND -> {
                findViewById<TextView>(R.id.titleError).text =
                    getString(R.string.title_notification_error_excess_detail)
                findViewById<TextView>(R.id.subtitleError).text =
                    getString(R.string.subtitle_notification_error_excess_detail)
                findViewById<ImageView>(R.id.icError).setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_no_laundry)
                )
                findViewById<Button>(R.id.btnError1).text = getString(R.string.btn_notification_error_excess).toUpper()
            }
            errorType === SubscriptionErrorType.EXTRA_PAYMENT_ERROR && errorCode === SubscriptionErrorCode.ACCOUNT_NOT_FOUND -> {
                findViewById<TextView>(R.id.titleError).text =
                    getString(R.string.title_notification_error_excess_nocount_detail)
                findViewById<TextView>(R.id.subtitleError).text =
                    getString(R.string.subtitle_notification_error_excess_nocount_detail)
                findViewById<ImageView>(R.id.icError).setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_no_laundry)
                )
                findViewById<Button>(R.id.btnError1).text =
                    getString(R.string.btn_notification_error_excess_nocount).toUpper()
            }
        }
        // setResult must come before finish, since finish delivers whatever result has been set by
        // then.
        findViewById<Button>(R.id.btnError1)
            .setOnClickListener {
                setResult(Activity.RESULT_OK)
                finish()
            }

        findViewById<Button>(R.id.btnError2)
            .setOnClickListener {
                setResult(RESULT_TALK)
                finish()
            }

    }

    /**
     * Up navigation behaves like back, which sets no result, so the caller receives
     * RESULT_CANCELED.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
