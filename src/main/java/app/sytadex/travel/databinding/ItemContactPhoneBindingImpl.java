/*
 * Fills the contact-phone row's text view from a ContactPhone bean. setBean and invalidateAll mark
 * bits in mDirtyFlags under the instance lock and ask for a rebind. executeBindings later takes
 * and clears those bits; when either is set, it builds the text as title, separator resource, then
 * phone, and pushes it to tvContent. A new instance starts with the full-refresh bit, so the first
 * pass always writes the text.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.ContactPhone;
import app.sytadex.travel.widget.BoldTextView;

public class ItemContactPhoneBindingImpl extends ItemContactPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemContactPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is mapped because the layout's only bound view is its root text view, which lands
    // in bindings[0].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemContactPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BoldTextView) bindings[0]
        );
    this.tvContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: bit 0x2 alone already forces every expression to be
        // recomputed, so a pending 0x1 adds nothing.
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
    // Only id 1 is accepted, the same id setBean reports through notifyPropertyChanged. Any other
    // id returns false, and a value of the wrong type throws ClassCastException here.
    if (1 == variableId) {
      setBean((ContactPhone) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setBean(@Nullable ContactPhone Bean) {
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
      // Flags are copied and cleared in one locked step, so a setBean racing with this pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beanTitle = null;
    java.lang.String beanPhone = null;
    java.lang.String beanTitleContactSpeBeanPhone = null;
    ContactPhone Bean = mBean;

    // Mask 0x3 matches either a bean change (0x1) or a full refresh (0x2).
    if ((dirtyFlags & 0x3L) != 0) {

                // With title Desk, phone 5550 and separator resource S, the text is DeskS5550.
                // When Bean is null, both parts stay null, and Java string concatenation writes
                // each one as the word null.
                if (Bean != null) {
                    // read bean.phone
                    beanPhone = Bean.getPhone();
                    // read bean.title
                    beanTitle = Bean.getTitle();
                }

                // read bean.title + @string/contact_spe + bean.phone
                beanTitleContactSpeBeanPhone = ((beanTitle) + (tvContent.getResources().getString(R.string.contact_spe))) + (beanPhone);
    }
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, beanTitleContactSpeBeanPhone);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
