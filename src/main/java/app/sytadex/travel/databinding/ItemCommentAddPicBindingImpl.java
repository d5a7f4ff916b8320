/*
 * Concrete binding for the add-picture row: it finds the root ShadowLayout and the four views by
 * id, stores a LocalMedia bean, and binds no view to it. A dirty-flag word guarded by the instance
 * lock records whether a rebind is pending. invalidateAll sets that word and schedules a rebind;
 * executeBindings then resets it, and hasPendingBindings reports whether it is still set.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

import com.lihang.ShadowLayout;

public class ItemCommentAddPicBindingImpl extends ItemCommentAddPicBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is taken by the root, which is
    // why mapBindings is asked for 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_add, 1);
    sViewsWithIds.put(R.id.iv_pic, 2);
    sViewsWithIds.put(R.id.iv_delete, 3);
    sViewsWithIds.put(R.id.iv_play, 4);
  }
  // views
  @NonNull
  private final ShadowLayout mboundView0;

  public ItemCommentAddPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemCommentAddPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow the id table, not the parameter order: ivDelete comes from slot 3 and
    // ivPic from slot 2, so changing either list without the other swaps the views.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[4]
      );
    this.mboundView0 = (ShadowLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with a full rebind pending, so hasPendingBindings is true until the first
    // executeBindings.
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
    // Only variable id 1 is accepted; any other id returns false, so a caller can tell that this
    // layout has no such variable.
    if (1 == variableId) {
      setBean((com.luck.picture.lib.entity.LocalMedia) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable com.luck.picture.lib.entity.LocalMedia Bean) {
    this.mBean = Bean;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and there is never a field change
    // to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing in this layout is bound to the bean; only clear the pending flags
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // 0x2L requests a full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
