/*
 * Holds app configuration: instance fields that a subclass may override or change, a LOG object of
 * logging keys, and a companion named DEFAULT holding preference keys, request parameter names,
 * folder names and default values. Several constants alias others, such as CHANNEL_ID for
 * param_channelId and LOG.log_folder_name for FOLDER_LOG, so changing the source value changes
 * both.
 */
package com.obronia.ba

/**
 * @属性: 配置
 */
open class KConstants {

    /**
     * Open, so a subclass can replace this default of 10L.
     */
    open var default_timedelay = 10L


    /**
     * Plain mutable instance fields, so each KConstants instance keeps its own values; both start
     * false.
     */
    var ad_show_status = false
    var ad_show_preview = false

    /**
     * Keys and tag texts for logging; log_folder_name is bound at compile time to FOLDER_LOG in
     * the companion below.
     */
    object LOG {
        /**
         * 日志文件夹
         */
        const val log_folder_name = KConstants.FOLDER_LOG

        /**
         * 日志关键字
         */
        const val key_log = "default_key_log"

        /**
         * 日志是否打开key
         */
        const val key_log_open = "key_log_open"

        /**
         * 业务流程关键词
         */
        const val log_bussiness = "special.bussiness->"

        /**
         * 网络请求关键词
         */
        const val log_bussiness_http = "网络请求.http"

        /**
         * 类名
         */
        const val log_className = "com.obronia.ba: "

        /**
         * 异常错误关键词
         */
        const val log_exception_value = "程序产生异常.error："

        /**
         * 日志主题
         */
        const val LOGOL = "logol"
    }

    /**
     * Its const members compile to static fields of KConstants, so Java code reads them as
     * KConstants.X; the companion object itself is KConstants.DEFAULT.
     */
    companion object DEFAULT {

        const val EMPTY                         = ""

        /** value */
        const val value_install_app             = 0
        /**
         * Counterpart of value_install_app above, which is 0.
         */
        const val value_other                   = 1

        /**
         * 默认编码方式
         */
        const val default_encode = "UTF-8"

        const val default_human_code = "OlCode"

        const val default_app_code = "OLAPP"

        /**
         * -1 in Int, Long, Float and Double forms, so each can be passed where that exact type is
         * required.
         */
        const val default_int_value = -1
        const val default_long_value = -1L
        const val default_float_value = -1.0f
        const val default_double_value = -1.0

        /**
         * default_base_url is built from this at compile time, so changing the host changes the
         * URL as well.
         */
        const val default_host = "storage.host.example"
        const val default_node = "ol"

        /**
         * Built by string template; the trailing slash is part of the constant.
         */
        const val default_base_url = "https://$default_host/"

        const val default_channel_code = "OL_ANDROID"

        /**
         * 参数 node
         */
        const val param_node_name = "node"

        /**
         * 参数 baseUrl
         */
        const val param_baseUrl = "baseUrl"

        /**
         * 渠道ID
         */
        const val param_channelId = "ol_channelId"

        /**
         * Unlike the ol_ channel parameters, this key carries no prefix.
         */
        const val param_buglyId = "buglyId"

        /**
         * 渠道NAME
         */
        const val param_channelName = "ol_channel_name"

        /**
         * token app
         */
        const val param_appToken = "token"

        /**
         * auth
         */
        const val param_authorization = "authorization"

        /**
         * 数据库地址
         */
        const val param_db_root = "db_root"

        /**
         * Parameter names in camelCase, like param_baseUrl.
         */
        const val param_appCode = "appCode"

        const val param_accessToken = "accessToken"

        const val param_channelCode = "channelCode"

        /**
         * 频道Id
         */
        const val CHANNEL_ID = param_channelId

        /**
         * 频道NAME
         */
        const val CHANNEL_LEVEL = param_channelName

        /**
         * 展示位置
         */
        const val key_show_location = "show_location"

        /**
         * 展示主页底部栏
         */
        const val key_show_barmore = "barmore"

        /**
         * The stored key text, apk_install_path, differs from the constant's name.
         */
        const val key_download_content = "apk_install_path"

        const val key_title = "title"
        const val key_url = "url"

        /**
         * 版本忽略
         */
        const val key_version_ignore = "ignore_version"

        /**
         * 版本码 过滤
         */
        const val key_version_ignore_code = "ignore_version_code"

        /**
         * 下载自义超时时间
         */
        const val download_timeout = 2L

        /**
         * http超时时间
         */
        const val http_timeout = 2L

        /**
         * 路径
         */
        const val FOLDER_ROOT = "AppRoot"

        /**
         * 日志文件夹
         */
        const val FOLDER_LOG = "log"

        /**
         * apk下载目录
         */
        const val FOLDER_APK = "apk"

        /**
         * 缓存文件夹
         */
        const val FOLDER_CACHE = "cache"

        /**
         * 临时文件夹
         */
        const val FOLDER_TEMP = "temp"

        /**
         * 下载文件夹
         */
        const val FOLDER_DOWNLOAD = "download"

        /** 音乐文件夹 */
        const val FOLDER_MUSIC = "music"

        /**
         * 影片文件夹
         */
        const val FOLDER_MOVIE = "movie"

        /**
         * 公用文件夹
         */
        const val FOLDER_PUBLIC = "public"

        /**
         * 图片
         */
        const val FOLDER_IMAGES = "image"

        /**
         * 共用提交的key
         */
        const val req_key_obj = "req_key_obj"

        /**
         * The key text, picture_info, differs from the constant's name.
         */
        const val key_picture = "picture_info"


        /**
         * 设备信息
         */
        const val key_device_info = "device_info"

        /**
         * 应用语言key
         */
        const val key_app_language = "app_language"

        /**
         * 应用运行key
         */
        const val key_app_runtime = "app_runtime"

        /**
         * h5 是否要显示右上角展示版权方链接
         */
        const val key_showCopyRightLink = "showCopyRightLink"

        /**
         * h5 是否隐藏版权方
         */
        const val key_h5hideCopyRightAuthor = "hideCopyRightAuthor"

        /**
         * uuid
         */
        const val key_uuid = "uuid"

        /**
         * 状态key
         */
        const val key_status_sctnk = "lkssl"

        /**
         * 业务编号
         */
        const val key_businesscode = "key_businesscode"

        /**
         * 模式key
         */
        const val key_mode = "key_ol_mode"

        /**
         * 应用图标
         */
        const val APP_ICON = "app_icon"

        /**
         * 系统监听器数据
         */
        const val system_receiver = "system_receiver"

        /**
         * 行为key
         */
        const val action_ol = "action_ol"

        /**
         * 网络转换
         */
        const val bus_net_change = "bus_net_change"

        const val ad_default_time = 3

        /**
         * Fixed names for shared resources; the text does not match the constant names, so search
         * by value when tracing their use.
         */
        const val PUBLIC_THREAD_NAME = "livery_thread"

        const val PUBLIC_CALENDARS_NAME = "livery_calendars"

        /**
         * SharedPreferences 文件名
         */
        const val SP_NAME = "app_prefs"

        /**
         * 全局错误回调写入的标记
         */
        const val key_use_anapp = "use_anapp"

        /**
         * 下载的表名
         */
        const val database_download = "info_download"

        /**
         * 日夜间模式
         */
        const val day_night_mode = "daynight_mode"

        /**
         * Unlike most keys here, the name and the value are the same text.
         */
        const val livery_rops_key = "livery_rops_key"
    }

}
