/*
 * Fills in the item binding. The constructor maps the layout's views into a five-slot array, hands
 * them to the parent, clears their binding tags and queues a first bind. setBean and invalidateAll
 * mark bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * under a lock, then pushes the bean's name into ltTitle and its image path into ivPic.
 * setVariable accepts only variable id 1, the bean.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public class ItemTravelServiceBindingImpl extends ItemTravelServiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views that have ids but no expressions get fixed slots 3 and 4; slots 0 to 2 are the tagged
    // root, image and title views.
    sViewsWithIds.put(R.id.recommend_recycle, 3);
    sViewsWithIds.put(R.id.lt_sub_title, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemTravelServiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 5 covers slots 0 through 4, the same indices the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemTravelServiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (app.sytadex.travel.widget.CLineTextView) bindings[4]
      , (app.sytadex.travel.widget.CLineTextView) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      );
    // Clears the tags that mapBindings used to find these views.
    this.ivPic.setTag(null);
    this.ltTitle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues a first pass even if no bean is ever set, so the views get bound with null values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; either way, the 0x3 mask in executeBindings treats it as a full
        // refresh.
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
    // Ids other than 1 return false so the caller knows the variable was not handled; a
    // non-TravelService value for id 1 fails the cast.
    if (1 == variableId) {
      setBean((app.sytadex.travel.data.bean.TravelService) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable app.sytadex.travel.data.bean.TravelService Bean) {
    // The field is set before the flag, so the queued pass reads the new bean.
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field can ever trigger a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock means a setBean that arrives during binding
      // sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beanName = null;
    app.sytadex.travel.data.bean.TravelService bean = mBean;
    java.lang.String beanImgPath = null;

    // With a null bean, name and path stay null, so the title gets null text and the image call
    // gets a null path.
    if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.imgPath
                    beanImgPath = bean.getImgPath();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The same default banner drawable is passed as both of the last two arguments.
        app.sytadex.travel.utils.BindUtil.imageUrlRound(this.ivPic, beanImgPath, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPic.getContext(), R.drawable.ic_default_banner), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPic.getContext(), R.drawable.ic_default_banner));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ltTitle, beanName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
