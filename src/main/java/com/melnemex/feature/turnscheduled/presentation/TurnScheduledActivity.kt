/*
 * Hosts the turn-scheduling flow by reading the launch extras into fields and showing
 * TurnScheduledFragment in the container. The fragment receives navigateToTurnDetail as its
 * callback, which opens TurnDetailActivity for a result. On RESULT_OK the fragment is rebuilt from
 * the stored fields with modifyingTurn forced to true; any other result finishes this activity.
 * Callers start it through launch, whose extra keys match the ones onCreate reads.
 */
package com.melnemex.feature.turnscheduled.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.melnemex.core.domain.model.beauty.BeautyProduct
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.feature.turndetail.presentation.detail.TurnDetailActivity
import com.melnemex.feature.turnscheduled.R
import com.melnemex.feature.turnscheduled.databinding.ActivityTurnScheduledBinding
import com.melnemex.feature.turnscheduled.presentation.page.turnScheduledPageModule
import com.melnemex.library.base.extensions.initTb
import com.melnemex.library.localization.UserLanguageAwareActivity
import org.koin.core.context.loadKoinModules
import java.util.ArrayList

class TurnScheduledActivity : UserLanguageAwareActivity() {

    /**
     * Nullable and public so other code can reach the toolbar; every access here goes through safe
     * calls.
     */
    var binding: ActivityTurnScheduledBinding? = null
    private lateinit var businessType: BusinessType
    private lateinit var providerId: String
    private lateinit var providerCode: String
    private lateinit var customerId: String
    private lateinit var serviceList: List<BeautyProduct>
    /**
     * Kept in a field because the result callback must pass the same flag when it rebuilds the
     * fragment.
     */
    private var relaxAtHome: Boolean = false

    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * activity is started. The callback reads the lateinit fields, which onCreate has already set
     * by the time the fragment can trigger a launch.
     */
    private val activityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            navigateToTurnScheduledFragment(
                businessType, providerId, providerCode,
                customerId, serviceList, true, relaxAtHome
            )
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Loaded before super.onCreate, so the page module's bindings exist before any saved
        // fragments are recreated.
        loadKoinModules(turnScheduledPageModule)
        super.onCreate(savedInstanceState)

        binding = ActivityTurnScheduledBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.tb?.let { initTb(it) }

        // The cast and the !! below throw if an extra is missing; launch always writes all of
        // them.
        businessType = intent.getSerializableExtra(EXTRA_BUSINESS_TYPE) as BusinessType
        providerId = intent.getStringExtra(EXTRA_PROVIDER_ID)!!
        providerCode = intent.getStringExtra(EXTRA_PROVIDER_CODE)!!
        customerId = intent.getStringExtra(EXTRA_CUSTOMER_ID)!!
        // A missing list becomes an empty list instead of failing.
        serviceList = intent.getParcelableArrayListExtra<BeautyProduct>(EXTRA_SERVICE_LIST)?.toList()
            ?: emptyList()
        val modifyingTurn = intent.getBooleanExtra(EXTRA_MODIFYING_TURN, false)
        relaxAtHome = intent.getBooleanExtra(EXTRA_RELAX_ATHOME, false)

        navigateToTurnScheduledFragment(
            businessType, providerId, providerCode, customerId,
            serviceList, modifyingTurn, relaxAtHome
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Pops one fragment back-stack entry when there is one; otherwise it falls back to the default
     * behaviour, which closes the activity.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else super.onBackPressed()
    }

    private fun navigateToTurnScheduledFragment(
        businessType: BusinessType,
        providerId: String,
        providerCode: String,
        customerId: String,
        serviceList: List<BeautyProduct>,
        modifyingTurn: Boolean,
        relaxAtHome: Boolean
    ) {
        // The replace swaps out any fragment already in the container, so a second call from the
        // result callback leaves only the new instance. commit schedules the change instead of
        // applying it immediately.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.flTurnCancellationFragmentContainer,
                TurnScheduledFragment.newInstance(
                    businessType,
                    providerId,
                    providerCode,
                    customerId,
                    serviceList,
                    modifyingTurn,
                    relaxAtHome,
                    ::navigateToTurnDetail
                )
            )
            .commit()
    }

    private fun navigateToTurnDetail(turnModified: Boolean) {
        // The result comes back through activityResult; this call passes true as the third
        // argument and forwards turnModified from the fragment.
        activityResult.launch( TurnDetailActivity.createIntent(this,businessType, true,turnModified,))
    }

    fun setupTitle(title: String) {
        binding?.tb?.setTvTitle(title)
    }

    companion object {
        private const val EXTRA_BUSINESS_TYPE = "EXTRA_BUSINESS_TYPE"
        private const val EXTRA_PROVIDER_ID = "EXTRA_PROVIDER_ID"
        private const val EXTRA_PROVIDER_CODE = "EXTRA_PROVIDER_CODE"
        private const val EXTRA_CUSTOMER_ID = "EXTRA_CUSTOMER_ID"
        private const val EXTRA_SERVICE_LIST = "EXTRA_SERVICE_LIST"
        private const val EXTRA_MODIFYING_TURN = "EXTRA_MODIFYING_TURN"
        private const val EXTRA_RELAX_ATHOME = "EXTRA_RELAX_ATHOME"

        fun launch(
            context: Context,
            businessType: BusinessType,
            providerId: String,
            providerCode: String,
            customerId: String,
            serviceList: List<BeautyProduct> = emptyList(),
            modifyingTurn: Boolean = false,
            relaxAtHome: Boolean = false
        ) {
            context.startActivity(
                Intent(context, TurnScheduledActivity::class.java)
                    .apply {
                        putExtra(EXTRA_BUSINESS_TYPE, businessType)
                        putExtra(EXTRA_PROVIDER_ID, providerId)
                        putExtra(EXTRA_PROVIDER_CODE, providerCode)
                        putExtra(EXTRA_CUSTOMER_ID, customerId)
                        putExtra(EXTRA_MODIFYING_TURN, modifyingTurn)
                        putExtra(EXTRA_RELAX_ATHOME, relaxAtHome)
                        // Copied into an ArrayList because the intent API requires one; with the
                        // default argument it holds zero items.
                        putParcelableArrayListExtra(EXTRA_SERVICE_LIST, ArrayList(serviceList))
                    })
        }
    }
}
