/*
 * Resolves Android data binding requests for this module's layouts. A layout resource id is first
 * turned into a small local constant through a static sparse table. The root view's tag is then
 * checked against the one string expected for that layout before the matching binding class is
 * built. A separate hash table maps a tag string back to a resource id, and a third table turns
 * binding variable ids into names. All three tables are static, filled once in static initializers
 * and only read afterwards, so instances carry no state and need no call order; the mapper also
 * hands back five further mappers from other packages.
 */
package com.brivalio.v.show;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.databinding.ActivityLoginBindingImpl;
import com.brivalio.v.show.databinding.AddMoneyAnimBindingImpl;
import com.brivalio.v.show.databinding.DialogDramaCircleRedBindingImpl;
import com.brivalio.v.show.databinding.DialogMakePaymentBindingImpl;
import com.brivalio.v.show.databinding.DialogNewNewerSignInBindingImpl;
import com.brivalio.v.show.databinding.DialogNineLotteryResultBindingImpl;
import com.brivalio.v.show.databinding.DialogPartWithdrawBindingImpl;
import com.brivalio.v.show.databinding.DialogRedCouponResultBindingImpl;
import com.brivalio.v.show.databinding.DialogTargetWithdrawBindingImpl;
import com.brivalio.v.show.databinding.DialogUnlockDramaBindingImpl;
import com.brivalio.v.show.databinding.DialogUnlockSuccessBindingImpl;
import com.brivalio.v.show.databinding.DialogUserSignInBalanceBindingImpl;
import com.brivalio.v.show.databinding.DialogWithdrawSuccessBindingImpl;
import com.brivalio.v.show.databinding.DramaDetailBottomBindingImpl;
import com.brivalio.v.show.databinding.FragmentAboutUsBindingImpl;
import com.brivalio.v.show.databinding.FragmentClockInBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaHistoryBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaVideo2BindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaVideoBindingImpl;
import com.brivalio.v.show.databinding.FragmentDramaDetailBindingImpl;
import com.brivalio.v.show.databinding.FragmentDrawVideoBindingImpl;
import com.brivalio.v.show.databinding.FragmentGoldCoinBindingImpl;
import com.brivalio.v.show.databinding.FragmentNewsTypeListBindingImpl;
import com.brivalio.v.show.databinding.FragmentNineLotteryBindingImpl;
import com.brivalio.v.show.databinding.FragmentOneworldBindingImpl;
import com.brivalio.v.show.databinding.FragmentPermissionSettingBindingImpl;
import com.brivalio.v.show.databinding.FragmentRedPaperBindingImpl;
import com.brivalio.v.show.databinding.FragmentRedPaperDialogBindingImpl;
import com.brivalio.v.show.databinding.FragmentSettingBindingImpl;
import com.brivalio.v.show.databinding.FragmentSmsVerificationBindingImpl;
import com.brivalio.v.show.databinding.FragmentToolDrawVideoBindingImpl;
import com.brivalio.v.show.databinding.FragmentToolMainBindingImpl;
import com.brivalio.v.show.databinding.FragmentToolSettingBindingImpl;
import com.brivalio.v.show.databinding.FragmentToolUserBindingImpl;
import com.brivalio.v.show.databinding.FragmentUsercenterBindingImpl;
import com.brivalio.v.show.databinding.FragmentUsersettingBindingImpl;
import com.brivalio.v.show.databinding.FragmentWithdrawDepositBindingImpl;
import com.brivalio.v.show.databinding.FragmentWithdrawalRecordBindingImpl;
import com.brivalio.v.show.databinding.ItemNewerSignInBindingImpl;
import com.brivalio.v.show.databinding.ItemNineLotteryGridBindingImpl;
import com.brivalio.v.show.databinding.MediaLayoutQuizBindingImpl;
import com.brivalio.v.show.databinding.ToolFragmentQuizBindingImpl;
import com.brivalio.v.show.databinding.TopGoldYbBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract. A null result from either getDataBinder tells
 * the caller this mapper has no binding for the given layout id. A known layout with a bad or
 * absent tag throws instead of returning null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run densely from 1 to 43, and none is 0 because SparseIntArray.get
   * returns 0 for an absent key, which getDataBinder treats as "not one of ours". Adding a layout
   * needs four things: a new unique positive constant here, a put in the static block, a case in
   * the switch, and a tag entry in InnerLayoutIdLookup. Skipping the case makes getDataBinder
   * return null for that layout.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ADDMONEYANIM = 2;

  private static final int LAYOUT_DIALOGDRAMACIRCLERED = 3;

  private static final int LAYOUT_DIALOGMAKEPAYMENT = 4;

  private static final int LAYOUT_DIALOGNEWNEWERSIGNIN = 5;

  private static final int LAYOUT_DIALOGNINELOTTERYRESULT = 6;

  private static final int LAYOUT_DIALOGPARTWITHDRAW = 7;

  private static final int LAYOUT_DIALOGREDCOUPONRESULT = 8;

  private static final int LAYOUT_DIALOGTARGETWITHDRAW = 9;

  private static final int LAYOUT_DIALOGUNLOCKDRAMA = 10;

  private static final int LAYOUT_DIALOGUNLOCKSUCCESS = 11;

  private static final int LAYOUT_DIALOGUSERSIGNINBALANCE = 12;

  private static final int LAYOUT_DIALOGWITHDRAWSUCCESS = 13;

  private static final int LAYOUT_DRAMADETAILBOTTOM = 14;

  private static final int LAYOUT_FRAGMENTABOUTUS = 15;

  private static final int LAYOUT_FRAGMENTCLOCKIN = 16;

  private static final int LAYOUT_FRAGMENTDPDRAMAHISTORY = 17;

  private static final int LAYOUT_FRAGMENTDPDRAMAVIDEO = 18;

  /**
   * fragment_dpdrama_video and fragment_dpdrama_video2 are distinct layouts with distinct
   * constants, 18 and 19, each checked against its own tag. The numbering follows the alphabetical
   * order of the layout names.
   */
  private static final int LAYOUT_FRAGMENTDPDRAMAVIDEO2 = 19;

  private static final int LAYOUT_FRAGMENTDRAMADETAIL = 20;

  private static final int LAYOUT_FRAGMENTDRAWVIDEO = 21;

  private static final int LAYOUT_FRAGMENTGOLDCOIN = 22;

  private static final int LAYOUT_FRAGMENTNEWSTYPELIST = 23;

  private static final int LAYOUT_FRAGMENTNINELOTTERY = 24;

  private static final int LAYOUT_FRAGMENTONEWORLD = 25;

  private static final int LAYOUT_FRAGMENTPERMISSIONSETTING = 26;

  private static final int LAYOUT_FRAGMENTREDPAPER = 27;

  private static final int LAYOUT_FRAGMENTREDPAPERDIALOG = 28;

  private static final int LAYOUT_FRAGMENTSETTING = 29;

  private static final int LAYOUT_FRAGMENTSMSVERIFICATION = 30;

  private static final int LAYOUT_FRAGMENTTOOLDRAWVIDEO = 31;

  private static final int LAYOUT_FRAGMENTTOOLMAIN = 32;

  private static final int LAYOUT_FRAGMENTTOOLSETTING = 33;

  private static final int LAYOUT_FRAGMENTTOOLUSER = 34;

  private static final int LAYOUT_FRAGMENTUSERCENTER = 35;

  private static final int LAYOUT_FRAGMENTUSERSETTING = 36;

  private static final int LAYOUT_FRAGMENTWITHDRAWDEPOSIT = 37;

  private static final int LAYOUT_FRAGMENTWITHDRAWALRECORD = 38;

  private static final int LAYOUT_ITEMNEWERSIGNIN = 39;

  private static final int LAYOUT_ITEMNINELOTTERYGRID = 40;

  private static final int LAYOUT_MEDIALAYOUTQUIZ = 41;

  private static final int LAYOUT_TOOLFRAGMENTQUIZ = 42;

  /**
   * The highest constant, 43, equals the number of layouts handled, which is why both layout
   * lookup tables are sized 43.
   */
  private static final int LAYOUT_TOPGOLDYB = 43;

  /**
   * Maps resource ids, which are large arbitrary ints, to the dense constants above so the switch
   * in getDataBinder can branch on small values. The initial capacity of 43 matches the 43 puts,
   * so the array does not grow during class initialization.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // For example, R.layout.activity_login is stored with value 1, so a later lookup of that
    // resource id yields LAYOUT_ACTIVITYLOGIN.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_money_anim, LAYOUT_ADDMONEYANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_drama_circle_red, LAYOUT_DIALOGDRAMACIRCLERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_make_payment, LAYOUT_DIALOGMAKEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_newer_sign_in, LAYOUT_DIALOGNEWNEWERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nine_lottery_result, LAYOUT_DIALOGNINELOTTERYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_part_withdraw, LAYOUT_DIALOGPARTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_coupon_result, LAYOUT_DIALOGREDCOUPONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_target_withdraw, LAYOUT_DIALOGTARGETWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_drama, LAYOUT_DIALOGUNLOCKDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_success, LAYOUT_DIALOGUNLOCKSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_sign_in_balance, LAYOUT_DIALOGUSERSIGNINBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_success, LAYOUT_DIALOGWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drama_detail_bottom, LAYOUT_DRAMADETAILBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clock_in, LAYOUT_FRAGMENTCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_history, LAYOUT_FRAGMENTDPDRAMAHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_video, LAYOUT_FRAGMENTDPDRAMAVIDEO);
    // Not shared with fragment_dpdrama_video: each of the two resource ids has its own entry. A
    // view inflated from one of them fails the tag check if bound with the other's id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_video2, LAYOUT_FRAGMENTDPDRAMAVIDEO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_detail, LAYOUT_FRAGMENTDRAMADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_draw_video, LAYOUT_FRAGMENTDRAWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_coin, LAYOUT_FRAGMENTGOLDCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_type_list, LAYOUT_FRAGMENTNEWSTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nine_lottery, LAYOUT_FRAGMENTNINELOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oneworld, LAYOUT_FRAGMENTONEWORLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_setting, LAYOUT_FRAGMENTPERMISSIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_paper, LAYOUT_FRAGMENTREDPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_paper_dialog, LAYOUT_FRAGMENTREDPAPERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms_verification, LAYOUT_FRAGMENTSMSVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_draw_video, LAYOUT_FRAGMENTTOOLDRAWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_main, LAYOUT_FRAGMENTTOOLMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_setting, LAYOUT_FRAGMENTTOOLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_user, LAYOUT_FRAGMENTTOOLUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usercenter, LAYOUT_FRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usersetting, LAYOUT_FRAGMENTUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_deposit, LAYOUT_FRAGMENTWITHDRAWDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdrawal_record, LAYOUT_FRAGMENTWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newer_sign_in, LAYOUT_ITEMNEWERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nine_lottery_grid, LAYOUT_ITEMNINELOTTERYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_layout_quiz, LAYOUT_MEDIALAYOUTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_quiz, LAYOUT_TOOLFRAGMENTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_gold_yb, LAYOUT_TOPGOLDYB);
  }

  /**
   * Single-view overload. Worked case: layoutId R.layout.fragment_gold_coin looks up to 22. The
   * LAYOUT_FRAGMENTGOLDCOIN case then compares the tag with "layout/fragment_gold_coin_0" and, on
   * a match, returns a new FragmentGoldCoinBindingImpl built from component and view. An id not in
   * the table yields 0 and goes straight to the final null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value means the id was put in the static block, since every local constant is at
    // least 1.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so this method never
      // requires views of other layouts to carry a tag. For these 43 layouts, a null tag throws
      // rather than falling back to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 43 values put into the lookup has a case below, and each case either returns a
      // binding or throws. Control therefore reaches the null return after the switch only when
      // the layout id was not in the table.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // The literal is the receiver of equals, so a tag that is not a String simply fails the
          // comparison and reaches the exception below, with no ClassCastException. The same goes
          // for a String that differs in any way, such as "layout/activity_login" without the
          // suffix.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // The message carries the received tag, so a mismatched view, for example one inflated
          // from another layout, can be identified from the log.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDMONEYANIM: {
          if ("layout/add_money_anim_0".equals(tag)) {
            return new AddMoneyAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_money_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDRAMACIRCLERED: {
          if ("layout/dialog_drama_circle_red_0".equals(tag)) {
            return new DialogDramaCircleRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_drama_circle_red is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAKEPAYMENT: {
          if ("layout/dialog_make_payment_0".equals(tag)) {
            return new DialogMakePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_make_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWNEWERSIGNIN: {
          if ("layout/dialog_new_newer_sign_in_0".equals(tag)) {
            return new DialogNewNewerSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_newer_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNINELOTTERYRESULT: {
          if ("layout/dialog_nine_lottery_result_0".equals(tag)) {
            return new DialogNineLotteryResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_lottery_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPARTWITHDRAW: {
          if ("layout/dialog_part_withdraw_0".equals(tag)) {
            return new DialogPartWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_part_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDCOUPONRESULT: {
          if ("layout/dialog_red_coupon_result_0".equals(tag)) {
            return new DialogRedCouponResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_coupon_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTARGETWITHDRAW: {
          if ("layout/dialog_target_withdraw_0".equals(tag)) {
            return new DialogTargetWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_target_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCKDRAMA: {
          if ("layout/dialog_unlock_drama_0".equals(tag)) {
            return new DialogUnlockDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCKSUCCESS: {
          if ("layout/dialog_unlock_success_0".equals(tag)) {
            return new DialogUnlockSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERSIGNINBALANCE: {
          if ("layout/dialog_user_sign_in_balance_0".equals(tag)) {
            return new DialogUserSignInBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_sign_in_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWSUCCESS: {
          if ("layout/dialog_withdraw_success_0".equals(tag)) {
            return new DialogWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAMADETAILBOTTOM: {
          if ("layout/drama_detail_bottom_0".equals(tag)) {
            return new DramaDetailBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drama_detail_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOCKIN: {
          if ("layout/fragment_clock_in_0".equals(tag)) {
            return new FragmentClockInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clock_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPDRAMAHISTORY: {
          if ("layout/fragment_dpdrama_history_0".equals(tag)) {
            return new FragmentDpdramaHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPDRAMAVIDEO: {
          if ("layout/fragment_dpdrama_video_0".equals(tag)) {
            return new FragmentDpdramaVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_video is invalid. Received: " + tag);
        }
        // Same shape as the case above but with the video2 tag. Swapping the two tag strings would
        // make each layout's view be rejected by its own case.
        case  LAYOUT_FRAGMENTDPDRAMAVIDEO2: {
          if ("layout/fragment_dpdrama_video2_0".equals(tag)) {
            return new FragmentDpdramaVideo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_video2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMADETAIL: {
          if ("layout/fragment_drama_detail_0".equals(tag)) {
            return new FragmentDramaDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAWVIDEO: {
          if ("layout/fragment_draw_video_0".equals(tag)) {
            return new FragmentDrawVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draw_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOLDCOIN: {
          if ("layout/fragment_gold_coin_0".equals(tag)) {
            return new FragmentGoldCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gold_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSTYPELIST: {
          if ("layout/fragment_news_type_list_0".equals(tag)) {
            return new FragmentNewsTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNINELOTTERY: {
          if ("layout/fragment_nine_lottery_0".equals(tag)) {
            return new FragmentNineLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nine_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONEWORLD: {
          if ("layout/fragment_oneworld_0".equals(tag)) {
            return new FragmentOneworldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oneworld is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONSETTING: {
          if ("layout/fragment_permission_setting_0".equals(tag)) {
            return new FragmentPermissionSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDPAPER: {
          if ("layout/fragment_red_paper_0".equals(tag)) {
            return new FragmentRedPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDPAPERDIALOG: {
          if ("layout/fragment_red_paper_dialog_0".equals(tag)) {
            return new FragmentRedPaperDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_paper_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSVERIFICATION: {
          if ("layout/fragment_sms_verification_0".equals(tag)) {
            return new FragmentSmsVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLDRAWVIDEO: {
          if ("layout/fragment_tool_draw_video_0".equals(tag)) {
            return new FragmentToolDrawVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_draw_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLMAIN: {
          if ("layout/fragment_tool_main_0".equals(tag)) {
            return new FragmentToolMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLSETTING: {
          if ("layout/fragment_tool_setting_0".equals(tag)) {
            return new FragmentToolSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLUSER: {
          if ("layout/fragment_tool_user_0".equals(tag)) {
            return new FragmentToolUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTER: {
          if ("layout/fragment_usercenter_0".equals(tag)) {
            return new FragmentUsercenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usercenter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSETTING: {
          if ("layout/fragment_usersetting_0".equals(tag)) {
            return new FragmentUsersettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usersetting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWDEPOSIT: {
          if ("layout/fragment_withdraw_deposit_0".equals(tag)) {
            return new FragmentWithdrawDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWALRECORD: {
          if ("layout/fragment_withdrawal_record_0".equals(tag)) {
            return new FragmentWithdrawalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdrawal_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWERSIGNIN: {
          if ("layout/item_newer_sign_in_0".equals(tag)) {
            return new ItemNewerSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_newer_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNINELOTTERYGRID: {
          if ("layout/item_nine_lottery_grid_0".equals(tag)) {
            return new ItemNineLotteryGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nine_lottery_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIALAYOUTQUIZ: {
          if ("layout/media_layout_quiz_0".equals(tag)) {
            return new MediaLayoutQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_layout_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTQUIZ: {
          if ("layout/tool_fragment_quiz_0".equals(tag)) {
            return new ToolFragmentQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_quiz is invalid. Received: " + tag);
        }
        // Last case, matching the highest constant 43. A layout added after it needs its own case
        // here too, or getDataBinder would return null for it even though the table lookup
        // succeeds.
        case  LAYOUT_TOPGOLDYB: {
          if ("layout/top_gold_yb_0".equals(tag)) {
            return new TopGoldYbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_gold_yb is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any resource id not put in the static block, since such an id looks up to 0 and
    // skips the switch.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views, but none of the 43 layouts is bound
   * here. A null or empty array returns null at once. For a known layout, only the first view's
   * tag is checked, and the method then returns null whatever that tag is.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; without it an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the tags of any further views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception text as the single-view overload, so a missing tag on the first view
        // looks the same in the log for both paths.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root tag back into its layout resource id, returning 0 for null or unknown tags.
   * Example: "layout/top_gold_yb_0" gives R.layout.top_gold_yb, while "layout/top_gold_yb" without
   * the suffix gives 0. The first call with a non-null tag initializes InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would also return null for a null key here, so this check only takes a shortcut
    // to the same 0 result without touching the table.
    if (tag == null) {
      return 0;
    }
    // Held as a boxed Integer so an absent tag shows up as null. Unboxing that null straight into
    // the int return would throw NullPointerException, which the ternary avoids by substituting 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name registered for a binding id, for example 17 gives "vm" and 25 gives
   * "viewModel". SparseArray.get returns null for ids outside 0 to 25, including negatives, and
   * that null is passed through unchanged. The first call initializes InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on every call, holding one new instance of each of the five mappers added
   * below, in the order they are added. The capacity of 5 equals the number of adds, so the list
   * does not resize.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class. Under Java class-initialization rules its static block runs only when sKeys is
   * first read, which happens on the first convertBrIdToString call. Until names are requested,
   * the table costs nothing.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 26 matches ids 0 through 25 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // The ids of com.brivalio.v.show.BR: 0 to 17 as in the app mapper's BrNames and BindingKeys,
      // so "callback" is 1 and "vm" is 17; the variables this module adds follow from 18.
      sKeys.put(0, "_all");
      // Ids 1 to 17 and 18 to 25 each form an alphabetically ordered run of names. Changing the
      // number in any put changes which name convertBrIdToString reports for that id, and a gap in
      // the numbers would make the skipped id return null.
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDes");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "headUrl");
      sKeys.put(7, "isTransparent");
      sKeys.put(8, "item");
      sKeys.put(9, "mBtnType");
      sKeys.put(10, "mController");
      sKeys.put(11, "mIsTransparent");
      sKeys.put(12, "mSeeVideo");
      sKeys.put(13, "mWatchVideo");
      sKeys.put(14, "resource");
      sKeys.put(15, "seeVideo");
      sKeys.put(16, "sm");
      sKeys.put(17, "vm");
      sKeys.put(18, "clickHandler");
      sKeys.put(19, "clickProxy");
      sKeys.put(20, "flag");
      sKeys.put(21, "fragment");
      sKeys.put(22, "retryView");
      sKeys.put(23, "showAd");
      sKeys.put(24, "type");
      // The highest id, 25; asking for 26 or above returns null.
      sKeys.put(25, "viewModel");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder. Its keys must be the exact strings those cases
   * compare against, each mapped to the resource id that INTERNAL_LAYOUT_ID_LOOKUP uses. Otherwise
   * getLayoutId would return 0 for a tag that getDataBinder accepts. Like InnerBrLookup, it is
   * initialized on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 43 up to a table of 64 buckets, whose resize threshold at the
     * default load factor of 0.75 is 48. The 43 puts below therefore never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Example: getLayoutId("layout/activity_login_0") finds this entry and returns
      // R.layout.activity_login, which INTERNAL_LAYOUT_ID_LOOKUP in turn maps to constant 1.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/add_money_anim_0", R.layout.add_money_anim);
      sKeys.put("layout/dialog_drama_circle_red_0", R.layout.dialog_drama_circle_red);
      sKeys.put("layout/dialog_make_payment_0", R.layout.dialog_make_payment);
      sKeys.put("layout/dialog_new_newer_sign_in_0", R.layout.dialog_new_newer_sign_in);
      sKeys.put("layout/dialog_nine_lottery_result_0", R.layout.dialog_nine_lottery_result);
      sKeys.put("layout/dialog_part_withdraw_0", R.layout.dialog_part_withdraw);
      sKeys.put("layout/dialog_red_coupon_result_0", R.layout.dialog_red_coupon_result);
      sKeys.put("layout/dialog_target_withdraw_0", R.layout.dialog_target_withdraw);
      sKeys.put("layout/dialog_unlock_drama_0", R.layout.dialog_unlock_drama);
      sKeys.put("layout/dialog_unlock_success_0", R.layout.dialog_unlock_success);
      sKeys.put("layout/dialog_user_sign_in_balance_0", R.layout.dialog_user_sign_in_balance);
      sKeys.put("layout/dialog_withdraw_success_0", R.layout.dialog_withdraw_success);
      sKeys.put("layout/drama_detail_bottom_0", R.layout.drama_detail_bottom);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_clock_in_0", R.layout.fragment_clock_in);
      sKeys.put("layout/fragment_dpdrama_history_0", R.layout.fragment_dpdrama_history);
      sKeys.put("layout/fragment_dpdrama_video_0", R.layout.fragment_dpdrama_video);
      // Distinct key from the fragment_dpdrama_video entry above. The two strings differ only by
      // the "2" before the suffix, so each resolves to its own resource id.
      sKeys.put("layout/fragment_dpdrama_video2_0", R.layout.fragment_dpdrama_video2);
      sKeys.put("layout/fragment_drama_detail_0", R.layout.fragment_drama_detail);
      sKeys.put("layout/fragment_draw_video_0", R.layout.fragment_draw_video);
      sKeys.put("layout/fragment_gold_coin_0", R.layout.fragment_gold_coin);
      sKeys.put("layout/fragment_news_type_list_0", R.layout.fragment_news_type_list);
      sKeys.put("layout/fragment_nine_lottery_0", R.layout.fragment_nine_lottery);
      sKeys.put("layout/fragment_oneworld_0", R.layout.fragment_oneworld);
      sKeys.put("layout/fragment_permission_setting_0", R.layout.fragment_permission_setting);
      sKeys.put("layout/fragment_red_paper_0", R.layout.fragment_red_paper);
      sKeys.put("layout/fragment_red_paper_dialog_0", R.layout.fragment_red_paper_dialog);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_sms_verification_0", R.layout.fragment_sms_verification);
      sKeys.put("layout/fragment_tool_draw_video_0", R.layout.fragment_tool_draw_video);
      sKeys.put("layout/fragment_tool_main_0", R.layout.fragment_tool_main);
      sKeys.put("layout/fragment_tool_setting_0", R.layout.fragment_tool_setting);
      sKeys.put("layout/fragment_tool_user_0", R.layout.fragment_tool_user);
      sKeys.put("layout/fragment_usercenter_0", R.layout.fragment_usercenter);
      sKeys.put("layout/fragment_usersetting_0", R.layout.fragment_usersetting);
      sKeys.put("layout/fragment_withdraw_deposit_0", R.layout.fragment_withdraw_deposit);
      sKeys.put("layout/fragment_withdrawal_record_0", R.layout.fragment_withdrawal_record);
      sKeys.put("layout/item_newer_sign_in_0", R.layout.item_newer_sign_in);
      sKeys.put("layout/item_nine_lottery_grid_0", R.layout.item_nine_lottery_grid);
      sKeys.put("layout/media_layout_quiz_0", R.layout.media_layout_quiz);
      sKeys.put("layout/tool_fragment_quiz_0", R.layout.tool_fragment_quiz);
      // Last of the 43 entries, matching LAYOUT_TOPGOLDYB; a layout added to the switch needs a
      // line here as well.
      sKeys.put("layout/top_gold_yb_0", R.layout.top_gold_yb);
    }
  }
}
