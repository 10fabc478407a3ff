/*
 * Shows a list of authorizations in a RecyclerView, one row per entry, with each entry's localized
 * product name and work-order quantity. The adapter reads the mutable listAuthorization property
 * directly, so replacing or changing that list needs a matching notify call before the rows
 * refresh.
 */
package com.eltetix.ui.alerts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.R
import com.eltetix.data.models.Authorization
import com.eltetix.utils.ItemTouchViewHolder

class AuthorizationExtraDialogAdapter(
    var listAuthorization: ArrayList<Authorization>
) : RecyclerView.Adapter<AuthorizationExtraDialogAdapter.AuthorizationHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorizationHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_authorization_extra_dialog, parent, false)
        return AuthorizationHolder(view)
    }

    override fun onBindViewHolder(holder: AuthorizationHolder, position: Int) {
        holder.bindTo(position, listAuthorization[position])
    }

    override fun getItemCount(): Int = listAuthorization.count()

    class AuthorizationHolder(itemView: View) : ItemTouchViewHolder(itemView) {

        // Looks up both TextViews on every bind rather than caching them. A null productEcommerce
        // or localizedName sets null text, which a TextView shows as empty, while productWorkOrder
        // is read without a null check.
        fun bindTo(position: Int, authorizationItem: Authorization) {
            itemView.findViewById<TextView>(R.id.cell_auth_extra_title).text = authorizationItem.productEcommerce?.localizedName
            itemView.findViewById<TextView>(R.id.cell_auth_extra_quantity).text = authorizationItem.productWorkOrder.quantity.toString()
        }

    }
}
