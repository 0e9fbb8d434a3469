/*
 * Adapts the binding-aware OLAdapter for subclasses that work only with view holders: the layout
 * and optional data go straight to the parent, and each item's binding is dropped before the
 * holder and item reach bind.
 */
package com.obronia.ol

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obronia.ol.ba.OLAdapter

/**
 * 使用 AndroidBase 创建 Adapter 时通常需要继承此类
 *
 * @param layoutResId  列表项的布局资源
 * @param data 列表数据，如果没有数据，可以不进行初始化赋值
 */
abstract class BaseAdapter<T>(@LayoutRes private val layoutResId: Int, data: MutableList<T>? = null) :
    OLAdapter<ViewDataBinding, T>(layoutResId, data) {
    /**
     * 实现此方法，处理列表项的事件绑定
     */
    abstract fun bind(holder: BaseViewHolder, item: T)

    override fun convertFull(binding: ViewDataBinding?, holder: BaseViewHolder, item: T) {
        bind(holder, item)
    }
}
