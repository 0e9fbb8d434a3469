/*
 * Shows thirty generated AppData rows and toasts on taps on two child views of each row, choosing
 * the message by the tapped view's id.
 */
package com.dravevan.demo.activity.eg

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obronia.ba.of.AppData
import com.obronia.ol.BaseAdapter
import com.obronia.ol.BindingActivity
import com.obronia.ol.R
import com.dravevan.demo.databinding.ActivityRoomBinding

class ExampleActivity : BindingActivity<ActivityRoomBinding>() {

    private val adapter: ExampleAdapter by lazy { ExampleAdapter() }
    override fun initView(intent: Intent) {
        binding.recyclerView.adapter = adapter
        val baseBeans = ArrayList<AppData>().apply {
            for (pos in 1..30) {
                // pos runs from 1 to 30 inclusive, so ext ends in 1 on the first row and in 30 on
                // the last.
                add(AppData().apply { ext = "成都欢迎你$pos" })
            }
        }
        adapter.setList(baseBeans)
        // Only the views registered here fire the item-child listener below.
        adapter.addChildClickViewIds(R.id.tvName, R.id.tvContent)
        adapter.setOnItemChildClickListener { baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            when (view.id) {
                R.id.tvName -> {
                    // position indexes adapter.data, which is the list set above; a null ext shows
                    // the fallback text instead.
                    with(adapter.data[position]) {
                        toast(ext ?: "空数据")
                    }
                }
                R.id.tvContent -> {
                    toast("Bgwan")
                }
            }
        }
        adapter.childClickListener = { v, item, data -> }
    }

    inner class ExampleAdapter(list: MutableList<AppData>? = null) :
        BaseAdapter<AppData>(com.dravevan.demo.R.layout.item_recycler, list) {

        var childClickListener: ((View, AppData, AppData) -> Unit)? = null

        override fun bind(holder: BaseViewHolder, item: AppData) {
            // Only tvName is set here; tvContent keeps the text its layout gives it.
            holder.setText(R.id.tvName, item.ext)
        }
    }
}
