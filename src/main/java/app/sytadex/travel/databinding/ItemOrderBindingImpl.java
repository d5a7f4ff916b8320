/*
 * Turns an Order into the visible state of its row. That state covers the name, the time, a price
 * prefixed by a currency string, a count such as "x3", a status text and colour, an action label,
 * and a badge shown for only one status. setBean and invalidateAll set bits in mDirtyFlags and
 * schedule executeBindings, which snapshots and clears the bits under the object lock.
 * executeBindings then reads the bean once, derives every value from the used code through a chain
 * of booleans, and writes all eight view properties in one block. Views come from an eleven-slot
 * mapBindings pass, three of them located by id.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.Order;
import app.sytadex.travel.widget.BoldTextView;
import app.sytadex.travel.widget.RotateTextView;

import com.lihang.ShadowLayout;

public class ItemOrderBindingImpl extends ItemOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 10 are filled by id; slots 0 to 7 are the tagged views that receive bean
        // data.
        sViewsWithIds.put(R.id.tv_pic, 8);
        sViewsWithIds.put(R.id.iv_next, 9);
        sViewsWithIds.put(R.id.view, 10);
    }
    @NonNull
    private final BoldTextView tvStatus;
    @NonNull
    private final RotateTextView tvBadge;

    public ItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are: 0 item, 1 tvTime, 2 tvStatus, 3 tvName, 4 tvPrice, 5 tvSum, 6 tvLook,
        // 7 tvBadge, 8 tvPic, 9 ivNext, 10 view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 9 is
        // passed before slot 6.
        super(bindingComponent, root, 0
            , (ShadowLayout) bindings[0]
            , (ImageView) bindings[9]
            , (BoldTextView) bindings[6]
            , (BoldTextView) bindings[3]
            , (ImageView) bindings[8]
            , (BoldTextView) bindings[4]
            , (BoldTextView) bindings[5]
            , (BoldTextView) bindings[1]
            , (View) bindings[10]
            );
        // Tags are cleared on the eight tag-located views only.
        this.item.setTag(null);
        this.tvStatus = (BoldTextView) bindings[2];
        this.tvStatus.setTag(null);
        this.tvBadge = (RotateTextView) bindings[7];
        this.tvBadge.setTag(null);
        this.tvLook.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSum.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Swaps the all-ones starting flags for the full-rebind bit 0x2 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Id 1 sets the order; any other id returns false.
            setBean((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable Order Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The views change only when executeBindings runs, not inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside an Order is observed, so changing its fields does not update the row
        // until setBean or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a concurrent setBean from being wiped; its bit
            // survives into the next pass.
            mDirtyFlags = 0;
        }
        // These defaults apply when the bean is null: flags false, count 0, strings null.
        boolean beanIsUnused = false;
        boolean beanIsCancel = false;
        boolean beanIsComplete = false;
        String beanGetPrice = null;
        int beanGetNum = 0;
        String beanGetUsed = null;
        String beanGetCreatedAt = null;
        String name = null;
        String priceText = null;
        String stringX = null;
        String lookText = null;
        int badgeVisibility = 0;
        int statusColor = 0;
        String statusDoneText = null;
        String statusText = null;
        Order bean = mBean;

        // used: "0" unused, "1" completed, anything else expired; "2" also shows the badge
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    beanGetPrice = bean.getPrice();
                    beanGetNum = bean.getNum();
                    beanGetUsed = bean.getUsed();
                    beanGetCreatedAt = bean.getCreatedAt();
                    name = bean.getName();
                }

                // For example, a price of "12.50" yields the R.string.bi text immediately followed
                // by 12.50.
                priceText = tvPrice.getResources().getString(R.string.bi) + beanGetPrice;
                // A count of 3 gives "x3"; a null bean gives "x0".
                stringX = "x" + beanGetNum;

                // A null used code leaves both flags false, which later leads to the expired text,
                // a hidden badge and the green_dark colour.
                if (beanGetUsed != null) {
                    beanIsUnused = beanGetUsed.equals("0");
                    beanIsCancel = beanGetUsed.equals("2");
                }
            // These bits only record which branch each condition takes; 0x10, set when the order
            // is not unused, is the bit the later block checks.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIsUnused) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIsCancel) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
                // Unused orders get the look_code label; every other code gets contact_work.
                lookText = tvLook.getResources().getString(beanIsUnused ? R.string.look_code : R.string.contact_work);
                badgeVisibility = beanIsCancel ? View.VISIBLE : View.GONE;
                // Code "2" gets the tab_normal colour and a visible badge; every other code gets
                // green_dark and no badge.
                statusColor = beanIsCancel ? getColorFromResource(tvStatus, R.color.tab_normal) : getColorFromResource(tvStatus, R.color.green_dark);
        }
        // Runs only for orders that are not unused, so code "0" skips this lookup. For example,
        // "1" gives mine_complete, while "2" or "3" gives expired.
        if ((dirtyFlags & 0x10L) != 0) {

                    if (beanGetUsed != null) {
                        beanIsComplete = beanGetUsed.equals("1");
                    }
                    if((dirtyFlags & 0x10L) != 0) {
                        if(beanIsComplete) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    statusDoneText = tvStatus.getResources().getString(beanIsComplete ? R.string.mine_complete : R.string.expired);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // For code "0", statusDoneText stays null but is never shown, because the unused
                // text takes precedence.
                statusText = beanIsUnused ? tvStatus.getResources().getString(R.string.unused) : statusDoneText;
        }
        // All eight properties are written together on any bean change or full rebind; no single
        // view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, statusText);
            this.tvStatus.setTextColor(statusColor);
            this.tvBadge.setVisibility(badgeVisibility);
            TextViewBindingAdapter.setText(this.tvLook, lookText);
            TextViewBindingAdapter.setText(this.tvName, name);
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
            TextViewBindingAdapter.setText(this.tvSum, stringX);
            TextViewBindingAdapter.setText(this.tvTime, beanGetCreatedAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
