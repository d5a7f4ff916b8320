/*
 * Fills the order-detail screen from one OrderDetail bean. It shows the project name, date, time,
 * ticket count and voucher code, plus a state icon and a status label. The label's text and
 * colour, and whether the two companion views are shown, depend on the bean's used code. setBean
 * or invalidateAll sets a dirty bit and requests a rebind; executeBindings then reads every bean
 * field at once, derives the texts and writes all bound views together. No observer is registered,
 * so a change made inside the bean appears only after setBean or invalidateAll is called again.
 */
package app.sytadex.travel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.OrderDetail;

public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Views with an id but no expression take slots 9 to 20, after slots 0 to 8 used by the root
    // and the expression-bound views.
    sViewsWithIds.put(R.id.state_layout, 9);
    sViewsWithIds.put(R.id.first_view, 10);
    sViewsWithIds.put(R.id.tv_buy_project, 11);
    sViewsWithIds.put(R.id.tv_buy_time, 12);
    sViewsWithIds.put(R.id.tv_use_time, 13);
    sViewsWithIds.put(R.id.tv_ticket_count, 14);
    sViewsWithIds.put(R.id.tv_price, 15);
    sViewsWithIds.put(R.id.tv_price_name, 16);
    sViewsWithIds.put(R.id.second_view, 17);
    sViewsWithIds.put(R.id.tv_sub_title, 18);
    sViewsWithIds.put(R.id.iv_code, 19);
    sViewsWithIds.put(R.id.tv_tip, 20);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.view.View mboundView7;

  @NonNull
  private final android.widget.ImageView mboundView8;

  public FragmentOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 21 slots, numbered 0 to 20, to match the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private FragmentOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0, so no observer slots are reserved; the cast order follows the
    // base constructor, so for example bindings[1] becomes tvStatus and bindings[2] becomes
    // tvProjectName.
    super(bindingComponent, root, 0, (View) bindings[10], (android.widget.ImageView) bindings[19], (View) bindings[17], (com.drake.statelayout.StateLayout) bindings[9], (app.sytadex.travel.widget.BoldTextView) bindings[11], (app.sytadex.travel.widget.BoldTextView) bindings[12], (app.sytadex.travel.widget.BoldTextView) bindings[5], (app.sytadex.travel.widget.BoldTextView) bindings[6], (app.sytadex.travel.widget.BoldTextView) bindings[15], (app.sytadex.travel.widget.BoldTextView) bindings[16], (app.sytadex.travel.widget.BoldTextView) bindings[2], (app.sytadex.travel.widget.BoldTextView) bindings[1], (app.sytadex.travel.widget.CLineTextView) bindings[18], (app.sytadex.travel.widget.BoldTextView) bindings[14], (app.sytadex.travel.widget.BoldTextView) bindings[3], (app.sytadex.travel.widget.BoldTextView) bindings[20], (app.sytadex.travel.widget.BoldTextView) bindings[13], (app.sytadex.travel.widget.BoldTextView) bindings[4]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // These two views have no id, so they are held privately; their visibility follows the bean's
    // used code.
    this.mboundView7 = (android.view.View) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.ImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.tvCountName.setTag(null);
    this.tvOrderCode.setTag(null);
    this.tvProjectName.setTag(null);
    this.tvStatus.setTag(null);
    this.tvTimeName.setTag(null);
    this.tvUseTimeName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 stands for "everything" and bit 0x1 for a new bean; executeBindings tests both
      // together through mask 0x3.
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
    // Id 1 is the bean variable; any other id is rejected by returning false.
    if (1 == variableId) {
      setBean((app.sytadex.travel.data.bean.OrderDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable OrderDetail Bean) {
    this.mBean = Bean;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every slot, because the constructor reserved none.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are snapshotted and cleared under the lock, so a setBean call during the pass
        // schedules another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String beanUsed = null;
    java.lang.String beanCode = null;
    app.sytadex.travel.data.bean.OrderDetail bean = mBean;
    // These defaults stand when bean is null: num 0, icon 0 and null strings.
    int beanNum = 0;
    java.lang.String countText = null;
    java.lang.String codeText = null;
    int statusColor = 0;
    int beanStateIcon = 0;
    boolean usedEquals2 = false;
    java.lang.String beanName = null;
    java.lang.String beanDate = null;
    java.lang.String beanTime = null;
    boolean usedEquals1 = false;
    int usedVisibility = 0;
    java.lang.String finishedStatusText = null;
    java.lang.String statusText = null;
    boolean usedEquals0 = false;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null bean, countText still becomes "0" plus its suffix, and codeText becomes its
        // prefix followed by the text "null", because Java concatenation renders null that way.
        if (bean != null) {
            // read bean.num
            beanNum = bean.getNum();
            // read bean.stateIcon
            beanStateIcon = bean.getStateIcon();
            // read bean.used
            beanUsed = bean.getUsed();
            // read bean.code
            beanCode = bean.getCode();
            // read bean.name
            beanName = bean.getName();
            // read bean.time
            beanTime = bean.getTime();
            // read bean.date
            beanDate = bean.getDate();
        }


        // read bean.num + "张"
        countText = (beanNum) + ("张");
        // read "凭证码：" + bean.code
        codeText = ("凭证码：") + (beanCode);


        // A null used code leaves both checks false, so the order is treated as not unused.
        if (beanUsed != null) {
            // read bean.used.equals("0")
            usedEquals0 = beanUsed.equals("0");
            // read bean.used.equals("2")
            usedEquals2 = beanUsed.equals("2");
        }
        if((dirtyFlags & 0x3L) != 0) {
            // Bit 0x10 is set only when used is not "0", and it gates the finished-status lookup
            // further down.
            if(usedEquals0) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            // The colour below depends only on usedEquals2: "2" gives tab_normal, and any other
            // code, including null, gives green_dark.
            if(usedEquals2) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


        // read (bean.used.equals("0")) ? View.GONE : View.VISIBLE
        usedVisibility = (usedEquals0) ? View.GONE : View.VISIBLE;
        // read (bean.used.equals("2")) ? (@color/tab_normal) : (@color/green_dark)
        statusColor = (usedEquals2) ? getColorFromResource(this.tvStatus, R.color.tab_normal) : getColorFromResource(this.tvStatus, R.color.green_dark);
    }

    // only needed when the order is not unused
    if ((dirtyFlags & 0x10L) != 0) {


            if (beanUsed != null) {
                // read bean.used.equals("1")
                usedEquals1 = beanUsed.equals("1");
            }
        if((dirtyFlags & 0x10L) != 0) {
            // "1" selects mine_complete; any other code, such as "2" or null, selects expired.
            if(usedEquals1) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }


            // read (bean.used.equals("1")) ? (@string/mine_complete) : (@string/expired)
            finishedStatusText = ((usedEquals1) ? this.tvStatus.getResources().getString(R.string.mine_complete) : this.tvStatus.getResources().getString(R.string.expired));
    }

    // Traced: "0" gives unused, hidden views and green; "1" gives mine_complete, visible and
    // green; "2" gives expired, visible and tab_normal.
    if ((dirtyFlags & 0x3L) != 0) {
        // read (bean.used.equals("0")) ? (@string/unused) : finishedStatusText
        statusText = ((usedEquals0) ? this.tvStatus.getResources().getString(R.string.unused) : finishedStatusText);

        // Both companion views are hidden together only when used is "0".
        this.mboundView7.setVisibility(usedVisibility);
        // The raw icon id from the bean goes to BindUtil.imageSrc, which is 0 when bean is null.
        app.sytadex.travel.utils.BindUtil.imageSrc(this.mboundView8, beanStateIcon);
        this.mboundView8.setVisibility(usedVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountName, countText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderCode, codeText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProjectName, beanName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, statusText);
        // statusColor is a resolved colour int, not a resource id, so it goes straight to
        // setTextColor.
        this.tvStatus.setTextColor(statusColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeName, beanDate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUseTimeName, beanTime);
    }
  }

  /**
   * The constructor's call to invalidateAll replaces this all-ones start value with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
