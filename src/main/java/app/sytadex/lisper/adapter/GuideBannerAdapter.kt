/*
 * Banner adapter for the first-run guide: each page shows one image resource.
 */
package app.sytadex.lisper.adapter

import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class GuideBannerAdapter(datas: ArrayList<Int>) : BannerImageAdapter<Int>(datas) {

    override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
        holder.imageView.setImageResource(data)
    }
}
