/*
 * Shared view model that exposes user info and location as LiveData; on creation it restores a
 * UserInfo stored in MMKV under the USER key, and if none is stored, userInfo stays without a
 * value.
 */
package app.sytadex.travel.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.sytadex.travel.data.LocationResult
import app.sytadex.travel.data.bean.UserInfo
import app.sytadex.travel.utils.MMKVUtil

class AppDataViewModel : ViewModel() {
    val userInfo by lazy { MutableLiveData<UserInfo>() }

    val locationResult by lazy { MutableLiveData<LocationResult>() }

    init {
        MMKVUtil.getObject(MMKVUtil.USER, UserInfo::class.java)?.let {
            userInfo.value = it
        }
    }
}
