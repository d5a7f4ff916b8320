/*
 * Builds a three-tab recommendation screen whose TabLayout and ViewPager are kept in step by two
 * listeners. For each hard-coded category, it adds a tab with a custom CLineTextView and a
 * RecommendItemFragment carrying that category's id, in the same order, so tab index and page
 * index always match. A swipe selects the matching tab, and a tab selection restyles the tabs and
 * moves the pager; after that both hold the same index, so the calls stop. Tapping the title opens
 * search with the recommend type.
 */
package app.sytadex.travel.fragment.main

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.sytadex.commonlibrary.ext.appContext
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.travel.R
import app.sytadex.travel.adapter.TabFragmentAdapter
import app.sytadex.travel.data.bean.Category
import app.sytadex.travel.databinding.FragmentRecommendBinding
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.MainFragmentArgs
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.fragment.recommend.RecommendItemFragment
import app.sytadex.travel.fragment.recommend.SearchFragment
import app.sytadex.travel.widget.CLineTextView
import com.blankj.utilcode.util.ClickUtils
import com.google.android.material.tabs.TabLayout

class RecommendFragment : LisperFragment<BaseViewModel, FragmentRecommendBinding>() {

    companion object {
        @JvmStatic
        fun getInstance(): RecommendFragment {
            return RecommendFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_recommend

    private lateinit var tabFragmentAdapter: TabFragmentAdapter<RecommendItemFragment>

    override fun initView(savedInstanceState: Bundle?) {
        // Created with childFragmentManager, so this fragment owns the page fragments rather than
        // the activity.
        tabFragmentAdapter = TabFragmentAdapter(childFragmentManager)
        //搜索
        ClickUtils.applySingleDebouncing(binding.recommendTitle) { nav(R.id.action_mainFragment_to_searchFragment, MainFragmentArgs(SearchFragment.TYPE_RECOMMEND).toBundle())
        }
        // The list order fixes both tab order and page order, and each id becomes its page's
        // category_id.
        val list = ArrayList<Category>()
        list.add(Category(0, "美食"))
        list.add(Category(1, "酒店"))
        list.add(Category(2, "文创"))
        //绑定tablayout
        list.forEachIndexed { index, category ->
            val tab: TabLayout.Tab = binding.recommendTabLayout.newTab()
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.item_tab, binding.recommendTabLayout, false)
            val tabText = view.findViewById<CLineTextView>(app.sytadex.travel.R.id.tv_tab)
            tabText.text = category.name
            tab.customView = view
            // Only the first tab starts large with its line shown, matching the tab that TabLayout
            // selects when the first tab is added; its selected color comes later from the
            // reselect call at the end.
            if (index == 0) {
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_24sp))
                tabText.setLineShow(true)
            } else {
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_18sp))
                tabText.setLineShow(false)
            }
            // TabLayout selects the first added tab itself, before any selection listener is
            // attached, so no callback runs during this loop.
            binding.recommendTabLayout.addTab(tab)
            //初始化fragment
            val itemFragment = RecommendItemFragment.getInstance()
            // Each page reads its category from this argument, getting 0, 1 or 2 in list order.
            itemFragment.arguments = Bundle().apply {
                putInt("category_id", category.id)
            }
            tabFragmentAdapter.addFragment(itemFragment)
        }


        //绑定viewpager
        binding.recommendViewPager.adapter = tabFragmentAdapter
        // A limit equal to the page count, 3, keeps every page alive once created, so switching
        // tabs does not rebuild them.
        binding.recommendViewPager.offscreenPageLimit = list.size


        binding.recommendViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            // Swiping to page N selects tab N, which then fires onTabSelected below.
            override fun onPageSelected(position: Int) {
                val tab = binding.recommendTabLayout.getTabAt(position)
                tab?.select()//选中时tab变动时
            }
        })


        binding.recommendTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // Restyling needs an attached activity, so it is skipped when there is none; the
                // pager update below still runs.
                if (activity != null) {
                    tab?.customView?.run {
                        val tabText = tab.customView!!.findViewById<CLineTextView>(app.sytadex.travel.R.id.tv_tab)
                        tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            tabText.resources.getDimension(R.dimen.text_24sp))
                        tabText.setTextColor(ContextCompat.getColor(appContext, R.color.tab_select))
                        tabText.setLineShow(true)
                    }
                }
                // Tapping a tab moves the pager; when the call comes from onPageSelected, the
                // pager is already on that index.
                binding.recommendViewPager.currentItem = binding.recommendTabLayout.selectedTabPosition
            }

            // Also reached by getTabAt(0)?.select() at the end of initView, because tab 0 is
            // already selected then; that call gives the first tab its selected color.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (activity == null) {
                    return
                }

                tab?.customView?.run {
                    val tabText = tab.customView!!.findViewById<CLineTextView>(app.sytadex.travel.R.id.tv_tab)

                    tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        tabText.resources.getDimension(R.dimen.text_24sp))
                    tabText.setTextColor(ContextCompat.getColor(appContext, R.color.tab_select))
                    tabText.setLineShow(true)
                }
            }

            // Returns the previous tab to the smaller size, the normal color and a hidden line.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (activity == null) {
                    return
                }
                tab?.customView?.run {
                    val tabText = tab.customView!!.findViewById<CLineTextView>(app.sytadex.travel.R.id.tv_tab)
                    tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        tabText.resources.getDimension(R.dimen.text_18sp))
                    tabText.setTextColor(ContextCompat.getColor(appContext,
                        R.color.tab_normal))
                    tabText.setLineShow(false)
                }
            }
        })

        //初始化选择title
        binding.recommendTabLayout.getTabAt(0)?.select();
        // Keeps the pager on page 0 to match the tab selected above.
        binding.recommendViewPager.currentItem = 0
    }
}
