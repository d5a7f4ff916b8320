/*
 * Base activity holding a view model and a data binding. onCreate creates the view model from the
 * first type argument, sets the layout through DataBindingUtil, then calls initView and
 * createObserver; a request error of the view model is shown as a toast. While the activity lives,
 * connectivity changes are passed to onNetworkStateChanged.
 */
package app.sytadex.commonlibrary.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.sytadex.baselibrary.manage.net.NetState
import app.sytadex.baselibrary.manage.net.NetworkType
import app.sytadex.commonlibrary.vm.BaseViewModel
import com.blankj.utilcode.util.NetworkUtils
import com.hjq.toast.ToastUtils
import java.lang.reflect.ParameterizedType

abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var viewModel: VM

    lateinit var binding: DB

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    /**
     * 网络变化
     */
    open fun onNetworkStateChanged(netState: NetState) {}

    /**
     * Kept in a field so that onDestroy unregisters the same instance that onCreate registered.
     */
    private val networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() {
            onNetworkStateChanged(NetState(NetworkType.NONE))
        }

        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            onNetworkStateChanged(
                NetState(
                    when (networkType) {
                        // Wifi, ethernet, "no network" and unknown map one to one; any other
                        // NetworkUtils type becomes MOBILE.
                        NetworkUtils.NetworkType.NETWORK_WIFI -> NetworkType.WIFI
                        NetworkUtils.NetworkType.NETWORK_ETHERNET -> NetworkType.ETHERNET
                        NetworkUtils.NetworkType.NETWORK_NO -> NetworkType.NONE
                        NetworkUtils.NetworkType.NETWORK_UNKNOWN -> NetworkType.UNKNOWN
                        else -> NetworkType.MOBILE
                    }
                )
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast succeeds only when the runtime class's direct superclass is parameterized with
        // the view-model class as its first argument; otherwise a ClassCastException is thrown
        // here.
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        viewModel = ViewModelProvider(this)[vmClass]
        // The binding is set before initView and createObserver run, so both can use it.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // With a lifecycle owner, LiveData read in layout expressions updates the views while the
        // activity is active.
        binding.lifecycleOwner = this
        initView(savedInstanceState)
        createObserver()
        // Errors reported by the launch helpers arrive once each as a toast; a null message shows
        // as empty text.
        viewModel.loadingChange.errorMsg.observe(this) { toast(it ?: "") }
        NetworkUtils.registerNetworkStatusChangedListener(networkListener)
    }

    override fun onDestroy() {
        // Unregistering before super stops connectivity callbacks from reaching the activity after
        // it is destroyed.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
        super.onDestroy()
    }

    fun post(action: () -> Unit) {
        // The action runs later on the main thread, after the current message finishes.
        window.decorView.post(action)
    }

    fun toast(text: CharSequence) {
        ToastUtils.show(text)
    }
}
