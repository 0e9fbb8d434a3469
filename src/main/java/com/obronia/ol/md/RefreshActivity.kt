/*
 * Wires a SmartRefreshLayout to paged loading for activity subclasses. Pull-to-refresh resets the
 * page counter to 1, load-more advances it, and both then call the subclass's loadData. Completion
 * is signalled two ways: through four Boolean flags observed on vm, and through the
 * RefreshBehavior methods. Either way, the matching layout animation stops only when the value is
 * true.
 */
package com.obronia.ol.md

import androidx.databinding.ViewDataBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.obronia.ba.ee.RefreshBehavior
import com.obronia.ba.md.BaseViewModel

/**
 * 刷新数据
 */
abstract class RefreshActivity<V: ViewDataBinding,M: BaseViewModel>: BindingActivity<V,M>(), RefreshBehavior {

    /**
     * Page number that loadData can read. Refresh, load more, load more gives 1, 2, 3.
     */
    var index = 1

    override fun dataEvent() {
        // The parent setup runs first. refreshLayout is read right after it, so subclasses must
        // have it ready when dataEvent runs.
        super.dataEvent()
        //加载数据相关
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                index = 1
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                index ++
                loadData()
            }
        })
        //刷新
        vm._finishRefresh.observe(this) {
            if(it) refreshLayout.finishRefresh()
        }
        //加载更多
        vm._finishLoadMore.observe(this) {
            if(it) refreshLayout.finishLoadMore()
        }
        //判断无更多
        vm._finishRefreshNoMoreData.observe(this) {
            if(it) refreshLayout.finishRefreshWithNoMoreData()
        }
        vm._finishLoadMoreNoMoreData.observe(this) {
            if(it) refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }
    /**
     * A false argument does nothing, which matches the flag observers above.
     */
    override fun finishRefresh(finish: Boolean) {
        if(finish) refreshLayout.finishRefresh()
    }
    override fun finishRefreshNoMoreData(finish: Boolean) {
        if(finish) refreshLayout.finishRefreshWithNoMoreData()
    }
    override fun finishLoadMore(finish: Boolean) {
        if(finish) refreshLayout.finishLoadMore()
    }
    override fun finishLoadMoreNoMoreData(finish: Boolean) {
        if(finish) refreshLayout.finishLoadMoreWithNoMoreData()
    }

    abstract val refreshLayout: SmartRefreshLayout
    abstract fun loadData()
}
