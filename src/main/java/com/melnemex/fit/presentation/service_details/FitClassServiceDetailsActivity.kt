/*
 * Opens a fit class detail screen on the shared DetailActivity and passes its launch parameters
 * through Intent extras. createIntent writes four extras under private keys. onCreate reads them
 * back, builds a Koin module from them and reloads that module before the base class starts, so
 * each launch registers its own values.
 */
package com.melnemex.fit.presentation.service_details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melnemex.feature.detail.data.dto.ContactInfo
import com.melnemex.feature.detail.presentation.DetailActivity
import com.melnemex.fit.di.getFitClassServiceDetailsModule
import com.melnemex.fit.domain.FitClassType
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class FitClassServiceDetailsActivity : DetailActivity<FitClassType>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val isParticipant = intent.getBooleanExtra(EXTRA_IS_PARTICIPANT, false)
        val isFull = intent.getBooleanExtra(EXTRA_IS_FULL, false)
        // This is a plain cast. If the extra is absent, null cannot become FitClassType and this
        // throws, so callers should go through createIntent, which always sets it.
        val fitClassType = intent.getSerializableExtra(EXTRA_FIT_CLASS_TYPE) as FitClassType
        // The safe cast yields null when the extra is missing or holds another type.
        val contactInfo = intent.getSerializableExtra(EXTRA_CONTACT_INFO) as? ContactInfo
        // Unloading first drops any definitions left by an earlier launch so the new ones replace
        // them. All of this happens before super.onCreate, so the module is already in place when
        // DetailActivity.onCreate runs.
        getFitClassServiceDetailsModule(isParticipant, isFull, fitClassType, contactInfo).also {
            unloadKoinModules(it)
            loadKoinModules(it)
        }

        super.onCreate(savedInstanceState)
    }

    companion object {
        private const val EXTRA_IS_PARTICIPANT = "extraIsParticipant"
        private const val EXTRA_IS_FULL = "extraIsFull"
        private const val EXTRA_FIT_CLASS_TYPE = "extraFitClassType"
        private const val EXTRA_CONTACT_INFO = "extraContactInfo"
        fun createIntent(
            context: Context,
            isParticipant: Boolean,
            isFull: Boolean,
            fitClassType: FitClassType,
            contactInfo: ContactInfo?,
        ): Intent =
            Intent(context, FitClassServiceDetailsActivity::class.java).apply {
                putExtra(EXTRA_IS_PARTICIPANT, isParticipant)
                putExtra(EXTRA_IS_FULL, isFull)
                // A null contactInfo is stored as null.
                putExtra(EXTRA_FIT_CLASS_TYPE, fitClassType)
                putExtra(EXTRA_CONTACT_INFO, contactInfo)
            }
    }
}
