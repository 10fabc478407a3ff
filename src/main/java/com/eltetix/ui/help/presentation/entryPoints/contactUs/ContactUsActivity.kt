package com.eltetix.ui.help.presentation.entryPoints.contactUs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.melnemex.R
import com.melnemex.library.localization.UserLanguageAwareActivity
import com.eltetix.ui.help.domain.IncidenceType
import com.eltetix.ui.help.presentation.contactUs.ContactUsFragment
import com.eltetix.ui.help.presentation.createIncidence.CreateIncidenceFragment

class ContactUsActivity : UserLanguageAwareActivity() {
    override fun onBackPressed() {
        // This pops only back-stack entries. The email screen is added to the back stack, so back
        // from it returns to contact-us; back from contact-us falls through to the default handling.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Screens restored with the activity hold their callbacks only in memory, so they are
        // rebuilt here with them.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
                ContactUsFragment::class.java.name -> ContactUsFragment { navigateToSendEmail() }
                CreateIncidenceFragment::class.java.name ->
                    CreateIncidenceFragment.newInstance(IncidenceType.GENERAL_FEEDBACK) { finish() }
                else -> super.instantiate(classLoader, className)
            }
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)

        // The toolbar navigation button follows the same back rule.
        findViewById<Toolbar>(R.id.tbContactUs)
            .setNavigationOnClickListener { onBackPressed() }

        // This runs only on first creation, so after recreation the restored screen is kept.
        if (savedInstanceState == null) {
            navigateToContactUs()
        }
    }

    private fun navigateToContactUs() {
        val contactUsFragment = ContactUsFragment {
            navigateToSendEmail()
        }

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flContactUsFragmentContainer, contactUsFragment)
            .commit()
    }

    private fun navigateToSendEmail() {
        val sendEmailFragment = CreateIncidenceFragment.newInstance(
            IncidenceType.GENERAL_FEEDBACK,
        ) {
            // The whole activity closes once the incidence screen reports completion.
            finish()
        }

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flContactUsFragmentContainer, sendEmailFragment)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(
                Intent(context, ContactUsActivity::class.java),
            )
        }
    }
}
