/*
 * Hosts the app's navigation screens and runs four background jobs driven by event-bus messages:
 * audio playback, queued park uploads, route image caching and foreground location tracking. A
 * RequestLocationEvent asks for location permissions, and once they are granted Tencent location
 * updates start. Each fix goes from locationListener as a broadcast carrying a
 * "longitude;latitude" string, and locationChangeBroadcastReceiver parses it into a LocationResult
 * posted to appDataViewModel. mainStateViewModel.name records which screen asked for location, and
 * updates stop after one result unless that name is "TravelFragment". startLocationService and
 * stopLocationService use the lateinit manager and request, so initLocation must run before either
 * is called.
 */
package app.sytadex.travel

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.sytadex.baselibrary.manage.net.NetState
import app.sytadex.commonlibrary.activity.BaseVmDbActivity
import app.sytadex.commonlibrary.ext.appContext
import app.sytadex.travel.data.LocationResult
import app.sytadex.travel.databinding.ActivityMainBinding
import app.sytadex.travel.event.CheckRule
import app.sytadex.travel.event.LoginEvent
import app.sytadex.travel.event.MediaPlayerEvent
import app.sytadex.travel.event.ParkEvent
import app.sytadex.travel.event.RequestLocationEvent
import app.sytadex.travel.fragment.MainFragment
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.utils.Gps
import app.sytadex.travel.utils.MMKVUtil
import app.sytadex.travel.vm.AppDataViewModel
import app.sytadex.travel.vm.request.MainRequestViewModel
import app.sytadex.travel.vm.state.MainStateViewModel
import app.sytadex.travel.widget.dialog.MessageDialog
import app.sytadex.travel.worker.UploadParkWorker
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.logcat.LogCat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.AutoSizeCompat

/**
 * Gives its MainRequestViewModel to the base activity as viewModel, which supplies the route,
 * user-info and kmc info LiveData observed in createObserver.
 */
class MainActivity : BaseVmDbActivity<MainRequestViewModel, ActivityMainBinding>() {

    /**
     * Handed to the base activity through getLayoutId.
     */
    private val layoutId = R.layout.activity_main

    internal val appDataViewModel by viewModels<AppDataViewModel>()

    /**
     * Holds isPlaying, which tracks playback for onResume, and name, the screen that last started
     * location; the receiver checks name to decide whether updates keep running.
     */
    internal val mainStateViewModel by viewModels<MainStateViewModel>()

    /**
     * Assigned only in initLocation; onDestroy checks isInitialized before stopping updates.
     */
    private lateinit var tencentLocationManager: TencentLocationManager

    private lateinit var tencentLocationRequest: TencentLocationRequest

    private var notificationManager: NotificationManager? = null
    /**
     * Set after the first channel is registered, so buildNotification creates the channel once per
     * activity instance.
     */
    private var isCreateChannel = false

    /**
     * Path from the latest START event; used as the data source and sent back in AUTO_END events
     * so listeners can tell which track ended.
     */
    private var mediaPath: String? = null

    /**
     * Created on the first playStart and reused for later tracks; released and cleared in
     * onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * The receiver is registered as not exported, and locationListener addresses its broadcasts to
     * this package, so only this app's location broadcasts arrive. The route list fetched here
     * comes back through travelRouteLiveData, whose observer caches each route image.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(RECEIVER_ACTION)
        ContextCompat.registerReceiver(
            this,
            locationChangeBroadcastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        viewModel.getRoutes()
    }

    /**
     * 初始化地图定位
     */
    fun initLocation(){
        // Tags location requests with the Android id stored by MMKVUtil.
        tencentLocationManager = TencentLocationManager.getInstance(applicationContext)
        tencentLocationManager.setDeviceID(this, MMKVUtil.getAndroidId())
        tencentLocationRequest = TencentLocationRequest.create()
        //定位间隔
        tencentLocationRequest.interval = 8000
        //定位级别
        tencentLocationRequest.requestLevel = 0
        //允许使用GPS
        tencentLocationRequest.isAllowGPS = true
    }

    /**
     * On MainFragment the app goes to the home screen and returns early, so the back stack is not
     * popped and no CheckRule is posted. A LisperFragment runs its own back handling first and is
     * then still popped by super. Any other fragment is only popped. CheckRule is posted after the
     * pop.
     */
    override fun onBackPressed() {
        hideSoftInput()
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val navFragment = fragment?.childFragmentManager?.primaryNavigationFragment
        when (navFragment) {
            is MainFragment -> {
                ActivityUtils.startHomeActivity()
                return
            }
            is LisperFragment<*, *> -> {
                navFragment.onBackPressed()
            }
        }
        super.onBackPressed()
        LiveEventBus.get<CheckRule>("CheckRule").post(CheckRule())
    }

    private fun hideSoftInput() {
        post {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Both bus observers were added with observeForever, which has no lifecycle, so they must be
     * removed here or they keep calling into a destroyed activity. The receiver unregistered here
     * is the one registered in initView.
     */
    override fun onDestroy() {
        mediaPlayer?.let {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
            }
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent").removeObserver(mediaPlayerObserve)
        LiveEventBus.get<ParkEvent>("ParkEvent").removeObserver(parkEventObserver)
        if (::tencentLocationManager.isInitialized) {
            stopLocationService()
        }
        unregisterReceiver(locationChangeBroadcastReceiver)
        super.onDestroy()
    }

    override fun onNetworkStateChanged(netState: NetState) {
        LogCat.e("网络变化: " + netState.networkType.desc)
    }

    /**
     * Applies AutoSize's density conversion on every resource lookup before returning the
     * resources.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    /**
     * Coming back from the system location settings opened by the GPS dialog restarts updates
     * whatever resultCode says.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            GPS_RESULT -> {
                startLocationService()
            }
        }
    }

    /**
     * Reuses a single player: stop if playing, then reset so the player is back in the idle state
     * that setDataSource requires. Preparation runs asynchronously and playback begins in the
     * prepared callback, which also sets isPlaying. Completion, a player error, and an exception
     * from setDataSource or prepare each post AUTO_END with the current path. Returning true from
     * the error listener marks the error handled.
     */
    private fun playStart() {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            mediaPlayer?.let {
                if (it.isPlaying) {
                    it.stop()
                }
                it.reset()
                it.setDataSource(mediaPath)
                it.prepareAsync()
                it.setOnPreparedListener { mp ->
                    mp.start()
                    mainStateViewModel.isPlaying.set(true)
                }
                it.setOnCompletionListener {
                    mainStateViewModel.isPlaying.set(false)
                    LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent").post(MediaPlayerEvent(mediaPath, MediaPlayerEvent.AUTO_END))
                }
                it.setOnErrorListener { mp, what, extra ->
                    LogCat.e("播放失败")
                    mainStateViewModel.isPlaying.set(false)
                    LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent").post(MediaPlayerEvent(mediaPath, MediaPlayerEvent.AUTO_END))
                    true
                }
            }
        } catch (e: Exception) {
            LogCat.e(e.localizedMessage)
            toast(getString(R.string.play_failed))
            LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent").post(MediaPlayerEvent(mediaPath, MediaPlayerEvent.AUTO_END))
        }
    }

    /**
     * A null path stops any playback. Otherwise playback stops only if the path matches the
     * current track, so a stop meant for another track leaves this one playing. The player is left
     * stopped, and playStart resets it before reuse.
     */
    private fun playStop(path: String?) {
        if (path == null || path == mediaPath) {
            mediaPlayer?.let {
                if (it.isPlaying) {
                    it.stop()
                    mainStateViewModel.isPlaying.set(false)
                }
            }
        }
    }

    /**
     * Restarts the player when isPlaying is still true. With a stored token it posts
     * LoginEvent(true), which the observer in createObserver turns into a fresh getUserInfo
     * request on each resume.
     */
    override fun onResume() {
        super.onResume()
        mediaPlayer?.let {
            if (mainStateViewModel.isPlaying.get()!!) {
                it.start()
            }
        }
        if (isLogin()) {
            LiveEventBus.get<LoginEvent>("LoginEvent").post(LoginEvent(true))
        }
    }

    /**
     * Caches images under the app's external data folder "map_route", naming each file after the
     * URL's file name. An existing file skips the download, so two URLs that share a file name
     * share one cached file. Glide decodes the image, and the PNG is written on the IO dispatcher
     * so disk work stays off the main thread.
     */
    private fun downloadImage(imagePath: String?) {
        if (imagePath.isNullOrEmpty()) {
            return
        }
        val parent = File(PathUtils.getExternalAppDataPath() + File.separator + "map_route")
        if (!parent.exists()) {
            parent.mkdirs()
        }
        val file = File(parent,FileUtils.getFileName(imagePath))
        if (!file.exists()) {
            LogCat.e("下载图片 $imagePath")
            Glide.with(this).load(imagePath).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    lifecycleScope.launch {
                        // 保存到本地
                        withContext(Dispatchers.IO) {
                            ImageUtils.save(ImageUtils.drawable2Bitmap(resource), file, Bitmap.CompressFormat.PNG)
                        }
                    }
                }
                // Nothing from the drawable is kept beyond saving it, so there is nothing to
                // release.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
    }

    override fun createObserver() {
        LiveEventBus.get<LoginEvent>("LoginEvent").observe(this, {
            if ((it as LoginEvent).flag) {
                viewModel.getUserInfo()
            }
        })
        // The user info is saved to MMKV under "user" and published to the shared app view model.
        viewModel.userInfoResult.observe(this, {
            MMKVUtil.setObject("user", it)
            appDataViewModel.userInfo.value = it
        })
        // START records the requesting screen's name in the permission callback before starting
        // updates; a fine or coarse grant is enough, so a denied background permission does not
        // block tracking. Any other request type clears the name and stops updates.
        LiveEventBus.get<RequestLocationEvent>("RequestLocationEvent").observe(this, {
            it as RequestLocationEvent
            if (it.requestType == RequestLocationEvent.START) {
                PermissionX.init(this)
                    .permissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                    .onExplainRequestReason { scope, deniedList ->
                        val message = "应用提供景区游览服务需要您同意以下权限才能正常使用"
                        scope.showRequestReasonDialog(
                            deniedList,
                            message,
                            "允许",
                            "拒绝"
                        )
                    }
                    .request { _, grantedList, _ ->
                        mainStateViewModel.name.value = it.name
                        if (grantedList.contains(Manifest.permission.ACCESS_FINE_LOCATION) ||
                            grantedList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            startLocationService()
                        }
                    }
            } else {
                mainStateViewModel.name.value = null
                stopLocationService()
            }
        })
        // Forever observers keep receiving events while the activity is stopped; onDestroy removes
        // them.
        LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent").observeForever(mediaPlayerObserve)
        LiveEventBus.get<ParkEvent>("ParkEvent").observeForever(parkEventObserver)

        // map is used only to call downloadImage for each route; a null list does nothing.
        viewModel.travelRouteLiveData.observe(this) { routes ->
            routes?.map {
                downloadImage(it.imgPath)
            }
        }

        viewModel.kmcInfoLiveData.observe(this) {
            downloadImage(it.travelPageImgpath)
        }
    }

    /**
     * Only START and END are handled; other statuses, such as the AUTO_END this class posts
     * itself, are ignored.
     */
    private val mediaPlayerObserve = Observer<MediaPlayerEvent> {
        if (it.status == MediaPlayerEvent.START) {
            LogCat.e("开始播放 ${it.path}")
            mediaPath = it.path
            playStart()
        } else if (it.status == MediaPlayerEvent.END) {
            LogCat.e("停止播放")
            playStop(it.path)
        }
    }

    /**
     * Each ParkEvent becomes a one-time UploadParkWorker job carrying path, lat, lng and name.
     * Jobs share the unique name "upload". APPEND_OR_REPLACE runs a new job after the pending
     * ones, but starts a fresh chain if the earlier work failed or was cancelled. Errors while
     * building or enqueueing are only printed.
     */
    private val parkEventObserver = Observer<ParkEvent> {
        try {
            val request = OneTimeWorkRequestBuilder<UploadParkWorker>()
                .setInputData(workDataOf("path" to it.path,"lat" to it.latitude,"lng" to it.longitude,"name" to it.name))
                .build()
            WorkManager.getInstance(appContext)
                .beginUniqueWork("upload", ExistingWorkPolicy.APPEND_OR_REPLACE,request)
                .enqueue()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Foreground mode shows the notification under id 9999 so updates can continue while the app
     * is in the background. After that, each fix goes to locationListener.
     */
    private fun startLocationService() {
        val notificationId = 9999
        val notification = buildNotification()
        tencentLocationManager.enableForegroundLocation(notificationId, notification)
        tencentLocationManager.requestLocationUpdates(tencentLocationRequest, locationListener)
    }

    /**
     * Removes the listener first, then leaves foreground mode; passing true also removes the
     * notification.
     */
    internal fun stopLocationService() {
        tencentLocationManager.removeUpdates(locationListener)
        tencentLocationManager.disableForegroundLocation(true)
    }

    /**
     * 是否已经登录
     */
    private fun isLogin(): Boolean {
        // Logged in simply means a token is stored; the token is not checked any further.
        return MMKVUtil.getToken() != null
    }

    /**
     * On API 26 and above, a notification must belong to a channel. The package name serves as the
     * channel id, and the channel is registered once per activity instance. Older versions use the
     * builder that takes no channel.
     */
    private fun buildNotification(): Notification {
        val builder: Notification.Builder

        if (Build.VERSION.SDK_INT >= 26) {
            // 适配 8.0 及以上（NotificationChannel）
            if (notificationManager == null) {
                notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }

            val channelId = packageName
            if (!isCreateChannel) {
                val notificationChannel = NotificationChannel(
                    channelId,
                    "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = Color.BLUE
                notificationChannel.setShowBadge(true)
                // 向系统注册
                notificationManager!!.createNotificationChannel(notificationChannel)
                isCreateChannel = true
            }
            builder = Notification.Builder(applicationContext, channelId)
        } else {
            builder = Notification.Builder(applicationContext)
        }

        builder.setSmallIcon(R.mipmap.ic_launcher) // 设置状态栏内的小图标
            .setContentTitle(getString(R.string.app_name))
            .setContentText("定位中...")
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    this.resources, R.mipmap.ic_launcher
                )
            )
            .setWhen(System.currentTimeMillis()) // 设置该通知发生的时间

        // Before API 16 the built notification is read from the builder's notification field
        // instead of build().
        return if (Build.VERSION.SDK_INT >= 16) builder.build() else builder.notification
    }

    /**
     * An empty result means the fix failed. With GPS off, updates stop and a dialog offers the
     * location settings, opened with GPS_RESULT so onActivityResult restarts updates. With GPS on,
     * a LocationResult at 0.0, 0.0 is still posted so waiting screens get an answer.
     */
    private val locationChangeBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == RECEIVER_ACTION) {
                val result = intent.getStringExtra("result")
                if (StringUtils.isEmpty(result)) {
                    LogCat.e("定位失败")
                    if (!Gps.isOpenGps(appContext)) {
                        stopLocationService()
                        MessageDialog.Builder(
                            this@MainActivity,
                            confirm = {
                                // 跳转到系统定位设置
                                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_RESULT)
                            },
                            cancel = {
                                stopLocationService()
                            }
                        ).showTitle(false)
                            .setMessage("定位需要打开GPS")
                            .setConfirm(getString(R.string.go_setting))
                            .create().show()
                    } else {
                        val locationResult = LocationResult(
                            0.0,
                            0.0,
                            System.currentTimeMillis(),
                            mainStateViewModel.name.value
                        )
                        appDataViewModel.locationResult.postValue(locationResult)
                        if ("TravelFragment" != mainStateViewModel.name.value) {
                            stopLocationService()
                        }
                    }
                } else {
                    LogCat.e("定位成功 $result")
                    // The extra is "longitude;latitude", so "116.4;39.9" gives longitude 116.4 and
                    // latitude 39.9. Both branches stop updates unless TravelFragment asked, which
                    // gives other screens a single fix.
                    val longitude = result!!.split(";")[0].toDouble()
                    val latitude = result.split(";")[1].toDouble()
                    val locationResult = LocationResult(
                        longitude,
                        latitude,
                        System.currentTimeMillis(),
                        mainStateViewModel.name.value
                    )
                    appDataViewModel.locationResult.postValue(locationResult)
                    if ("TravelFragment" != mainStateViewModel.name.value) {
                        stopLocationService()
                    }
                }
            }
        }
    }

    /**
     * Turns each Tencent callback into a package-targeted broadcast, which matches the receiver
     * registered as not exported. Any error code sends an empty result, which the receiver treats
     * as a failed fix.
     */
    private var locationListener: TencentLocationListener = object : TencentLocationListener {
        override fun onLocationChanged(location: TencentLocation, error: Int, reason: String) {
            Log.e("lisper", "定位结果 $location $error $reason")
            val intent = Intent(RECEIVER_ACTION)
            intent.setPackage(packageName)
            if (error == TencentLocation.ERROR_OK) {
                intent.putExtra("result", location.longitude.toString()+";"+location.latitude)
            } else {
                intent.putExtra("result", "")
            }
            sendBroadcast(intent)
        }
        // Status changes from the location SDK are ignored.
        override fun onStatusUpdate(name: String, status: Int, desc: String) {

        }
    }

    companion object {
        /**
         * Action shared by locationListener's broadcasts and the receiver filter; GPS_RESULT is
         * the request code for the location settings screen.
         */
        const val RECEIVER_ACTION = "location_background"
        const val GPS_RESULT = 1001
    }

}
