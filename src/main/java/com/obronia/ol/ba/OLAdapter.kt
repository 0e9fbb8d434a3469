package com.obronia.ol.ba

import android.view.View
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
            // bind the row view through the static bind method of the V type argument
            val type = javaClass.genericSuperclass
            if (type is ParameterizedType) {
                val aType = type.actualTypeArguments
                try {
                    val clazz: Class<*> = aType.get(0) as Class<*>
                    val method: Method = clazz.getDeclaredMethod("bind", View::class.java)
                    bind = method.invoke(null, holder.itemView) as V
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // A row layout that is not a data-binding layout (or a V without a static bind) gives null.
        convertFull(bind, holder, item)
    }

    open abstract fun convertFull(v: V?, holder: BaseViewHolder, item: T)
}
