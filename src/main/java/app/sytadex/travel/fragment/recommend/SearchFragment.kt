/*
 * Search screen. When the user presses the keyboard search action, the keyword is added to a
 * SearchFlag stored in MMKV under "history", and the fragment navigates to the result screen with
 * that keyword and a type. Stored history is shown as flexbox tags, and tapping a tag searches it
 * again. Storage, searchStateViewModel.history/hasHistory and the RecyclerView models are separate
 * copies of the history, so every change has to update all of them together.
 */
package app.sytadex.travel.fragment.recommend

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.travel.R
import app.sytadex.travel.data.bean.SearchFlag
import app.sytadex.travel.databinding.FragmentSearchBinding
import app.sytadex.travel.event.SearchFlagEvent
import app.sytadex.travel.ext.keyBoardSearch
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.MainFragmentArgs
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.utils.MMKVUtil
import app.sytadex.travel.vm.state.SearchStateViewModel
import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 描述：搜索页面
 */
class SearchFragment : LisperFragment<BaseViewModel, FragmentSearchBinding>() {
    /**
     * 通过viewModels()←viewModel() 来获取或创建viewModel对象
     */
    private val searchStateViewModel by viewModels<SearchStateViewModel>()

    companion object {
        const val TYPE_HOME = 0//首页
        const val TYPE_RECOMMEND = 1//推荐
    }

    /**
     * 初始化view
     */
    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.search_title))
        binding.vm = searchStateViewModel
        binding.edtSearch.keyBoardSearch({
            // A null keyword skips both saving and navigating. An empty string still goes through.
            searchStateViewModel.keyword.get()?.let { k ->
                val flag = MMKVUtil.getObject("history", SearchFlag::class.java) ?: SearchFlag("")
                val string = flag.addFlag(k)

                MMKVUtil.setObject("history", SearchFlag(string))
                goSearch(k)
            }
        })

        binding.recycleView.run {
            layoutManager = FlexboxLayoutManager(activity)
            // Each tag is a plain String bound to item_search_tag. The list is seeded from the
            // view model's history when it is set up.
            setup {
                addType<String>(R.layout.item_search_tag)
                onClick(R.id.tv_search_flag) {
                    goSearch(getModel())
                }
            }.setModels(searchStateViewModel.history.get())
        }
        // Debounced so a quick double tap clears only once. The four resets keep storage, the view
        // model flags and the shown list consistent.
        ClickUtils.applySingleDebouncing(binding.tvClear) {
            hideSoftInputAfter {
                MMKVUtil.setObject("history", SearchFlag(""))
                searchStateViewModel.hasHistory.set(false)
                searchStateViewModel.history.set(mutableListOf())
                binding.recycleView.setModels(mutableListOf())
            }
        }

        showSoftInput(binding.edtSearch)
    }

    private fun goSearch(k: String) {
        hideSoftInputAfter {
            // The type is read from this fragment's own arguments as MainFragmentArgs, then passed
            // on in SearchFragmentArgs together with the keyword.
            val type = this.navArgs<MainFragmentArgs>().value.type
            nav(R.id.action_searchFragment_to_searchResultFragment, SearchFragmentArgs(k, type).toBundle())
        }

    }

    /**
     * 初始化监听
     */
    override fun createObserver() {
        // Sticky, so an event posted before this view existed still triggers a reload. The event's
        // content is ignored: it only prompts re-reading storage and clearing the input.
        LiveEventBus
                .get<SearchFlagEvent>("SearchFlagEvent")
                .observeSticky(viewLifecycleOwner,
                        Observer {
                            // Starts empty so that, with nothing stored, the tags are cleared and
                            // hasHistory becomes false.
                            var history = mutableListOf<String>()
                            MMKVUtil.getObject("history", SearchFlag::class.java)?.let {
                                history.addAll(it.flags)
                            }
                            searchStateViewModel.hasHistory.set(!history.isNullOrEmpty())
                            searchStateViewModel.history.set(history)
                            binding.recycleView.setModels(history)
                            binding.edtSearch.text?.clear()
                        }
                )
    }

    /**
     * 布局id
     */
    override fun getLayoutId(): Int = R.layout.fragment_search
}
