/*
 * Builds a two-tab order screen whose tabs are the "unused" and "mine_complete" titles, each
 * backed by an OrderItemFragment that gets its tab position in its arguments. A ViewPager and a
 * TabLayout are kept in step by two listeners. A page change selects the matching tab, and a tab
 * selection moves the pager and restyles the tab's custom view: larger text, select colour and
 * underline when active, smaller text, normal colour and no underline otherwise. An optional
 * OrderFragmentArgs index picks the starting tab, and both back paths post a BackEvent on
 * LiveEventBus.
 */
package app.sytadex.travel.fragment.order

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.sytadex.commonlibrary.ext.appContext
import app.sytadex.travel.R
import app.sytadex.travel.adapter.TabFragmentAdapter
import app.sytadex.travel.data.bean.EatTab
import app.sytadex.travel.databinding.FragmentEatBinding
import app.sytadex.travel.event.BackEvent
import app.sytadex.travel.ext.back
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.request.EatRequestViewModel
import app.sytadex.travel.widget.CLineTextView
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus

class OrderFragment : LisperFragment<EatRequestViewModel, FragmentEatBinding>(){

    override fun getLayoutId() = R.layout.fragment_eat

    /**
     * Assigned at the start of initView, before any fragment is added to it.
     */
    private lateinit var tabFragmentAdapter: TabFragmentAdapter<OrderItemFragment>

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.order))
        tabFragmentAdapter = TabFragmentAdapter(childFragmentManager)
        val titleList = arrayListOf<EatTab>()

        // Only the name of each EatTab is used here; the list order fixes positions 0 and 1, which
        // become the INDEX each page receives.
        titleList.add(EatTab(0,getString(R.string.unused),0,0,0 ))
        titleList.add(EatTab(0,getString(R.string.mine_complete),0,0,0 ))
        for (index in titleList.indices) {
            val tab = binding.eatTabLayout.newTab()
            val inflate = LayoutInflater.from(activity)
                .inflate(R.layout.item_tab, binding.eatTabLayout, false)
            val tvTab = inflate.findViewById<CLineTextView>(R.id.tv_tab)
            tvTab.text = titleList[index].name
            tab.customView = inflate
            // Tab 0 starts with the selected size and underline, but its colour is not set here;
            // it only changes once a selection listener runs.
            if (index == 0) {
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_24sp))
                tvTab.setLineShow(true)
            } else {
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_18sp))
                tvTab.setLineShow(false)
            }
            binding.eatTabLayout.addTab(tab)
            val orderItemFragment = OrderItemFragment.getInstance()
            val bundle = Bundle()
            // OrderItemFragment reads this position to choose which order status to request.
            bundle.putInt(OrderItemFragment.INDEX, index)
            orderItemFragment.arguments = bundle
            tabFragmentAdapter.addFragment(orderItemFragment)
        }
        binding.eatViewPager.adapter = tabFragmentAdapter
        // The limit equals the tab count (2), so both pages stay alive while off screen.
        binding.eatViewPager.offscreenPageLimit = titleList.size
        binding.eatViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // getTabAt returns null for an out-of-range position, so nothing is selected in
                // that case.
                binding.eatTabLayout.getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.eatTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The restyle is skipped when the fragment has no activity, but the pager is still
                // moved below.
                if (null != activity && null != tab) {
                    val tvTab = tab.customView?.findViewById<CLineTextView>(R.id.tv_tab)
                    tvTab?.let {
                        it.setTextSize(TypedValue.COMPLEX_UNIT_PX,  tvTab.resources.getDimension(R.dimen.text_24sp))
                        it.setTextColor(
                            ContextCompat.getColor(
                                appContext,
                                R.color.tab_select
                            )
                        )
                        it.setLineShow(true)
                    }
                }

                // This reads selectedTabPosition from the layout rather than the tab passed in, so
                // a null tab still syncs the pager.
                binding.eatViewPager.currentItem = binding.eatTabLayout.selectedTabPosition
            }

            // This reverses the selected look so only one tab shows the underline at a time.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (null == activity || null == tab) {
                    return
                }

                val tabText = tab.customView?.findViewById<CLineTextView>(R.id.tv_tab)
                tabText?.let {
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX,  tabText.resources.getDimension(R.dimen.text_18sp))
                    it.setTextColor(
                        ContextCompat.getColor(
                            appContext,
                            R.color.tab_normal
                        )
                    )
                    it.setLineShow(false)
                }
            }

            // A reselect applies the same selected style again.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (null == activity || null == tab) {
                    return
                }
                val tvTab = tab.customView?.findViewById<CLineTextView>(R.id.tv_tab)

                tvTab?.let {
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX,  tvTab.resources.getDimension(R.dimen.text_24sp))
                    it.setTextColor(
                        ContextCompat.getColor(
                            appContext,
                            R.color.tab_select
                        )
                    )
                    it.setLineShow(true)
                }
            }

        })
        // Without arguments the screen stays on tab 0, and OrderFragmentArgs falls back to 0 when
        // "index" is missing. An index of 5, for example, selects no tab, while ViewPager clamps
        // the page to 1.
        arguments?.let {
            val index= OrderFragmentArgs.fromBundle(it).index
            binding.eatTabLayout.getTabAt(index)?.select()
            binding.eatViewPager.currentItem = index
        }
    }

    /**
     * The toolbar back navigates and then posts the event, whereas onBackPressed only posts it.
     */
    override fun onLeftClick(v: View) {
        back()
        LiveEventBus.get<BackEvent>("BackEvent").post(BackEvent())
    }

    override fun onBackPressed() {
        LiveEventBus.get<BackEvent>("BackEvent").post(BackEvent())
    }
}
