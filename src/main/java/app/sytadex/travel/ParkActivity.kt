/*
 * Activity that only supplies the activity_park layout to its data-binding base; it uses the plain
 * base view model, and initView sets nothing up.
 */
package app.sytadex.travel

import android.os.Bundle

import app.sytadex.commonlibrary.activity.BaseVmDbActivity
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.travel.databinding.ActivityParkBinding

class ParkActivity : BaseVmDbActivity<BaseViewModel, ActivityParkBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_park
    }

    override fun initView(savedInstanceState: Bundle?) {

    }
}
