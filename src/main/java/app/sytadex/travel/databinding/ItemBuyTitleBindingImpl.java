/*
 * Shows the name of a BuyTicket in tvTicketTitle and nothing else; the RecyclerView beside it is
 * found by id but is left for other code to fill. setBean stores the bean and sets dirty bit 0x1,
 * and invalidateAll sets 0x2. executeBindings runs after the scheduled rebind, clears the bits
 * under the lock and writes the name when either bit was set.
 */
package app.sytadex.travel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public class ItemBuyTitleBindingImpl extends ItemBuyTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // recycle_view has no bound value, so mapBindings finds it by id and stores it at bindings
        // index 2.
        sViewsWithIds.put(R.id.recycle_view, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // runtime flag
    private long mDirtyFlags = -1L;

    public ItemBuyTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is tvTicketTitle and 2 is recycleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBuyTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (app.sytadex.travel.widget.CLineTextView) bindings[1]
            );
        // The root ConstraintLayout has no public field; it is kept here only so its tag can be
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTicketTitle.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit, so the first pass writes the title even before any bean is set.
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
        // Id 1 is bean; other ids return false.
        if (1 == variableId) {
            setBean((app.sytadex.travel.data.bean.BuyTicket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable app.sytadex.travel.data.bean.BuyTicket Bean) {
        // The bean is not observed, so a new name inside the same BuyTicket shows only after
        // setBean or invalidateAll.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock lets a change made during this pass schedule
            // another one.
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        app.sytadex.travel.data.bean.BuyTicket bean = mBean;

        // A null bean leaves beanName null, so the title is cleared rather than keeping its
        // previous text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketTitle, beanName);
        }
    }
}
