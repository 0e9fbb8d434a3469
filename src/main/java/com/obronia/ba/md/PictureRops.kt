/*
 * Holds image display settings as a Serializable object: a source given as resource ids or URLs,
 * plus zoom, position, offsets and original size.
 */
package com.obronia.ba.md

import java.io.Serializable

/**
 * 显示图片信息参数
 */
class PictureRops:Serializable {
    var ids: IntArray = intArrayOf()//图片资源id
    var images: List<String> = arrayListOf()//图片url列表
    var zoomLevel:Int = 0 //显示缩放级别
    var position:Int = 0 //显示当前位置图片
    var offsetX:Int = 0 //显示图片左右偏移量
    var offsetY:Int = 0 //显示图片上下偏移量
    var imageWidth:Int = 0 //显示图片原始宽
    var imageHeight:Int = 0 //显示图片原始高

    /**
     * Each constructor sets only one source and sometimes the zoom; the other source stays empty,
     * and position, offsets and size stay 0 until assigned.
     */
    constructor(idRes:IntArray,zoomLevel:Int){
        ids = idRes
        this.zoomLevel = zoomLevel
    }
    constructor(pathUrl:List<String>){
        images = pathUrl
    }
    constructor(idRes:IntArray){
        ids = idRes
    }
    constructor(pathUrl:List<String>,zoomLevel:Int){
        images = pathUrl
        this.zoomLevel = zoomLevel
    }

    companion object{
        /**
         * A fixed serialVersionUID keeps serialized instances readable while the class shape is
         * unchanged.
         */
        private const val serialVersionUID:Long = 5509873846932727479L
    }
}
