/*
 * Lets callers end a refresh or load-more, optionally flagging no more data.
 */
package com.obronia.ba.ee

/**
 * 刷新控制
 */
interface RefreshBehavior {
    fun finishRefresh(success: Boolean)
    fun finishRefreshNoMoreData(success: Boolean)
    fun finishLoadMore(success: Boolean)
    fun finishLoadMoreNoMoreData(success: Boolean)
}
