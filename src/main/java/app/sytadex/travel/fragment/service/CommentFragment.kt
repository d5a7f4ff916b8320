/*
 * Shows the comment screen as a two-page pager with matching custom tabs, one CommentItemFragment
 * per category string, plus a title bar icon that goes to publishing when isLogin() is true and to
 * login otherwise. initView builds each tab and its page in the same loop, so tab index and pager
 * position stay aligned. Once the last tab exists, it attaches the adapter, links page changes to
 * tab selection and tab selection back to the pager, then selects the first entry. Selected tabs
 * get the larger size, the tab_select colour and a visible line; unselected ones get the smaller
 * size and a grey colour.
 */
package app.sytadex.travel.fragment.service

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.sytadex.commonlibrary.ext.appContext
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.travel.R
import app.sytadex.travel.adapter.TabFragmentAdapter
import app.sytadex.travel.databinding.FragmentCommentBinding
import app.sytadex.travel.ext.doSelected
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.widget.CLineTextView
import com.blankj.utilcode.util.ClickUtils
import com.google.android.material.tabs.TabLayout

class CommentFragment : LisperFragment<BaseViewModel, FragmentCommentBinding>() {

    /**
     * Filled only in initView; it holds one CommentItemFragment per category in tab order, so its
     * positions must match the tab indices.
     */
    private lateinit var tabFragmentAdapter: TabFragmentAdapter<CommentItemFragment>

    override fun getLayoutId() = R.layout.fragment_comment

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.travel_comment))
        setRightIcon(R.mipmap.ic_publish)
        // Debounced so rapid taps on the right title icon trigger one navigation; the login check
        // runs on each click, not once at setup.
        ClickUtils.applySingleDebouncing(titleBar?.rightView) {
            if (isLogin()) {
                nav(R.id.action_commentFragment_to_publishFragment)
            } else {
                nav(R.id.action_commentFragment_to_loginFragment)
            }
        }
        tabFragmentAdapter = TabFragmentAdapter(childFragmentManager)
        // The array order fixes both the tab order and the page order; adding a category here adds
        // a tab, a page and an argument value.
        val categories = arrayOf(
            getString(R.string.service_pic_comment),
            getString(R.string.service_good_comment)
        )
        categories.forEachIndexed { index, _ ->
            binding.commentTabLayout.newTab().let { tab ->
                val customView = LayoutInflater.from(activity).inflate(R.layout.item_tab, binding.commentTabLayout, false)
                val tv = customView.findViewById<CLineTextView>(R.id.tv_tab)
                tv.text = categories[index]
                tab.customView = customView
                // Index 0 is styled as selected up front because TabLayout selects the first tab
                // added to it, before the listener below exists to style it.
                if (index == 0) {
                    tv.setTextColor(ContextCompat.getColor(appContext, R.color.tab_select))
                    val size = resources.getDimension(R.dimen.text_24sp)
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                    tv.setLineShow(true)
                } else {
                    tv.setTextColor(ContextCompat.getColor(appContext, R.color.login_rule_gray))
                    val size = resources.getDimension(R.dimen.text_16sp)
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                    tv.setLineShow(false)
                }
                binding.commentTabLayout.addTab(tab)
                tabFragmentAdapter.addFragment(
                    CommentItemFragment.getInstance().apply {
                        // Each page receives its own category label under "category", the same
                        // text its tab shows.
                        arguments = Bundle().apply {
                            putString("category", categories[index])
                        }
                    }
                )
                // Once the last tab is added, wire the pager and the tabs together
                if (index == categories.lastIndex) {
                    binding.commentViewPager.apply {
                        adapter = tabFragmentAdapter
                        // With two pages, a limit of 2 keeps both page fragments retained
                        // whichever page is showing.
                        offscreenPageLimit = 2
                        doSelected { position ->
                            binding.commentTabLayout.getTabAt(position)?.select()
                        }
                    }
                    binding.commentTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            // Styling is skipped when no activity is attached, but the pager is
                            // still moved to the selected position below.
                            if (activity != null) {
                                if (tab != null) {
                                    tab.customView?.let { view ->
                                        val tabView = view.findViewById<CLineTextView>(R.id.tv_tab)
                                        val size = tabView.resources.getDimension(R.dimen.text_24sp)
                                        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                                        tabView.setTextColor(ContextCompat.getColor(appContext, R.color.tab_select))
                                        tabView.setLineShow(true)
                                    }
                                }
                            }
                            binding.commentViewPager.currentItem = binding.commentTabLayout.selectedTabPosition
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                            // Only restyles the tab being left; the pager is moved by
                            // onTabSelected for the new tab.
                            if (activity != null) {
                                if (tab != null) {
                                    tab.customView?.let { view ->
                                        val tabView = view.findViewById<CLineTextView>(R.id.tv_tab)
                                        val size = tabView.resources.getDimension(R.dimen.text_16sp)
                                        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                                        tabView.setTextColor(ContextCompat.getColor(appContext, R.color.login_rule_gray))
                                        tabView.setLineShow(false)
                                    }
                                }
                            }
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {
                            // Applies the same selected styling as onTabSelected but does not move
                            // the pager.
                            if (activity != null) {
                                if (tab != null) {
                                    tab.customView?.let { view ->
                                        val tabView = view.findViewById<CLineTextView>(R.id.tv_tab)
                                        val size = tabView.resources.getDimension(R.dimen.text_24sp)
                                        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                                        tabView.setTextColor(ContextCompat.getColor(appContext, R.color.tab_select))
                                        tabView.setLineShow(true)
                                    }
                                }
                            }
                        }
                    })

                    // Tab 0 is already selected by TabLayout, so this select() reaches
                    // onTabReselected rather than onTabSelected; the pager is then set to page 0
                    // directly.
                    binding.commentTabLayout.getTabAt(0)?.select()
                    binding.commentViewPager.currentItem = 0
                }
            }
        }
    }
}
