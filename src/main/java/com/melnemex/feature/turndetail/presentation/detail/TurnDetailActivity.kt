/*
 * Hosts the turn detail flow in one container: the detail screen first, then, on request, the
 * cancellation screen and its confirmation, each pushed on the back stack. The business type and
 * two flags come from intent extras written by createIntent, and the business type is held in a
 * field that every navigation method reads. Screens receive their next step as references to this
 * activity's private methods, and a custom fragment factory wires the same references into screens
 * rebuilt after recreation.
 */
package com.melnemex.feature.turndetail.presentation.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.feature.turndetail.R
import com.melnemex.feature.turndetail.presentation.cancellation.confirmation.TurnCancellationConfirmationFragment
import com.melnemex.feature.turndetail.presentation.cancellation.main.TurnCancellationMainFragment
import com.melnemex.library.localization.UserLanguageAwareActivity

import org.koin.core.context.loadKoinModules

class TurnDetailActivity : UserLanguageAwareActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate so the screens' modules exist before any restored
        // fragment is created.
        loadKoinModules(turnDetailScreensModule)
        // Screens restored by super.onCreate are built through newInstance too, so they keep their
        // navigation callbacks; their saved arguments then replace the ones given here.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Any other class, such as the confirmation screen, falls back to the default
            // reflective creation.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
                TurnDetailFragment::class.java.name -> TurnDetailFragment.newInstance(
                    BusinessType.BEAUTY, false, false, ::navigateToTurnCancellationMain, ::navigateToTurnScheduled
                )
                TurnCancellationMainFragment::class.java.name -> TurnCancellationMainFragment.newInstance(
                    BusinessType.BEAUTY, "", ::navigateToTurnCancellationConfirmation
                )
                else -> super.instantiate(classLoader, className)
            }
        }
        // The factory must be set before this call, since restored fragments are instantiated
        // here.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_turn_detail)

        // The cast fails if the extra is missing; it must be set before any navigation callback
        // runs, as each one reads it.
        businessType = intent.getSerializableExtra(EXTRA_BUSINESS_TYPE) as BusinessType
        // Missing flags default to just-created true and modified false.
        val turnJustCreated = intent.getBooleanExtra(EXTRA_TURN_JUST_CREATED, true)
        val turnModified = intent.getBooleanExtra(EXTRA_TURN_MODIFIED, false)
        // On recreation the fragment manager restores the current screens itself, so the detail
        // screen is only added on first creation.
        if (savedInstanceState == null)
            navigateToTurnDetailFragment(businessType, turnJustCreated, turnModified)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Example: detail, then cancellation, then confirmation gives a count of 2; two presses pop
     * back to detail, and the third finishes the activity, since the detail screen is never on the
     * back stack.
     */
    override fun onBackPressed() {
        if(supportFragmentManager.backStackEntryCount > 0)
            supportFragmentManager.popBackStack()
        else
            super.onBackPressed()
    }

    // region Fragments creation methods
    private fun navigateToTurnDetailFragment(businessType: BusinessType, turnJustCreated: Boolean, turnModified: Boolean) {
        val fragment = TurnDetailFragment.newInstance(
            businessType,
            turnJustCreated,
            turnModified,
            navigateToTurnCancellationMain = ::navigateToTurnCancellationMain,
            navigateToTurnScheduled = ::navigateToTurnScheduled,
        )

        supportFragmentManager.beginTransaction()
            .replace(R.id.flTurnCancellationFragmentContainer, fragment)
            .commit()
    }

    private fun navigateToTurnCancellationMain(turnId: String) {
        val fragment = TurnCancellationMainFragment.newInstance(businessType, turnId, ::navigateToTurnCancellationConfirmation)

        supportFragmentManager.beginTransaction()
            .replace(R.id.flTurnCancellationFragmentContainer, fragment)
            .addToBackStack("TurnCancellationMainFragment")
            .commit()
    }

    private fun navigateToTurnCancellationConfirmation() {
        val fragment = TurnCancellationConfirmationFragment.newInstance(businessType)

        supportFragmentManager.beginTransaction()
            .replace(R.id.flTurnCancellationFragmentContainer, fragment)
            .addToBackStack("TurnCancellationConfirmationFragment")
            .commit()
    }
    // endregion

    // region Actions after turn scheduled
    private fun navigateToTurnScheduled() {
        // Tells the caller the turn was scheduled before closing.
        setResult(Activity.RESULT_OK)
        finish()
    }
    // endregion

    // region Properties
    private lateinit var businessType: BusinessType
    // endregion

    // region Factory
    companion object {
        private const val EXTRA_BUSINESS_TYPE = "EXTRA_BUSINESS_TYPE"
        private const val EXTRA_TURN_JUST_CREATED = "EXTRA_TURN_JUST_CREATED"
        private const val EXTRA_TURN_MODIFIED = "EXTRA_TURN_MODIFIED"

        /**
         * Builds the only intent shape onCreate reads; all three extras are always set here.
         */
        fun createIntent(context: Context, businessType: BusinessType, turnJustCreated: Boolean, turnModified: Boolean): Intent {
            val intent = Intent(context, TurnDetailActivity::class.java)
            intent.putExtra(EXTRA_BUSINESS_TYPE, businessType)
            intent.putExtra(EXTRA_TURN_JUST_CREATED, turnJustCreated)
            intent.putExtra(EXTRA_TURN_MODIFIED, turnModified)
            return intent
        }
    }
    // endregion
}
