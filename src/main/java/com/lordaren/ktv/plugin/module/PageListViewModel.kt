/*
 * Drives a paged list filtered by category: a subclass supplies a category flow and a page loader,
 * and the category state is held as a StateFlow of FlowResult. Changes to the category key or page
 * index are combined, debounced, held until the category list has succeeded, and then passed to
 * loadPage, where flatMapLatest drops any load still running. Loaded rows build up in one shared
 * list that is emptied when the page index is 0. Errors from either flow become empty states that
 * carry the throwable.
 */
package com.lordaren.ktv.plugin.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordaren.ktv.common.flow.FlowResult
import com.lordaren.ktv.common.flow.stateInResult
import com.lordaren.ktv.common.flow.successValueOrNull
import com.lordaren.ktv.log.KLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlin.math.ceil

/**
 * 分类 + 分页列表 ViewModel
 */
abstract class PageListViewModel<C,T> : ViewModel() {

    /**
     * Includes the subclass's simple name, so log lines show which concrete list they came from.
     */
    private val tag = "PageListVM-${javaClass.simpleName}"

    /** 是否防抖：快速切换分类/页码时只加载最后一次请求的数据 */
    private val debounce:Boolean=false

    /** 分类列表状态 */
    private val itemsState by lazy {
        // An error from the subclass flow becomes an empty category list holding the throwable, so
        // the state flow ends in a value instead of failing.
        itemSource.catch { e ->
            val state = CategoryListState<C>(ArrayList(), e)
            emit(state)
        }.stateInResult(viewModelScope)
    }
    abstract val itemSource: Flow<CategoryListState<C>>

    /** 分类列表状态 */
    fun getPageState() = itemsState

    /** 当前分类 key：变化时触发加载 */
    private val categoryKey = MutableStateFlow<Any>("")
    private val categoryKeys = categoryKey.asStateFlow()
    /** 当前分类下标 */
    private val itemIndex = MutableStateFlow(0)
    /** 当前分页页码 */
    private val pageIndex = MutableStateFlow(0)
    private val pageIndexState = pageIndex.asStateFlow()
    /** 已加载的分页数据 */
    private val items: MutableList<T> = mutableListOf()
    /**
     * Returns the same list that page loads clear and append to, so its contents change after each
     * load.
     */
    fun getItems():List<T> = items

    /**
     * 内容请求流
     *  分类/页码变化 触发加载（分类列表加载成功后才会请求） */
    private val pageState:StateFlow<FlowResult<PageListState<T>>> = categoryKey
        .combine(pageIndex) { key, page ->Pair(key, page) }
        .debounce(if (debounce) 500L else 1L)
        .flatMapLatest { pair ->
            // Requests wait until the category list has loaded. A pair that arrives earlier is
            // held until the category list succeeds, then passed on once.
            getPageState().filter {
                when(it){
                    is FlowResult.Success -> {true}
                    else -> {false}
                }
            }.take(1).map { pair }
        }
        .flatMapLatest { (categoryKey, pageIndex) ->
            KLog.info(
                tag, "createContentLoader categoryKey: ${categoryKey}, pageIndex:$pageIndex," +
                        " pageSize: $pageSize, pageQuerySize: $pageQuerySize, currCategory: ${findCurrentItem()}" +
                        ""
            )
            // 不同分组加载
            val result = loadPage(categoryKey, pageIndex, pageQuerySize)

                .map {
                    // Reads the page flow's current value, not the pageIndex this load was started
                    // with; page 0 starts a fresh list and later pages append.
                    if (this@PageListViewModel.pageIndex.value==0) items.clear()
                    items.addAll(it.getDataList())
                    if (!it.getHasMore()) {//没有更多时按已加载数量计算总页数
                        // Sets the total page count from the rows loaded so far, e.g. 45 rows with
                        // pageSize 20 gives ceil(2.25) = 3.
                        it.setTotal(ceil(items.size.toFloat()/pageSize*1.0).toInt())
                    }
                    lastPage=it
                    it
                }
                .catch {
                    KLog.warn(tag, "flowError2 $it")
                    // A failed load becomes an empty page that carries the error, while the rows
                    // already in items are kept.
                    val state = PageListState<T>(ArrayList(),throwable = it)
                    emit(state)
                }
            result
        }.stateInResult(viewModelScope)
    private var lastPage:PageListState<T>?=null

    /**
     * Gets pageQuerySize as its pageSize argument, not the abstract pageSize.
     */
    abstract fun loadPage(categoryKey: Any, pageIndex: Int, pageSize: Int):Flow<PageListState<T>>
    abstract val pageSize:Int
    val pageQuerySize:Int
        get() = 30

    /**
     * Gives null while the category list has not succeeded or when itemIndex is past its end.
     */
    private fun findCurrentItem(): C? {
        return getPageState().value.successValueOrNull()?.getDataList()?.getOrNull(itemIndex.value)
    }
}
