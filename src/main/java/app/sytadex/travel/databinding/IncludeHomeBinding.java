/*
 * Declares typed fields for the home header layout: a Banner, ten image views, a notice container,
 * eight bold text views and a plain notice text view, along with a bindable HomeHeader. The fields
 * are filled once by the protected constructor from views the subclass locates. The inflate
 * overloads route through inflateInternal with the include_home layout id. The bind overloads wrap
 * an already inflated view, and the forms without a component use DataBindingUtil's default
 * component.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.HomeHeader;
import app.sytadex.travel.widget.BoldTextView;

import com.youth.banner.Banner;

public abstract class IncludeHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final ImageView ivBird;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivEat;

  @NonNull
  public final ImageView ivEnjoy;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivMountain;

  @NonNull
  public final ImageView ivTravel;

  @NonNull
  public final ImageView ivTravelInfo;

  @NonNull
  public final ImageView ivTravelNews;

  @NonNull
  public final ImageView ivTravelService;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final BoldTextView tvAll;

  @NonNull
  public final BoldTextView tvBuy;

  @NonNull
  public final BoldTextView tvEat;

  @NonNull
  public final BoldTextView tvEnjoy;

  @NonNull
  public final BoldTextView tvLive;

  @NonNull
  public final BoldTextView tvSearch;

  @NonNull
  public final BoldTextView tvTravel;

  @NonNull
  public final BoldTextView tvTravelNewTitle;

  @NonNull
  public final TextView tvTravelNotice;

  /**
   * Written by the subclass's setBean and returned unchanged by getBean.
   */
  @Bindable
  protected HomeHeader mBean;

  /**
   * Parameters arrive in alphabetical order of field name, not in layout order. The subclass
   * matches each one to its slot, so this list and the subclass's casts must change together.
   */
  protected IncludeHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner homeBanner, ImageView ivBird, ImageView ivBuy, ImageView ivEat, ImageView ivEnjoy,
      ImageView ivLive, ImageView ivMountain, ImageView ivTravel, ImageView ivTravelInfo,
      ImageView ivTravelNews, ImageView ivTravelService, LinearLayout llNotice, BoldTextView tvAll,
      BoldTextView tvBuy, BoldTextView tvEat, BoldTextView tvEnjoy, BoldTextView tvLive,
      BoldTextView tvSearch, BoldTextView tvTravel, BoldTextView tvTravelNewTitle,
      TextView tvTravelNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBanner = homeBanner;
    this.ivBird = ivBird;
    this.ivBuy = ivBuy;
    this.ivEat = ivEat;
    this.ivEnjoy = ivEnjoy;
    this.ivLive = ivLive;
    this.ivMountain = ivMountain;
    this.ivTravel = ivTravel;
    this.ivTravelInfo = ivTravelInfo;
    this.ivTravelNews = ivTravelNews;
    this.ivTravelService = ivTravelService;
    this.llNotice = llNotice;
    this.tvAll = tvAll;
    this.tvBuy = tvBuy;
    this.tvEat = tvEat;
    this.tvEnjoy = tvEnjoy;
    this.tvLive = tvLive;
    this.tvSearch = tvSearch;
    this.tvTravel = tvTravel;
    this.tvTravelNewTitle = tvTravelNewTitle;
    // The only plain TextView among the header's text fields. The other text fields are
    // BoldTextView.
    this.tvTravelNotice = tvTravelNotice;
  }

  /**
   * The subclass only stores the reference. It does not schedule a rebind.
   */
  public abstract void setBean(@Nullable HomeHeader bean);

  @Nullable
  public HomeHeader getBean() {
    return mBean;
  }

  @NonNull
  public static IncludeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the inflated header is not added to root, which only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeHomeBinding>inflateInternal(inflater, R.layout.include_home, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<IncludeHomeBinding>inflateInternal(inflater, R.layout.include_home, null, false, component);
  }

  public static IncludeHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The include_home layout id picks the binding class, so the cast holds for a view inflated
    // from that layout.
    return (IncludeHomeBinding)bind(component, view, R.layout.include_home);
  }
}
