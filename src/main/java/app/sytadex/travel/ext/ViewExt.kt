/*
 * View helpers: ViewPager page selection and fragment pages, and the keyboard search action of an
 * EditText.
 */
package app.sytadex.travel.ext

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.sytadex.travel.adapter.TabFragmentAdapter

/**
 * 页面选中监听
 */
fun ViewPager.doSelected(block: (position: Int) -> Unit) {
    // This adds a listener rather than replacing one, so each call stacks another callback; block
    // receives the index of the newly selected page.
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            block(position)
        }
    })
}

/**
 * 设置Fragment页面
 */
fun ViewPager.initFragment(manager: FragmentManager, fragments: ArrayList<Fragment>): ViewPager {
    // A new TabFragmentAdapter on the given manager gets each fragment in list order, and the
    // pager is returned so calls can be chained.
    adapter = TabFragmentAdapter<Fragment>(manager).apply {
        fragments.forEach { addFragment(it) }
    }
    return this
}

/**
 * 软键盘搜索
 */
fun EditText.keyBoardSearch(block: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            block()
            // Returning true consumes the search action; any other action returns false so default
            // handling still runs.
            true
        } else {
            false
        }
    }
}
