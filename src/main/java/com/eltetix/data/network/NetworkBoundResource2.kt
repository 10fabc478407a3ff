package com.eltetix.data.network

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.melnemex.core.network.dto.Resource2
import com.melnemex.generic.util.KLog
import com.eltetix.data.database.appdatabase.AppDatabase
import retrofit2.Response

/**
 * A generic class that can provide a resource backed by both the sqlite database and the network.
 *
 * @param ResultType result type
 * @param RequestType request type
 */
abstract class NetworkBoundResource2<ResultType, RequestType>
/**
 * The caller supplies the mediator, so its current value is overwritten with Loading during
 * construction.
 */
@MainThread constructor(
        val livedataresource: MediatorLiveData<Resource2<ResultType>>
) {

    /**
     * Function getü, dass die Livedata Resource-Option returned
     */
    fun asLiveData(): LiveData<Resource2<ResultType>> {
        // Returns the same mediator instance that was passed in.
        return livedataresource
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        //von API holen
        val data = createCall()


        //Daten holen
        livedataresource.addSource(data, Observer { response ->
            livedataresource.removeSource(data)
            // Removing dbSource also detaches the Success observer added while the fetch is
            // running.
            livedataresource.removeSource(dbSource)

            if (response?.isSuccessful == true) {
                //Daten in DB speichern
                saveResultAndReInit(response)
            } else {
                //from DB
                onFetchFailed()
                // Each later DB change re-emits Error with the same error text and the new DB
                // data.
                val errorText = response?.errorBody()?.string() ?: response?.message() ?: ""
                livedataresource.addSource(dbSource) { newDbData ->
                    livedataresource.value = Resource2.Error(errorText, newDbData)
                }
            }
        })


    }

    /**
     * @param response this parameter is from step 2.
     */
    private fun saveResultAndReInit(response: Response<RequestType>) {
        // The save runs on the database executor; reloading is posted to the main looper because
        // the mediator is changed on the main thread.
        AppDatabase.executor.execute {

            val resultBody = response.body()
            // A successful response with a null body is only logged, so the last emitted state
            // stays.
            if (resultBody != null) {


                saveCallResult(resultBody!!)

                //UI des Threads
                Handler(Looper.getMainLooper()).post {
                    // jetzt nicht mehr von API holen, sondern aus DB
                    livedataresource.addSource(loadFromDb()) { newData ->
                        livedataresource.value = Resource2.Success(newData)
                    }
                }
            } else {
                KLog.w("Error saving result into database (was not handled)")
            }
        }
    }

    /**
     * Hook for subclasses, called before the error observer is attached; it does nothing by
     * default.
     */
    protected open fun onFetchFailed() {}


    @WorkerThread
    protected abstract fun saveCallResult(item: RequestType)

    @MainThread
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    // whether the data found in the DB should be shown while fetching from the network
    @MainThread
    protected abstract fun shouldShowDbData(data: ResultType?): Boolean

    @MainThread
    protected abstract fun loadFromDb(): LiveData<ResultType>

    @MainThread
    protected abstract fun createCall(): LiveData<Response<RequestType>>

    /**
     * Placed after the declarations, but it still runs during construction, before subclass
     * property initializers, and it calls loadFromDb and shouldFetch.
     */
    init {
        //initial value
        livedataresource.value = Resource2.Loading()

        // als erstes aus DB laden
        val data = loadFromDb()
        livedataresource.addSource(data,
                Observer { dbData ->

                    livedataresource.removeSource(data)

                    // When fetching, DB data appears as Success only if shouldShowDbData agrees;
                    // otherwise the state stays Loading until the response arrives.
                    if (shouldFetch(dbData)) {

                        // from Network
                        fetchFromNetwork(data)

                        if (shouldShowDbData(dbData)) {
                            //from DB
                            livedataresource.addSource(data) { newData ->
                                livedataresource.value = Resource2.Success(newData)
                            }
                        }
                    } else {
                        //from DB
                        livedataresource.addSource(data) { newData ->
                            livedataresource.value = Resource2.Success(newData)
                        }
                    }
                })
    }
}
