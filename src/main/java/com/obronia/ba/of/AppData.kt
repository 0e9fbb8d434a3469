/*
 * Holds app-wide configuration and session values in one serializable data class. Only sid and
 * baseUrl are constructor properties, so only they take part in equals, hashCode, copy and
 * toString; every other field is a mutable property with its own default.
 */
package com.obronia.ba.of

import java.io.Serializable

data class AppData(val sid: Int = 0,var baseUrl: String = "https://storage.example/") :
        Serializable {
    var serialVersionUID: Long = 870219083;
    var appLanguage: String = ""
    var humanCode: String? = "";

    var appToken: String? = "";
    var buglyId: String? = "";
    var authorization: String? = "";
    var versionCode: Int = 200;
    var channelCode: String? = "OL_ANDROID";
    var channelId: String? = "ol_channelId";
    var channelName: String? = "ol_channel_name";
    var appCode: String? = "OLAPP";
    var versionName: String? = "2.0.0";
    var node: String? = "ol";
    var platform: String? = "";
    var host: String? = "storage.example";
    var platformUrl: String? = "";
    var excludeApi: String? = "";
    var ext: String? = "";

    /**
     * Both flags start false on each new instance, and callers set them directly.
     */
    var isLogin:Boolean = false;
    var openLog : Boolean = false;
}
