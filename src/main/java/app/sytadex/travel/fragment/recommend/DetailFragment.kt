/*
 * Shows one shop's details: initView wires the toolbar, the food list with image preview and the
 * debounced phone, map and web buttons, then shows loading, and lazyLoad requests the shop by its
 * shopId argument. createObserver binds the result to the banner, location line and food list,
 * then shows content, while showErrorMsg shows an error view instead. The preview component made
 * in initView is destroyed in onDestroy, so initView must have run first.
 */
package app.sytadex.travel.fragment.recommend

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.sytadex.commonlibrary.ext.appContext
import app.sytadex.travel.R
import app.sytadex.travel.data.StateData
import app.sytadex.travel.data.bean.Food
import app.sytadex.travel.data.bean.Img
import app.sytadex.travel.databinding.FragmentDetailBinding
import app.sytadex.travel.ext.back
import app.sytadex.travel.ext.load
import app.sytadex.travel.ext.nav
import app.sytadex.travel.ext.showNav
import app.sytadex.travel.fragment.WebFragmentArgs
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.request.DetailRequestViewModel
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PhoneUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.vansz.glideimageloader.GlideImageLoader
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

/**
 * 推荐餐馆详情页面
 */
class DetailFragment : LisperFragment<DetailRequestViewModel, FragmentDetailBinding>() {


    /**
     * 图片预览组件
     */
    private lateinit var transferee: Transferee

    override fun getLayoutId(): Int = R.layout.fragment_detail

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.setTitleBar(requireActivity(), binding.toolbar)
        // Made once per view setup and reused by every food image tap until onDestroy releases it.
        transferee = Transferee.getDefault(requireActivity())
        binding.let {
            it.toolbar.setNavigationOnClickListener {
                back()
            }
            // The white back icon is used while the scrim is not shown and the regular icon once
            // it is.
            it.xCollapsingToolbarLayout.setOnScrimsListener { _, isUnderScrim ->
                if (!isUnderScrim) {
                    binding.toolbar.setNavigationIcon(R.mipmap.ic_white_back)
                } else {
                    binding.toolbar.setNavigationIcon(R.mipmap.ic_app_back)
                }
            }
            it.recommendRecycle.linear().divider { setDrawable(R.drawable.shape_divide_3v) }.setup {
                addType<Food>(R.layout.item_shop_recommend)
                // Collects every food's imgPath in list order so the preview can page through all
                // dishes, starting at the tapped row's position; bindRecyclerView ties each page
                // to that row's iv_pic view.
                onClick(R.id.iv_pic) {
                    val list = ArrayList<String>()
                    binding.recommendRecycle.models?.map { model ->
                        list.add((model as Food).imgPath)
                    }
                    val config = TransferConfig.build()
                        .setSourceUrlList(list)
                        .setImageLoader(GlideImageLoader.with(appContext))
                        .enableScrollingWithPageChange(true)
                        .setNowThumbnailIndex(modelPosition)
                        .setDuration(300)
                        .bindRecyclerView(binding.recommendRecycle, R.id.iv_pic)
                    transferee.apply(config).show()
                }
            }
            // One debounced listener serves all three views, and the when picks the action by
            // which view was clicked.
            ClickUtils.applySingleDebouncing(
                arrayOf(
                    it.tvMobile,
                    it.ivGuide,
                    it.tvOnline
                )
            ) { view: View ->
                when (view) {
                    it.tvMobile -> {
                        // Only the first phone number is dialed; a null bean, a null or empty list
                        // or a null phone does nothing.
                        binding.bean?.phones?.run {
                            this.firstOrNull()?.phone?.let { PhoneUtils.dial(it) }
                        }
                    }
                    it.ivGuide -> {
                        binding.bean?.let { bean ->
                            showNav(bean.address, bean.lat, bean.lng)
                        }
                    }
                    it.tvOnline -> {
                        // The title is always empty, and a missing bean or url sends an empty url
                        // string.
                        nav(
                            R.id.action_detailFragment_to_webFragment,
                            WebFragmentArgs("", binding.bean?.url ?: "").toBundle()
                        )
                    }
                }
            }
            it.stateLayout.showLoading(StateData(-1, getString(R.string.lisper_request)), refresh = false)
        }
    }

    override fun lazyLoad() {
        // Without arguments no request is made and the loading view stays.
        arguments?.let {
            viewModel.getShopDetail(DetailFragmentArgs.fromBundle(it).shopId)
        }
    }

    override fun showErrorMsg(msg: String) {
        binding.stateLayout.showError(StateData(R.drawable.ic_error, msg))
    }

    override fun createObserver() {
        viewModel.let {
            it.resultLiveData.observe(viewLifecycleOwner, {
                // Distance comes from the navigation arguments, not the response; fromBundle gives
                // an empty string when the key is absent, so distance is null only when null was
                // passed.
                arguments?.let { bundle -> it.distance = DetailFragmentArgs.fromBundle(bundle).distance }
                binding.bean = it
                // Banner pages come from the shop's imgs, each showing restaurantImgPath with the
                // default banner as placeholder and error image.
                binding.banner.setAdapter(object : BannerImageAdapter<Img>(it.imgs) {
                    override fun onBindView(holder: BannerImageHolder, data: Img, position: Int, size: Int) {
                        (holder.itemView as ImageView).load(
                            data.restaurantImgPath,
                            R.drawable.ic_default_banner,
                            R.drawable.ic_default_banner
                        )
                    }
                }).addBannerLifecycleObserver(viewLifecycleOwner)
                    .setIndicator(CircleIndicator(requireActivity()))
                if (it.distance!=null){
                    // "[location]" 占位符替换为定位图标
                    binding.tvLocation.text = it.address+ "  [location] " + it.distance
                    val styledText = SpannableString(binding.tvLocation.text)
                    var drawable = ContextCompat.getDrawable(requireActivity(), R.mipmap.ic_location)
                    val imageSpan = ImageSpan(drawable!!.apply {
                        // ImageSpan sizes the icon from its bounds, so the drawable gets its
                        // intrinsic size here.
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }, ImageSpan.ALIGN_BASELINE);
                    // lastIndexOf finds the inserted placeholder even when the address holds the
                    // same text, unless the distance does too.
                    styledText.setSpan(imageSpan, binding.tvLocation.text.lastIndexOf("[location]"), binding.tvLocation.text.lastIndexOf("[location]")+10,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    binding.tvLocation.text = styledText
                }else{
                    binding.tvLocation.text = it.address
                }
                // The food list is rebound with the shop's foods, the same models a preview tap
                // reads back.
                binding.recommendRecycle.models = it.foods
                binding.stateLayout.showContent()
            })
        }
    }

    override fun onDestroy() {
        transferee.destroy()
        super.onDestroy()
    }
}
