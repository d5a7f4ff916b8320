/*
 * Binds a Comment to the comment row. setBean stores the bean, marks it dirty and schedules a
 * rebind; executeBindings then snapshots and clears the dirty flags under the instance lock and
 * reads the bean's fields. It turns them into the avatar path, the name text, the choicest badge
 * visibility, the content and the publish time, and writes all of them to the views in one pass.
 * The two RecyclerViews and the status text are only looked up by id and get no values from the
 * bean.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public class ItemCommentBindingImpl extends ItemCommentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only views without binding expressions are looked up by id, in slots 6 to 8; the bound views
    // fill slots 1 to 5 and the root fills slot 0, giving 9 slots in total.
    sViewsWithIds.put(R.id.tv_content_status, 6);
    sViewsWithIds.put(R.id.flag_recycle_view, 7);
    sViewsWithIds.put(R.id.image_nine, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order matters: slot 1 is the avatar, 2 the name, 3 tvGood, 4 the publish time and 5 the
    // content, which differs from the order of the constructor parameters.
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[8]
      , (android.widget.ImageView) bindings[1]
      , (app.sytadex.travel.widget.BoldTextView) bindings[5]
      , (app.sytadex.travel.widget.BoldTextView) bindings[6]
      , (app.sytadex.travel.widget.BoldTextView) bindings[3]
      , (app.sytadex.travel.widget.BoldTextView) bindings[2]
      , (app.sytadex.travel.widget.BoldTextView) bindings[4]
      );
    // Clears the tags on the bound views once they have been mapped; the id-only views keep
    // theirs.
    this.ivHead.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvContent.setTag(null);
    this.tvGood.setTag(null);
    this.tvName.setTag(null);
    this.tvPublishTime.setTag(null);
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
      setBean((app.sytadex.travel.data.bean.Comment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable app.sytadex.travel.data.bean.Comment Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // Bit 0x1 marks the bean as changed, so the next executeBindings rewrites every bound view.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property id 1, the same id that setVariable accepts for the bean.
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
    boolean beanUserStatusInt0 = false;
    boolean beanChoicestInt1 = false;
    boolean beanPhotoPathNull = false;
    int beanChoicestInt1ViewVISIBLEViewGONE = 0;
    java.lang.String beanPhotoPathNullStringEmptyBeanPhotoPath = null;
    java.lang.String beanUserStatusInt0DeleteUserBeanNickname = null;
    java.lang.String beanNickname = null;
    java.lang.String beanGetCreatedAt = null;
    int beanUserStatus = 0;
    int beanGetChoicest = 0;
    java.lang.String beanContent = null;
    java.lang.String beanPhotoPath = null;

    synchronized(this) {
      // Taking and clearing the flags inside the lock means a setBean that arrives during binding
      // sets a fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.sytadex.travel.data.bean.Comment bean = mBean;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean nothing is read and the defaults carry on: userStatus 0 makes
                // tvName show the delete_user string, choicest 0 hides tvGood, the null photoPath
                // becomes an empty string, and the content and time are set to null.
                if (bean != null) {
                    // read bean.content
                    beanContent = bean.getContent();
                    // read bean.userStatus
                    beanUserStatus = bean.getUserStatus();
                    // read bean.choicest
                    beanGetChoicest = bean.getChoicest();
                    // read bean.photoPath
                    beanPhotoPath = bean.getPhotoPath();
                    // read bean.createdAt
                    beanGetCreatedAt = bean.getCreatedAt();
                }


                // read (bean.userStatus == 0)
                beanUserStatusInt0 = (beanUserStatus) == (0);
                // read (bean.choicest == 1)
                beanChoicestInt1 = (beanGetChoicest) == (1);
                // read bean.photoPath == null
                beanPhotoPathNull = (beanPhotoPath) == null;
            // For example, userStatus 0 sets 0x20 and skips the nickname read, while userStatus 3
            // sets 0x10 and lets the nickname through.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanUserStatusInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanChoicestInt1) {
                        // Only choicest exactly 1 shows the badge; 0, 2 or any other value leads
                        // to GONE below.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // A null photoPath sets 0x8 and is replaced by an empty string before it reaches
                // the image loader; a non-null path, empty or not, is passed on as it is.
                if(beanPhotoPathNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // bean.nickname is only read when the user has not been deleted
            if ((dirtyFlags & 0x10L) != 0) {
                if (bean != null) {
                    beanNickname = bean.getNickname();
                }
            }

                // read (bean.userStatus == 0) ? (@string/delete_user) : (bean.nickname)
                beanUserStatusInt0DeleteUserBeanNickname = ((beanUserStatusInt0) ? (tvName.getResources().getString(R.string.delete_user)) : (beanNickname));
            // read (bean.choicest == 1) ? (View.VISIBLE) : (View.GONE)
            beanChoicestInt1ViewVISIBLEViewGONE = ((beanChoicestInt1) ? (View.VISIBLE) : (View.GONE));
            // read (bean.photoPath == null) ? ("") : (bean.photoPath)
            beanPhotoPathNullStringEmptyBeanPhotoPath = ((beanPhotoPathNull) ? ("") : (beanPhotoPath));
    }
    // All five views are written together whenever the bean changed or a full rebind was
    // requested; no view is updated on its own.
    if ((dirtyFlags & 0x3L) != 0) {
        // The same ic_default_photo drawable is passed for both drawable arguments of imageOval,
        // so whichever of them BindUtil uses shows the default photo.
        app.sytadex.travel.utils.BindUtil.imageOval(this.ivHead, beanPhotoPathNullStringEmptyBeanPhotoPath, AppCompatResources.getDrawable(ivHead.getContext(), R.drawable.ic_default_photo), AppCompatResources.getDrawable(ivHead.getContext(), R.drawable.ic_default_photo));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, beanContent);
        // GONE removes tvGood from the layout, so the constraints of neighbouring views decide
        // where they sit while it is hidden.
        this.tvGood.setVisibility(beanChoicestInt1ViewVISIBLEViewGONE);
        // The name resource is resolved through tvName's resources on each pass, so the text
        // follows the current configuration.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanUserStatusInt0DeleteUserBeanNickname);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishTime, beanGetCreatedAt);
    }
  }

  // 0x1L: bean changed, 0x2L: full rebind; higher bits record the branches taken in executeBindings
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
