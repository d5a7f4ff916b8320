/*
 * Hosts the XR engine's Unity player and links it back to native Android: returning to native,
 * unloading, or pressing back each end this activity. Park details sent from the engine are
 * broadcast as a ParkEvent across processes, and a parking-lot request opens ParkActivity.
 */
package app.sytadex.travel

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import app.sytadex.travel.event.ParkEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensetime.xrengine.XRUnityPlayerActivity

class KUnityActivity : XRUnityPlayerActivity(){

    override fun showNativeActivity(activity: String?) {
        super.showNativeActivity(activity)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onUnityPlayerUnloaded() {
        // Passes an empty activity string; the override above then finishes this activity.
        showNativeActivity("")
    }

    fun addControlsToUnityFrame(){
        // Assumes the player view is a FrameLayout; the three buttons are added hidden, at fixed
        // pixel positions and sizes.
        val frameLayout = mUnityPlayer as FrameLayout

        val button1 = Button(this)
        button1.text = "Back to Native"
        button1.x = 10f
        button1.y = 100f
        button1.isAllCaps = false
        button1.visibility = View.GONE;
        button1.setOnClickListener { onXREngineBack() }
        frameLayout.addView(button1, 400, 120)

        val button2 = Button(this)
        button2.text = "Unload"
        button2.x = 320f
        button2.y = 500f
        button2.visibility = View.GONE;
        button2.setOnClickListener { onXREngineUnload() }
        frameLayout.addView(button2, 300, 200)


        val button3 = Button(this)
        button3.text = "Finish"
        button3.x = 630f
        button3.y = 500f
        button3.visibility = View.GONE;
        button3.setOnClickListener { onXREngineQuit()}
        frameLayout.addView(button3, 300, 200)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first notifies the engine, and the event still reaches super, so default
            // handling also runs.
            onXREngineBack()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun sendInfomationToNative(
        name: String?,
        latitude: Float,
        longitude: Float,
        path: String?
    ) {
        // Posted under the key ParkEvent so that observers in other processes can receive it.
        LiveEventBus.get<ParkEvent>("ParkEvent").postAcrossProcess(ParkEvent(name,latitude,longitude,path))
    }

    override fun showParkingLotView() {
        super.showParkingLotView()
        startActivity(Intent(this,ParkActivity::class.java))
    }
}
