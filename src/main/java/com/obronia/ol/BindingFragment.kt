package com.obronia.ol

import androidx.databinding.ViewDataBinding
import com.obronia.ba.md.BaseViewModel

/**
 * 页面为 Fragment 并且需要 DataBinding 支持的需要实现此类创建活动页面对象
 */
abstract class BindingFragment<V : ViewDataBinding> : com.obronia.ol.md.BindingFragment<V, BaseViewModel>()
