/*
 * Supplies order-detail data to the UI as LiveData. Provider lookup is passed straight to the
 * providers repository. Openings arrive through a repository callback and are converted before
 * they are published. Tax rows come from a helper that Koin injects, fed by two per-provider flags
 * from the use case. The tax methods suspend, so they must be called from a coroutine.
 */
package com.eltetix.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnemex.core.data.mapper.TaxesRowHelper
import com.melnemex.core.domain.model.misc.Taxes
import com.melnemex.core.domain.model.misc.provider.Provider
import com.melnemex.core.resources.ui.RowView
import com.eltetix.data.models.Opening
import com.eltetix.data.network.Resource
import com.eltetix.data.repositories.ProvidersRepository
import com.eltetix.data.repositories.TimetablesRepository
import com.eltetix.infrastructure.usecases.GetHasTaxesUseCase
import com.eltetix.utils.OpeningConverter
import java.util.Locale
import javax.inject.Inject
import org.koin.core.KoinComponent
import org.koin.core.inject

class OrderDetailViewModel @Inject constructor(
    private val timetablesRepository: TimetablesRepository,
    private val providersRepository: ProvidersRepository,
    private val getHasTaxesUseCase: GetHasTaxesUseCase
) : ViewModel(), KoinComponent {

    /**
     * Koin resolves this lazily on first access from its global context, so Koin must be started
     * before setTaxesTotal runs.
     */
    private val taxesRowHelper: TaxesRowHelper by inject()

    fun findProviderByProviderId(providerId: String): LiveData<Resource<Provider>> {
        return providersRepository.findProviderById(providerId)
    }

    //
    // Openings
    //

    fun findOpeningsForProvider(
        provider: Provider
    ): LiveData<Resource<List<Opening>>> {
        // Each call gets a new LiveData, and the repository callback writes every status it
        // reports into that LiveData.
        val result = MutableLiveData<Resource<List<Opening>>>()
        timetablesRepository.findOpeningsForProviderAndDate(
            provider.countryCode,
            provider.id) { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // A SUCCESS with null data posts nothing, so observers keep the previous
                        // value, such as the loading state.
                        resource.data?.let {
                            result.value = Resource.success(OpeningConverter(it).calculateOpenings())
                        }
                    }
                    Resource.Status.LOADING -> result.value = Resource.loading(null)
                    // An error without a message is reported as "Unknown".
                    Resource.Status.ERROR -> result.value =
                        Resource.error(resource.message
                                ?: "Unknown", null)
                    else -> { }
                }
        }
        // This returns at once, and values appear later as the callback fires. Setting value is
        // only allowed on the main thread.
        return result
    }

    //
    // Taxes
    //

    suspend fun setTaxesTotal(
        context: Context,
        total: String,
        taxes: Taxes,
        providerId: String,
        locale: Locale
    ) : MutableLiveData<List<RowView>> {
        val taxesTotal: MutableLiveData<List<RowView>> = MutableLiveData()
        // The exemption and show-taxes lookups run one after the other before the helper builds
        // the rows.
        taxesTotal.value = taxesRowHelper.setTaxesTotal(
            context,
            total,
            taxes,
            getIsExemptFromTaxes(providerId),
            getShowTaxes(providerId),
            null,
            false,
            locale
        )

        return taxesTotal
    }

    suspend fun getIsExemptFromTaxes(providerId: String): Boolean {
        return getHasTaxesUseCase.isExemptFromTaxes(providerId)
    }

    suspend fun getShowTaxes(providerId: String): Boolean {
        return getHasTaxesUseCase.showTaxes(providerId)
    }

}
