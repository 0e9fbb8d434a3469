package com.obronia.ba.md

/**
 * 更新存储节点实体类
 * humanCode: 用于更新三级库真实域名映射枚举类名
 * node: 更新文件存储节点
 * host: 外网图片，文件域名请求文件
 * url: 请求public水印文件路径
 */
data class PlatformData(
    val humanCode:String? = "OlCode",
    val node:String? = "ol",
    val host:String? = "oss.storage.example",
    val url:String? = "https://oss.storage.example/"
)
