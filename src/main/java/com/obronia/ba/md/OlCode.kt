/*
 * Enumerates download states, each pairing a numeric code with a display tag.
 */
package com.obronia.ba.md

enum class OlCode(
    var code:Int,//1-下载完成，2-暂停下载，3-取消下载，-1-下载失败
    val tag:String
) {
    download_default(0,"正在下载"),
    download_success(1,"下载完成"),
    download_pause(2,"下载暂停"),
    download_cancel(3,"下载取消"),
    download_failure(-1,"下载失败")
}
