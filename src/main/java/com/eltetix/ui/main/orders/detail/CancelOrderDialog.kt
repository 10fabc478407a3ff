/*
 * Shows a dialog where the user cancels an order, picks cancellation reasons and adds a comment.
 * When the view is created, it fetches cancellation categories for the current locale and binds up
 * to six of them to fixed image and text slots. Tapping a slot's image toggles that reason's id in
 * selectedReasonIds. Confirming swaps the form for a sending state and posts the comment and the
 * chosen ids to the order service. On success the dialog closes and the listener from newInstance
 * is told; a duplicated-rating error shows a message and closes the dialog after a delay, and any
 * other error closes it at once.
 */
package com.eltetix.ui.main.orders.detail

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.localization.LocalizationService
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.requests.CancelOrderBody
import com.eltetix.data.network.io.responses.RatingOptionsResponse
import com.eltetix.data.network.remote.OrderService

import org.koin.core.KoinComponent
import org.koin.core.inject

class CancelOrderDialog : DialogFragment(), KoinComponent {

    /**
     * Read from the fragment arguments in onViewCreated. It stays null when no ORDER_ID was
     * supplied, and then confirming sends no request.
     */
    private var orderId: String? = null
    private val localizationService: LocalizationService by inject()
    /**
     * Set only through newInstance, and called after a successful cancellation, right after the
     * dialog is dismissed.
     */
    private var orderRatedListener: OrderRatedListener? = null
    /**
     * Holds the ids of the reasons currently toggled on. A tap that selects adds the id and the
     * next tap removes it, so the list holds each selected id once and is sent whole with the
     * cancel request.
     */
    private val selectedReasonIds = arrayListOf<String>()
    private var typeRating: TYPEORDERFILTER = TYPEORDERFILTER.ORDER_CANCELLED

    interface OrderRatedListener {
        fun orderCanceled()
    }

    enum class TYPEORDERFILTER {
        ORDER_COMPLETED,
        ORDER_CANCELLED
    }

    /**
     * Sets the dialog window to full screen width with a height that fits the content. This is
     * done in onStart because the dialog's window exists by then.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Removes the title bar before inflating, so the layout's own header is the only heading.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return inflater.inflate(R.layout.layout_reviewcancel_dialog, container, false)
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)

        AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_CANCEL_ORDER.track()

        root.findViewById<ImageView>(R.id.reviewCloseImageView)?.setOnClickListener { dismiss() }

        orderId = arguments?.getString(ORDER_ID, null)
        // showOptions looks its views up through getView(), which is set only after onCreateView
        // returns, so it has to run here.
        showOptions()

        root.findViewById<Button>(R.id.btnCancelOrder).setOnClickListener {
            // Hides the form and shows the sending indicator as soon as the button is tapped,
            // before any response arrives.
            getView()!!.findViewById<View>(R.id.reviewContainer).gone()
            getView()!!.findViewById<View>(R.id.reviewSending).visible()

            AnalyticEvent.EVENT_ID.ACTION_CLICK_CONFIRM_CANCEL_ORDER.track()

            // The comment text and selected reason ids are read at tap time, so every toggle made
            // before confirming is included in CancelOrderBody.
            orderId?.let { orderId ->

                ApiService.getService(OrderService::class.java)
                        .cancelOrder(orderId, "ANDROID", CancelOrderBody(getView()!!.findViewById<EditText>(R.id.editReviewComment).text.toString(), selectedReasonIds))
                        .enqueue(object : ApiCallback2<HashMap<String, Any>>() {

                            override fun onSuccess(response: HashMap<String, Any>?) {
                                // dismissAllowingStateLoss is used because the response can arrive
                                // after the fragment's state was saved, when a plain dismiss would
                                // throw.
                                dismissAllowingStateLoss()
                                orderRatedListener?.orderCanceled()
                            }

                            override fun onError(error: Error) {
                                // Only this exception name gets the message screen; any other
                                // failure closes the dialog without feedback.
                                if (error.apiResponseError?.exception == "com.mrjeffapp.order.exception.DuplicatedOrderRatingException") {

                                    // The UI changes run through runOnUiThread so they happen on
                                    // the main thread. The null-safe getView() calls skip them if
                                    // the view is already gone.
                                    activity?.runOnUiThread {
                                        getView()?.findViewById<LinearLayout>(R.id.reviewSending)?.gone()
                                        getView()?.findViewById<TextView>(R.id.reviewThanks)?.text = getString(R.string.survey_error_duplicated)
                                        getView()?.findViewById<TextView>(R.id.reviewThanks)?.textSize = 16.0f
                                        getView()?.findViewById<TextView>(R.id.reviewThanks)?.visible()
                                        getView()?.findViewById<TextView>(R.id.toolbar)?.text = getString(R.string.oops)
                                    }

                                    // Leave the duplicated-rating message on screen briefly before closing
                                    // Delay of 5000 ms, i.e. five seconds.
                                    Handler().postDelayed({
                                        dismissAllowingStateLoss()
                                    }, 5000)

                                } else {
                                    dismissAllowingStateLoss()
                                }


                            }
                        })
            }
        }
        // Closes the dialog without cancelling anything and without calling the listener.
        getView()!!.findViewById<Button>(R.id.btnReturnOrder).setOnClickListener {
            dismissAllowingStateLoss()

        }
    }

    /**
     * Resets all six toggle images to the unselected drawable, then fills the slots from the
     * server's cancellation categories when the response arrives.
     */
    private fun showOptions() {
        val listImages = arrayOf(
                getView()?.findViewById<ImageView>(R.id.imgoption1),
                getView()?.findViewById<ImageView>(R.id.imgoption2),
                getView()?.findViewById<ImageView>(R.id.imgoption3),
                getView()?.findViewById<ImageView>(R.id.imgoption4),
                getView()?.findViewById<ImageView>(R.id.imgoption5),
                getView()?.findViewById<ImageView>(R.id.imgoption6)
        ).asList()

        val listTexts = arrayOf(
                getView()?.findViewById<TextView>(R.id.textoption1),
                getView()?.findViewById<TextView>(R.id.textoption2),
                getView()?.findViewById<TextView>(R.id.textoption3),
                getView()?.findViewById<TextView>(R.id.textoption4),
                getView()?.findViewById<TextView>(R.id.textoption5),
                getView()?.findViewById<TextView>(R.id.textoption6)
        ).asList()

        listImages.forEach {
            it!!.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.switch_noselected))
        }

        // The categories request is made only while the fragment has a context.
        context?.let {
            val localeTag = localizationService.getLocaleTagForCurrentLanguage().toString()

            ApiService.getService(OrderService::class.java)
                    .getCancellationCategories(localeTag)
                    .enqueue(object : ApiCallback2<List<RatingOptionsResponse>?>() {
                        override fun onSuccess(response: List<RatingOptionsResponse>?) {
                            response?.let {
                                // The confirm button is enabled here once a non-null list arrives.
                                getView()?.findViewById<Button>(R.id.btnCancelOrder)?.isEnabled = true

                                // Only indexes 0 to 5 have a slot. With eight categories, for
                                // example, entries 6 and 7 are ignored.
                                it.forEachIndexed { index, response ->
                                    if (index <= 5) {
                                        val imageView = listImages[index]!!
                                        val textView = listTexts[index]!!
                                        imageView.visible()
                                        // Each bound option starts as unselected (tag 1), matching
                                        // the drawable set during the reset.
                                        imageView.tag = 1
                                        textView.visible()
                                        textView.text = response.message
                                        // Tag 1 = option not selected, tag 2 = option selected
                                        imageView.setOnClickListener {
                                            if (it.tag == 1) {
                                                it.tag = 2
                                                imageView.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.switch_selected))
                                                selectedReasonIds.add(response.id)
                                            } else {
                                                it.tag = 1
                                                imageView.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.switch_noselected))
                                                selectedReasonIds.remove(response.id)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Errors are ignored: the slots keep their reset images and the confirm
                        // button is not enabled by this callback.
                        override fun onError(error: Error) {}
                    })
        }

    }

    companion object {
        private const val ORDER_ID = "ORDER_ID"

        /**
         * The order id goes into the arguments Bundle, while the listener is only stored in a
         * field on this instance.
         */
        fun newInstance(orderId: String, orderRatedListener: OrderRatedListener? = null): CancelOrderDialog {

            val fragment = CancelOrderDialog()

            fragment.arguments = Bundle().apply {
                putString(ORDER_ID, orderId)
            }

            fragment.orderRatedListener = orderRatedListener

            return fragment
        }
    }
}
