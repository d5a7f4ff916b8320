/*
 * Maps Android layout resource ids to the binding classes that wrap inflated views, for the data
 * binding library. A static SparseIntArray turns each R.layout id into a dense internal id from 1
 * to 62. getDataBinder looks that id up, checks that the root view carries the matching tag
 * string, and hands off to one of two switch methods, split at 50, which construct the binding.
 * getLayoutId runs the other way, from a tag string back to an R.layout id, and
 * convertBrIdToString turns a small variable id into its name; both reverse tables sit in nested
 * holder classes filled by static initializers, so no setup call is needed before any method is
 * used.
 */
package app.sytadex.travel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.databinding.ActivityAppGuideBindingImpl;
import app.sytadex.travel.databinding.ActivityMainBindingImpl;
import app.sytadex.travel.databinding.ActivityParkBindingImpl;
import app.sytadex.travel.databinding.FragmentArBindingImpl;
import app.sytadex.travel.databinding.FragmentBindMobileBindingImpl;
import app.sytadex.travel.databinding.FragmentBuyDetailBindingImpl;
import app.sytadex.travel.databinding.FragmentCommentBindingImpl;
import app.sytadex.travel.databinding.FragmentCreateOrderBindingImpl;
import app.sytadex.travel.databinding.FragmentDetailBindingImpl;
import app.sytadex.travel.databinding.FragmentEatBindingImpl;
import app.sytadex.travel.databinding.FragmentGuideBindingImpl;
import app.sytadex.travel.databinding.FragmentHomeBindingImpl;
import app.sytadex.travel.databinding.FragmentListBindingImpl;
import app.sytadex.travel.databinding.FragmentLoginBindingImpl;
import app.sytadex.travel.databinding.FragmentMainBindingImpl;
import app.sytadex.travel.databinding.FragmentMineBindingImpl;
import app.sytadex.travel.databinding.FragmentModifyMobileBindingImpl;
import app.sytadex.travel.databinding.FragmentModifyNicknameBindingImpl;
import app.sytadex.travel.databinding.FragmentOrderDetailBindingImpl;
import app.sytadex.travel.databinding.FragmentPublishBindingImpl;
import app.sytadex.travel.databinding.FragmentRecommendBindingImpl;
import app.sytadex.travel.databinding.FragmentSearchBindingImpl;
import app.sytadex.travel.databinding.FragmentSearchResultBindingImpl;
import app.sytadex.travel.databinding.FragmentServiceBindingImpl;
import app.sytadex.travel.databinding.FragmentSettingsBindingImpl;
import app.sytadex.travel.databinding.FragmentTipBindingImpl;
import app.sytadex.travel.databinding.FragmentTitleListBindingImpl;
import app.sytadex.travel.databinding.FragmentTravelBindingImpl;
import app.sytadex.travel.databinding.FragmentTravelPointBindingImpl;
import app.sytadex.travel.databinding.FragmentTravelPointDetailBindingImpl;
import app.sytadex.travel.databinding.FragmentUserInfoBindingImpl;
import app.sytadex.travel.databinding.FragmentVideoPlayBindingImpl;
import app.sytadex.travel.databinding.FragmentWebBindingImpl;
import app.sytadex.travel.databinding.IncludeHomeBindingImpl;
import app.sytadex.travel.databinding.ItemAddCommentFlagBindingImpl;
import app.sytadex.travel.databinding.ItemBuyRecommendBindingImpl;
import app.sytadex.travel.databinding.ItemBuyTicketBindingImpl;
import app.sytadex.travel.databinding.ItemBuyTitleBindingImpl;
import app.sytadex.travel.databinding.ItemCommentAddPicBindingImpl;
import app.sytadex.travel.databinding.ItemCommentBindingImpl;
import app.sytadex.travel.databinding.ItemCommentFlagBindingImpl;
import app.sytadex.travel.databinding.ItemCommentSmallBindingImpl;
import app.sytadex.travel.databinding.ItemContactPhoneBindingImpl;
import app.sytadex.travel.databinding.ItemConvenienceBindingImpl;
import app.sytadex.travel.databinding.ItemCreateHistoryBindingImpl;
import app.sytadex.travel.databinding.ItemDialogSelectDateBindingImpl;
import app.sytadex.travel.databinding.ItemMapBindingImpl;
import app.sytadex.travel.databinding.ItemMapTravelTypeBindingImpl;
import app.sytadex.travel.databinding.ItemOneServiceBindingImpl;
import app.sytadex.travel.databinding.ItemOrderBindingImpl;
import app.sytadex.travel.databinding.ItemParkBindingImpl;
import app.sytadex.travel.databinding.ItemSearchHomeResultBindingImpl;
import app.sytadex.travel.databinding.ItemSearchResultBindingImpl;
import app.sytadex.travel.databinding.ItemSearchTagBindingImpl;
import app.sytadex.travel.databinding.ItemShopBindingImpl;
import app.sytadex.travel.databinding.ItemShopRecommendBindingImpl;
import app.sytadex.travel.databinding.ItemSinglePicBindingImpl;
import app.sytadex.travel.databinding.ItemTravelCategoryBindingImpl;
import app.sytadex.travel.databinding.ItemTravelPointBindingImpl;
import app.sytadex.travel.databinding.ItemTravelPointDetailBindingImpl;
import app.sytadex.travel.databinding.ItemTravelRecommendBindingImpl;
import app.sytadex.travel.databinding.ItemTravelServiceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once, when the class or one of its
 * nested holders is initialized, so any two instances behave the same and each method depends only
 * on its arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run consecutively from 1 to 62. Zero is never assigned because SparseIntArray.get
   * yields 0 for an absent key and getDataBinder reads 0 as "not a layout of this module". Adding
   * a layout takes a new constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case with its
   * tag literal and a put into InnerLayoutIdLookup, all naming the same layout.
   */
  private static final int LAYOUT_ACTIVITYAPPGUIDE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPARK = 3;

  private static final int LAYOUT_FRAGMENTAR = 4;

  private static final int LAYOUT_FRAGMENTBINDMOBILE = 5;

  private static final int LAYOUT_FRAGMENTBUYDETAIL = 6;

  private static final int LAYOUT_FRAGMENTCOMMENT = 7;

  private static final int LAYOUT_FRAGMENTCREATEORDER = 8;

  private static final int LAYOUT_FRAGMENTDETAIL = 9;

  private static final int LAYOUT_FRAGMENTEAT = 10;

  private static final int LAYOUT_FRAGMENTGUIDE = 11;

  private static final int LAYOUT_FRAGMENTHOME = 12;

  private static final int LAYOUT_FRAGMENTLIST = 13;

  private static final int LAYOUT_FRAGMENTLOGIN = 14;

  private static final int LAYOUT_FRAGMENTMAIN = 15;

  private static final int LAYOUT_FRAGMENTMINE = 16;

  private static final int LAYOUT_FRAGMENTMODIFYMOBILE = 17;

  private static final int LAYOUT_FRAGMENTMODIFYNICKNAME = 18;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 19;

  private static final int LAYOUT_FRAGMENTPUBLISH = 20;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 21;

  private static final int LAYOUT_FRAGMENTSEARCH = 22;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 23;

  private static final int LAYOUT_FRAGMENTSERVICE = 24;

  private static final int LAYOUT_FRAGMENTSETTINGS = 25;

  private static final int LAYOUT_FRAGMENTTIP = 26;

  private static final int LAYOUT_FRAGMENTTITLELIST = 27;

  private static final int LAYOUT_FRAGMENTTRAVEL = 28;

  private static final int LAYOUT_FRAGMENTTRAVELPOINT = 29;

  private static final int LAYOUT_FRAGMENTTRAVELPOINTDETAIL = 30;

  private static final int LAYOUT_FRAGMENTUSERINFO = 31;

  private static final int LAYOUT_FRAGMENTVIDEOPLAY = 32;

  private static final int LAYOUT_FRAGMENTWEB = 33;

  private static final int LAYOUT_INCLUDEHOME = 34;

  private static final int LAYOUT_ITEMADDCOMMENTFLAG = 35;

  private static final int LAYOUT_ITEMBUYRECOMMEND = 36;

  private static final int LAYOUT_ITEMBUYTICKET = 37;

  private static final int LAYOUT_ITEMBUYTITLE = 38;

  private static final int LAYOUT_ITEMCOMMENT = 39;

  private static final int LAYOUT_ITEMCOMMENTADDPIC = 40;

  private static final int LAYOUT_ITEMCOMMENTFLAG = 41;

  private static final int LAYOUT_ITEMCOMMENTSMALL = 42;

  private static final int LAYOUT_ITEMCONTACTPHONE = 43;

  private static final int LAYOUT_ITEMCONVENIENCE = 44;

  private static final int LAYOUT_ITEMCREATEHISTORY = 45;

  private static final int LAYOUT_ITEMDIALOGSELECTDATE = 46;

  private static final int LAYOUT_ITEMMAP = 47;

  private static final int LAYOUT_ITEMMAPTRAVELTYPE = 48;

  private static final int LAYOUT_ITEMONESERVICE = 49;

  /**
   * Fifty is the last id served by internalGetViewDataBinding0, because (50 - 1) / 50 = 0 in
   * getDataBinder's bucket arithmetic.
   */
  private static final int LAYOUT_ITEMORDER = 50;

  /**
   * Fifty-one is the first id of the second bucket: (51 - 1) / 50 = 1 sends it to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMPARK = 51;

  private static final int LAYOUT_ITEMSEARCHHOMERESULT = 52;

  private static final int LAYOUT_ITEMSEARCHRESULT = 53;

  private static final int LAYOUT_ITEMSEARCHTAG = 54;

  private static final int LAYOUT_ITEMSHOP = 55;

  private static final int LAYOUT_ITEMSHOPRECOMMEND = 56;

  private static final int LAYOUT_ITEMSINGLEPIC = 57;

  private static final int LAYOUT_ITEMTRAVELCATEGORY = 58;

  private static final int LAYOUT_ITEMTRAVELPOINT = 59;

  private static final int LAYOUT_ITEMTRAVELPOINTDETAIL = 60;

  private static final int LAYOUT_ITEMTRAVELRECOMMEND = 61;

  /**
   * Sixty-two is the highest id, and it matches the initial capacity of 62 given to both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_ITEMTRAVELSERVICE = 62;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The initial capacity of
   * 62 equals the number of puts in the static block, so the array is sized for every entry from
   * the start.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Runs once, when the class is initialized, and so before any method can read the table. For
    // example, a lookup of R.layout.activity_app_guide yields 1, which getDataBinder routes to the
    // first case of internalGetViewDataBinding0; a resource id never put here yields 0 and
    // getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.activity_app_guide, LAYOUT_ACTIVITYAPPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.activity_park, LAYOUT_ACTIVITYPARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_ar, LAYOUT_FRAGMENTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_bind_mobile, LAYOUT_FRAGMENTBINDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_buy_detail, LAYOUT_FRAGMENTBUYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_create_order, LAYOUT_FRAGMENTCREATEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_eat, LAYOUT_FRAGMENTEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_modify_mobile, LAYOUT_FRAGMENTMODIFYMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_modify_nickname, LAYOUT_FRAGMENTMODIFYNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_publish, LAYOUT_FRAGMENTPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_service, LAYOUT_FRAGMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_tip, LAYOUT_FRAGMENTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_title_list, LAYOUT_FRAGMENTTITLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_travel, LAYOUT_FRAGMENTTRAVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_travel_point, LAYOUT_FRAGMENTTRAVELPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_travel_point_detail, LAYOUT_FRAGMENTTRAVELPOINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_video_play, LAYOUT_FRAGMENTVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    // include_home is registered the same way as the activity, fragment and item layouts, so it
    // gets its own binding class as long as the view passed in is tagged "layout/include_home_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.include_home, LAYOUT_INCLUDEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_add_comment_flag, LAYOUT_ITEMADDCOMMENTFLAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_buy_recommend, LAYOUT_ITEMBUYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_buy_ticket, LAYOUT_ITEMBUYTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_buy_title, LAYOUT_ITEMBUYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_comment_add_pic, LAYOUT_ITEMCOMMENTADDPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_comment_flag, LAYOUT_ITEMCOMMENTFLAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_comment_small, LAYOUT_ITEMCOMMENTSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_contact_phone, LAYOUT_ITEMCONTACTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_convenience, LAYOUT_ITEMCONVENIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_create_history, LAYOUT_ITEMCREATEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_dialog_select_date, LAYOUT_ITEMDIALOGSELECTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_map, LAYOUT_ITEMMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_map_travel_type, LAYOUT_ITEMMAPTRAVELTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_one_service, LAYOUT_ITEMONESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_park, LAYOUT_ITEMPARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_search_home_result, LAYOUT_ITEMSEARCHHOMERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_search_tag, LAYOUT_ITEMSEARCHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_shop, LAYOUT_ITEMSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_shop_recommend, LAYOUT_ITEMSHOPRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_single_pic, LAYOUT_ITEMSINGLEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_travel_category, LAYOUT_ITEMTRAVELCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_travel_point, LAYOUT_ITEMTRAVELPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_travel_point_detail, LAYOUT_ITEMTRAVELPOINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_travel_recommend, LAYOUT_ITEMTRAVELRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.sytadex.travel.R.layout.item_travel_service, LAYOUT_ITEMTRAVELSERVICE);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the root view's tag with the
   * exact string for that layout and, on a match, constructs that layout's binding class from the
   * given component and view. A mismatch throws instead of returning, so a view tagged for one
   * layout is never wrapped in another layout's binding class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Cases are keyed by the dense internal constants rather than by R.layout ids, which is what
    // lets getDataBinder pick between this method and internalGetViewDataBinding1 by plain
    // arithmetic.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAPPGUIDE: {
        // The string literal is the receiver of equals, so a null or non-String tag gives false
        // and falls through to the throw instead of raising a NullPointerException or
        // ClassCastException. The literal must be identical to the key InnerLayoutIdLookup holds
        // for the same layout, including the trailing "_0".
        if ("layout/activity_app_guide_0".equals(tag)) {
          return new ActivityAppGuideBindingImpl(component, view);
        }
        // The message names the expected layout and prints the tag actually found, for instance
        // another layout's tag string, which shows which view was passed with which layout id.
        throw new IllegalArgumentException("The tag for activity_app_guide is invalid. Received: " + tag);
      }
      // Each case repeats one shape: a tag literal, a binding class and an exception message, all
      // three naming the same layout; changing one without the others breaks the match for that
      // layout.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARK: {
        if ("layout/activity_park_0".equals(tag)) {
          return new ActivityParkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_park is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAR: {
        if ("layout/fragment_ar_0".equals(tag)) {
          return new FragmentArBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDMOBILE: {
        if ("layout/fragment_bind_mobile_0".equals(tag)) {
          return new FragmentBindMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYDETAIL: {
        if ("layout/fragment_buy_detail_0".equals(tag)) {
          return new FragmentBuyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENT: {
        if ("layout/fragment_comment_0".equals(tag)) {
          return new FragmentCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEORDER: {
        if ("layout/fragment_create_order_0".equals(tag)) {
          return new FragmentCreateOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAIL: {
        if ("layout/fragment_detail_0".equals(tag)) {
          return new FragmentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEAT: {
        if ("layout/fragment_eat_0".equals(tag)) {
          return new FragmentEatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUIDE: {
        if ("layout/fragment_guide_0".equals(tag)) {
          return new FragmentGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIST: {
        if ("layout/fragment_list_0".equals(tag)) {
          return new FragmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYMOBILE: {
        if ("layout/fragment_modify_mobile_0".equals(tag)) {
          return new FragmentModifyMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYNICKNAME: {
        if ("layout/fragment_modify_nickname_0".equals(tag)) {
          return new FragmentModifyNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAIL: {
        if ("layout/fragment_order_detail_0".equals(tag)) {
          return new FragmentOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUBLISH: {
        if ("layout/fragment_publish_0".equals(tag)) {
          return new FragmentPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOMMEND: {
        if ("layout/fragment_recommend_0".equals(tag)) {
          return new FragmentRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULT: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICE: {
        if ("layout/fragment_service_0".equals(tag)) {
          return new FragmentServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIP: {
        if ("layout/fragment_tip_0".equals(tag)) {
          return new FragmentTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTITLELIST: {
        if ("layout/fragment_title_list_0".equals(tag)) {
          return new FragmentTitleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_title_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRAVEL: {
        if ("layout/fragment_travel_0".equals(tag)) {
          return new FragmentTravelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_travel is invalid. Received: " + tag);
      }
      // Tags are compared whole, so "layout/fragment_travel_point_0" here does not match the
      // longer fragment_travel_point_detail tag of the next case, and each of the two layouts
      // accepts only its own tag.
      case  LAYOUT_FRAGMENTTRAVELPOINT: {
        if ("layout/fragment_travel_point_0".equals(tag)) {
          return new FragmentTravelPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_travel_point is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRAVELPOINTDETAIL: {
        if ("layout/fragment_travel_point_detail_0".equals(tag)) {
          return new FragmentTravelPointDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_travel_point_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINFO: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new FragmentUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOPLAY: {
        if ("layout/fragment_video_play_0".equals(tag)) {
          return new FragmentVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_play is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEHOME: {
        if ("layout/include_home_0".equals(tag)) {
          return new IncludeHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDCOMMENTFLAG: {
        if ("layout/item_add_comment_flag_0".equals(tag)) {
          return new ItemAddCommentFlagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_comment_flag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYRECOMMEND: {
        if ("layout/item_buy_recommend_0".equals(tag)) {
          return new ItemBuyRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYTICKET: {
        if ("layout/item_buy_ticket_0".equals(tag)) {
          return new ItemBuyTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYTITLE: {
        if ("layout/item_buy_title_0".equals(tag)) {
          return new ItemBuyTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_title is invalid. Received: " + tag);
      }
      // The same exact comparison keeps item_comment apart from item_comment_add_pic,
      // item_comment_flag and item_comment_small, whose tags share the "layout/item_comment"
      // prefix.
      case  LAYOUT_ITEMCOMMENT: {
        if ("layout/item_comment_0".equals(tag)) {
          return new ItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTADDPIC: {
        if ("layout/item_comment_add_pic_0".equals(tag)) {
          return new ItemCommentAddPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_add_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTFLAG: {
        if ("layout/item_comment_flag_0".equals(tag)) {
          return new ItemCommentFlagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_flag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTSMALL: {
        if ("layout/item_comment_small_0".equals(tag)) {
          return new ItemCommentSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_small is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTPHONE: {
        if ("layout/item_contact_phone_0".equals(tag)) {
          return new ItemContactPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONVENIENCE: {
        if ("layout/item_convenience_0".equals(tag)) {
          return new ItemConvenienceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_convenience is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATEHISTORY: {
        if ("layout/item_create_history_0".equals(tag)) {
          return new ItemCreateHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGSELECTDATE: {
        if ("layout/item_dialog_select_date_0".equals(tag)) {
          return new ItemDialogSelectDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_select_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAP: {
        if ("layout/item_map_0".equals(tag)) {
          return new ItemMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAPTRAVELTYPE: {
        if ("layout/item_map_travel_type_0".equals(tag)) {
          return new ItemMapTravelTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_travel_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONESERVICE: {
        if ("layout/item_one_service_0".equals(tag)) {
          return new ItemOneServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_one_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDER: {
        if ("layout/item_order_0".equals(tag)) {
          return new ItemOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      // getDataBinder passes only ids 1 to 50 to this method and every one of them has a case
      // above, so this null is reached only by a call with some other id.
      default: {
        return null;
      }
    }
  }

  /**
   * Builds the binding for internal ids 51 to 62, with the same tag check and exception as
   * internalGetViewDataBinding0. An id from 101 upward would give bucket 2 in getDataBinder, which
   * has no case for it, so such ids would fall through to null there.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Routed here because (51 - 1) / 50 = 1; item_park is the first layout past the split at 50.
      case  LAYOUT_ITEMPARK: {
        if ("layout/item_park_0".equals(tag)) {
          return new ItemParkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_park is invalid. Received: " + tag);
      }
      // item_search_home_result and item_search_result below differ only in the middle of their
      // tags, and the whole-string equals keeps each case to its own layout.
      case  LAYOUT_ITEMSEARCHHOMERESULT: {
        if ("layout/item_search_home_result_0".equals(tag)) {
          return new ItemSearchHomeResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_home_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULT: {
        if ("layout/item_search_result_0".equals(tag)) {
          return new ItemSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHTAG: {
        if ("layout/item_search_tag_0".equals(tag)) {
          return new ItemSearchTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOP: {
        if ("layout/item_shop_0".equals(tag)) {
          return new ItemShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPRECOMMEND: {
        if ("layout/item_shop_recommend_0".equals(tag)) {
          return new ItemShopRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGLEPIC: {
        if ("layout/item_single_pic_0".equals(tag)) {
          return new ItemSinglePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_single_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRAVELCATEGORY: {
        if ("layout/item_travel_category_0".equals(tag)) {
          return new ItemTravelCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_travel_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRAVELPOINT: {
        if ("layout/item_travel_point_0".equals(tag)) {
          return new ItemTravelPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_travel_point is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRAVELPOINTDETAIL: {
        if ("layout/item_travel_point_detail_0".equals(tag)) {
          return new ItemTravelPointDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_travel_point_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRAVELRECOMMEND: {
        if ("layout/item_travel_recommend_0".equals(tag)) {
          return new ItemTravelRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_travel_recommend is invalid. Received: " + tag);
      }
      // Sixty-two is the highest id, and (62 - 1) / 50 = 1 still lands in this method.
      case  LAYOUT_ITEMTRAVELSERVICE: {
        if ("layout/item_travel_service_0".equals(tag)) {
          return new ItemTravelServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_travel_service is invalid. Received: " + tag);
      }
      // getDataBinder sends only ids 51 to 62 here and each has a case, so this null is reached
      // only by a call with another id.
      default: {
        return null;
      }
    }
  }

  /**
   * Single-root path. Looks the resource id up and returns null for a layout missing from the
   * table. For a known layout it requires a non-null tag, picks the switch method by range of 50
   * and returns whatever that method builds or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id gives 0, because SparseIntArray.get returns 0 when the key is absent.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids start at 1, so a positive value is the test for a known layout; the view is not
    // touched at all for an unknown one.
    if(internalId > 0) {
      Object tag = view.getTag();
      // A missing tag on a known layout throws RuntimeException here, while a present but wrong
      // tag throws IllegalArgumentException inside the switch methods, so the two failures can be
      // told apart by exception type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Subtracting 1 shifts ids to start at 0 before integer division into buckets of 50: id 1
      // gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1 and id 62 gives 61 / 50
      // = 1. Only buckets 0 and 1 occur for ids 1 to 62.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Reached for every layout missing from INTERNAL_LAYOUT_ID_LOOKUP, and for any bucket without
    // a case in the switch above.
    return null;
  }

  /**
   * Multi-root path, taking an array of root views. For a known layout whose first view has no tag
   * it throws RuntimeException; in every other case, including a known layout with a tagged first
   * view, it returns null without building a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes before views[0] is read, so a null or empty array returns null without a
    // lookup or an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-root path: 0 for an unknown resource id, a value from 1 to 62
    // otherwise.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read; the other elements of the array are never examined.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/fragment_home_0" to the R.layout id of that
   * layout. Returns 0 for a null tag and for any string not in InnerLayoutIdLookup, including a
   * tag that differs only in case or suffix.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before touching InnerLayoutIdLookup means a null tag does not trigger
    // initialization of that holder class and its 62-entry map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for an absent key, and unboxing that directly would throw
    // NullPointerException; the conditional below turns it into 0 instead.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name using InnerBrLookup: ids 0 to 3 give "_all", "bean",
   * "travelPoint" and "vm", and any other id gives null, because SparseArray.get returns null for
   * an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding three other mappers: the data binding base adapters
   * mapper, the one in app.sytadex.baselibrary and the one in com.drake.brv. Each is a
   * DataBinderMapper of its own module, listed here so data binding can consult them alongside
   * this one. The capacity of 3 matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.sytadex.baselibrary.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: by Java's rules it is initialized, and sKeys filled, only on the first
   * access from convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 matches the four entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is "_all", data binding's entry for all properties at once; ids 1 to 3 are the
      // variable names this module's layouts use.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "travelPoint");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Same holder pattern for the tag-to-resource table read by getLayoutId. Keys are the same
   * strings the switch cases compare against, and values are the R.layout ids used as keys in
   * INTERNAL_LAYOUT_ID_LOOKUP. So getLayoutId(tag) followed by getDataBinder with that id reaches
   * the case that accepts the same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 62 matches the number of puts below, one for each layout in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Example: getLayoutId("layout/activity_app_guide_0") returns R.layout.activity_app_guide,
      // which INTERNAL_LAYOUT_ID_LOOKUP maps to internal id 1, handled by the first case of
      // internalGetViewDataBinding0.
      sKeys.put("layout/activity_app_guide_0", app.sytadex.travel.R.layout.activity_app_guide);
      sKeys.put("layout/activity_main_0", app.sytadex.travel.R.layout.activity_main);
      sKeys.put("layout/activity_park_0", app.sytadex.travel.R.layout.activity_park);
      sKeys.put("layout/fragment_ar_0", app.sytadex.travel.R.layout.fragment_ar);
      sKeys.put("layout/fragment_bind_mobile_0", app.sytadex.travel.R.layout.fragment_bind_mobile);
      sKeys.put("layout/fragment_buy_detail_0", app.sytadex.travel.R.layout.fragment_buy_detail);
      sKeys.put("layout/fragment_comment_0", app.sytadex.travel.R.layout.fragment_comment);
      sKeys.put("layout/fragment_create_order_0", app.sytadex.travel.R.layout.fragment_create_order);
      sKeys.put("layout/fragment_detail_0", app.sytadex.travel.R.layout.fragment_detail);
      sKeys.put("layout/fragment_eat_0", app.sytadex.travel.R.layout.fragment_eat);
      sKeys.put("layout/fragment_guide_0", app.sytadex.travel.R.layout.fragment_guide);
      sKeys.put("layout/fragment_home_0", app.sytadex.travel.R.layout.fragment_home);
      sKeys.put("layout/fragment_list_0", app.sytadex.travel.R.layout.fragment_list);
      sKeys.put("layout/fragment_login_0", app.sytadex.travel.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", app.sytadex.travel.R.layout.fragment_main);
      sKeys.put("layout/fragment_mine_0", app.sytadex.travel.R.layout.fragment_mine);
      sKeys.put("layout/fragment_modify_mobile_0", app.sytadex.travel.R.layout.fragment_modify_mobile);
      sKeys.put("layout/fragment_modify_nickname_0", app.sytadex.travel.R.layout.fragment_modify_nickname);
      sKeys.put("layout/fragment_order_detail_0", app.sytadex.travel.R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_publish_0", app.sytadex.travel.R.layout.fragment_publish);
      sKeys.put("layout/fragment_recommend_0", app.sytadex.travel.R.layout.fragment_recommend);
      sKeys.put("layout/fragment_search_0", app.sytadex.travel.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_result_0", app.sytadex.travel.R.layout.fragment_search_result);
      sKeys.put("layout/fragment_service_0", app.sytadex.travel.R.layout.fragment_service);
      sKeys.put("layout/fragment_settings_0", app.sytadex.travel.R.layout.fragment_settings);
      sKeys.put("layout/fragment_tip_0", app.sytadex.travel.R.layout.fragment_tip);
      sKeys.put("layout/fragment_title_list_0", app.sytadex.travel.R.layout.fragment_title_list);
      sKeys.put("layout/fragment_travel_0", app.sytadex.travel.R.layout.fragment_travel);
      sKeys.put("layout/fragment_travel_point_0", app.sytadex.travel.R.layout.fragment_travel_point);
      sKeys.put("layout/fragment_travel_point_detail_0", app.sytadex.travel.R.layout.fragment_travel_point_detail);
      sKeys.put("layout/fragment_user_info_0", app.sytadex.travel.R.layout.fragment_user_info);
      sKeys.put("layout/fragment_video_play_0", app.sytadex.travel.R.layout.fragment_video_play);
      sKeys.put("layout/fragment_web_0", app.sytadex.travel.R.layout.fragment_web);
      sKeys.put("layout/include_home_0", app.sytadex.travel.R.layout.include_home);
      sKeys.put("layout/item_add_comment_flag_0", app.sytadex.travel.R.layout.item_add_comment_flag);
      sKeys.put("layout/item_buy_recommend_0", app.sytadex.travel.R.layout.item_buy_recommend);
      sKeys.put("layout/item_buy_ticket_0", app.sytadex.travel.R.layout.item_buy_ticket);
      sKeys.put("layout/item_buy_title_0", app.sytadex.travel.R.layout.item_buy_title);
      sKeys.put("layout/item_comment_0", app.sytadex.travel.R.layout.item_comment);
      sKeys.put("layout/item_comment_add_pic_0", app.sytadex.travel.R.layout.item_comment_add_pic);
      sKeys.put("layout/item_comment_flag_0", app.sytadex.travel.R.layout.item_comment_flag);
      sKeys.put("layout/item_comment_small_0", app.sytadex.travel.R.layout.item_comment_small);
      sKeys.put("layout/item_contact_phone_0", app.sytadex.travel.R.layout.item_contact_phone);
      sKeys.put("layout/item_convenience_0", app.sytadex.travel.R.layout.item_convenience);
      sKeys.put("layout/item_create_history_0", app.sytadex.travel.R.layout.item_create_history);
      sKeys.put("layout/item_dialog_select_date_0", app.sytadex.travel.R.layout.item_dialog_select_date);
      sKeys.put("layout/item_map_0", app.sytadex.travel.R.layout.item_map);
      sKeys.put("layout/item_map_travel_type_0", app.sytadex.travel.R.layout.item_map_travel_type);
      sKeys.put("layout/item_one_service_0", app.sytadex.travel.R.layout.item_one_service);
      sKeys.put("layout/item_order_0", app.sytadex.travel.R.layout.item_order);
      // item_park is the first entry whose internal id, 51, is handled by
      // internalGetViewDataBinding1; the entries from here to the end map to ids 51 to 62.
      sKeys.put("layout/item_park_0", app.sytadex.travel.R.layout.item_park);
      sKeys.put("layout/item_search_home_result_0", app.sytadex.travel.R.layout.item_search_home_result);
      sKeys.put("layout/item_search_result_0", app.sytadex.travel.R.layout.item_search_result);
      sKeys.put("layout/item_search_tag_0", app.sytadex.travel.R.layout.item_search_tag);
      sKeys.put("layout/item_shop_0", app.sytadex.travel.R.layout.item_shop);
      sKeys.put("layout/item_shop_recommend_0", app.sytadex.travel.R.layout.item_shop_recommend);
      sKeys.put("layout/item_single_pic_0", app.sytadex.travel.R.layout.item_single_pic);
      sKeys.put("layout/item_travel_category_0", app.sytadex.travel.R.layout.item_travel_category);
      sKeys.put("layout/item_travel_point_0", app.sytadex.travel.R.layout.item_travel_point);
      sKeys.put("layout/item_travel_point_detail_0", app.sytadex.travel.R.layout.item_travel_point_detail);
      sKeys.put("layout/item_travel_recommend_0", app.sytadex.travel.R.layout.item_travel_recommend);
      // Last of the 62 entries. Its key must stay identical to the tag literal in the
      // item_travel_service case, or getLayoutId and getDataBinder would disagree about that
      // layout.
      sKeys.put("layout/item_travel_service_0", app.sytadex.travel.R.layout.item_travel_service);
    }
  }
}
