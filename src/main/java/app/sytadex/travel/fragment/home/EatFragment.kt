/*
 * Shows a tabbed screen of food categories. lazyLoad asks the view model for the category list,
 * and the observer turns each category into a styled tab plus an EatItemFragment page that gets
 * that category's id. It then links the pager and the tab strip so that a change in either one
 * updates the other. Selected tabs get the larger text, the select color and the underline, and
 * unselected tabs get the smaller text and the normal color.
 */
package app.sytadex.travel.fragment.home

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.sytadex.commonlibrary.ext.appContext
import app.sytadex.travel.R
import app.sytadex.travel.adapter.TabFragmentAdapter
import app.sytadex.travel.databinding.FragmentEatBinding
import app.sytadex.travel.ext.doSelected
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.request.EatRequestViewModel
import app.sytadex.travel.widget.CLineTextView
import com.google.android.material.tabs.TabLayout

class EatFragment : LisperFragment<EatRequestViewModel, FragmentEatBinding>() {
  /**
   * Holds one page per tab, added in the same order as the tabs, so tab index and page index
   * match.
   */
  private lateinit var tabFragmentAdapter: TabFragmentAdapter<EatItemFragment>

  override fun getLayoutId(): Int {
    return R.layout.fragment_eat
  }

  override fun initView(savedInstanceState: Bundle?) {
    setTitle(R.string.eat)
    // Must exist before the tab data arrives, since the observer adds pages to it before giving it
    // to the pager.
    tabFragmentAdapter = TabFragmentAdapter(childFragmentManager)

  }

  override fun lazyLoad() {
    // Only starts the request; tabs and pages are built when eatTabResultLiveData emits.
    viewModel.getTab()
  }

  override fun createObserver() {
    viewModel.eatTabResultLiveData.observe(viewLifecycleOwner) {
      it.forEachIndexed { index, eatTabData ->
        val tab = binding.eatTabLayout.newTab()
        val view =
          LayoutInflater.from(activity).inflate(R.layout.item_tab, binding.eatTabLayout, false)
        val viewById: CLineTextView = view.findViewById(R.id.tv_tab)
        viewById.text = eatTabData.name
        tab.customView = view
        // Only the first tab starts in the selected style. getDimension returns pixels, which is
        // why the size unit is COMPLEX_UNIT_PX.
        if (index == 0) {
          viewById.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_24sp))
          viewById.setLineShow(true)
        } else {
          viewById.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_18sp))
          viewById.setLineShow(false)
        }
        binding.eatTabLayout.addTab(tab)

        val eatItemFragment = EatItemFragment.getInstance().apply {
          // The id is passed as a String under "category_id", so the page must read it as a
          // String.
          arguments = bundleOf("category_id" to eatTabData.id.toString())
        }
        tabFragmentAdapter.addFragment(eatItemFragment)
      }

      binding.eatViewPager.adapter = tabFragmentAdapter
      // Keeps every page alive; with 5 categories the limit is 5, so no page is rebuilt while
      // swiping.
      binding.eatViewPager.offscreenPageLimit = it.size
      // Swiping selects the matching tab, and selecting a tab sets the pager's page, so the two
      // stay in sync both ways.
      binding.eatViewPager.doSelected {
        binding.eatTabLayout.getTabAt(it)?.select()
      }
      binding.eatTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
          // Skips the restyling when the fragment has no activity, but the pager is still moved.
          if (activity != null) {
            tab?.customView?.let { view ->
              view.findViewById<CLineTextView>(R.id.tv_tab).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_24sp))
                setTextColor(ContextCompat.getColor(appContext, R.color.tab_select))
                setLineShow(true)
              }
            }
          }
          binding.eatViewPager.currentItem = binding.eatTabLayout.selectedTabPosition
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
          if (activity != null) {
            tab?.customView?.let { view ->
              view.findViewById<CLineTextView>(R.id.tv_tab).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_18sp))
                setTextColor(ContextCompat.getColor(appContext, R.color.tab_normal))
                setLineShow(false)
              }

            }
          }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
          if (activity != null) {
            tab?.customView?.let { view ->
              view.findViewById<CLineTextView>(R.id.tv_tab).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_24sp))
                setTextColor(ContextCompat.getColor(appContext, R.color.tab_select))
                setLineShow(true)
              }
            }
          }
        }
      })
      // TabLayout already selected the first tab it added, so this call reaches onTabReselected,
      // which gives tab 0 the select color that the loop did not set.
      binding.eatTabLayout.getTabAt(0)?.select()
      binding.eatViewPager.currentItem = 0
    }
  }
}
