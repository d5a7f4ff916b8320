/*
 * Runs an order-creation screen. lazyLoad asks the request view model for page data for the chosen
 * time, and the observers put the history chips and up to three date cells on screen. Click
 * handlers keep at most one date cell selected, hold the ticket count between 1 and 5, check the
 * form and then submit it. The bound createOrderStateViewModel holds all form state, which the
 * layout, the observers, the click handlers and commitData share. Back navigation goes through a
 * "BackEvent" bus message that this fragment itself observes and answers with back().
 */
package app.sytadex.travel.fragment.order

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.viewModels
import app.sytadex.netlibrary.constant.UrlConstant
import app.sytadex.travel.R
import app.sytadex.travel.data.StateData
import app.sytadex.travel.data.bean.CreateHistory
import app.sytadex.travel.databinding.FragmentCreateOrderBinding
import app.sytadex.travel.event.BackEvent
import app.sytadex.travel.ext.back
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.WebFragmentArgs
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.request.CreateOrderRequestViewModel
import app.sytadex.travel.vm.state.CreateOrderStateViewModel
import app.sytadex.travel.widget.SelectDateView
import app.sytadex.travel.widget.dialog.SelectDataDialog
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.RegexUtils
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus

// SelectDateView states: 0 = unselected, 1 = selected, 2 = disabled
class CreateOrderFragment : LisperFragment<CreateOrderRequestViewModel, FragmentCreateOrderBinding>() {
    /**
     * Scoped to this fragment and assigned to binding.vm, so layout fields and code read and write
     * the same selectDate, username, mobile, idCard, selectNumber, selectTime and times.
     */
    internal val createOrderStateViewModel: CreateOrderStateViewModel by viewModels()

    /**
     * Stays true until the first commit tap. Until then, errors replace the whole page through
     * stateLayout. After that they go to the base class's showErrorMsg, and nothing here sets the
     * flag back.
     */
    private var showError = true

    override fun createObserver() {
        // onLeftClick and onBackPressed post on this key, and this observer is what performs
        // back() for them.
        LiveEventBus.get<BackEvent>("BackEvent").observe(viewLifecycleOwner) {
            back()
        }

        with(viewModel) {
            historyLiveData.observe(viewLifecycleOwner) {
                // hasHistory is true only when the list has at least one entry. The same list is
                // then handed to the recycler as its models.
                createOrderStateViewModel.hasHistory.set(it.isNotEmpty())
                binding.historyRecycle.setModels(it)
            }

            bookLiveData.observe(viewLifecycleOwner) {
                // Clears the date first, so that after each load selectDate holds a value only if
                // a cell is still selected and still bookable.
                createOrderStateViewModel.selectDate.set("")

                // Only indices 0, 1 and 2 map to sdFirst, sdSecond and sdThird. Extra entries are
                // ignored, and with fewer than three entries the remaining cells keep their
                // previous look and tag.
                it.forEachIndexed { index, createBook ->

                    when (index) {
                        0 -> {
                            binding.sdFirst.apply {
                                // The full date string is kept in the tag because the click
                                // handler reads it back into selectDate.
                                tag = createBook.date
                                // The title drops the first five characters of the date, so
                                // "YYYY-MM-DD" shows as todayText plus "MM-DD". A date shorter
                                // than five characters makes subSequence throw.
                                setTitle((createBook.todayText + createBook.date.subSequence(5, createBook.date.length)))
                                if (createBook.canBook) {
                                    // A cell that was already selected keeps its selection across
                                    // a reload only while it is still bookable, and then
                                    // selectDate is restored from it.
                                    if (getState() == SelectDateView.SELECT) {
                                        setState(SelectDateView.SELECT)
                                        createOrderStateViewModel.selectDate.set(createBook.date)
                                    } else {
                                        setState(SelectDateView.UNSELECT)
                                    }
                                    setPrice(getString(R.string.ticket_price))
                                } else {
                                    // A date that can't be booked is disabled even if it was
                                    // selected before, so it never refills selectDate.
                                    setState(SelectDateView.DISABLE)
                                    setPrice(getString(R.string.ticket_disable))
                                }
                            }
                        }

                        1 -> {
                            binding.sdSecond.apply {
                                tag = createBook.date
                                setTitle((createBook.todayText + createBook.date.subSequence(5, createBook.date.length)))
                                if (createBook.canBook) {
                                    if (getState() == SelectDateView.SELECT) {
                                        setState(SelectDateView.SELECT)
                                        createOrderStateViewModel.selectDate.set(createBook.date)
                                    } else {
                                        setState(SelectDateView.UNSELECT)
                                    }
                                    setPrice(getString(R.string.ticket_price))
                                } else {
                                    setState(SelectDateView.DISABLE)
                                    setPrice(getString(R.string.ticket_disable))
                                }
                            }
                        }

                        2 -> {
                            binding.sdThird.apply {
                                tag = createBook.date
                                setTitle((createBook.todayText + createBook.date.subSequence(5, createBook.date.length)))
                                if (createBook.canBook) {
                                    if (getState() == SelectDateView.SELECT) {
                                        setState(SelectDateView.SELECT)
                                        createOrderStateViewModel.selectDate.set(createBook.date)
                                    } else {
                                        setState(SelectDateView.UNSELECT)
                                    }
                                    setPrice(getString(R.string.ticket_price))
                                } else {
                                    setState(SelectDateView.DISABLE)
                                    setPrice(getString(R.string.ticket_disable))
                                }
                            }
                        }
                    }
                }

                // Swaps the loading state set at the end of initView for the content. Only the
                // booking data triggers this; history data alone does not.
                binding.stateLayout.showContent()
            }

            resultLiveData.observe(viewLifecycleOwner) {
                toast(getString(R.string.commit_success))
                // After a successful submit, goes to the order screen with argument 0.
                nav(R.id.action_createOrderFragment_to_orderFragment, OrderFragmentArgs(0).toBundle())
            }
        }
    }

    override fun showErrorMsg(msg: String) {
        // Before any commit attempt, a failed request shows the full-page error state with msg.
        // After a commit attempt, the base class shows the message.
        if (showError) {
            binding.stateLayout.showError(StateData(R.drawable.ic_error, msg))
        } else {
            super.showErrorMsg(msg)
        }
    }

    override fun lazyLoad() {
        // Requests page data for whatever time is currently in selectTime, which may be null.
        viewModel.getPageData(createOrderStateViewModel.selectTime.get())
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.create_order))

        binding.vm = createOrderStateViewModel

        // A single debounced handler serves six views and tells them apart by reference.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.tvBuyInfo,
                binding.llTime,
                binding.sdFirst,
                binding.sdSecond,
                binding.sdThird,
                binding.tvCommit
            )
        ) {
            if (it == binding.tvBuyInfo) {
                // Opens the web screen with the purchase-notes title and a URL built on
                // UrlConstant.baseUrl.
                nav(
                    R.id.action_createOrderFragment_to_webFragment, WebFragmentArgs(
                        getString(R.string.buy_info_title),
                        UrlConstant.baseUrl + "/api/aboutUs/purchaseNotes"
                    ).toBundle()
                )
            } else if (it == binding.llTime) {
                // Shows the picker filled with createOrderStateViewModel.times. The chosen item
                // goes to CreateOrderFragmentTimeSelected, built with this fragment.
                SelectDataDialog.Builder(
                    requireActivity(),
                    CreateOrderFragmentTimeSelected(this)
                ).setTitle(R.string.please_select).setData(createOrderStateViewModel.times).create().show()
            } else if (it == binding.sdFirst) {
                // A disabled cell isn't selected, and clicking an already selected cell leaves it
                // selected. In every case the other two cells lose their selection, while
                // selectDate changes only when this cell moves from UNSELECT to SELECT.
                if (binding.sdFirst.getState() != SelectDateView.DISABLE) {
                    if (binding.sdFirst.getState() == SelectDateView.UNSELECT) {
                        binding.sdFirst.setState(SelectDateView.SELECT)
                        createOrderStateViewModel.selectDate.set(binding.sdFirst.tag.toString())
                    }
                }
                if (binding.sdSecond.getState() == SelectDateView.SELECT) {
                    binding.sdSecond.setState(SelectDateView.UNSELECT)
                }
                if (binding.sdThird.getState() == SelectDateView.SELECT) {
                    binding.sdThird.setState(SelectDateView.UNSELECT)
                }
            } else if (it == binding.sdSecond) {
                if (binding.sdSecond.getState() != SelectDateView.DISABLE) {
                    if (binding.sdSecond.getState() == SelectDateView.UNSELECT) {
                        binding.sdSecond.setState(SelectDateView.SELECT)
                        createOrderStateViewModel.selectDate.set(binding.sdSecond.tag.toString())
                    }
                }
                if (binding.sdFirst.getState() == SelectDateView.SELECT) {
                    binding.sdFirst.setState(SelectDateView.UNSELECT)
                }
                if (binding.sdThird.getState() == SelectDateView.SELECT) {
                    binding.sdThird.setState(SelectDateView.UNSELECT)
                }
            } else if (it == binding.sdThird) {
                if (binding.sdThird.getState() != SelectDateView.DISABLE) {
                    if (binding.sdThird.getState() == SelectDateView.UNSELECT) {
                        binding.sdThird.setState(SelectDateView.SELECT)
                        createOrderStateViewModel.selectDate.set(binding.sdThird.tag.toString())
                    }
                }
                if (binding.sdSecond.getState() == SelectDateView.SELECT) {
                    binding.sdSecond.setState(SelectDateView.UNSELECT)
                }
                if (binding.sdFirst.getState() == SelectDateView.SELECT) {
                    binding.sdFirst.setState(SelectDateView.UNSELECT)
                }
            } else if (it == binding.tvCommit) {
                // Cleared before validation, so request errors from here on no longer replace the
                // page.
                showError = false
                // The checks run in order: date, name, mobile present, mobile format, ID card. The
                // first one that fails shows its toast and returns without sending anything.
                if (createOrderStateViewModel.selectDate.get().isNullOrEmpty()) {
                    toast(getString(R.string.please_date))
                    return@applySingleDebouncing
                }

                if (createOrderStateViewModel.username.get().isNullOrEmpty()) {
                    toast(getString(R.string.please_input_username))
                    return@applySingleDebouncing
                }

                if (createOrderStateViewModel.mobile.get().isNullOrEmpty()) {
                    toast(getString(R.string.please_input_mobile))
                    return@applySingleDebouncing
                }

                // RegexUtils.isMobileExact is applied only after the empty check has passed.
                if (!RegexUtils.isMobileExact(createOrderStateViewModel.mobile.get())) {
                    toast(getString(R.string.illegal_mobile))
                    return@applySingleDebouncing
                }

                if (createOrderStateViewModel.idCard.get().isNullOrEmpty()) {
                    toast(getString(R.string.please_input_card))
                    return@applySingleDebouncing
                }

                // Passes the whole state view model. A success comes back through resultLiveData.
                viewModel.commitData(createOrderStateViewModel)
            }
        }

        // The 300 ms debounce applies to the quantity buttons only. selectNumber must not be null
        // here, or !! throws.
        ClickUtils.applySingleDebouncing(arrayOf(binding.ivAdd, binding.ivSub), 300) {
            if (it == binding.ivAdd) {
                // Clamps at 5. For example, at 5 the new value 6 is greater than 5, so it stays 5.
                createOrderStateViewModel.selectNumber.set(if (createOrderStateViewModel.selectNumber.get()!! + 1 > 5) 5 else createOrderStateViewModel.selectNumber.get()!! + 1)
            } else if (it == binding.ivSub) {
                // Clamps at 1. For example, at 1 the new value 0 is less than 1, so it stays 1.
                createOrderStateViewModel.selectNumber.set(if (createOrderStateViewModel.selectNumber.get()!! - 1 < 1) 1 else createOrderStateViewModel.selectNumber.get()!! - 1)
            }
            // At 1, minus is disabled. From 2 to 4 both buttons are enabled. At 5 only plus
            // changes to disabled, so the minus icon stays as the step through 2–4 left it.
            if (createOrderStateViewModel.selectNumber.get() == 1) {
                binding.ivSub.setImageResource(R.mipmap.ic_disable_sub)
                binding.ivAdd.setImageResource(R.mipmap.ic_enable_add)
            } else if (createOrderStateViewModel.selectNumber.get()!! in 2..4) {
                binding.ivSub.setImageResource(R.mipmap.ic_enable_sub)
                binding.ivAdd.setImageResource(R.mipmap.ic_enable_add)
            } else {
                binding.ivAdd.setImageResource(R.mipmap.ic_disable_add)
            }
        }

        // Lays out the history entries as wrapping chips. Taps on tv_history_flag go to
        // CreateOrderFragmentHistorySelected.
        binding.historyRecycle.layoutManager = FlexboxLayoutManager(activity)
        binding.historyRecycle.setup {
            addType<CreateHistory>(R.layout.item_create_history)
            onClick(R.id.tv_history_flag, CreateOrderFragmentHistorySelected(this@CreateOrderFragment))
        }

        val s: CharSequence = getString(R.string.only_one)
        val style = SpannableStringBuilder(s)
        // Colours only the character at index 3 of only_one, so the string must be at least 4
        // characters long or setSpan throws.
        style.setSpan(ForegroundColorSpan(Color.RED), 3, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.tvUserTip.text = style

        // Passes -1 as the image value along with the request text. The loading state stays until
        // bookLiveData first delivers.
        binding.stateLayout.showLoading(StateData(-1, getString(R.string.lisper_request)))
    }

    override fun getLayoutId(): Int = R.layout.fragment_create_order

    override fun onLeftClick(v: View) {
        // back() is called here directly, and the post that follows reaches the observer in
        // createObserver, which calls back() again.
        back()
        LiveEventBus.get<BackEvent>("BackEvent").post(BackEvent())
    }

    override fun onBackPressed() {
        // Only posts the event. The back() call comes from the observer registered in
        // createObserver.
        LiveEventBus.get<BackEvent>("BackEvent").post(BackEvent())
    }
}
