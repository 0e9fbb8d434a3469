package com.obronia.ba.ee

import java.io.Serializable

/**
 * 事件的接口
 */
interface LiveEvent : Serializable
