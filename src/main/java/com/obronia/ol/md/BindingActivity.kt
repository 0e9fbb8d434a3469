/*
 * Base activity that inflates its binding V by reflection on its own generic superclass and pairs
 * it with a view model M. getLayout builds the binding and gets M from the activity-scoped
 * provider or as a plain BaseViewModel. It then registers M as a lifecycle observer and applies
 * extra variables from getVariables. viewBehavior routes a model's events to this activity's UI
 * methods, and onDestroy removes the observer.
 */
package com.obronia.ol.md

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.obronia.ba.md.BaseViewModel
import com.obronia.ba.net.interce.HttpLogger
import com.obronia.ol.ba.OLActivity
import java.lang.reflect.ParameterizedType

/**
 * activity viewBinding基类
 */
abstract class BindingActivity<V : ViewDataBinding, M : BaseViewModel> : OLActivity() {

    lateinit var binding: V
        private set
    lateinit var vm: M
        private set

    override fun getLayout(): View {
        var bindingLayout: View
        // Only the direct superclass is inspected, so a concrete activity must extend
        // BindingActivity itself with concrete type arguments; BindingActivity<MainBinding,
        // MainVm> gives types [MainBinding, MainVm].
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val types = type.actualTypeArguments
            try {
                //获取父类泛型类型，这里取的是V
                val cls = types[0] as Class<*>
                //加载对应的ViewBinding
                // VB(LayoutInflater) or VB(LayoutInflater,ViewGroup,boolean)
                //获取泛型类的成员方法
                val method = cls.getDeclaredMethod("inflate", LayoutInflater::class.java)
                //获取ViewBinding，绑定到view上
                binding = method.invoke(null, layoutInflater) as V
                // The binding gets this activity as lifecycle owner so LiveData used in the layout
                // updates with the activity's lifecycle.
                if (types.size == 2) {//有ViewModel
                    vm = getActivityDataModel(types[1] as Class<M>)
                    binding.lifecycleOwner = this
                    // Looks up the BR class by the app package name; a missing class or missing
                    // "vm" field only leaves vm off the layout, the wiring below still runs.
                    try {
                        val brClass = Class.forName("$packageName.BR")
                        if (brClass.getDeclaredField("vm").get(null) != null) {
                            brClass.getDeclaredField("vm").get(null)?.let { binding.setVariable(it as Int, vm) }
                        }
                    } catch (e: Exception) {
                        HttpLogger.e("error：${e.message}")
                    }
                } else {
                    // The unchecked cast passes at runtime because M is erased.
                    vm = BaseViewModel() as M
                }
                vm.setApp(application)
                lifecycle.addObserver(vm)
                val vars = SparseArray<Any>()
                // Subclasses fill vars with BR id to value pairs; each value that is itself a
                // BaseViewModel also gets its events routed by viewBehavior before it is set on
                // the binding.
                getVariables(vars)
                if (vars.size() > 0) {
                    for (i in 0 until vars.size()) {
                        val key = vars.keyAt(i)
                        val value = vars.valueAt(i)
                        if (value is BaseViewModel) {
                            viewBehavior(value)
                        }
                        binding.setVariable(key, value)
                    }
                }
                bindingLayout = binding.root
            } catch (e: Exception) {
                e.printStackTrace()
                HttpLogger.e("error：${e.message}")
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

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(vm)
    }

    /**
     * Loading and toast handlers are plain assignments, so a later call replaces them; the other
     * four events are observed with this activity as owner.
     */
    fun viewBehavior(vm: BaseViewModel) {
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

    override fun dataEvent() {
        viewBehavior(vm)
    }

    /**
     * Open so subclasses can pick another source; the default asks activityProvider, which scopes
     * the model to this activity.
     */
    open fun <T : ViewModel> getActivityDataModel(aClass: Class<T>): T {
        return activityProvider.get(aClass)
    }
}
