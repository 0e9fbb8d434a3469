/*
 * Lists doctors that arrive by two request paths and binds the third one to the screen's data
 * fields. initView subscribes to List results and sends a named request with a query whose first
 * argument is 0. The refresh button calls vm.refresh(true), which posts a (non-empty, list) pair
 * to resultLiveData, and dataEvent observes it. Both handlers replace the adapter's contents,
 * reattach the adapter and set the error layout as its empty view. Tapping a row binds that doctor
 * instead.
 */
package com.dravevan.demo.activity.http

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obronia.ol.BaseAdapter
import com.obronia.ol.R
import com.obronia.ol.md.BindingActivity
import com.dravevan.demo.databinding.ActivityNetHttpBinding
import mode.DoctorQuery
import mode.DoctorRes

class HttpNetActivity : BindingActivity<ActivityNetHttpBinding, HttpVm>() {

    private val adapter: DoctorAdapter by lazy { DoctorAdapter() }

    override fun dataEvent() {
        super.dataEvent()
        vm.resultLiveData.observe(this) {
            onDataLoaded(it)
        }
        adapter.childClickListener = { v, item, info ->
            binding.data = item
        }
    }

    override fun initView(intent: Intent) {
        title = "简单网络请求2"
        inaBarLayout?.setRightTx("刷新")
        inaBarLayout?.setOnRightClickListener(::onRefreshClick)
        // The cast assumes that the List delivered here holds DoctorRes items.
        vm.of(List::class.java).subscribe {
            onDoctorsLoaded(it as List<DoctorRes>)
        }
        val doctorQuery = DoctorQuery(0, workId = "HID0101", hospitalId = "1472856590365970432")
        vm.request<Any>("getDoctor4LevelDeptHomePage", arrayOf(doctorQuery))
    }

    @Suppress("UNCHECKED_CAST")
    private fun onDoctorsLoaded(list: List<DoctorRes>) {
        // Clearing and then setting replaces the rows rather than adding to them.
        adapter.data.clear()
        adapter.setList(list)
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.base_item_error)
        // Shows the third item; a list with fewer than three entries shows none.
        val doctorRes = list.getOrNull(2)
        binding.textStr = doctorRes?.text
        binding.data = doctorRes
        // The !! throws if the layout has no view with this id.
        findViewById<TextView>(com.dravevan.demo.R.id.textView)!!.leftMargin = 100
    }

    fun onRefreshClick(view: View) {
        vm.refresh(true)
    }

    /**
     * Only result.second is read.
     */
    private fun onDataLoaded(result: Pair<Boolean, List<DoctorRes>?>) {
        adapter.data.clear()
        adapter.setList(result.second)
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.base_item_error)
        // Shows the third item; a null list or one with fewer than three entries shows none.
        val doctorRes = result.second?.getOrNull(2)
        binding.textStr = doctorRes?.text
        binding.data = doctorRes
        findViewById<TextView>(com.dravevan.demo.R.id.textView)!!.leftMargin = 100
    }

    inner class DoctorAdapter(list: MutableList<DoctorRes>? = null) :
        BaseAdapter<DoctorRes>(R.layout.an_item_barrage, list) {

        var childClickListener: ((View, DoctorRes, DoctorRes) -> Unit)? = null
        override fun bind(holder: BaseViewHolder, item: DoctorRes) {
            holder.setText(R.id.tvName, item.name)
            // The listener is set on every bind, so a recycled row reports the item it now shows,
            // and both item arguments are the same object.
            holder.itemView.setOnClickListener {
                childClickListener?.invoke(it, item, item)
            }
        }
    }
}
