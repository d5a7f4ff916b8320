/*
 * Launch screen that opens the guide on the first start and the main screen on later starts,
 * finishing itself in both cases.
 */
package app.sytadex.travel

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.sytadex.travel.utils.MMKVUtil

/**
 * 启动引导界面
 *
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guide flag is saved before the guide opens, so later launches skip it; any value
        // other than false goes to MainActivity.
        if (MMKVUtil.getGuide() == false) {
            MMKVUtil.setGuide(true)
            startActivity(Intent(this, GuideActivity::class.java))
            overridePendingTransition(R.anim.window_alpha_in, R.anim.window_alpha_out)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(R.anim.window_alpha_in, R.anim.window_alpha_out)
        }
        // Finishing here keeps the splash screen off the back stack.
        finish()
    }
}
