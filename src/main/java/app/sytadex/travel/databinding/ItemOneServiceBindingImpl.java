/*
 * Fills a service card: the OneService name goes to the public title view, and its intro goes to a
 * private intro view. The other public views are only located, never written. Views with bindings
 * are found by tag and views without them through the id table built in the static block, all in
 * one six-slot mapBindings pass. setBean and invalidateAll set dirty bits and schedule
 * executeBindings, which clears the bits under the object lock and writes both texts.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.OneService;
import app.sytadex.travel.widget.BoldTextView;
import app.sytadex.travel.widget.CLineTextView;

public class ItemOneServiceBindingImpl extends ItemOneServiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to slots 3 to 5 so mapBindings can place views that carry no binding tag;
    // slots 0 to 2 are the tagged root, title and intro.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lt_title, 3);
    sViewsWithIds.put(R.id.pic_recycle, 4);
    sViewsWithIds.put(R.id.tv_buy_info, 5);
  }

  @NonNull
  private final ConstraintLayout layoutRoot;

  @NonNull
  private final BoldTextView tvIntro;

  public ItemOneServiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 6 slots are: 0 root layout, 1 tvTitle, 2 tvIntro, 3 ltTitle, 4 picRecycle, 5 tvBuyInfo.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemOneServiceBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CLineTextView) bindings[3]
        , (RecyclerView) bindings[4]
        , (BoldTextView) bindings[5]
        , (BoldTextView) bindings[1]
    );
    // The root layout and the intro text are not fields of the public base type, so they are held
    // here as private fields.
    this.layoutRoot = (ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.tvIntro = (BoldTextView) bindings[2];
    this.tvIntro.setTag(null);
    // Clears tags only on the three tag-located views; the id-located views are left as they are.
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with the full-rebind bit and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      // Id 1 is cast to OneService; any other id returns false and changes nothing.
      setBean((OneService) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable OneService Bean) {
    this.mBean = Bean;
    synchronized (this) {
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing inside the lock means a bean set during binding raises a new bit and gets a new
      // pass, instead of being cleared without being bound.
      mDirtyFlags = 0;
    }
    String beanName = null;
    OneService bean = mBean;
    String beanIntro = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null bean leaves both strings null, so both text views receive null text.
      if (bean != null) {
        beanName = bean.getName();
        beanIntro = bean.getIntro();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvIntro, beanIntro);
      TextViewBindingAdapter.setText(this.tvTitle, beanName);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
  flag mapping end*/
}
