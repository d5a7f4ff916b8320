/*
 * Supplies a FragmentPagerAdapter from an append-only list of fragments: addFragment appends, and
 * getItem and getCount read that same list by position.
 */
package app.sytadex.travel.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabFragmentAdapter<F : Fragment>(manager: FragmentManager, behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
    : FragmentPagerAdapter(manager, behavior) {

    private val fragmentsSet: ArrayList<F> = ArrayList()

    val fragments: List<F>
        get() = fragmentsSet

    fun addFragment(fragment: F) {
        this.fragmentsSet.add(fragment)
    }

    /**
     * The position is used directly as a list index, so it must be below getCount().
     */
    override fun getItem(position: Int): Fragment {
        return this.fragmentsSet[position]
    }

    override fun getCount(): Int = fragmentsSet.size
}
