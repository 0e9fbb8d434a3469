/*
 * Adapter base that exposes each row's data binding to bind, then flushes pending bindings.
 */
package com.obronia.ol.md

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obronia.ol.ba.OLAdapter

abstract class BindingAdapter<V : ViewDataBinding, T>(
    private val layoutResId: Int,
    list: MutableList<T>?
) : OLAdapter<V, T>(layoutResId, list) {

    lateinit var binding: V
        private set

    override fun convertFull(binding: V?, holder: BaseViewHolder, item: T) {
        // Holds the binding of the row being bound; read it only inside bind.
        this.binding = binding!!
        bind(holder, item)
        binding.executePendingBindings()
    }

    abstract fun bind(holder: BaseViewHolder, item: T)
}
