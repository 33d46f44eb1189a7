/*
 * Keeps a paged list of recorded HTTP calls, its filters and the screen's display toggles. Each
 * filter setter, and the delayed search, stores its value in a LiveData field and then calls
 * refresh. refresh resets the page and calls realLoadData, which reads every current filter and
 * queries one page from the database into the StateFlow. loadMore advances the page only when no
 * load is running and more rows may exist. Display toggles are read from shared preferences at
 * construction and written back on every change.
 */
package com.renvitec.net_ui

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvitec.net_ui.db.HttpInformation
import com.renvitec.net_ui.db.MonitorHttpInformationDatabase
import com.renvitec.net_ui.list.model.MonitorUiState
import com.renvitec.net_ui.utils.SharedPreferenceHelper
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MonitorMainViewModel : ViewModel() {
    /**
     * Page size; a query that returns fewer than 20 rows marks the end of the data.
     */
    private val mSize = 20

    /**
     * Zero-based page index: refresh sets it to 0 and loadMore adds 1.
     */
    private var mPage = 0
    /**
     * Only one load is kept; it is cancelled before each new load so an older query cannot write
     * over newer results.
     */
    private var loadJob: Job? = null
    /**
     * Holds the pending delayed refresh from updateCurrentSearchWord.
     */
    var searchJob: Deferred<*>? = null

    /**
     * Starts as refreshing because init calls refresh at once, so loadMore is ignored until the
     * first page arrives.
     */
    val listUiStateLiveData = MutableStateFlow(
        MonitorUiState(isRefreshing = true)
    )

    val showHttpCallSuccessLiveData = MutableLiveData<Boolean>(
        SharedPreferenceHelper.getBoolean("showCallSuccess", true)
    )

    val httpTimeLiveData = MutableLiveData<Boolean>(
        SharedPreferenceHelper.getBoolean("httpTime", true)
    )

    val httpMethodLiveData = MutableLiveData<Boolean>(
        SharedPreferenceHelper.getBoolean("httpMethod", true)
    )

    val httpRequestTimeLiveData = MutableLiveData<Boolean>(
        SharedPreferenceHelper.getBoolean("httpRequestTime", true)
    )
    val drawerShouldBeOpened = MutableLiveData<Boolean?>()

    val showDBId = MutableLiveData<Boolean?>()

    val currentUrlListLiveData = MutableLiveData<String?>()

    val showHttpInformationSimpleDialog = MutableLiveData<HttpInformation?>()

    val searchDataLiveData = MutableLiveData<String?>()

    val justShowAllCurrentHost = MutableLiveData<String?>()

    val coroutinesListLiveData = MutableLiveData<List<String?>?>()

    val justShowCurrentCoroutine = MutableLiveData<String?>()

    init {
        refresh()
    }

    private fun realLoadData() {
        loadJob?.cancel()
        // Captured before launch so that a later change to mPage does not alter the page this
        // query asks for.
        val page = mPage
        loadJob = viewModelScope.launch {
            // Null filters are passed to the query as empty strings.
            val url = currentUrlListLiveData.value ?: ""
            val host = justShowAllCurrentHost.value ?: ""
            val searchStr = searchDataLiveData.value ?: ""
            val coroutine = justShowCurrentCoroutine.value ?: ""

            val databaseList =
                MonitorHttpInformationDatabase.getInstance()
                    .monitorHttpDao()
                    .queryPage(page, mSize, url, host, searchStr, coroutine)
            // If a newer load cancelled this one while the query ran, this throws and the stale
            // page is never merged.
            ensureActive()

            // a short page means the end of the data was reached
            val isNoMoreData = databaseList.size < mSize

            listUiStateLiveData.update {
                it.copy(
                    list = if (page == 0) {
                        databaseList
                    } else {
                        it.list + databaseList
                    },
                    isRefreshing = false,
                    isLoadingMore = false,
                    isNoMoreData = isNoMoreData,
                )
            }
        }
    }

    fun setCurrentCoroutine(it: String?) {
        // Null and empty both clear the filter to null, and either way the list reloads from page
        // 0.
        if (TextUtils.isEmpty(it)) {
            justShowCurrentCoroutine.value = null
            refresh()
            return
        }
        justShowCurrentCoroutine.value = it
        refresh()
    }

    fun setCurrentHost(host: String?) {
        // Same rule as setCurrentCoroutine, for the host filter.
        if (TextUtils.isEmpty(host)) {
            justShowAllCurrentHost.value = null
            refresh()
            return
        }
        justShowAllCurrentHost.value = host
        refresh()
    }

    fun setCurrentUrl(url: String?) {
        // Same rule again, for the URL filter.
        if (TextUtils.isEmpty(url)) {
            currentUrlListLiveData.value = null
            refresh()
            return
        }
        currentUrlListLiveData.value = url
        refresh()
    }

    fun loadMore() {
        // Stops a second scroll trigger from skipping a page while one load is still running, and
        // stops paging past the end.
        if (listUiStateLiveData.value.isRefreshing
            || listUiStateLiveData.value.isLoadingMore
            || listUiStateLiveData.value.isNoMoreData
        ) {
            return
        }

        mPage += 1

        listUiStateLiveData.update {
            it.copy(
                isLoadingMore = true
            )
        }

        realLoadData()
    }

    fun refresh() {
        // isNoMoreData is reset so paging works again under the new filters, and realLoadData
        // cancels any load still in flight.
        mPage = 0

        listUiStateLiveData.update {
            it.copy(
                isRefreshing = true,
                isLoadingMore = false,
                isNoMoreData = false
            )
        }

        realLoadData()
    }

    fun closeDrawer() {
        drawerShouldBeOpened.value = null
    }

    fun showCoroutinesList() {
        viewModelScope.launch {
            // Runs on the scope's main dispatcher, so the LiveData value is set directly.
            coroutinesListLiveData.value = MonitorHttpInformationDatabase.getInstance()
                .monitorHttpDao()
                .getStoreNames()
        }
    }

    fun updateCurrentSearchWord(searchData: String?) {
        searchDataLiveData.value = searchData
        // Each call drops the pending refresh, so refresh runs only once 200 ms pass with no newer
        // call. The word is stored first so that load uses it.
        searchJob?.cancel()
        // wait briefly so that fast typing triggers only one reload
        searchJob = viewModelScope.async {
            delay(200)
            refresh()
        }
    }

    fun setHttpMethod(it: Boolean) {
        httpMethodLiveData.value = it
        // Saved under the same key that is read when the field is created.
        SharedPreferenceHelper.putBoolean("httpMethod", it)
    }

    fun setHttpRequestTime(it: Boolean) {
        httpRequestTimeLiveData.value = it
        SharedPreferenceHelper.putBoolean("httpRequestTime", it)
    }

    fun setShowCallSuccess(it: Boolean) {
        showHttpCallSuccessLiveData.value = it
        SharedPreferenceHelper.putBoolean("showCallSuccess", it)
    }

    fun setHttpTime(it: Boolean) {
        httpTimeLiveData.value = it
        SharedPreferenceHelper.putBoolean("httpTime", it)
    }

    fun clearData() {
        // After the rows are deleted the list is emptied and marked as having no more data, so
        // loadMore does nothing until the next refresh.
        viewModelScope.launch(Dispatchers.IO) {
            MonitorHttpInformationDatabase.getInstance()
                .monitorHttpDao()
                .deleteAll()
            listUiStateLiveData.update {
                it.copy(
                    list = emptyList(),
                    isRefreshing = false,
                    isLoadingMore = false,
                    isNoMoreData = true,
                )
            }
        }
    }
}
