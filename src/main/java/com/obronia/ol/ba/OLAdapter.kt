package com.obronia.ol.ba

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class OLAdapter<V : ViewDataBinding, T>(
    var layoutId: Int,
    data: MutableList<T>? = null,
) : BaseQuickAdapter<T, com.chad.library.adapter.base.viewholder.BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: T) {
        var bind: V? = holder.getBinding()
        if (bind == null) {
            // inflate the binding through the static inflate method of the V type argument
            val type = javaClass.genericSuperclass
            if (type is ParameterizedType) {
                val aType = type.actualTypeArguments
                try {
                    val clazz: Class<*> = aType.get(0) as Class<*>
                    val method: Method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
                    bind = method.invoke(null, LayoutInflater.from(holder.itemView.getContext())) as V
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // If the binding is neither on the holder nor inflatable, bind stays null and this cast
        // fails at runtime. A newly inflated binding is never attached to holder.itemView, so
        // writes to it do not reach the row that is shown.
        convertFull(bind as V, holder, item)
    }

    open abstract fun convertFull(v: V, holder: BaseViewHolder, item: T)
}
