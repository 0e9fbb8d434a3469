package com.obronia.ol

import androidx.databinding.ViewDataBinding

/**
 * 使用 AndroidBase 创建 Activity 时需要继承此类
 */
abstract class BaseActivity : BindingActivity<ViewDataBinding>()
