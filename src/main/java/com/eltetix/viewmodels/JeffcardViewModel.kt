/*
 * Drives the JeffCard screens. It exposes read-only LiveData for transactions, recharge packs and
 * card info, and fills each one by passing its mutable holder to the repository. It also runs a
 * recharge through the use case. The UI sets selectedRechargeId, selectedPayment and
 * withUSDCurrency before calling setNewRecharge, because they are read at call time, and then
 * observes newRechargePack for the outcome.
 */
package com.eltetix.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.melnemex.core.network.dto.Resource2
import com.eltetix.data.models.jeffcard.JeffCard
import com.eltetix.data.models.jeffcard.RechargePack
import com.eltetix.data.models.jeffcard.Transaction
import com.eltetix.data.repositories.JeffcardRepository
import com.eltetix.ui.main.jeffcard.JeffCardRechargeUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class JeffcardViewModel @Inject constructor(
    private val jeffcardRepository: JeffcardRepository,
    private val jeffCardRechargeUseCase: JeffCardRechargeUseCase
) : ViewModel() {

    private val mutableJeffcardTransactions = MutableLiveData<Resource2<List<Transaction>>>()
    val jeffcardTransactions: LiveData<Resource2<List<Transaction>>> get() = mutableJeffcardTransactions

    private val mutablejeffcardRechargePack = MutableLiveData<Resource2<List<RechargePack>>>()
    val jeffcardRechargePack: LiveData<Resource2<List<RechargePack>>> get() = mutablejeffcardRechargePack

    var selectedRechargePackage = ""
    var withUSDCurrency: Boolean = false
    var selectedPayment = ""
    var selectedRechargeId = ""

    var newRechargePack = MutableLiveData<Resource2<Void>>()

    fun getTransactions() {
        // This returns nothing, so the list reaches observers only through what the repository
        // writes into the holder it is given.
        jeffcardRepository.getTransactions(mutableJeffcardTransactions)
    }

    fun getRechargePacks() {
        jeffcardRepository.getRechargePacks(mutablejeffcardRechargePack)
    }

    fun setNewRecharge(paymentToken: String? = null, stripePSD2Callback: (secret: String) -> Unit) {

        // The flag maps to a code only for USD; when it is false the use case receives null.
        val currencyCode = if (withUSDCurrency) "USD" else null


        viewModelScope.launch {

            // The trailing lambda forwards each secret string the use case hands back to the
            // caller's callback.
            val response =
                jeffCardRechargeUseCase.invoke(
                    paymentToken,
                    selectedRechargeId,
                    currencyCode,
                    selectedPayment
                )
                { secret ->
                    stripePSD2Callback.invoke(secret)
                }

            when (response) {
                is Either.Right -> {
                    // Void has no instances, so success carries null and the nullable type is cast
                    // to the declared Resource2<Void>.
                    @Suppress("UNCHECKED_CAST")
                    newRechargePack.value = Resource2.Success<Void?>(null) as Resource2<Void>
                }
                is Either.Left -> {
                    // On failure only the error's message reaches observers, wrapped in
                    // Resource2.Error.
                    val error = response.a
                    newRechargePack.value = Resource2.Error(error.message)
                }
            }

        }
    }

    private val mutableInfoJeffcard = MutableLiveData<Resource2<JeffCard>>()
    val infoJeffcard: LiveData<Resource2<JeffCard>> get() = mutableInfoJeffcard

    fun getInfoJeffCard() {
        jeffcardRepository.getInfoJeffCard(mutableInfoJeffcard)
    }

}
