/*
 * Shows a paged, refreshable list of comments, each with a tag list, an image grid and body text
 * that collapses past a line limit. Refresh and load-more both go through getList, which asks the
 * view model for a page, and the observer in createObserver appends the result and advances
 * realIndex, the page number that the next load-more uses. Each Comment keeps a state so its text
 * is measured once, and later binds reuse the stored result. Tapping a grid image either navigates
 * to the video player or opens the shared Transferee viewer, which onDestroy releases.
 */
package app.sytadex.travel.fragment.service

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.sytadex.commonlibrary.ext.appContext
import app.sytadex.travel.R
import app.sytadex.travel.data.StateData
import app.sytadex.travel.data.bean.Comment
import app.sytadex.travel.data.bean.CommentTab
import app.sytadex.travel.data.bean.ImgItem
import app.sytadex.travel.databinding.FragmentListBinding
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.request.CommentRequestViewModel
import app.sytadex.travel.widget.BoldTextView
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.PageRefreshLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.models
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.vansz.glideimageloader.GlideImageLoader

class CommentItemFragment :
    LisperFragment<CommentRequestViewModel, FragmentListBinding>() {

    lateinit var transferee: Transferee
    /**
     * Next page number to request on load-more. It starts at the layout's start index and only the
     * observer advances it, so it counts pages actually received.
     */
    private var realIndex = PageRefreshLayout.startIndex

    override fun initView(savedInstanceState: Bundle?) {
        transferee = Transferee.getDefault(requireActivity())
        with(binding.pageRefresh) {
            onRefresh {
                getList(index)
            }
            onLoadMore {
                // Overwrites the layout's own index with realIndex, so a failed or repeated load
                // asks for the same page again instead of skipping one.
                index = realIndex
                getList(index)
            }
        }
        with(binding.recycleView) {
            divider(R.drawable.shape_divide_gray_6h)
            linear().setup {
                typePool[Comment::class.java] =
                    CommentItemFragmentItemLayout(R.layout.item_comment)
                // Nested adapters and layout managers are built once per created row; onBind then
                // only swaps their models.
                onCreate {
                    findView<RecyclerView>(R.id.flag_recycle_view).apply {
                        layoutManager = FlexboxLayoutManager(requireActivity())
                        setup {
                            addType<CommentTab>(R.layout.item_comment_flag)
                        }
                    }
                    findView<RecyclerView>(R.id.image_nine).apply {
                        grid(3).divider {
                            setDrawable(R.drawable.shape_divide_6h)
                            orientation = DividerOrientation.GRID
                        }.setup {
                            addType<ImgItem>(R.layout.item_comment_small)
                            onClick(R.id.iv_pic) {
                                val item = getModel<ImgItem>()
                                // An item with a non-empty video path opens the player with the
                                // item as its argument; any other item opens the image viewer.
                                if (!StringUtils.isEmpty(item.videoPath)) {
                                    nav(R.id.action_commentFragment_to_videoPlayerFragment,
                                        VideoPlayerFragmentArgs(item)
                                            .toBundle())
                                } else {
                                    val items = mutableListOf<String>()
                                    // Collects every image path of this comment's grid in display
                                    // order, so the viewer can page through all of them, starting
                                    // at the tapped position.
                                    this@apply.models?.map { imgItem ->
                                        items.add((imgItem as ImgItem).imgPath)
                                    }
                                    val config =
                                        TransferConfig.build().setSourceUrlList(items)
                                            .setImageLoader(
                                                GlideImageLoader.with(appContext)
                                            )
                                            .enableScrollingWithPageChange(true)
                                            .setNowThumbnailIndex(this.modelPosition)
                                            .setDuration(300L)
                                            .bindRecyclerView(this@apply,
                                                R.id.iv_pic)
                                    // One Transferee instance is reconfigured on each tap rather
                                    // than created again.
                                    transferee.apply(config).show()
                                }
                            }
                        }
                    }
                }
                onBind {
                    val textContent = findView<BoldTextView>(R.id.tv_content)
                    val contentStatus =
                        findView<BoldTextView>(R.id.tv_content_status)
                    // A recycled row may hold a comment that has already been measured, so only
                    // STATE_UNKNOWN measures; the other states restore the stored result directly.
                    when (getModel<Comment>().state) {
                        Comment.STATE_UNKNOWN -> {
                            // The line count is known only after layout, so it is read in a
                            // pre-draw pass. The listener removes itself first so it runs once per
                            // bind. For example, text that wraps to more than MAX_LINES lines is
                            // clipped, shows the content_hide label and is stored as collapsed.
                            textContent.viewTreeObserver.addOnPreDrawListener(object :
                                ViewTreeObserver.OnPreDrawListener {
                                override fun onPreDraw(): Boolean {
                                    textContent.viewTreeObserver
                                        .removeOnPreDrawListener(this)
                                    if (textContent.lineCount > Comment.MAX_LINES) {
                                        textContent.maxLines = Comment.MAX_LINES
                                        contentStatus.visibility = View.VISIBLE
                                        contentStatus.text =
                                            getString(R.string.content_hide)
                                        this@onBind.getModel<Comment>().state = Comment.STATE_COLLAPSED
                                    } else {
                                        contentStatus.visibility = View.GONE
                                        this@onBind.getModel<Comment>().state = Comment.STATE_NOT_OVERFLOW
                                    }
                                    // Returning true lets this frame draw with the new maxLines
                                    // already applied.
                                    return true
                                }

                            })
                            // Lifts any limit left over from a recycled row so the measurement
                            // sees the full text.
                            textContent.maxLines = Int.MAX_VALUE
                        }
                        Comment.STATE_NOT_OVERFLOW -> contentStatus.visibility = View.GONE
                        Comment.STATE_COLLAPSED -> {
                            textContent.maxLines = Comment.MAX_LINES
                            contentStatus.visibility = View.VISIBLE
                            contentStatus.text = getString(R.string.content_hide)
                        }
                        Comment.STATE_EXPANDED -> {
                            textContent.maxLines = Int.MAX_VALUE
                            contentStatus.visibility = View.VISIBLE
                            contentStatus.text = getString(R.string.content_show)
                        }
                    }
                    // Tags and images are reassigned on every bind because the nested lists belong
                    // to a recycled row.
                    findView<RecyclerView>(R.id.flag_recycle_view)
                        .models = getModel<Comment>().tabs
                    findView<RecyclerView>(R.id.image_nine)
                        .models = getModel<Comment>().imgs
                }
                // The expand and collapse click is handled by CommentItemFragmentContentToggle,
                // which receives this fragment.
                onClick(R.id.tv_content_status,
                    block = CommentItemFragmentContentToggle(this@CommentItemFragment))

            }
        }
    }

    override fun lazyLoad() {
        // Shows the loading state with the refresh flag set, which makes the layout run onRefresh
        // and request the first page.
        binding.pageRefresh.showLoading(StateData(-1, getString(R.string.lisper_request)),
            true)
    }

    /**
     * Requests nothing when the fragment has no arguments. The first argument is 0 only when the
     * category equals the service_pic_comment string; any other category, a missing one included,
     * sends 1.
     */
    private fun getList(pageNumber: Int) {
        arguments?.let {
            val category = it.getString(CATEGORY)
            viewModel.getComments(
                if (category != getString(R.string.service_pic_comment)) 1
                else 0, pageNumber
            )
        }
    }

    override fun showEmptyView() {
        binding.pageRefresh.showEmpty()
    }

    override fun showErrorView(msg: String) {
        // Once content is shown, a failure only ends the current refresh or load with an error and
        // shows a toast, so the list on screen stays. Before that, the full error page replaces
        // it.
        if (binding.pageRefresh.loaded) {
            binding.pageRefresh.finish(false, true)
            toast(msg)
        } else {
            binding.pageRefresh.showError(StateData(
                R.drawable.ic_error,
                msg))
        }
    }

    override fun createObserver() {
        viewModel.commentLiveData.observe(viewLifecycleOwner) {
            with(binding.pageRefresh) {
                // An index at the start index means a refresh just loaded the first page, so the
                // next page is start + 1. Otherwise each delivered page adds one, for example
                // start + 1 becomes start + 2.
                if (index == PageRefreshLayout.startIndex) {
                    realIndex = index + 1
                } else {
                    realIndex++
                }
                // More pages are offered only while the response does not report over.
                addData(it.datas) {
                    !it.over
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the viewer before the fragment itself is torn down.
        transferee.destroy()
        super.onDestroy()
    }

    override fun getLayoutId() = R.layout.fragment_list

    companion object {
        /**
         * Argument key for the category string that getList compares to choose the request type.
         */
        const val CATEGORY = "category"

        @JvmStatic
        fun getInstance() = CommentItemFragment()
    }
}
