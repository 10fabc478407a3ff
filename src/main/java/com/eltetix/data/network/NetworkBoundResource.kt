package com.eltetix.data.network

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.melnemex.generic.util.KLog
import com.eltetix.data.database.appdatabase.AppDatabase
import retrofit2.Response

/**
 * A generic class that can provide a resource backed by both the sqlite database and the network.
 */
abstract class NetworkBoundResource<ResultType, RequestType>
@MainThread constructor() {

    /**
     * Function getü, dass die Livedata Resource-Option returned
     */
    val asLiveData: LiveData<Resource<ResultType>>

    /**
     * Single output stream; every DB and network source feeds this mediator, and subclasses never
     * set values directly.
     */
    private val result = MediatorLiveData<Resource<ResultType>>()

    /**
     * loadFromDb, shouldFetch and createCall run from the constructor, before any subclass
     * property initializers have run.
     */
    init {
        //initial value
        result.value = Resource.loading(null)

        // als erstes aus DB laden
        val data = loadFromDb()
        // Only the first DB emission decides between fetching and serving from DB; the source is
        // removed at once, so the decision is made once.
        result.addSource(data, Observer { dbData ->

            result.removeSource(data)

            if (shouldFetch(dbData)) {
                // from Network
                fetchFromNetwork(data)
            } else {
                //from DB
                result.addSource(data) { newData ->
                    result.value = Resource.success<ResultType>(newData)
                }
            }
        })

        // Exposes the mediator only as read-only LiveData.
        asLiveData = result
    }

    /**
     * 2. Schritt von Live Data and Resource: Daten von API beziehen und übergeben
     */
    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        //von API holen
        val data = createCall()

        //zuerst Infos vom DB als Loading markieren
        result.addSource(dbSource) { newData ->
            result.value = Resource.loading(newData)
        }

        //Daten holen
        result.addSource(data, Observer { response ->
            result.removeSource(data)
            // Both sources are detached before the outcome is handled, so later DB emissions
            // cannot overwrite the result with a loading state.
            result.removeSource(dbSource)

            // A null response and a non-2xx response both take the error branch, which still
            // carries the latest DB data.
            if (response?.isSuccessful == true) {
                //Daten in DB speichern
                saveResultAndReInit(response)
            } else {
                //from DB
                onFetchFailed()
                val errorMessage = response?.errorBody()?.string() ?: response?.message() ?: ""
                result.addSource(dbSource) { newDbData ->
                    result.value = Resource.error(errorMessage, newDbData)
                }
            }
        })


    }

    /**
     * 3. step
     * @param response this parameter is from step 2.
     */
    private fun saveResultAndReInit(response: Response<RequestType>) {
        // Saving runs on the database executor; adding the new source is posted back to the main
        // looper because the mediator is changed on the main thread.
        AppDatabase.executor.execute {

            val resultBody = response.body()
            // A successful response with a null body is only logged, and the result keeps its last
            // loading value.
            if (resultBody != null) {
                saveCallResult(resultBody!!)
                //UI des Threads
                Handler(Looper.getMainLooper()).post {
                    // jetzt nicht mehr von API holen, sondern aus DB
                    result.addSource(loadFromDb()) { newData ->
                        result.value = Resource.success<ResultType>(newData)
                    }
                }
            } else {
                KLog.w("Error saving result into database (was not handled)")
            }
        }
    }

    /**
     * Called on every failed fetch; currently a no-op.
     */
    protected fun onFetchFailed() {}

    /**
     * This method has to get implemented
     * @param item body of the successful response
     */
    @WorkerThread
    protected abstract fun saveCallResult(item: RequestType?)

    /**
     * This method has to get implemented
     * @param data data loaded from the database
     */
    @MainThread
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    /**
     * This method has to get implemented
     * @return data from the database
     */
    @MainThread
    protected abstract fun loadFromDb(): LiveData<ResultType>

    /**
     * This method has to get implemented
     * @return the network call
     */
    @MainThread
    protected abstract fun createCall(): LiveData<Response<RequestType>>
}
