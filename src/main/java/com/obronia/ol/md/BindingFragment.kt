/*
 * Base fragment that inflates its binding V by reflection on its generic superclass, without
 * attaching it to the parent. It pairs the binding with a view model M from the fragment-scoped
 * provider or a plain BaseViewModel. getVariables supplies extra layout variables, and dataEvent
 * routes the model's loading, toast, empty, error, navigation and back-press events to this
 * fragment's UI methods. onDestroyView unbinds the layout.
 */
package com.obronia.ol.md

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.obronia.ba.md.BaseViewModel
import com.obronia.ol.ba.OLFragment
import java.lang.reflect.ParameterizedType

/**
 * fragment viewBinding基类
 * 子v必须继承，不然加载不了viewBinding
 */
abstract class BindingFragment<V : ViewDataBinding, M : BaseViewModel> : OLFragment() {

    lateinit var binding: V
        private set
    lateinit var vm: M
        private set

    override fun getLayout(inflater: LayoutInflater, parent: ViewGroup?): View {
        var bindingLayout: View
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val types = type.actualTypeArguments
            try {
                //获取父类泛型类型，这里取的是V
                val cls = types[0] as Class<*>
                //加载对应的ViewBinding
                // VB(LayoutInflater) or VB(LayoutInflater,ViewGroup,boolean)
                //获取泛型类的成员方法
                val method = cls.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                //获取ViewBinding，绑定到view上
                binding = method.invoke(null, layoutInflater, parent, false) as V
                if (types.size == 2) {//有ViewModel
                    vm = getFragmentDataModel(types[1] as Class<M>)
                    lifecycle.addObserver(vm)
                    binding.lifecycleOwner = this
                    // Null activity makes this look up "null.BR"; that or another missing BR class
                    // or "vm" field only leaves vm off the layout, the wiring below still runs.
                    try {
                        val brClass = Class.forName("${activity?.packageName}.BR")
                        if (brClass.getDeclaredField("vm").get(null) != null) {
                            brClass.getDeclaredField("vm").get(null)?.let { binding.setVariable(it as Int, vm) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    vm = BaseViewModel() as M
                }
                vm.setApp(mThis.application)
                lifecycle.addObserver(vm)
                val vars = SparseArray<Any>()
                getVariables(vars)
                // Unlike the activity, values here are only set on the binding; a model passed
                // this way gets no event routing.
                if (vars.size() > 0) for (i in 0 until vars.size()) {
                    val key = vars.keyAt(i)
                    val value = vars.valueAt(i)
                    binding.setVariable(key, value)
                }
                bindingLayout = binding.root
            } catch (e: Exception) {
                e.printStackTrace()
                bindingLayout = binding.root
            }
        } else {
            bindingLayout = binding.root
        }
        return bindingLayout
    }

    open fun getVariables(vars: SparseArray<Any>) {

    }

    override fun setLayoutId(): Int {
        return 0
    }

    /**
     * Loading and toast handlers are assigned, replacing earlier ones; the rest are observed with
     * this fragment as owner.
     */
    override fun dataEvent() {
        vm._loadingEvent = {
            if (it.show) showLoading(it.hint) else hideLoading()
        }
        vm._toastEvent = {
            toast(it)
        }
        vm._emptyEvent.observe(this) { showEmpty(it) }
        vm._errorEvent.observe(this) { error(it) }
        vm._activityEvent.observe(this) { navigate(it.first, it.second) }
        vm._backPressEvent.observe(this) { backPress(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding's listeners on the old view; the binding field still points to it
        // until getLayout runs again.
        binding.unbind()
    }

    /**
     * Open so subclasses can pick another source; the default scopes the model to this fragment
     * through fragmentProvider.
     */
    open fun <T : ViewModel> getFragmentDataModel(fClass: Class<T>): T {
        return fragmentProvider.get(fClass)
    }
}
