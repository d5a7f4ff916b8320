/*
 * Base of the app's pages. It inflates getLayoutId() through DataBindingUtil, creates the view
 * model named by the first type argument, finds the page's TitleBar (if the layout has one) and
 * listens to it, then calls initView and createObserver. lazyLoad runs the first time the page is
 * resumed after its view was created, which inside a ViewPager means when it is first shown. The
 * view model's request events are routed to showLoading / dismissLoading, showErrorMsg,
 * showErrorView and showEmptyView, which pages override to show the state in their own views.
 */
package app.sytadex.travel.fragment.base

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.travel.event.RequestLocationEvent
import app.sytadex.travel.ext.back
import app.sytadex.travel.utils.MMKVUtil
import app.sytadex.travel.vm.AppDataViewModel
import app.sytadex.travel.widget.dialog.LoadingDialog
import app.sytadex.travel.widget.dialog.MessageDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import java.lang.reflect.ParameterizedType

/**
 * Subclasses must give concrete types as the direct type arguments, because viewModel reads the
 * first one from the generic superclass by reflection.
 */
abstract class LisperFragment<VM : BaseViewModel?, DB : ViewDataBinding?> : Fragment(), OnTitleBarListener {

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        // This reads the direct superclass only. A deeper subclass whose parent is not
        // parameterized would give no ParameterizedType here, and the cast fails.
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<BaseViewModel>
        // Scoped to this fragment, so the view model lives as long as the fragment, not its view.
        ViewModelProvider(this)[vmClass] as VM
    }

    /**
     * Set in onCreateView; reading binding before then throws NullPointerException.
     */
    private var mBinding: DB? = null

    val binding: DB
        get() = mBinding!!

    /**
     * 应用共享数据
     */
    val appDataViewModel: AppDataViewModel by activityViewModels()

    /**
     * Found in onViewCreated. It stays null when the layout has no TitleBar, and then title,
     * setTitle and setRightIcon do nothing.
     */
    var titleBar: TitleBar? = null
        private set

    var title: CharSequence?
        get() = titleBar?.title
        set(value) {
            titleBar?.title = value
        }

    /**
     * Reset to true for every new view, so lazyLoad runs once more after a view is recreated, for
     * example on return from the back stack.
     */
    private var isFirst = true

    /**
     * Created on the first showLoading and reused afterwards, so one builder serves every loading
     * message of this fragment.
     */
    private var loadingBuilder: LoadingDialog.Builder? = null

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    /**
     * 懒加载: 页面第一次显示时调用
     */
    open fun lazyLoad() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false because the Fragment adds the returned root itself.
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false)
        mBinding = dataBinding as DB
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        // Binding expressions observing LiveData then update only while the view lifecycle is
        // active.
        mBinding!!.lifecycleOwner = viewLifecycleOwner
        titleBar = findTitleBar(view)
        titleBar?.setOnTitleBarListener(this)
        // initView runs after the title bar is found, so setTitle inside it reaches the bar.
        // createObserver follows, then the base observers are attached.
        initView(savedInstanceState)
        createObserver()
        // The observers are tied to viewLifecycleOwner, so they go away with the view. A null
        // loading value closes the dialog, and any other value shows it with that text.
        viewModel!!.loadingChange.run {
            loading.observe(viewLifecycleOwner) {
                if (it == null) dismissLoading() else showLoading(it)
            }
            // Null messages become empty strings before they reach the overridable handlers.
            errorMsg.observe(viewLifecycleOwner) { showErrorMsg(it ?: "") }
            errorView.observe(viewLifecycleOwner) { showErrorView(it ?: "") }
            empty.observe(viewLifecycleOwner) { showEmptyView() }
        }
    }

    override fun onResume() {
        super.onResume()
        // isFirst is cleared before lazyLoad, so later resumes skip it until onViewCreated sets it
        // again.
        if (isFirst) {
            isFirst = false
            lazyLoad()
        }
    }

    private fun findTitleBar(view: View): TitleBar? {
        // Depth-first search in child order: the root view is checked first, and the first
        // TitleBar found wins.
        if (view is TitleBar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findTitleBar(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /**
     * 空数据
     */
    open fun showEmptyView() {}

    /**
     * 页面请求出错
     */
    open fun showErrorView(msg: String) {
        // By default both error hooks only toast the message.
        toast(msg)
    }

    /**
     * 请求出错提示
     */
    open fun showErrorMsg(msg: String) {
        toast(msg)
    }

    /**
     * 返回键: 由 Activity 调用
     */
    open fun onBackPressed() {}

    override fun onLeftClick(view: View) {
        back()
    }

    fun setTitle(@StringRes id: Int) {
        title = getString(id)
    }

    fun setTitle(text: String) {
        title = text
    }

    fun setRightIcon(@DrawableRes id: Int) {
        titleBar?.setRightIcon(id)
    }

    /**
     * 是否已经登录
     */
    fun isLogin(): Boolean {
        // Only the presence of a token is checked; its content is not examined.
        return MMKVUtil.getToken() != null
    }

    fun toast(text: String) {
        ToastUtils.show(text)
    }

    fun toast(@StringRes id: Int) {
        ToastUtils.show(id)
    }

    /**
     * 请求定位。已有定位权限时直接开始定位并返回false，页面随即加载；否则先说明原因并返回true，
     * 用户同意后开始定位（MainActivity申请权限），无论同意与否都调用block让页面加载。
     * 定位结果以key为名发到AppDataViewModel.locationResult，页面据此刷新。
     */
    fun needRequestLocation(key: String, reason: String, block: () -> Unit): Boolean {
        if (PermissionX.isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // block is not called on this path, so a caller that gets false must start loading
            // itself.
            LiveEventBus.get<RequestLocationEvent>("RequestLocationEvent").post(RequestLocationEvent(key))
            return false
        }
        // The dialog is built as not cancelable. The first callback only runs block; the second
        // posts the location event with this key and then runs block.
        MessageDialog.Builder(requireContext(), {
            block()
        }, {
            LiveEventBus.get<RequestLocationEvent>("RequestLocationEvent").post(RequestLocationEvent(key))
            block()
        }).showTitle(false)
            .setMessage(reason)
            .setCancelable(false)
            .show()
        return true
    }

    /**
     * 先收起软键盘再执行
     */
    fun hideSoftInputAfter(block: () -> Unit) {
        // The keyboard is hidden before block runs, so any dialog or navigation in block starts
        // with the keyboard already closed.
        KeyboardUtils.hideSoftInput(requireActivity())
        block()
    }

    fun showSoftInput(view: View) {
        // Posted to the view's message queue so the request runs after the current work, for
        // example right after the view is added in initView.
        view.post { KeyboardUtils.showSoftInput(view) }
    }

    fun showLoading(msg: String) {
        // The builder is created lazily from the activity and cached; later calls only change the
        // message and show it again.
        val builder = loadingBuilder ?: LoadingDialog.Builder(requireActivity()).also { loadingBuilder = it }
        builder.setMessage(msg).show()
    }

    fun dismissLoading() {
        // Does nothing if no loading dialog was ever shown.
        loadingBuilder?.dismiss()
    }
}
