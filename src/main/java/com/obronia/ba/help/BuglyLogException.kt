package com.obronia.ba.help

/**
 * 用于上报日志的异常
 */
class BuglyLogException : Exception()
