/*
 * Shows the user's coupons in a list, loading them through CouponViewModel and building a new
 * adapter each time couponsLiveData emits. A delete starts from a left swipe or a long press and
 * goes through a confirmation dialog. The fragment then asks the view model to delete the coupon
 * and removes the row locally, and a confirmed delete or a failed one triggers a reload. An edit
 * button in the options menu flips isInEditMode and passes it to the adapter. Adding a coupon
 * opens AddCouponActivity, and a successful result reloads the list.
 */
package com.eltetix.ui.main.coupons

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID
import com.melnemex.core.analytics.track
import com.melnemex.core.payments.coupon.CouponModel
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.invisible
import com.melnemex.generic.framework.extension.view.visible
import com.eltetix.framework.customCapitalize
import com.eltetix.ui.BaseActivity
import com.eltetix.ui.main.SharedToolbarListener
import com.eltetix.ui.main.coupons.newcoupon.AddCouponActivity
import com.eltetix.utils.RecyclerItemTouchHelper
import com.eltetix.viewmodels.CouponViewModel
import com.eltetix.zzz.framework.util.FontRetriever

class CouponsFragment : Fragment(),
    SharedToolbarListener,
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener,
    CouponsAdapter.CouponsClickListener {


    /**
     * onCouponClick forwards the tapped coupon here only when listenerCoupons is set; otherwise
     * taps do nothing.
     */
    interface CouponsClickListener {
        fun onCouponSelectedClick(coupon: CouponModel.CouponCustomer)
    }

    override val title: Int get() = R.string.menu_drawer_coupons_title

    override val showTitle: Boolean get() = true

    override val showAddress: Boolean get() = false

    lateinit var couponViewModel: CouponViewModel

    /**
     * Action view of the edit menu item, captured in onCreateOptionsMenu; it is null until the
     * menu exists, so calls through it before then are skipped.
     */
    var menuEditButton: Button? = null


    /**
     * Holds the list from the last couponsLiveData emission, or null before the first one; the
     * delete callback removes rows here and notifies the adapter at the same index, so indexes
     * here must match adapter positions.
     */
    var listCouponsPaged: ArrayList<CouponModel.CouponCustomer>? = null
    var adapter: CouponsAdapter? = null
    /**
     * Passed to each new adapter and read to label the menu button; it is forced back to false
     * when the list becomes empty.
     */
    private var isInEditMode = false
    var listenerCoupons: CouponsClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_coupons, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swiping a row left asks to delete it (onSwiped).
        ItemTouchHelper(RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)).attachToRecyclerView(view.findViewById(R.id.listCoupons))

        EVENT_ID.NAVIGATION_VIEW_MY_COUPONS.track()

        couponViewModel = ViewModelProviders.of(this).get(CouponViewModel::class.java)

        // LiveData gives a new observer its latest value, so observing after this call still
        // receives the result.
        couponViewModel.getCoupons()

        couponViewModel.couponsLiveData.observe(viewLifecycleOwner, {
            listCouponsPaged = it
            // On an empty list, edit mode is left and the button is hidden with its label reset to
            // edit. setHasOptionsMenu is only called for a non-empty list, so the menu is absent
            // until coupons exist.
            if (listCouponsPaged.isNullOrEmpty()) {
                requireView().findViewById<View>(R.id.noCuponsLayout).visible()
                isInEditMode = false
                menuEditButton?.invisible()
                menuEditButton?.text = getString(R.string.edit)
                adapter?.changeEditMode(isInEditMode)
            } else {
                setHasOptionsMenu(true)
                menuEditButton?.visible()
                requireView().findViewById<View>(R.id.noCuponsLayout).gone()
            }
            // Runs for empty lists too, so the new adapter always gets the current isInEditMode.
            getCouponsWallet()
        })

        couponViewModel.requestFailureLiveData.observe(viewLifecycleOwner, {
            // A failed deletion reloads the coupons so the locally removed row comes back.
            if (it == CouponViewModel.REQUESTFAILURE.FAILURE_DELETE_COUPONS) {
                couponViewModel.getCoupons()
            }

        })

        // A confirmed delete also reloads, replacing the list that was edited locally with a
        // freshly loaded one.
        couponViewModel.requestConfirmationLiveData.observe(viewLifecycleOwner, { confirmation ->
            if (confirmation == CouponViewModel.REQUEST_CONFIRMATIONS.CONFIRM_DELETE_COUPON) {
                couponViewModel.getCoupons()
            }
        })

        val btnAddCupon = requireView().findViewById<TextView>(R.id.btnAddCupon)

        btnAddCupon.customCapitalize()
        requireView().findViewById<Button>(R.id.btnAddCupon).setOnClickListener {
            EVENT_ID.ACTION_CLICK_ADD_COUPON.track()
            // The result comes back in onActivityResult, which reloads on RESULT_OK.
            AddCouponActivity.launchForResult(this)
        }
    }

    /**
     * A new layout manager is always set, but when listCouponsPaged is null the old adapter stays
     * in place.
     */
    private fun getCouponsWallet() {
        view?.findViewById<RecyclerView>(R.id.listCoupons)?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        listCouponsPaged?.let {
            adapter = CouponsAdapter(it, isInEditMode, this)
            requireView().findViewById<RecyclerView>(R.id.listCoupons).adapter = adapter
        }
    }

    /**
     * A swipe and a long press both lead to the same confirm-then-delete path with the row's
     * position.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        deleteCouponList(position)
    }

    private fun deleteCouponList(position: Int) {

        EVENT_ID.NAVIGATION_VIEW_CONFIRM_DELETE_COUPON.track()

        // Redraws every row, so the swiped row is drawn in place again while the dialog waits;
        // declining leaves the list unchanged.
        requireView().findViewById<RecyclerView>(R.id.listCoupons).adapter?.notifyDataSetChanged()
        val confirmDeleteDialog = ConfirmDeleteCouponDialog.newInstance()
        confirmDeleteDialog.setCallback(object : ConfirmDeleteCouponDialog.DeleteConfirmedListener {
            override fun onDeleteConfirmed() {
                EVENT_ID.ACTION_CLICK_CONFIRM_DELETE_COUPON.track()
                // The position is the one captured when the dialog opened. Example: with three
                // coupons and position 1, the second coupon's code goes to deleteCoupon with 1.
                // The list then shrinks to two, and row 1 is animated out.
                listCouponsPaged?.let { list ->

                    list[position].let {
                        couponViewModel.deleteCoupon(
                            it.coupon!!.code,
                            position
                        )
                    }

                    list.removeAt(position)
                    adapter!!.notifyItemRemoved(position)
                }
            }
        })

        activity
            ?.let {
                // The dialog is shown only when isActivityInBackground returns false; otherwise no
                // dialog appears and nothing is deleted.
                if (!BaseActivity.isActivityInBackground(it)) {
                    confirmDeleteDialog.show(it.supportFragmentManager, "")
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only for a successful result from AddCouponActivity. Other results and
        // cancellations leave the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == AddCouponActivity.REQUEST_CODE) {
            couponViewModel.getCoupons()
        }
    }

    override fun onCouponLongClick(itemPosition: Int) {
        deleteCouponList(itemPosition)
    }

    override fun onCouponClick(itemPosition: Int) {
        listenerCoupons?.let { listener ->
            listCouponsPaged?.let { listener.onCouponSelectedClick(it[itemPosition]) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_payment, menu)

        // This runs again on every invalidateOptionsMenu, so the button is restyled, rewired and
        // relabelled each time: save while editing, edit otherwise.
        menu.findItem(R.id.itemEditMethods)?.let {
            it.actionView.let { editButton ->
                (editButton as? Button)?.let { button ->

                    menuEditButton = button

                    button.typeface = FontRetriever(button.context).getRegular()
                    button.setTextColor(
                        ContextCompat.getColor(
                            button.context,
                            R.color.DS_Color_Neutral_Black
                        )
                    )
                    button.setBackgroundColor(Color.TRANSPARENT)
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                    // Clearing the transformation drops the Button's default all-caps, so the
                    // label shows as written in resources.
                    button.transformationMethod = null
                    button.setOnClickListener { view ->
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        changeItemsDeleting()
                    }

                    if (isInEditMode) {
                        button.text = getString(R.string.save)
                    } else {
                        button.text = getString(R.string.edit)
                    }
                }
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Leaving edit mode is tracked as a confirm and entering it as an edit click. Each branch
     * rebuilds the menu so the button label follows the new flag, then tells the adapter.
     */
    private fun changeItemsDeleting() {
        if (isInEditMode) {
            EVENT_ID.ACTION_CLICK_CONFIRM_EDIT_COUPONS.track()
            isInEditMode = false
            activity?.invalidateOptionsMenu()
            adapter?.changeEditMode(isInEditMode)
        } else {
            EVENT_ID.ACTION_CLICK_EDIT_COUPONS.track()
            isInEditMode = true
            activity?.invalidateOptionsMenu()
            adapter?.changeEditMode(isInEditMode)
        }
    }

}
