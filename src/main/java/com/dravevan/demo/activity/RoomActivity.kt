/*
 * Runs insert, query, update and delete calls on AppData rows through AppDatabase and its DAO, one
 * call per button, and reports each result as a toast. After each call that changes rows,
 * refreshList reloads every row from doFindAll into the shared BarrageAdapter, which shows each
 * row's ext text. inaBtn2 builds a batch of rows and inserts it after a delay while a loading
 * indicator is shown.
 */
package com.dravevan.demo.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obronia.ba.db.AppDatabase
import com.obronia.ba.of.AppData
import com.obronia.ba.util.DoubleUtils
import com.obronia.ol.BaseAdapter
import com.obronia.ol.BindingActivity
import com.obronia.ol.R
import com.dravevan.demo.databinding.ActivityRoomBinding

class RoomActivity  : BindingActivity<ActivityRoomBinding>() {

    /**
     * The adapter is built only on the first read of the adapter property, which happens when
     * initView attaches it to the recycler view.
     */
    private val adapterLazy = lazy { BarrageAdapter() }

    override fun initView(intent: Intent) {
        title = "Room数据库操作实践"

        binding.recyclerView.adapter = adapter

        // Fills the list with the rows already stored before any button is pressed.
        refreshList()


        binding.inaBtn1.setOnClickListener {
            // Text is inserted only when DoubleUtils.isFastClick() returns false, and blank input
            // only produces a toast.
            if (!DoubleUtils.isFastClick()) {
                if (!TextUtils.isEmpty(binding.editText.text)) {
                    val saveData = AppData()
                    saveData.ext = binding.editText.text.toString()
                    AppDatabase.insert(saveData)
                    toast("插入成功")
                    refreshList()
                } else toast("输入的内容不能为空")
            }
        }

        binding.inaBtn3.setOnClickListener {
            val queryAll = AppDatabase.getAppDao().doFindAll()
            if (queryAll?.isNotEmpty()!!) {
                toast("查询成功：size=${queryAll.size}")
                refreshList()
            } else toast("查询成功：数据库无内容")

        }
        binding.inaBtn4.setOnClickListener {
            val first = AppDatabase.get()
            toast("查询成功：id=${first.sid};ext=${first.ext}")
        }
        binding.inaBtn5.setOnClickListener {
            // The DAO update receives AppData(2), which carries only the new ext text set below.
            val updateBean = AppData(2)
            updateBean.ext = "我是更新数据"
            AppDatabase.getAppDao().update(updateBean)
            toast("更新成功")
            refreshList()
        }
        binding.inaBtn6.setOnClickListener {
            AppDatabase.getAppDao().updateAll()
            toast("更新成功")
            refreshList()
        }
        binding.inaBtn7.setOnClickListener {
            val data = AppData(1)
            AppDatabase.getAppDao().delete(data)
            toast("删除成功")
            refreshList()
        }
        binding.inaBtn8.setOnClickListener {
            AppDatabase.getAppDao().delAllSaveData()
            toast("删除成功")
            refreshList()
        }
        adapter.addChildClickViewIds(R.id.tvName, R.id.tvContent)
        // Child clicks fire only for the view ids registered above. The position i indexes the
        // adapter's current data, and a fixed text is shown when ext is null.
        adapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.tvName -> toast(adapter.data[i].ext ?: "空数据")
                R.id.tvContent -> toast("Bgwan")
            }
        }
        adapter.clickListener = { v, item, data ->
        }
    }

    //模拟30条
    fun inaBtn2(v: View) {
        showLoading("正在插入")
        val data = arrayListOf<AppData>()
        // 1..<31 excludes 31, so rows 1 to 30 are built, with ext values "1中国" through "30中国".
        for (i in 1..<31) {
            val saveData = AppData()
            saveData.ext = "${i}中国"
            data.add(saveData)
        }
        // The batch insert, refresh and hideLoading run on mHandler one second later, so the
        // loading indicator shown above stays up for at least that delay.
        mHandler.postDelayed({
            AppDatabase.getAppDao().insertBatch(data)
            toast("批量插入成功")
            refreshList()

            hideLoading()

        }, 1000)
    }


    fun refreshList() {
        val queryAll = AppDatabase.getAppDao().doFindAll()
        adapter.setList(queryAll)
    }

    inner class BarrageAdapter(data: MutableList<AppData>? = null) :
        BaseAdapter<AppData>(R.layout.an_item_barrage, data) {

        var clickListener: ((View, AppData, AppData) -> Unit)? = null

        override fun bind(holder: BaseViewHolder, item: AppData) {
            holder.setText(R.id.tvName, item.ext)
        }
    }

    val adapter: BarrageAdapter by adapterLazy
}
