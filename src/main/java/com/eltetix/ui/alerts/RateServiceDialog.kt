/*
 * Lets a customer rate a completed or cancelled order with one to five stars, an optional comment
 * and reason categories, then posts the rating. onViewCreated reads the arguments written by
 * newInstance, resolves the order code and then calls showRating. showRating wires the stars, send
 * button and date text, and for completed orders loads any earlier rating as read-only. A star tap
 * goes through selectStar, which stores selectedStar, swaps the titles and calls showOptions to
 * fetch matching reason categories; tapping those fills selectedRatingCategoryIds. Sending posts
 * stars, comment and ids together, then shows a confirmation or a duplicate-rating message and
 * closes.
 */
package com.eltetix.ui.alerts

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID
import com.melnemex.core.analytics.track
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.localization.LocalizationService
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.requests.OrderRateBody
import com.eltetix.data.network.io.responses.RatingOptionsResponse
import com.eltetix.data.network.remote.OrderService
import com.eltetix.data.network.remotedatasource.ServicesUtil
import com.eltetix.framework.customCapitalize
import com.eltetix.ui.BaseActivity
import com.eltetix.utils.DateTimeUtils
import com.eltetix.utils.extensions.getStringByEntryName
import kotlinx.android.synthetic.main.layout_review_dialog.*
import org.koin.core.KoinComponent
import org.koin.core.inject

@SuppressLint("SetTextI18n")
class RateServiceDialog : DialogFragment(), KoinComponent {

    private val localizationService: LocalizationService by inject()

    companion object {
        private const val ORDER_ID = "ORDER_ID"
        private const val ORDER_TYPE = "ORDER_TYPE"
        private const val VIEW_SOURCE = "VIEW_SOURCE"
        private const val ORDER_DATE = "ORDER_DATE"

        // Order id, type, view source and date go into the arguments bundle, which onViewCreated
        // and showRating read back. The type is stored by enum name.
        fun newInstance(
            orderId: String, viewSource: String, orderDate: String?, type: TYPEORDERFILTER, orderRatedListener: OrderRatedListener? = null
        ): RateServiceDialog {
            val fragment = RateServiceDialog()
            fragment.arguments = Bundle()
            fragment.arguments?.putString(ORDER_ID, orderId)
            fragment.arguments?.putString(ORDER_TYPE, type.name)
            fragment.arguments?.putString(VIEW_SOURCE, viewSource)
            fragment.arguments?.putString(ORDER_DATE, orderDate)
            // The listener is kept in a field rather than in the arguments, so a fragment rebuilt
            // from its arguments alone starts with it null.
            fragment.orderRatedListener = orderRatedListener
            return fragment
        }
    }

    /**
     * Overwritten from the ORDER_TYPE argument. It decides whether an existing rating is fetched
     * and is sent by name when loading rating categories.
     */
    private var typeRating = TYPEORDERFILTER.ORDER_COMPLETED

    /**
     * 0 means no star chosen, and the send button then does nothing. selectStar sets it to 1
     * through 5.
     */
    var selectedStar = 0

    /**
     * Category ids the user has toggled on. showOptions clears it on every star change, so earlier
     * choices do not carry over to a new star count.
     */
    val selectedRatingCategoryIds= arrayListOf<String>()

    var orderRatedListener: OrderRatedListener? = null

    interface OrderRatedListener {
        fun orderRated(rate: Int)
    }

    enum class TYPEORDERFILTER {
        ORDER_COMPLETED, ORDER_CANCELLED
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists, so the dialog spans the full width and
        // wraps its content height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before the view is shown, so it is requested here while inflating rather than
        // later.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.layout_review_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reviewCloseImageView?.setOnClickListener { dismiss() }
        arguments?.getString(ORDER_TYPE)?.let {
            // valueOf throws on an unknown name; newInstance always stores a valid enum name.
            typeRating = TYPEORDERFILTER.valueOf(it)
        }
        // Stays empty when no source was passed; it is only used as an analytics attribute.
        var viewSource = ""
        arguments?.getString(VIEW_SOURCE, null)?.let { source ->
            viewSource = source
        }
        // All remaining setup waits for the order code lookup to call back. Without an ORDER_ID
        // argument, showRating never runs and the stars stay unwired.
        arguments?.getString(ORDER_ID, null)?.let { orderId ->
            ServicesUtil.orderCodeByOrderId(orderId) { orderCode ->
                showRating(orderId, orderCode, viewSource)
            }
        }
    }


    private fun showRating(orderId: String, orderCode: String?, viewSource: String) {

        // Only completed orders check for an earlier rating; cancelled orders go straight to a
        // blank form.
        if (typeRating == TYPEORDERFILTER.ORDER_COMPLETED) {
            ApiService.getService(OrderService::class.java)
                .findOrderRatingByOrderId(orderId)
                .enqueue(object : ApiCallback2<HashMap<String, Any>>() {
                override fun onSuccess(response: HashMap<String, Any>?) {
                    // The reply can arrive after the view is destroyed; the synthetic view lookups
                    // below need a live view.
                    if (view == null) return
                    response?.let {
                        if (it.containsKey("rating") && it.containsKey("comment")) {
                            (it["rating"] as? Double)?.toInt()?.let { rating ->
                                val comment = it["comment"] as? String
                                // The rating arrives as a Double. For example 4.0 becomes 4, and
                                // selectStar(3) fills four stars, which also loads the reason
                                // categories for 4.
                                selectStar(rating - 1)
                                comment?.run {
                                    // A blank stored comment leaves the text field as it is; only
                                    // real text is shown and locked.
                                    if (this.trim().isNotEmpty()) {
                                        editReviewComment?.setText(this)
                                        editReviewComment?.isEnabled = false
                                    }
                                }
                                // Clearing clickability here works because it runs in the reply,
                                // after the click listeners below are set. setOnClickListener
                                // makes a view clickable again.
                                btnReviewSend?.isEnabled = false
                                // An existing rating is read-only: stars no longer react
                                for (i in 0..reviewStarsContainer.childCount) {
                                    (reviewStarsContainer.getChildAt(i) as? ImageView)?.setOnTouchListener(null)
                                    (reviewStarsContainer.getChildAt(i) as? ImageView)?.isClickable = false
                                }
                            }
                        }
                    }

                    // Success and error both end the loading state, so a failed lookup still shows
                    // an empty form.
                    findExistingOrderRatingProgressBar?.gone()
                    ratingContainer?.visible()

                }

                override fun onError(error: ApiCallback2.Error) {
                    findExistingOrderRatingProgressBar?.gone()
                    ratingContainer?.visible()
                }

            })
        }

        if (reviewStarsContainer != null)
            // i is the zero-based star position, so tapping the third star calls selectStar(2).
            for (i in 0..reviewStarsContainer.childCount) {
                (reviewStarsContainer.getChildAt(i) as? ImageView)?.setOnClickListener {
                    selectStar(i)
                }
            }

        btnReviewSend?.customCapitalize()

        btnReviewSend?.setOnClickListener {
            // Sending is only possible once a star has been chosen; the comment and categories may
            // be empty.
            if (selectedStar > 0) {
                track(
                    EVENT_ID.ACTION_CLICK_SENT_SURVEY, hashMapOf(
                        EVENT_ATTRIBUTES.STARS to selectedStar.toString(),
                        EVENT_ATTRIBUTES.REVIEW_COMMENT to editReviewComment.text.toString(),
                        EVENT_ATTRIBUTES.ORDER_ID to orderId,
                        EVENT_ATTRIBUTES.ORDER_CODE to orderCode
                    )
                )

                ApiService.getService(OrderService::class.java)
                    .sendOrderRating(orderId, OrderRateBody(selectedStar, editReviewComment.text.toString(), selectedRatingCategoryIds))
                    .enqueue(object : ApiCallback2<HashMap<String, Any>>() {
                        override fun onSuccess(response: HashMap<String, Any>?) {
                            activity?.runOnUiThread {
                                track(
                                    EVENT_ID.CUSTOMER_SURVEY_COMPLETED, hashMapOf(
                                        EVENT_ATTRIBUTES.VIEW to viewSource, EVENT_ATTRIBUTES.ORDER_ID to orderId, EVENT_ATTRIBUTES.ORDER_CODE to orderCode
                                    )
                                )
                            }
                            orderRatedListener?.orderRated(selectedStar)
                            activity?.let {
                                // The confirmation dialog is only shown while the activity is in
                                // the foreground. Showing a fragment while in the background can
                                // fail on state loss.
                                if (!BaseActivity.isActivityInBackground(it)) {
                                    dismissAllowingStateLoss()
                                    RateServiceConfirmDialog().show(it.supportFragmentManager, "REVIEW_CONFIRM_DIALOG")
                                    track(
                                        EVENT_ID.NAVIGATION_VIEW_THANKYOU_SURVEY, hashMapOf(
                                            EVENT_ATTRIBUTES.VIEW to viewSource, EVENT_ATTRIBUTES.ORDER_ID to orderId, EVENT_ATTRIBUTES.ORDER_CODE to orderCode
                                        )
                                    )
                                }
                            }
                            // Closes the dialog after two seconds in every success case, including
                            // when the activity was in the background and the branch above was
                            // skipped.
                            Handler().postDelayed({ dismissAllowingStateLoss() }, 2000L)
                        }

                        override fun onError(error: ApiCallback2.Error) {
                            // Only a duplicate-rating exception, matched by its class name string,
                            // gets a visible reply. Any other error leaves the form open for
                            // another try.
                            if (error.apiResponseError?.exception == "com.mrjeffapp.order.exception.DuplicatedOrderRatingException") {
                                activity?.runOnUiThread {
                                    reviewContainer.gone()
                                    reviewSending.gone()
                                    progressBarConfirmAuthorizations?.gone()
                                    reviewThanks?.text = getString(R.string.survey_error_duplicated)
                                    reviewThanks?.textSize = 16f
                                    reviewThanks?.visible()
                                    toolbar?.text = getString(R.string.oops)
                                }
                                Handler().postDelayed({ dismissAllowingStateLoss() }, 2000L)
                            }
                        }
                    })
            }
        }

        arguments?.getString(ORDER_DATE, null)?.let { orderDate ->
            context?.let { context ->
                if(context.resources!=null){
                    // The pattern gives the weekday name, a two-digit day and the month name, with
                    // the first letter capitalized. That text is passed as the argument of the
                    // localized message found by entry name.
                    val orderDateTime = DateTimeUtils.dateTimeFromString(orderDate)
                    val localisedString = context.resources.getStringByEntryName(
                        "ratePopup.message",
                        context.packageName,
                        orderDateTime.toString("EEEE dd MMMM").capitalize()
                    )
                    textOrderRate.text = localisedString
                }
            }
        }


        // Logged once per showRating call, after the order code is known, so the event carries
        // both order id and code.
        track(
            EVENT_ID.NAVIGATION_VIEW_SERVICE_SURVEY, hashMapOf(
                EVENT_ATTRIBUTES.VIEW to viewSource, EVENT_ATTRIBUTES.ORDER_ID to orderId, EVENT_ATTRIBUTES.ORDER_CODE to orderCode
            )
        )
    }

    /**
     * ratingNumber is the 1 to 5 star value. Up to six reason switches are filled with categories
     * from the server whose range covers it.
     */
    private fun showOptions(ratingNumber:Int){
        val layoutSwitches = listOf<ImageView>( imgoption1, imgoption2, imgoption3, imgoption4, imgoption5, imgoption6)
        val layoutSwitchesText = listOf<TextView>( textoption1, textoption2, textoption3, textoption4, textoption5, textoption6)

        layoutSwitches.forEach {
            // Resets every switch to the unselected image before the request, since a previous
            // star choice may have left some selected.
            it.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.switch_noselected ) )
        }


        context?.let {
            val localeTag = localizationService.getLocaleTagForCurrentLanguage()

            ApiService.getService(OrderService::class.java).getRatingCategories(localeTag.toString(),typeRating.name)
                .enqueue(object : ApiCallback2<List<RatingOptionsResponse>>() {
                override fun onSuccess(response: List<RatingOptionsResponse>?) {
                    response?.let {
                        layoutSwitches.forEach {
                            it.gone()
                        }

                        layoutSwitchesText.forEach {
                            it.gone()
                        }
                        // The server list replaces earlier choices, so any ids selected for a
                        // previous star count are dropped.
                        selectedRatingCategoryIds.clear()

                        var i = 0
                        // A category applies when minRating <= ratingNumber <= maxRating. For
                        // example, with 2 stars a category for 1 to 3 is shown and one for 4 to 5
                        // is not.
                        for(rating in it.filter { it.maxRating>=ratingNumber && it.minRating<=ratingNumber }  ) {
                            // Only six views exist, so matches after the sixth are counted but not
                            // shown.
                            if(i <= 5){
                                val imageView = layoutSwitches[i]
                                imageView.visible()
                                // tag 1 = option not selected, 2 = option selected
                                imageView.tag = 1
                                layoutSwitchesText[i].visible()
                                layoutSwitchesText[i].text = rating.message
                                // Each tap toggles the tag and adds or removes the category id in
                                // selectedRatingCategoryIds, which is sent with the rating.
                                imageView.setOnClickListener {view ->
                                    if(view.tag==1){
                                        view.tag=2
                                        imageView.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.switch_selected))
                                        selectedRatingCategoryIds.add(rating.id)
                                    }else{
                                        view.tag=1
                                        imageView.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.switch_noselected))
                                        selectedRatingCategoryIds.remove(rating.id)
                                    }
                                }
                            }
                            i++
                        }
                    }
                }

                // On failure no options are offered and the rating is sent without categories.
                override fun onError(error: ApiCallback2.Error) {
                    layoutSwitches.forEach { it.gone() }
                    layoutSwitchesText.forEach { it.gone() }
                    selectedRatingCategoryIds.clear()
                }

            })
        }
    }


    /**
     * position is zero-based, so selectedStar becomes position + 1 and stars 0 through position
     * are filled. For example, position 1 gives two filled stars and selectedStar 2.
     */
    private fun selectStar(position: Int) {
        selectedStar = position + 1
        if (reviewStarsContainer != null) {
            for (i in 0..reviewStarsContainer.childCount) {
                val img = reviewStarsContainer.getChildAt(i) as? ImageView

                img?.setImageResource(
                    if (i <= position) R.drawable.ic_star_filled else R.drawable.ic_star_empty
                )
            }
        }

        textOrderRatesub.gone()
        // 1 to 3 stars get the apologetic title and question; 4 or 5 get the glad one.
        if (selectedStar<=3) {
            toolbar.text = getText(R.string.ratingPopup_titleSorry)
            textOrderRate.text = getText(R.string.ratingPopup_messageSorryQuestion)

        } else {
            toolbar.text = getText(R.string.ratingPopup_titleGlad)
            textOrderRate.text = getText(R.string.ratingPopup_messageGladQuestion)
        }

        // Each star change reloads the reason categories for the new value and clears the previous
        // selection.
        showOptions(selectedStar)

        editReviewComment.visible()
        // Restores full opacity on the send button once a star has been chosen.
        btnReviewSend.alpha = 1f
    }



}
