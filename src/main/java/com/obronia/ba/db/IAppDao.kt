/*
 * Data-access contract for AppData rows, with both plain and LiveData versions of the list
 * queries. AppDatabase.get reads code 1 through getOne and inserts a default row when that returns
 * null.
 */
package com.obronia.ba.db

import androidx.lifecycle.LiveData
import com.obronia.ba.of.AppData

/**
 * @属性: room操作
 */
interface IAppDao {


    fun getOne(code: Int): AppData?


    fun doFindAll(): List<AppData>


    fun doFindAll2(): LiveData<List<AppData>>


    fun insert(vararg appData: AppData)

    fun insert2(vararg appData: AppData)

    fun delete(vararg appData: AppData)

    fun update(vararg appData: AppData)

    // 查询
    fun doFindByName(name:String, type:String) : AppData?

    fun loadAllByIds(usersIds:Array<Int>) : List<AppData>

    fun loadAllByIds2(usersIds:Array<Int>) : LiveData<List<AppData>>

    fun insertBatch(appDataList : List<AppData>)

    fun updateAll()



    fun delAllSaveData()
}
