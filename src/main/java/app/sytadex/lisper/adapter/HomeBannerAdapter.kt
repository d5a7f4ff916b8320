/*
 * Banner adapter for the home page: each page loads a BannerBean's image, with the default banner
 * drawable while loading and on failure.
 */
package app.sytadex.lisper.adapter

import app.sytadex.travel.R
import app.sytadex.travel.data.bean.BannerBean
import app.sytadex.travel.ext.load
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class HomeBannerAdapter(datas: List<BannerBean>) : BannerImageAdapter<BannerBean>(datas) {

    override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
        holder.imageView.load(data.img, R.drawable.ic_default_banner, R.drawable.ic_default_banner)
    }
}
