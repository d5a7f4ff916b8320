/*
 * Copies the tapped CreateHistory's idNo, username and phone into the order form's observable
 * fields, overwriting what was typed. The row's model must be a CreateHistory, or the cast throws.
 */
package app.sytadex.travel.fragment.order

import app.sytadex.travel.data.bean.CreateHistory
import com.drake.brv.BindingAdapter

/**
 * 输入记录 点击处理类
 */
internal class CreateOrderFragmentHistorySelected(private val f: CreateOrderFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, index: Int) {
        val item = holder.model as CreateHistory
        f.createOrderStateViewModel.let {
            it.idCard.set(item.idNo)
            it.username.set(item.username)
            it.mobile.set(item.phone)
        }
    }

}
