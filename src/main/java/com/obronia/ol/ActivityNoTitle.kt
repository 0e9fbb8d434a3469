package com.obronia.ol

/**
 * 页面不需要标题栏时，添加此注解
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityNoTitle
