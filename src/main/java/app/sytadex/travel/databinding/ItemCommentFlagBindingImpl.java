/*
 * Binds a CommentTab's name into the flag TextView, which is also the root view of the layout.
 * Unlike the other row bindings, it registers the bean as an observable in local field slot 0. A
 * whole-object change notification from the bean therefore marks it dirty, just like a new setBean
 * does. executeBindings snapshots and clears the dirty flags under the lock and writes the name,
 * or null when no bean is set.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCommentFlagBindingImpl extends ItemCommentFlagBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id table is needed: the only view is the root itself, so mapBindings fills a single slot.
    sViewsWithIds = null;
  }

  public ItemCommentFlagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemCommentFlagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count 1 reserves slot 0 for observing the bean through updateRegistration.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[0]
      );
    this.tvCommentFlag.setTag(null);
    setRootTag(root);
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
      setBean((app.sytadex.travel.data.bean.CommentTab) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable app.sytadex.travel.data.bean.CommentTab Bean) {
    // Registering before storing moves the change listener from any previous bean to this one; a
    // null bean simply drops the old registration.
    updateRegistration(0, Bean);
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Fires property id 1, the same id setVariable uses for the bean, so outer observers see the
    // new value.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered observable, so every other slot id returns false and
        // causes no rebind.
        return onChangeBean((app.sytadex.travel.data.bean.CommentTab) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBean(app.sytadex.travel.data.bean.CommentTab Bean, int fieldId) {
    // field id 0 means every property of the bean changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // A notification for one specific property id returns false here, so the text is refreshed
    // only on a whole-object change or a new setBean.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    java.lang.String beanName = null;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.sytadex.travel.data.bean.CommentTab bean = mBean;

    // Either the bean bit 0x1 or the full-rebind bit 0x2 triggers the read; a null bean leaves the
    // name null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (bean != null) {
            // read bean.name
            beanName = bean.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // A null name is written to the view like any other value, so it replaces the previous
        // tab's text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentFlag, beanName);
    }
  }

  // 0x1L: bean changed, 0x2L: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
