/*
 * Maps Android layout resource ids to the ViewDataBinding classes that bind them, and answers the
 * reverse lookups the data-binding runtime asks of a DataBinderMapper. A static SparseIntArray
 * turns each R.layout id into a local number from 1 to 142. getDataBinder sends that number to one
 * of three bindGroup methods by (local - 1) / 50. Inside the chosen method, a switch on the local
 * number checks the root view's tag against one exact string before it builds the binding. A
 * second getDataBinder overload serves the two layouts whose bindings take an array of root views.
 * Two nested holder classes, each loaded on first use, map tag strings to layout ids and variable
 * ids to variable names.
 */
package com.bd.ad.v.game.center;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.databinding.ActivityAboutBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityBaseWebBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityDebugMainBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityExchangeCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityGameLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityMissionCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivitySearchBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivitySettingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityTestBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogCustomActivityV2BindingImpl;
import com.bd.ad.v.game.center.databinding.DialogTipActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentGameReviewBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentMineBindingImpl;
import com.bd.ad.v.game.center.databinding.InclideMineMissionModuleBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeMineTopTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeMissionTopBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeMissionTopWhiteBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemDebugMainBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemDebugMainTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemExchangeCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemExchangeCenterHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameReviewBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMineGameEmptyBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMineGameLocalBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMineGameReserveBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMineGameVirtualBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMissionDailyBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMissionGroupBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMissionHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMissionSignInBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemReviewTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchHistoryBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchHotKeywordBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchHotLabelBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchRecommendBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchResultFooterBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchResultTypeLowBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutRecyclerviewBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.PopupMineReviewOperationBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityDebugSettingBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityDownloadCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityGameDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityMainBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivitySearchResultBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivitySpecialTopicLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VClassifyGameListItemBindingImpl;
import com.bd.ad.v.game.center.databinding.VClassifyTypeNameItemBindingImpl;
import com.bd.ad.v.game.center.databinding.VDialogDownloadPopupBindingImpl;
import com.bd.ad.v.game.center.databinding.VDialogGameCommentBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentClassifyLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentGameInfoBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentHomeLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentRankingLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentRankingMainBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentRankingNewBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeCardDownloadInfoLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalIconItemLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalPicListItemLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalPicSingleViewLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalPicTopicViewLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalSingleTabVideoViewLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalTabVideoViewLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalVideoItemLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalVideoTabItemLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalVideoViewLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalWebViewLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeLauncherBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeLauncherItemBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemDetailOtherInfoBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemDownloadCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemDownloadTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemGameDetailCommentsBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemGameDetailRecommendGamesBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemGameDetailScreenshotBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemGameTagBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemHomeHorizontalVideoListBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemHomeSmallVideoBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemHomeTimelineBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemSearchNoGameBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemSearchResultBindingImpl;
import com.bd.ad.v.game.center.databinding.VLayoutDetailGameInfoBindingImpl;
import com.bd.ad.v.game.center.databinding.VLayoutEmptyPageBindingImpl;
import com.bd.ad.v.game.center.databinding.VLayoutGameReviewBindingImpl;
import com.bd.ad.v.game.center.databinding.VLoadingLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VMineLoginedItemBindingImpl;
import com.bd.ad.v.game.center.databinding.VMineLogoutItemBindingImpl;
import com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VOldFragmentMineLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VPopupDownloadOperateBindingImpl;
import com.bd.ad.v.game.center.databinding.VRankingHeadItemBindingImpl;
import com.bd.ad.v.game.center.databinding.VRankingListItemBindingImpl;
import com.bd.ad.v.game.center.databinding.VSearchHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.VTitleBarLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewGameDetailScoreBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewMissionSignInBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewRemindOpenPluginGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityClearSpaceBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCommonWebBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityGameFeedbackWebBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityGameTagDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityLauncherIconBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityMessageCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityNoTitleWebBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityReviewDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivitySkipAdCouponDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivitySystemInstallGameLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogCustomBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogCustomLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameReturnFeedbakBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGuideLauncherFirstActivity184BindingImpl;
import com.bd.ad.v.game.center.databinding.ItemClassifyChoiceTagBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemClassifyTagHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemClassifyMainTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemClassifyTagChoiceGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemClearMainRecyclerviewBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFeedbackTextBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameTagReviewDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameTagSelectorBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameTagSelectorHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameTagSelectorTagBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameWithScoreBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeLauncherHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeLauncherItemBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeLauncherView184BindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentHomeLayout184BindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeLauncherViewBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMessageLikesLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMessageReplyLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMessageSystemLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemReviewDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSkipAdCouponBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutReplyEditItemBindingImpl;
import com.bd.ad.v.game.center.databinding.MessageCommonFragmentBindingImpl;
import com.bd.ad.v.game.center.databinding.VCommonVmErrorLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VLoadingWhiteBgLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewHomeLauncherBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every table is static and filled once, when the class or one of its
 * nested holders is initialized. After that, lookups only read the tables, so any instance answers
 * exactly as any other does.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids begin at 1, not 0. SparseIntArray.get returns 0 for a layout id it does not hold,
   * and getDataBinder reads 0 as "not one of this module's layouts". For this id, (1 - 1) / 50 =
   * 0, so bindGroupOne builds its binding.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBASEWEB = 2;

  private static final int LAYOUT_ACTIVITYDEBUGMAIN = 3;

  /**
   * (4 - 1) / 50 = 0 under integer division, so this id is handled in bindGroupOne, whose case for
   * it accepts only the tag layout/activity_exchange_center_0.
   */
  private static final int LAYOUT_ACTIVITYEXCHANGECENTER = 4;

  private static final int LAYOUT_ACTIVITYGAMELOADING = 5;

  private static final int LAYOUT_ACTIVITYMISSIONCENTER = 6;

  private static final int LAYOUT_ACTIVITYSEARCH = 7;

  private static final int LAYOUT_ACTIVITYSETTING = 8;

  private static final int LAYOUT_ACTIVITYTEST = 9;

  /**
   * (10 - 1) / 50 = 0, so bindGroupOne resolves it. Each constant's value is used both as a value
   * in INTERNAL_LAYOUT_ID_LOOKUP and as a case label, so the two places stay in step only through
   * this one constant.
   */
  private static final int LAYOUT_DIALOGCUSTOMACTIVITYV2 = 10;

  private static final int LAYOUT_DIALOGTIPACTIVITY = 11;

  private static final int LAYOUT_FRAGMENTGAMEREVIEW = 12;

  private static final int LAYOUT_FRAGMENTMINE = 13;

  /**
   * The constant keeps the layout's spelling as it stands; the tag check in bindGroupOne compares
   * against layout/inclide_mine_mission_module_0 letter for letter.
   */
  private static final int LAYOUT_INCLIDEMINEMISSIONMODULE = 14;

  private static final int LAYOUT_INCLUDEMINETOPTITLE = 15;

  private static final int LAYOUT_INCLUDEMISSIONTOP = 16;

  private static final int LAYOUT_INCLUDEMISSIONTOPWHITE = 17;

  private static final int LAYOUT_ITEMDEBUGMAIN = 18;

  private static final int LAYOUT_ITEMDEBUGMAINTITLE = 19;

  private static final int LAYOUT_ITEMEXCHANGECENTER = 20;

  private static final int LAYOUT_ITEMEXCHANGECENTERHEADER = 21;

  /**
   * (22 - 1) / 50 = 0: bindGroupOne. Changing the value to anything in 51..100 would route it to
   * bindGroupTwo, which has no case for it, so getDataBinder would return null for this layout.
   */
  private static final int LAYOUT_ITEMGAMEREVIEW = 22;

  private static final int LAYOUT_ITEMMINEGAMEEMPTY = 23;

  private static final int LAYOUT_ITEMMINEGAMELOCAL = 24;

  private static final int LAYOUT_ITEMMINEGAMERESERVE = 25;

  private static final int LAYOUT_ITEMMINEGAMEVIRTUAL = 26;

  private static final int LAYOUT_ITEMMISSIONDAILY = 27;

  private static final int LAYOUT_ITEMMISSIONGROUP = 28;

  private static final int LAYOUT_ITEMMISSIONHEADER = 29;

  private static final int LAYOUT_ITEMMISSIONSIGNIN = 30;

  /**
   * (31 - 1) / 50 = 0, still within the first block of fifty; every value from 1 to 50 lands in
   * bindGroupOne regardless of how the constants are ordered in the source.
   */
  private static final int LAYOUT_ITEMREVIEWTITLE = 31;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 32;

  private static final int LAYOUT_ITEMSEARCHHOTKEYWORD = 33;

  private static final int LAYOUT_ITEMSEARCHHOTLABEL = 34;

  private static final int LAYOUT_ITEMSEARCHRECOMMEND = 35;

  private static final int LAYOUT_ITEMSEARCHRESULTFOOTER = 36;

  /**
   * 37 is the last value before the numbering jumps; (37 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMSEARCHRESULTTYPELOW = 37;

  /**
   * No constant in this class takes 38 or 39, so the value after 37 is 40. The skip moves nothing
   * between groups, because (40 - 1) / 50 = 0 still places this id in bindGroupOne.
   */
  private static final int LAYOUT_LAYOUTRECYCLERVIEW = 40;

  private static final int LAYOUT_LAYOUTTITLE = 41;

  private static final int LAYOUT_POPUPMINEREVIEWOPERATION = 42;

  /**
   * (43 - 1) / 50 = 0: bindGroupOne, where its case checks for layout/v_activity_debug_setting_0.
   */
  private static final int LAYOUT_VACTIVITYDEBUGSETTING = 43;

  private static final int LAYOUT_VACTIVITYDOWNLOADCENTER = 44;

  private static final int LAYOUT_VACTIVITYGAMEDETAIL = 45;

  private static final int LAYOUT_VACTIVITYMAIN = 46;

  private static final int LAYOUT_VACTIVITYSEARCHRESULT = 47;

  /**
   * (48 - 1) / 50 = 0. Values stay unique within each switch; two constants with the same value
   * would give duplicate case labels in one bindGroup method, which Java rejects at compile time.
   */
  private static final int LAYOUT_VACTIVITYSPECIALTOPICLAYOUT = 48;

  private static final int LAYOUT_VCLASSIFYGAMELISTITEM = 49;

  /**
   * (50 - 1) / 50 = 49 / 50 = 0, so 50 is the highest id bindGroupOne can ever receive. Raising
   * this constant to 51 would send it to bindGroupTwo, which has no case for it, and the layout
   * would bind to null.
   */
  private static final int LAYOUT_VCLASSIFYTYPENAMEITEM = 50;

  /**
   * (51 - 1) / 50 = 1, so this first id of the second block goes to bindGroupTwo; every constant
   * from 51 to 100 needs its case in that method.
   */
  private static final int LAYOUT_VDIALOGDOWNLOADPOPUP = 51;

  private static final int LAYOUT_VDIALOGGAMECOMMENT = 52;

  private static final int LAYOUT_VFRAGMENTCLASSIFYLAYOUT = 53;

  private static final int LAYOUT_VFRAGMENTGAMEINFO = 54;

  private static final int LAYOUT_VFRAGMENTHOMELAYOUT = 55;

  /**
   * (56 - 1) / 50 = 1: bindGroupTwo.
   */
  private static final int LAYOUT_VFRAGMENTRANKINGLAYOUT = 56;

  private static final int LAYOUT_VFRAGMENTRANKINGMAIN = 57;

  private static final int LAYOUT_VFRAGMENTRANKINGNEW = 58;

  /**
   * The numbering skips 59 here, and 62 and 64 below. A group depends only on an id's own value,
   * so the skipped numbers shift no constant into another bindGroup method: (60 - 1) / 50 = 1.
   */
  private static final int LAYOUT_VHOMECARDDOWNLOADINFOLAYOUT = 60;

  private static final int LAYOUT_VHOMEHORIZONTALICONITEMLAYOUT = 61;

  /**
   * 63 follows 61. (63 - 1) / 50 = 1 keeps it in bindGroupTwo.
   */
  private static final int LAYOUT_VHOMEHORIZONTALPICLISTITEMLAYOUT = 63;

  /**
   * 65 follows 63; (65 - 1) / 50 = 1.
   */
  private static final int LAYOUT_VHOMEHORIZONTALPICSINGLEVIEWLAYOUT = 65;

  private static final int LAYOUT_VHOMEHORIZONTALPICTOPICVIEWLAYOUT = 66;

  private static final int LAYOUT_VHOMEHORIZONTALSINGLETABVIDEOVIEWLAYOUT = 67;

  private static final int LAYOUT_VHOMEHORIZONTALTABVIDEOVIEWLAYOUT = 68;

  private static final int LAYOUT_VHOMEHORIZONTALVIDEOITEMLAYOUT = 69;

  private static final int LAYOUT_VHOMEHORIZONTALVIDEOTABITEMLAYOUT = 70;

  /**
   * (71 - 1) / 50 = 1: bindGroupTwo, where the tag must be
   * layout/v_home_horizontal_video_view_layout_0.
   */
  private static final int LAYOUT_VHOMEHORIZONTALVIDEOVIEWLAYOUT = 71;

  private static final int LAYOUT_VHOMEHORIZONTALWEBVIEWLAYOUT = 72;

  private static final int LAYOUT_VHOMELAUNCHER = 73;

  private static final int LAYOUT_VHOMELAUNCHERITEM = 74;

  private static final int LAYOUT_VITEMDETAILOTHERINFO = 75;

  private static final int LAYOUT_VITEMDOWNLOADCENTER = 76;

  private static final int LAYOUT_VITEMDOWNLOADTITLE = 77;

  private static final int LAYOUT_VITEMGAMEDETAILCOMMENTS = 78;

  private static final int LAYOUT_VITEMGAMEDETAILRECOMMENDGAMES = 79;

  /**
   * (80 - 1) / 50 = 1; bindGroupTwo builds VItemGameDetailScreenshotBindingImpl for it.
   */
  private static final int LAYOUT_VITEMGAMEDETAILSCREENSHOT = 80;

  private static final int LAYOUT_VITEMGAMETAG = 81;

  private static final int LAYOUT_VITEMHOMEHORIZONTALVIDEOLIST = 82;

  private static final int LAYOUT_VITEMHOMESMALLVIDEO = 83;

  private static final int LAYOUT_VITEMHOMETIMELINE = 84;

  private static final int LAYOUT_VITEMSEARCHNOGAME = 85;

  private static final int LAYOUT_VITEMSEARCHRESULT = 86;

  /**
   * The binding class for this id takes a View array. bindGroupTwo wraps the single view in a
   * one-element array, and the View[] overload of getDataBinder passes the caller's array on; 87
   * is one of only two values that overload accepts.
   */
  private static final int LAYOUT_VLAYOUTDETAILGAMEINFO = 87;

  private static final int LAYOUT_VLAYOUTEMPTYPAGE = 88;

  /**
   * Like 87, this id's binding takes a View array and is the other value handled by the View[]
   * overload of getDataBinder.
   */
  private static final int LAYOUT_VLAYOUTGAMEREVIEW = 89;

  /**
   * (90 - 1) / 50 = 1: bindGroupTwo.
   */
  private static final int LAYOUT_VLOADINGLAYOUT = 90;

  private static final int LAYOUT_VMINELOGINEDITEM = 91;

  private static final int LAYOUT_VMINELOGOUTITEM = 92;

  private static final int LAYOUT_VNETWORKERRORLAYOUT = 93;

  private static final int LAYOUT_VOLDFRAGMENTMINELAYOUT = 94;

  private static final int LAYOUT_VPOPUPDOWNLOADOPERATE = 95;

  private static final int LAYOUT_VRANKINGHEADITEM = 96;

  /**
   * (97 - 1) / 50 = 1; its case expects layout/v_ranking_list_item_0.
   */
  private static final int LAYOUT_VRANKINGLISTITEM = 97;

  private static final int LAYOUT_VSEARCHHEADER = 98;

  private static final int LAYOUT_VTITLEBARLAYOUT = 99;

  /**
   * (100 - 1) / 50 = 1, so 100 is the last id bindGroupTwo can receive; the next value, 101, is
   * the first that lands in bindGroupThree.
   */
  private static final int LAYOUT_VIEWGAMEDETAILSCORE = 100;

  /**
   * Id 101 opens bindGroupThree. (101 - 1) / 50 = 2. That method holds the ids 101 to 142.
   */
  private static final int LAYOUT_VIEWMISSIONSIGNIN = 101;

  private static final int LAYOUT_VIEWREMINDOPENPLUGINGAME = 102;

  private static final int LAYOUT_ACTIVITYCLEARSPACE = 103;

  private static final int LAYOUT_ACTIVITYCOMMONWEB = 104;

  private static final int LAYOUT_ACTIVITYGAMEFEEDBACKWEB = 105;

  /**
   * (106 - 1) / 50 = 2: bindGroupThree.
   */
  private static final int LAYOUT_ACTIVITYGAMETAGDETAIL = 106;

  private static final int LAYOUT_ACTIVITYLAUNCHERICON = 107;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 108;

  private static final int LAYOUT_ACTIVITYNOTITLEWEB = 109;

  private static final int LAYOUT_ACTIVITYREVIEWDETAIL = 110;

  private static final int LAYOUT_ACTIVITYSKIPADCOUPONDETAIL = 111;

  /**
   * (112 - 1) / 50 = 2; its case in bindGroupThree expects
   * layout/activity_system_install_game_loading_0.
   */
  private static final int LAYOUT_ACTIVITYSYSTEMINSTALLGAMELOADING = 112;

  private static final int LAYOUT_DIALOGCUSTOM = 113;

  private static final int LAYOUT_DIALOGCUSTOMLOADING = 114;

  private static final int LAYOUT_DIALOGGAMERETURNFEEDBAK = 115;

  /**
   * The digits in the name are part of the layout name and of the expected tag string; they play
   * no part in the group choice, which uses only the value 116, giving (116 - 1) / 50 = 2.
   */
  private static final int LAYOUT_DIALOGGUIDELAUNCHERFIRSTACTIVITY184 = 116;

  private static final int LAYOUT_ITEMCLASSIFYCHOICETAG = 117;

  private static final int LAYOUT_ITEMCLASSIFYMAINTITLE = 118;

  private static final int LAYOUT_ITEMCLASSIFYTAGCHOICEGAME = 119;

  /**
   * Its value lies between 119 and 121, yet its put call is the last one in the static block and
   * its case comes before 117 in bindGroupThree. Neither order matters: SparseIntArray stores by
   * key and switch labels match by value.
   */
  private static final int LAYOUT_ITEMCLASSIFYTAGHEADER = 120;

  private static final int LAYOUT_ITEMCLEARMAINRECYCLERVIEW = 121;

  private static final int LAYOUT_ITEMFEEDBACKTEXT = 122;

  private static final int LAYOUT_ITEMGAMETAGREVIEWDETAIL = 123;

  /**
   * (124 - 1) / 50 = 2: bindGroupThree.
   */
  private static final int LAYOUT_ITEMGAMETAGSELECTOR = 124;

  private static final int LAYOUT_ITEMGAMETAGSELECTORHEADER = 125;

  private static final int LAYOUT_ITEMGAMETAGSELECTORTAG = 126;

  private static final int LAYOUT_ITEMGAMEWITHSCORE = 127;

  private static final int LAYOUT_ITEMHOMELAUNCHERHEADER = 128;

  private static final int LAYOUT_ITEMHOMELAUNCHERITEM = 129;

  private static final int LAYOUT_ITEMHOMELAUNCHERVIEW = 130;

  /**
   * Both item_home_launcher_view and this layout have their own constants, puts and cases; their
   * tag strings differ only in the digits before _0, and equals tells them apart.
   */
  private static final int LAYOUT_ITEMHOMELAUNCHERVIEW184 = 131;

  private static final int LAYOUT_ITEMMESSAGELIKESLAYOUT = 132;

  private static final int LAYOUT_ITEMMESSAGEREPLYLAYOUT = 133;

  private static final int LAYOUT_ITEMMESSAGESYSTEMLAYOUT = 134;

  /**
   * (135 - 1) / 50 = 2: bindGroupThree, with tag layout/item_review_detail_0.
   */
  private static final int LAYOUT_ITEMREVIEWDETAIL = 135;

  private static final int LAYOUT_ITEMSKIPADCOUPON = 136;

  private static final int LAYOUT_LAYOUTREPLYEDITITEM = 137;

  private static final int LAYOUT_MESSAGECOMMONFRAGMENT = 138;

  private static final int LAYOUT_VCOMMONVMERRORLAYOUT = 139;

  /**
   * Its put call sits between those for 131 and 132, and its case sits at the same point in
   * bindGroupThree; position changes nothing, since each put stores one key and value and each
   * label matches its own value.
   */
  private static final int LAYOUT_VFRAGMENTHOMELAYOUT184 = 140;

  private static final int LAYOUT_VLOADINGWHITEBGLAYOUT = 141;

  /**
   * 142 is the highest local id; (142 - 1) / 50 = 2. A new constant must take a value not already
   * used in its switch, or the duplicate case label stops compilation.
   */
  private static final int LAYOUT_VIEWHOMELAUNCHER = 142;

  /**
   * Keys are R.layout resource ids and values are the local ids above. A missing key yields 0,
   * which is why every local id starts at 1. The 102 is only the initial capacity; the array grows
   * as needed to hold the 137 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(102);

  static {
    // Runs once, when the class is initialized, so every mapping exists before any getDataBinder
    // call can read it. A layout absent from this block makes getDataBinder return null for it,
    // even if a bindGroup method has a case for its local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    // Each put ties one resource id to one local id; the constant on the right decides which
    // bindGroup method and which case will handle views of that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_web, LAYOUT_ACTIVITYBASEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug_main, LAYOUT_ACTIVITYDEBUGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_center, LAYOUT_ACTIVITYEXCHANGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_loading, LAYOUT_ACTIVITYGAMELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mission_center, LAYOUT_ACTIVITYMISSIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_activity_v2, LAYOUT_DIALOGCUSTOMACTIVITYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_activity, LAYOUT_DIALOGTIPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_review, LAYOUT_FRAGMENTGAMEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inclide_mine_mission_module, LAYOUT_INCLIDEMINEMISSIONMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_mine_top_title, LAYOUT_INCLUDEMINETOPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_mission_top, LAYOUT_INCLUDEMISSIONTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_mission_top_white, LAYOUT_INCLUDEMISSIONTOPWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_debug_main, LAYOUT_ITEMDEBUGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_debug_main_title, LAYOUT_ITEMDEBUGMAINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_center, LAYOUT_ITEMEXCHANGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_center_header, LAYOUT_ITEMEXCHANGECENTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_review, LAYOUT_ITEMGAMEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_game_empty, LAYOUT_ITEMMINEGAMEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_game_local, LAYOUT_ITEMMINEGAMELOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_game_reserve, LAYOUT_ITEMMINEGAMERESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_game_virtual, LAYOUT_ITEMMINEGAMEVIRTUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mission_daily, LAYOUT_ITEMMISSIONDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mission_group, LAYOUT_ITEMMISSIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mission_header, LAYOUT_ITEMMISSIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mission_sign_in, LAYOUT_ITEMMISSIONSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_title, LAYOUT_ITEMREVIEWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hot_keyword, LAYOUT_ITEMSEARCHHOTKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hot_label, LAYOUT_ITEMSEARCHHOTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_recommend, LAYOUT_ITEMSEARCHRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_footer, LAYOUT_ITEMSEARCHRESULTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_type_low, LAYOUT_ITEMSEARCHRESULTTYPELOW);
    // layout_recyclerview maps to 40, the first value after the 38 and 39 that no constant uses;
    // the array is keyed by resource id, so the jump leaves no hole here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclerview, LAYOUT_LAYOUTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_mine_review_operation, LAYOUT_POPUPMINEREVIEWOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_activity_debug_setting, LAYOUT_VACTIVITYDEBUGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_activity_download_center, LAYOUT_VACTIVITYDOWNLOADCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_activity_game_detail, LAYOUT_VACTIVITYGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_activity_main, LAYOUT_VACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_activity_search_result, LAYOUT_VACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_activity_special_topic_layout, LAYOUT_VACTIVITYSPECIALTOPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_classify_game_list_item, LAYOUT_VCLASSIFYGAMELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_classify_type_name_item, LAYOUT_VCLASSIFYTYPENAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_dialog_download_popup, LAYOUT_VDIALOGDOWNLOADPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_dialog_game_comment, LAYOUT_VDIALOGGAMECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_fragment_classify_layout, LAYOUT_VFRAGMENTCLASSIFYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_fragment_game_info, LAYOUT_VFRAGMENTGAMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_fragment_home_layout, LAYOUT_VFRAGMENTHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_fragment_ranking_layout, LAYOUT_VFRAGMENTRANKINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_fragment_ranking_main, LAYOUT_VFRAGMENTRANKINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_fragment_ranking_new, LAYOUT_VFRAGMENTRANKINGNEW);
    // The value 60 follows 58 here; the lookup never produces 59, so bindGroupTwo is never asked
    // about it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_home_card_download_info_layout, LAYOUT_VHOMECARDDOWNLOADINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_home_horizontal_icon_item_layout, LAYOUT_VHOMEHORIZONTALICONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_home_horizontal_pic_list_item_layout, LAYOUT_VHOMEHORIZONTALPICLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_home_horizontal_pic_single_view_layout, LAYOUT_VHOMEHORIZONTALPICSINGLEVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_home_horizontal_pic_topic_view_layout, LAYOUT_VHOMEHORIZONTALPICTOPICVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_home_horizontal_single_tab_video_view_layout, LAYOUT_VHOMEHORIZONTALSINGLETABVIDEOVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_home_horizontal_tab_video_view_layout, LAYOUT_VHOMEHORIZONTALTABVIDEOVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_home_horizontal_video_item_layout, LAYOUT_VHOMEHORIZONTALVIDEOITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_home_horizontal_video_tab_item_layout, LAYOUT_VHOMEHORIZONTALVIDEOTABITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_home_horizontal_video_view_layout, LAYOUT_VHOMEHORIZONTALVIDEOVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_home_horizontal_web_view_layout, LAYOUT_VHOMEHORIZONTALWEBVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_home_launcher, LAYOUT_VHOMELAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_home_launcher_item, LAYOUT_VHOMELAUNCHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_item_detail_other_info, LAYOUT_VITEMDETAILOTHERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_item_download_center, LAYOUT_VITEMDOWNLOADCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_item_download_title, LAYOUT_VITEMDOWNLOADTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_item_game_detail_comments, LAYOUT_VITEMGAMEDETAILCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_item_game_detail_recommend_games, LAYOUT_VITEMGAMEDETAILRECOMMENDGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_item_game_detail_screenshot, LAYOUT_VITEMGAMEDETAILSCREENSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_item_game_tag, LAYOUT_VITEMGAMETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_item_home_horizontal_video_list, LAYOUT_VITEMHOMEHORIZONTALVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_item_home_small_video, LAYOUT_VITEMHOMESMALLVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_item_home_timeline, LAYOUT_VITEMHOMETIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_item_search_no_game, LAYOUT_VITEMSEARCHNOGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_item_search_result, LAYOUT_VITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_layout_detail_game_info, LAYOUT_VLAYOUTDETAILGAMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_layout_empty_page, LAYOUT_VLAYOUTEMPTYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_layout_game_review, LAYOUT_VLAYOUTGAMEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_loading_layout, LAYOUT_VLOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_mine_logined_item, LAYOUT_VMINELOGINEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_mine_logout_item, LAYOUT_VMINELOGOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_network_error_layout, LAYOUT_VNETWORKERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_old_fragment_mine_layout, LAYOUT_VOLDFRAGMENTMINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_popup_download_operate, LAYOUT_VPOPUPDOWNLOADOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_ranking_head_item, LAYOUT_VRANKINGHEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_ranking_list_item, LAYOUT_VRANKINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_search_header, LAYOUT_VSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_title_bar_layout, LAYOUT_VTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_detail_score, LAYOUT_VIEWGAMEDETAILSCORE);
    // From here the local ids pass 100, so views of these layouts are resolved by bindGroupThree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mission_sign_in, LAYOUT_VIEWMISSIONSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_remind_open_plugin_game, LAYOUT_VIEWREMINDOPENPLUGINGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clear_space, LAYOUT_ACTIVITYCLEARSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_web, LAYOUT_ACTIVITYCOMMONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_feedback_web, LAYOUT_ACTIVITYGAMEFEEDBACKWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_tag_detail, LAYOUT_ACTIVITYGAMETAGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher_icon, LAYOUT_ACTIVITYLAUNCHERICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_title_web, LAYOUT_ACTIVITYNOTITLEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_detail, LAYOUT_ACTIVITYREVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skip_ad_coupon_detail, LAYOUT_ACTIVITYSKIPADCOUPONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_install_game_loading, LAYOUT_ACTIVITYSYSTEMINSTALLGAMELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom, LAYOUT_DIALOGCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_loading, LAYOUT_DIALOGCUSTOMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_return_feedbak, LAYOUT_DIALOGGAMERETURNFEEDBAK);
    // Resource ids and local ids are unrelated numbers; only the local id, 116 here, matters for
    // routing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_launcher_first_activity_184, LAYOUT_DIALOGGUIDELAUNCHERFIRSTACTIVITY184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_choice_tag, LAYOUT_ITEMCLASSIFYCHOICETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_main_title, LAYOUT_ITEMCLASSIFYMAINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_tag_choice_game, LAYOUT_ITEMCLASSIFYTAGCHOICEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clear_main_recyclerview, LAYOUT_ITEMCLEARMAINRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_text, LAYOUT_ITEMFEEDBACKTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_tag_review_detail, LAYOUT_ITEMGAMETAGREVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_tag_selector, LAYOUT_ITEMGAMETAGSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_tag_selector_header, LAYOUT_ITEMGAMETAGSELECTORHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_tag_selector_tag, LAYOUT_ITEMGAMETAGSELECTORTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_with_score, LAYOUT_ITEMGAMEWITHSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_launcher_header, LAYOUT_ITEMHOMELAUNCHERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_launcher_item, LAYOUT_ITEMHOMELAUNCHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_launcher_view, LAYOUT_ITEMHOMELAUNCHERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_launcher_view_184, LAYOUT_ITEMHOMELAUNCHERVIEW184);
    // Out of value order (140 between 131 and 132). SparseIntArray keeps its keys sorted as it
    // inserts, so insertion order affects neither lookup results nor speed of later gets.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_fragment_home_layout_184, LAYOUT_VFRAGMENTHOMELAYOUT184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_likes_layout, LAYOUT_ITEMMESSAGELIKESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_reply_layout, LAYOUT_ITEMMESSAGEREPLYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_system_layout, LAYOUT_ITEMMESSAGESYSTEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_detail, LAYOUT_ITEMREVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skip_ad_coupon, LAYOUT_ITEMSKIPADCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_edit_item, LAYOUT_LAYOUTREPLYEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_common_fragment, LAYOUT_MESSAGECOMMONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_common_vm_error_layout, LAYOUT_VCOMMONVMERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_loading_white_bg_layout, LAYOUT_VLOADINGWHITEBGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_launcher, LAYOUT_VIEWHOMELAUNCHER);
    // This put for local id 120 comes last. A second put with the same resource key would replace
    // the earlier value, so each R.layout id appears here once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_tag_header, LAYOUT_ITEMCLASSIFYTAGHEADER);
  }

  /**
   * Resolves the binding for a layout inflated into one root view. Returns null for a layout id
   * this mapper does not know, and throws RuntimeException when the root view has no tag. The
   * bindGroup methods throw IllegalArgumentException when the tag does not match the layout's
   * expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0 from SparseIntArray.get, which the next check treats as
    // not found.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values belong to this module's layouts. A result of 0 skips straight to return
    // null without reading the view, so a foreign layout id never raises an exception here.
    if(localizedLayoutId > 0) {
      // The root view's tag is the only input, besides the layout id, that decides whether a
      // binding is built; every bindGroup case compares it to one fixed string.
      final Object tag = view.getTag();
      // A null tag is rejected before dispatch, so the bindGroup methods never receive one; their
      // equals calls on string literals would in any case return false for null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division buckets the local ids in blocks of fifty: 1..50 give 0, 51..100 give 1,
      // 101..150 give 2. Example: LAYOUT_VTITLEBARLAYOUT is 99, (99 - 1) / 50 = 1, so bindGroupTwo
      // handles it. A value of 151 or more gives 3, matches no case here and falls out to return
      // null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          // The bindGroup result is returned as is, so a null from that method, when it finds no
          // case, reaches the caller unchanged.
          return bindGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindGroupTwo(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return bindGroupThree(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, or for a local id whose
    // group index has no case in the switch above.
    return null;
  }
  /**
   * Builds the binding for local ids 1 to 50. Each case accepts exactly one tag string of the form
   * layout/<layout name>_0. For any other tag it throws IllegalArgumentException naming the layout
   * and the tag it received. Every case ends in return or throw, so none falls through to the
   * next.
   */
  private final ViewDataBinding bindGroupOne(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example: a view inflated from activity_about reaches here as local id 1 and must carry the
      // tag layout/activity_about_0; a tag with any other text, suffix included, fails equals and
      // leads to the throw below.
      case  LAYOUT_ACTIVITYABOUT: {
        // equals is called on the literal, so a tag object that is not a String compares unequal
        // and leads to the exception below, not to a ClassCastException.
        if ("layout/activity_about_0".equals(tag)) {
          // Each call builds a new binding object for the given view; this method keeps no cache,
          // so binding the same view twice yields two distinct objects.
          return new ActivityAboutBindingImpl(component, view);
        }
        // The message appends the received tag through string concatenation, which prints the
        // tag's toString value and so shows what the view actually carried.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASEWEB: {
        if ("layout/activity_base_web_0".equals(tag)) {
          return new ActivityBaseWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBUGMAIN: {
        if ("layout/activity_debug_main_0".equals(tag)) {
          return new ActivityDebugMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXCHANGECENTER: {
        if ("layout/activity_exchange_center_0".equals(tag)) {
          return new ActivityExchangeCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMELOADING: {
        if ("layout/activity_game_loading_0".equals(tag)) {
          return new ActivityGameLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMISSIONCENTER: {
        if ("layout/activity_mission_center_0".equals(tag)) {
          return new ActivityMissionCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mission_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOMACTIVITYV2: {
        if ("layout/dialog_custom_activity_v2_0".equals(tag)) {
          return new DialogCustomActivityV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom_activity_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIPACTIVITY: {
        if ("layout/dialog_tip_activity_0".equals(tag)) {
          return new DialogTipActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tip_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEREVIEW: {
        if ("layout/fragment_game_review_0".equals(tag)) {
          return new FragmentGameReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      // The expected tag repeats the layout name exactly as spelled, so a tag with any other
      // spelling of that name fails the check.
      case  LAYOUT_INCLIDEMINEMISSIONMODULE: {
        if ("layout/inclide_mine_mission_module_0".equals(tag)) {
          return new InclideMineMissionModuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inclide_mine_mission_module is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMINETOPTITLE: {
        if ("layout/include_mine_top_title_0".equals(tag)) {
          return new IncludeMineTopTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_mine_top_title is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMISSIONTOP: {
        if ("layout/include_mission_top_0".equals(tag)) {
          return new IncludeMissionTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_mission_top is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMISSIONTOPWHITE: {
        if ("layout/include_mission_top_white_0".equals(tag)) {
          return new IncludeMissionTopWhiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_mission_top_white is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEBUGMAIN: {
        if ("layout/item_debug_main_0".equals(tag)) {
          return new ItemDebugMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_debug_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEBUGMAINTITLE: {
        // equals needs the whole string: a view tagged for item_debug_main does not match here,
        // even though its tag text is a prefix of layout/item_debug_main_title_0.
        if ("layout/item_debug_main_title_0".equals(tag)) {
          return new ItemDebugMainTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_debug_main_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXCHANGECENTER: {
        if ("layout/item_exchange_center_0".equals(tag)) {
          return new ItemExchangeCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exchange_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXCHANGECENTERHEADER: {
        if ("layout/item_exchange_center_header_0".equals(tag)) {
          return new ItemExchangeCenterHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exchange_center_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEREVIEW: {
        if ("layout/item_game_review_0".equals(tag)) {
          return new ItemGameReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEGAMEEMPTY: {
        if ("layout/item_mine_game_empty_0".equals(tag)) {
          return new ItemMineGameEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_game_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEGAMELOCAL: {
        if ("layout/item_mine_game_local_0".equals(tag)) {
          return new ItemMineGameLocalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_game_local is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEGAMERESERVE: {
        if ("layout/item_mine_game_reserve_0".equals(tag)) {
          return new ItemMineGameReserveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_game_reserve is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEGAMEVIRTUAL: {
        if ("layout/item_mine_game_virtual_0".equals(tag)) {
          return new ItemMineGameVirtualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_game_virtual is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMISSIONDAILY: {
        if ("layout/item_mission_daily_0".equals(tag)) {
          return new ItemMissionDailyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mission_daily is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMISSIONGROUP: {
        if ("layout/item_mission_group_0".equals(tag)) {
          return new ItemMissionGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mission_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMISSIONHEADER: {
        if ("layout/item_mission_header_0".equals(tag)) {
          return new ItemMissionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mission_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMISSIONSIGNIN: {
        if ("layout/item_mission_sign_in_0".equals(tag)) {
          return new ItemMissionSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mission_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWTITLE: {
        if ("layout/item_review_title_0".equals(tag)) {
          return new ItemReviewTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHISTORY: {
        if ("layout/item_search_history_0".equals(tag)) {
          return new ItemSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHOTKEYWORD: {
        if ("layout/item_search_hot_keyword_0".equals(tag)) {
          return new ItemSearchHotKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_hot_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHOTLABEL: {
        if ("layout/item_search_hot_label_0".equals(tag)) {
          return new ItemSearchHotLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_hot_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRECOMMEND: {
        if ("layout/item_search_recommend_0".equals(tag)) {
          return new ItemSearchRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTFOOTER: {
        if ("layout/item_search_result_footer_0".equals(tag)) {
          return new ItemSearchResultFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTTYPELOW: {
        if ("layout/item_search_result_type_low_0".equals(tag)) {
          return new ItemSearchResultTypeLowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_type_low is invalid. Received: " + tag);
      }
      // Case 40 follows case 37 directly; switch labels need not be contiguous, since each one is
      // matched by value.
      case  LAYOUT_LAYOUTRECYCLERVIEW: {
        if ("layout/layout_recyclerview_0".equals(tag)) {
          return new LayoutRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLE: {
        if ("layout/layout_title_0".equals(tag)) {
          return new LayoutTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPMINEREVIEWOPERATION: {
        if ("layout/popup_mine_review_operation_0".equals(tag)) {
          return new PopupMineReviewOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_mine_review_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_VACTIVITYDEBUGSETTING: {
        if ("layout/v_activity_debug_setting_0".equals(tag)) {
          return new VActivityDebugSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_debug_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_VACTIVITYDOWNLOADCENTER: {
        if ("layout/v_activity_download_center_0".equals(tag)) {
          return new VActivityDownloadCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_download_center is invalid. Received: " + tag);
      }
      case  LAYOUT_VACTIVITYGAMEDETAIL: {
        if ("layout/v_activity_game_detail_0".equals(tag)) {
          return new VActivityGameDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_game_detail is invalid. Received: " + tag);
      }
      // (46 - 1) / 50 = 0 routed this id here; the case accepts only layout/v_activity_main_0.
      case  LAYOUT_VACTIVITYMAIN: {
        if ("layout/v_activity_main_0".equals(tag)) {
          return new VActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_VACTIVITYSEARCHRESULT: {
        if ("layout/v_activity_search_result_0".equals(tag)) {
          return new VActivitySearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_VACTIVITYSPECIALTOPICLAYOUT: {
        if ("layout/v_activity_special_topic_layout_0".equals(tag)) {
          return new VActivitySpecialTopicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_special_topic_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VCLASSIFYGAMELISTITEM: {
        if ("layout/v_classify_game_list_item_0".equals(tag)) {
          return new VClassifyGameListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_classify_game_list_item is invalid. Received: " + tag);
      }
      // 50 is the last case bindGroupOne can receive, since getDataBinder routes 51 and above to
      // the other group methods.
      case  LAYOUT_VCLASSIFYTYPENAMEITEM: {
        if ("layout/v_classify_type_name_item_0".equals(tag)) {
          return new VClassifyTypeNameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_classify_type_name_item is invalid. Received: " + tag);
      }
    }
    // Every local id from 1 to 50 that INTERNAL_LAYOUT_ID_LOOKUP can return has a case above, so
    // this return is reached only if a routed id lacks one.
    return null;
  }

  /**
   * Builds the binding for local ids 51 to 100, with the same tag check as bindGroupOne. Two cases
   * differ: their binding classes take a View array, so the single root view is wrapped in a new
   * one-element array.
   */
  private final ViewDataBinding bindGroupTwo(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // (51 - 1) / 50 = 1 is the smallest id that routes here.
      case  LAYOUT_VDIALOGDOWNLOADPOPUP: {
        if ("layout/v_dialog_download_popup_0".equals(tag)) {
          return new VDialogDownloadPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_dialog_download_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_VDIALOGGAMECOMMENT: {
        if ("layout/v_dialog_game_comment_0".equals(tag)) {
          return new VDialogGameCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_dialog_game_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_VFRAGMENTCLASSIFYLAYOUT: {
        if ("layout/v_fragment_classify_layout_0".equals(tag)) {
          return new VFragmentClassifyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_fragment_classify_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VFRAGMENTGAMEINFO: {
        if ("layout/v_fragment_game_info_0".equals(tag)) {
          return new VFragmentGameInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_fragment_game_info is invalid. Received: " + tag);
      }
      // This case and the one for v_fragment_home_layout_184 in bindGroupThree expect different
      // tags; the digits before _0 keep the two layouts apart, and each builds its own binding
      // class.
      case  LAYOUT_VFRAGMENTHOMELAYOUT: {
        if ("layout/v_fragment_home_layout_0".equals(tag)) {
          return new VFragmentHomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_fragment_home_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VFRAGMENTRANKINGLAYOUT: {
        if ("layout/v_fragment_ranking_layout_0".equals(tag)) {
          return new VFragmentRankingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_fragment_ranking_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VFRAGMENTRANKINGMAIN: {
        if ("layout/v_fragment_ranking_main_0".equals(tag)) {
          return new VFragmentRankingMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_fragment_ranking_main is invalid. Received: " + tag);
      }
      case  LAYOUT_VFRAGMENTRANKINGNEW: {
        if ("layout/v_fragment_ranking_new_0".equals(tag)) {
          return new VFragmentRankingNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_fragment_ranking_new is invalid. Received: " + tag);
      }
      // Case 60 follows case 58; no constant holds 59, so the lookup never sends it here.
      case  LAYOUT_VHOMECARDDOWNLOADINFOLAYOUT: {
        if ("layout/v_home_card_download_info_layout_0".equals(tag)) {
          return new VHomeCardDownloadInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_home_card_download_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VHOMEHORIZONTALICONITEMLAYOUT: {
        if ("layout/v_home_horizontal_icon_item_layout_0".equals(tag)) {
          return new VHomeHorizontalIconItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_home_horizontal_icon_item_layout is invalid. Received: " + tag);
      }
      // 63 follows 61 and 65 follows 63; 62 and 64 have no constants, so no view reaches this
      // switch with them.
      case  LAYOUT_VHOMEHORIZONTALPICLISTITEMLAYOUT: {
        if ("layout/v_home_horizontal_pic_list_item_layout_0".equals(tag)) {
          return new VHomeHorizontalPicListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_home_horizontal_pic_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VHOMEHORIZONTALPICSINGLEVIEWLAYOUT: {
        if ("layout/v_home_horizontal_pic_single_view_layout_0".equals(tag)) {
          return new VHomeHorizontalPicSingleViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_home_horizontal_pic_single_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VHOMEHORIZONTALPICTOPICVIEWLAYOUT: {
        if ("layout/v_home_horizontal_pic_topic_view_layout_0".equals(tag)) {
          return new VHomeHorizontalPicTopicViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_home_horizontal_pic_topic_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VHOMEHORIZONTALSINGLETABVIDEOVIEWLAYOUT: {
        if ("layout/v_home_horizontal_single_tab_video_view_layout_0".equals(tag)) {
          return new VHomeHorizontalSingleTabVideoViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_home_horizontal_single_tab_video_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VHOMEHORIZONTALTABVIDEOVIEWLAYOUT: {
        if ("layout/v_home_horizontal_tab_video_view_layout_0".equals(tag)) {
          return new VHomeHorizontalTabVideoViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_home_horizontal_tab_video_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VHOMEHORIZONTALVIDEOITEMLAYOUT: {
        if ("layout/v_home_horizontal_video_item_layout_0".equals(tag)) {
          return new VHomeHorizontalVideoItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_home_horizontal_video_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VHOMEHORIZONTALVIDEOTABITEMLAYOUT: {
        if ("layout/v_home_horizontal_video_tab_item_layout_0".equals(tag)) {
          return new VHomeHorizontalVideoTabItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_home_horizontal_video_tab_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VHOMEHORIZONTALVIDEOVIEWLAYOUT: {
        if ("layout/v_home_horizontal_video_view_layout_0".equals(tag)) {
          return new VHomeHorizontalVideoViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_home_horizontal_video_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VHOMEHORIZONTALWEBVIEWLAYOUT: {
        if ("layout/v_home_horizontal_web_view_layout_0".equals(tag)) {
          return new VHomeHorizontalWebViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_home_horizontal_web_view_layout is invalid. Received: " + tag);
      }
      // Like item_debug_main in bindGroupOne, this tag is a prefix of the one for
      // v_home_launcher_item below; the full-string equals keeps the two cases separate.
      case  LAYOUT_VHOMELAUNCHER: {
        if ("layout/v_home_launcher_0".equals(tag)) {
          return new VHomeLauncherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_home_launcher is invalid. Received: " + tag);
      }
      case  LAYOUT_VHOMELAUNCHERITEM: {
        if ("layout/v_home_launcher_item_0".equals(tag)) {
          return new VHomeLauncherItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_home_launcher_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VITEMDETAILOTHERINFO: {
        if ("layout/v_item_detail_other_info_0".equals(tag)) {
          return new VItemDetailOtherInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_item_detail_other_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VITEMDOWNLOADCENTER: {
        if ("layout/v_item_download_center_0".equals(tag)) {
          return new VItemDownloadCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_item_download_center is invalid. Received: " + tag);
      }
      case  LAYOUT_VITEMDOWNLOADTITLE: {
        if ("layout/v_item_download_title_0".equals(tag)) {
          return new VItemDownloadTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_item_download_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VITEMGAMEDETAILCOMMENTS: {
        if ("layout/v_item_game_detail_comments_0".equals(tag)) {
          return new VItemGameDetailCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_item_game_detail_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_VITEMGAMEDETAILRECOMMENDGAMES: {
        if ("layout/v_item_game_detail_recommend_games_0".equals(tag)) {
          return new VItemGameDetailRecommendGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_item_game_detail_recommend_games is invalid. Received: " + tag);
      }
      case  LAYOUT_VITEMGAMEDETAILSCREENSHOT: {
        if ("layout/v_item_game_detail_screenshot_0".equals(tag)) {
          return new VItemGameDetailScreenshotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_item_game_detail_screenshot is invalid. Received: " + tag);
      }
      case  LAYOUT_VITEMGAMETAG: {
        if ("layout/v_item_game_tag_0".equals(tag)) {
          return new VItemGameTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_item_game_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_VITEMHOMEHORIZONTALVIDEOLIST: {
        if ("layout/v_item_home_horizontal_video_list_0".equals(tag)) {
          return new VItemHomeHorizontalVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_item_home_horizontal_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VITEMHOMESMALLVIDEO: {
        if ("layout/v_item_home_small_video_0".equals(tag)) {
          return new VItemHomeSmallVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_item_home_small_video is invalid. Received: " + tag);
      }
      case  LAYOUT_VITEMHOMETIMELINE: {
        if ("layout/v_item_home_timeline_0".equals(tag)) {
          return new VItemHomeTimelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_item_home_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_VITEMSEARCHNOGAME: {
        if ("layout/v_item_search_no_game_0".equals(tag)) {
          return new VItemSearchNoGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_item_search_no_game is invalid. Received: " + tag);
      }
      case  LAYOUT_VITEMSEARCHRESULT: {
        if ("layout/v_item_search_result_0".equals(tag)) {
          return new VItemSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_item_search_result is invalid. Received: " + tag);
      }
      // v_layout_detail_game_info is one of the two layouts also handled in the View[] overload of
      // getDataBinder, so its binding can come from one root view or from several.
      case  LAYOUT_VLAYOUTDETAILGAMEINFO: {
        if ("layout/v_layout_detail_game_info_0".equals(tag)) {
          // The one-element array lets the same View[] constructor serve both entry points; here
          // the array's only element is the single root view passed in.
          return new VLayoutDetailGameInfoBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for v_layout_detail_game_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VLAYOUTEMPTYPAGE: {
        if ("layout/v_layout_empty_page_0".equals(tag)) {
          return new VLayoutEmptyPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_layout_empty_page is invalid. Received: " + tag);
      }
      // Same arrangement as v_layout_detail_game_info: this layout also appears in the View[]
      // overload.
      case  LAYOUT_VLAYOUTGAMEREVIEW: {
        if ("layout/v_layout_game_review_0".equals(tag)) {
          // The View[] constructor receives an array that holds only this view.
          return new VLayoutGameReviewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for v_layout_game_review is invalid. Received: " + tag);
      }
      case  LAYOUT_VLOADINGLAYOUT: {
        if ("layout/v_loading_layout_0".equals(tag)) {
          return new VLoadingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_loading_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VMINELOGINEDITEM: {
        if ("layout/v_mine_logined_item_0".equals(tag)) {
          return new VMineLoginedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_mine_logined_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VMINELOGOUTITEM: {
        if ("layout/v_mine_logout_item_0".equals(tag)) {
          return new VMineLogoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_mine_logout_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VNETWORKERRORLAYOUT: {
        if ("layout/v_network_error_layout_0".equals(tag)) {
          return new VNetworkErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_network_error_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VOLDFRAGMENTMINELAYOUT: {
        if ("layout/v_old_fragment_mine_layout_0".equals(tag)) {
          return new VOldFragmentMineLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_old_fragment_mine_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VPOPUPDOWNLOADOPERATE: {
        if ("layout/v_popup_download_operate_0".equals(tag)) {
          return new VPopupDownloadOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_popup_download_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_VRANKINGHEADITEM: {
        if ("layout/v_ranking_head_item_0".equals(tag)) {
          return new VRankingHeadItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_ranking_head_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VRANKINGLISTITEM: {
        if ("layout/v_ranking_list_item_0".equals(tag)) {
          return new VRankingListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_ranking_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VSEARCHHEADER: {
        if ("layout/v_search_header_0".equals(tag)) {
          return new VSearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_search_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VTITLEBARLAYOUT: {
        if ("layout/v_title_bar_layout_0".equals(tag)) {
          return new VTitleBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_title_bar_layout is invalid. Received: " + tag);
      }
      // 100 is the last case reachable in this method: (100 - 1) / 50 = 1, while 101 gives 2.
      case  LAYOUT_VIEWGAMEDETAILSCORE: {
        if ("layout/view_game_detail_score_0".equals(tag)) {
          return new ViewGameDetailScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_game_detail_score is invalid. Received: " + tag);
      }
    }
    // Every id from 51 to 100 that the lookup can return has a case above, so this return is
    // reached only if a routed id lacks one.
    return null;
  }

  /**
   * Handles local ids 101 to 142. Any id added after 142 must get a case here until 150 is
   * reached. From 151 onward it needs a new group method and a new case in the getDataBinder
   * switch.
   */
  private final ViewDataBinding bindGroupThree(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch value is between 101 and 142 for every id the lookup table can produce, and each
    // of those 42 values has one case below.
    switch(localizedLayoutId) {
      case  LAYOUT_VIEWMISSIONSIGNIN: {
        if ("layout/view_mission_sign_in_0".equals(tag)) {
          return new ViewMissionSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mission_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREMINDOPENPLUGINGAME: {
        if ("layout/view_remind_open_plugin_game_0".equals(tag)) {
          return new ViewRemindOpenPluginGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_remind_open_plugin_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLEARSPACE: {
        if ("layout/activity_clear_space_0".equals(tag)) {
          return new ActivityClearSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clear_space is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONWEB: {
        if ("layout/activity_common_web_0".equals(tag)) {
          return new ActivityCommonWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMEFEEDBACKWEB: {
        if ("layout/activity_game_feedback_web_0".equals(tag)) {
          return new ActivityGameFeedbackWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_feedback_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMETAGDETAIL: {
        if ("layout/activity_game_tag_detail_0".equals(tag)) {
          return new ActivityGameTagDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_tag_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCHERICON: {
        if ("layout/activity_launcher_icon_0".equals(tag)) {
          return new ActivityLauncherIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launcher_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGECENTER: {
        if ("layout/activity_message_center_0".equals(tag)) {
          return new ActivityMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTITLEWEB: {
        if ("layout/activity_no_title_web_0".equals(tag)) {
          return new ActivityNoTitleWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_title_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWDETAIL: {
        if ("layout/activity_review_detail_0".equals(tag)) {
          return new ActivityReviewDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSKIPADCOUPONDETAIL: {
        if ("layout/activity_skip_ad_coupon_detail_0".equals(tag)) {
          return new ActivitySkipAdCouponDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_skip_ad_coupon_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMINSTALLGAMELOADING: {
        if ("layout/activity_system_install_game_loading_0".equals(tag)) {
          return new ActivitySystemInstallGameLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_install_game_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOM: {
        if ("layout/dialog_custom_0".equals(tag)) {
          return new DialogCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOMLOADING: {
        if ("layout/dialog_custom_loading_0".equals(tag)) {
          return new DialogCustomLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAMERETURNFEEDBAK: {
        if ("layout/dialog_game_return_feedbak_0".equals(tag)) {
          return new DialogGameReturnFeedbakBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_return_feedbak is invalid. Received: " + tag);
      }
      // The expected tag keeps the digits of the layout name; equals compares the whole string, so
      // a tag for any other layout fails here.
      case  LAYOUT_DIALOGGUIDELAUNCHERFIRSTACTIVITY184: {
        if ("layout/dialog_guide_launcher_first_activity_184_0".equals(tag)) {
          return new DialogGuideLauncherFirstActivity184BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guide_launcher_first_activity_184 is invalid. Received: " + tag);
      }
      // Case 120 appears before cases 117, 118 and 119; Java matches each label by value, so their
      // order in the source has no effect.
      case  LAYOUT_ITEMCLASSIFYTAGHEADER: {
        if ("layout/item_classify_tag_header_0".equals(tag)) {
          return new ItemClassifyTagHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_classify_tag_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSIFYCHOICETAG: {
        if ("layout/item_classify_choice_tag_0".equals(tag)) {
          return new ItemClassifyChoiceTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_classify_choice_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSIFYMAINTITLE: {
        if ("layout/item_classify_main_title_0".equals(tag)) {
          return new ItemClassifyMainTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_classify_main_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSIFYTAGCHOICEGAME: {
        if ("layout/item_classify_tag_choice_game_0".equals(tag)) {
          return new ItemClassifyTagChoiceGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_classify_tag_choice_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLEARMAINRECYCLERVIEW: {
        if ("layout/item_clear_main_recyclerview_0".equals(tag)) {
          return new ItemClearMainRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clear_main_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBACKTEXT: {
        if ("layout/item_feedback_text_0".equals(tag)) {
          return new ItemFeedbackTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMETAGREVIEWDETAIL: {
        if ("layout/item_game_tag_review_detail_0".equals(tag)) {
          return new ItemGameTagReviewDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_tag_review_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMETAGSELECTOR: {
        if ("layout/item_game_tag_selector_0".equals(tag)) {
          return new ItemGameTagSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_tag_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMETAGSELECTORHEADER: {
        if ("layout/item_game_tag_selector_header_0".equals(tag)) {
          return new ItemGameTagSelectorHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_tag_selector_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMETAGSELECTORTAG: {
        if ("layout/item_game_tag_selector_tag_0".equals(tag)) {
          return new ItemGameTagSelectorTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_tag_selector_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEWITHSCORE: {
        if ("layout/item_game_with_score_0".equals(tag)) {
          return new ItemGameWithScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_with_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMELAUNCHERHEADER: {
        if ("layout/item_home_launcher_header_0".equals(tag)) {
          return new ItemHomeLauncherHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_launcher_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMELAUNCHERITEM: {
        if ("layout/item_home_launcher_item_0".equals(tag)) {
          return new ItemHomeLauncherItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_launcher_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMELAUNCHERVIEW: {
        if ("layout/item_home_launcher_view_0".equals(tag)) {
          return new ItemHomeLauncherViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_launcher_view is invalid. Received: " + tag);
      }
      // This tag differs from the one for item_home_launcher_view only by the digits before _0,
      // and the exact equals match keeps each view on its own binding class.
      case  LAYOUT_ITEMHOMELAUNCHERVIEW184: {
        if ("layout/item_home_launcher_view_184_0".equals(tag)) {
          return new ItemHomeLauncherView184BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_launcher_view_184 is invalid. Received: " + tag);
      }
      // Case 140 sits between 131 and 132, in the same place as its put call in the static block,
      // not in numeric order.
      case  LAYOUT_VFRAGMENTHOMELAYOUT184: {
        if ("layout/v_fragment_home_layout_184_0".equals(tag)) {
          return new VFragmentHomeLayout184BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_fragment_home_layout_184 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGELIKESLAYOUT: {
        if ("layout/item_message_likes_layout_0".equals(tag)) {
          return new ItemMessageLikesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_likes_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEREPLYLAYOUT: {
        if ("layout/item_message_reply_layout_0".equals(tag)) {
          return new ItemMessageReplyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_reply_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESYSTEMLAYOUT: {
        if ("layout/item_message_system_layout_0".equals(tag)) {
          return new ItemMessageSystemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_system_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWDETAIL: {
        if ("layout/item_review_detail_0".equals(tag)) {
          return new ItemReviewDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSKIPADCOUPON: {
        if ("layout/item_skip_ad_coupon_0".equals(tag)) {
          return new ItemSkipAdCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_skip_ad_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPLYEDITITEM: {
        if ("layout/layout_reply_edit_item_0".equals(tag)) {
          return new LayoutReplyEditItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_edit_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGECOMMONFRAGMENT: {
        if ("layout/message_common_fragment_0".equals(tag)) {
          return new MessageCommonFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_common_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VCOMMONVMERRORLAYOUT: {
        if ("layout/v_common_vm_error_layout_0".equals(tag)) {
          return new VCommonVmErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_common_vm_error_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VLOADINGWHITEBGLAYOUT: {
        if ("layout/v_loading_white_bg_layout_0".equals(tag)) {
          return new VLoadingWhiteBgLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_loading_white_bg_layout is invalid. Received: " + tag);
      }
      // 142 is the highest local id: (142 - 1) / 50 = 2.
      case  LAYOUT_VIEWHOMELAUNCHER: {
        if ("layout/view_home_launcher_0".equals(tag)) {
          return new ViewHomeLauncherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_launcher is invalid. Received: " + tag);
      }
    }
    // Every id from 101 to 142 has a case, so with the current table this return is reached only
    // for values 143 to 150, which no constant holds.
    return null;
  }

  /**
   * Resolves bindings for a layout inflated into several root views. Only
   * v_layout_detail_game_info and v_layout_game_review are handled. Every other layout, known or
   * not, yields null here, even though the single-view overload would bind it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local lookup as in the single-view overload, with 0 meaning the layout is
    // not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the tags of any further views in the array are
      // not read here.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first view carries no tag raises
      // RuntimeException, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No group split is needed, because only two cases exist. A table id that is neither 87 nor
      // 89 leaves the switch and reaches return null.
      switch(localizedLayoutId) {
        case  LAYOUT_VLAYOUTDETAILGAMEINFO: {
          if ("layout/v_layout_detail_game_info_0".equals(tag)) {
            // The caller's array is handed to the constructor as it is, with all its views.
            return new VLayoutDetailGameInfoBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for v_layout_detail_game_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VLAYOUTGAMEREVIEW: {
          if ("layout/v_layout_game_review_0".equals(tag)) {
            return new VLayoutGameReviewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for v_layout_game_review is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layout id, or for a known layout whose binding takes a single view.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as layout/activity_about_0 to its R.layout id. Returns 0
   * for null and for any string that is not one of the listed tags, so callers read 0 as not
   * found.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return for null also means a null tag never triggers initialization of
    // InnerLayoutIdLookup; HashMap.get would accept null anyway and return null here.
    if (tag == null) {
      return 0;
    }
    // The first access runs the static initializer of InnerLayoutIdLookup, which fills its map
    // once; later calls only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null test comes before the
    // conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name: 3 gives game, 0 gives _all. An id with no entry
   * returns null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access loads InnerBrLookup and runs its static block, so the 40 names are stored
    // only when a name is first asked for.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that cover layouts and variables outside this module. None of the
   * libraries this module uses ships data-binding layouts, so the list is empty.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, so a caller that adds to the list it receives changes only
    // that list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * A nested static class is initialized on first use in Java, so these names are filled when
   * convertBrIdToString first runs, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are variable ids from 0 to 39 with no gaps, and values are their names. 41 is only an
     * initial capacity; the block below stores 40 entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(41);

  static {
      // Id 0 maps to _all; convertBrIdToString(0) returns it like any other entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "downloadInfo");
      sKeys.put(2, "userInfo");
      sKeys.put(3, "game");
      sKeys.put(4, "myReview");
      sKeys.put(5, "activity");
      sKeys.put(6, "gameBean");
      sKeys.put(7, "gameInfo");
      sKeys.put(8, "typeName");
      sKeys.put(9, "icon");
      sKeys.put(10, "title");
      sKeys.put(11, "likeNum");
      sKeys.put(12, "gold");
      sKeys.put(13, "dialog");
      sKeys.put(14, "userLiveData");
      sKeys.put(15, "scoreReview");
      sKeys.put(16, "review");
      // game3, game2 and game1 are separate variables with ids 17, 18 and 28; their ids follow the
      // order of this block, not the digits in their names.
      sKeys.put(17, "game3");
      sKeys.put(18, "game2");
      sKeys.put(19, "model");
      sKeys.put(20, "tag");
      sKeys.put(21, "gameDetail");
      sKeys.put(22, "classifyViewModel");
      sKeys.put(23, "group");
      sKeys.put(24, "info");
      sKeys.put(25, "netError");
      sKeys.put(26, "item");
      sKeys.put(27, "tabName");
      sKeys.put(28, "game1");
      sKeys.put(29, "rankingViewModel");
      sKeys.put(30, "holder");
      sKeys.put(31, "loading");
      sKeys.put(32, "mission");
      sKeys.put(33, "isVertical");
      sKeys.put(34, "viewModel");
      sKeys.put(35, "fromVideoId");
      sKeys.put(36, "comment");
      sKeys.put(37, "position");
      sKeys.put(38, "gameModel");
      // 39 is the highest variable id; convertBrIdToString(40) or any higher value returns null.
      sKeys.put(39, "card");
    }
  }

  /**
   * Holds the reverse map from tag string to R.layout id and is loaded on the first getLayoutId
   * call with a non-null tag. Its keys are the same strings the bindGroup cases compare against,
   * so a tag accepted there resolves here too.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 102 is the initial capacity of the HashMap, which resizes as the 137 puts below fill it; a
     * repeated key would replace the earlier value.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(102);

  static {
      // Keys keep the layout/<name>_0 form; a tag with another suffix finds no entry, and
      // getLayoutId returns 0.
      sKeys.put("layout/activity_about_0", com.bd.ad.v.game.center.R.layout.activity_about);
      sKeys.put("layout/activity_base_web_0", com.bd.ad.v.game.center.R.layout.activity_base_web);
      sKeys.put("layout/activity_debug_main_0", com.bd.ad.v.game.center.R.layout.activity_debug_main);
      sKeys.put("layout/activity_exchange_center_0", com.bd.ad.v.game.center.R.layout.activity_exchange_center);
      sKeys.put("layout/activity_game_loading_0", com.bd.ad.v.game.center.R.layout.activity_game_loading);
      sKeys.put("layout/activity_mission_center_0", com.bd.ad.v.game.center.R.layout.activity_mission_center);
      sKeys.put("layout/activity_search_0", com.bd.ad.v.game.center.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.bd.ad.v.game.center.R.layout.activity_setting);
      sKeys.put("layout/activity_test_0", com.bd.ad.v.game.center.R.layout.activity_test);
      sKeys.put("layout/dialog_custom_activity_v2_0", com.bd.ad.v.game.center.R.layout.dialog_custom_activity_v2);
      sKeys.put("layout/dialog_tip_activity_0", com.bd.ad.v.game.center.R.layout.dialog_tip_activity);
      sKeys.put("layout/fragment_game_review_0", com.bd.ad.v.game.center.R.layout.fragment_game_review);
      sKeys.put("layout/fragment_mine_0", com.bd.ad.v.game.center.R.layout.fragment_mine);
      sKeys.put("layout/inclide_mine_mission_module_0", com.bd.ad.v.game.center.R.layout.inclide_mine_mission_module);
      sKeys.put("layout/include_mine_top_title_0", com.bd.ad.v.game.center.R.layout.include_mine_top_title);
      sKeys.put("layout/include_mission_top_0", com.bd.ad.v.game.center.R.layout.include_mission_top);
      sKeys.put("layout/include_mission_top_white_0", com.bd.ad.v.game.center.R.layout.include_mission_top_white);
      sKeys.put("layout/item_debug_main_0", com.bd.ad.v.game.center.R.layout.item_debug_main);
      sKeys.put("layout/item_debug_main_title_0", com.bd.ad.v.game.center.R.layout.item_debug_main_title);
      sKeys.put("layout/item_exchange_center_0", com.bd.ad.v.game.center.R.layout.item_exchange_center);
      sKeys.put("layout/item_exchange_center_header_0", com.bd.ad.v.game.center.R.layout.item_exchange_center_header);
      sKeys.put("layout/item_game_review_0", com.bd.ad.v.game.center.R.layout.item_game_review);
      sKeys.put("layout/item_mine_game_empty_0", com.bd.ad.v.game.center.R.layout.item_mine_game_empty);
      sKeys.put("layout/item_mine_game_local_0", com.bd.ad.v.game.center.R.layout.item_mine_game_local);
      sKeys.put("layout/item_mine_game_reserve_0", com.bd.ad.v.game.center.R.layout.item_mine_game_reserve);
      sKeys.put("layout/item_mine_game_virtual_0", com.bd.ad.v.game.center.R.layout.item_mine_game_virtual);
      sKeys.put("layout/item_mission_daily_0", com.bd.ad.v.game.center.R.layout.item_mission_daily);
      sKeys.put("layout/item_mission_group_0", com.bd.ad.v.game.center.R.layout.item_mission_group);
      sKeys.put("layout/item_mission_header_0", com.bd.ad.v.game.center.R.layout.item_mission_header);
      sKeys.put("layout/item_mission_sign_in_0", com.bd.ad.v.game.center.R.layout.item_mission_sign_in);
      sKeys.put("layout/item_review_title_0", com.bd.ad.v.game.center.R.layout.item_review_title);
      sKeys.put("layout/item_search_history_0", com.bd.ad.v.game.center.R.layout.item_search_history);
      sKeys.put("layout/item_search_hot_keyword_0", com.bd.ad.v.game.center.R.layout.item_search_hot_keyword);
      sKeys.put("layout/item_search_hot_label_0", com.bd.ad.v.game.center.R.layout.item_search_hot_label);
      sKeys.put("layout/item_search_recommend_0", com.bd.ad.v.game.center.R.layout.item_search_recommend);
      sKeys.put("layout/item_search_result_footer_0", com.bd.ad.v.game.center.R.layout.item_search_result_footer);
      sKeys.put("layout/item_search_result_type_low_0", com.bd.ad.v.game.center.R.layout.item_search_result_type_low);
      // This map stores resource ids only, so the jump from local id 37 to 40 has no counterpart
      // here.
      sKeys.put("layout/layout_recyclerview_0", com.bd.ad.v.game.center.R.layout.layout_recyclerview);
      sKeys.put("layout/layout_title_0", com.bd.ad.v.game.center.R.layout.layout_title);
      sKeys.put("layout/popup_mine_review_operation_0", com.bd.ad.v.game.center.R.layout.popup_mine_review_operation);
      sKeys.put("layout/v_activity_debug_setting_0", com.bd.ad.v.game.center.R.layout.v_activity_debug_setting);
      sKeys.put("layout/v_activity_download_center_0", com.bd.ad.v.game.center.R.layout.v_activity_download_center);
      sKeys.put("layout/v_activity_game_detail_0", com.bd.ad.v.game.center.R.layout.v_activity_game_detail);
      sKeys.put("layout/v_activity_main_0", com.bd.ad.v.game.center.R.layout.v_activity_main);
      sKeys.put("layout/v_activity_search_result_0", com.bd.ad.v.game.center.R.layout.v_activity_search_result);
      sKeys.put("layout/v_activity_special_topic_layout_0", com.bd.ad.v.game.center.R.layout.v_activity_special_topic_layout);
      sKeys.put("layout/v_classify_game_list_item_0", com.bd.ad.v.game.center.R.layout.v_classify_game_list_item);
      sKeys.put("layout/v_classify_type_name_item_0", com.bd.ad.v.game.center.R.layout.v_classify_type_name_item);
      sKeys.put("layout/v_dialog_download_popup_0", com.bd.ad.v.game.center.R.layout.v_dialog_download_popup);
      sKeys.put("layout/v_dialog_game_comment_0", com.bd.ad.v.game.center.R.layout.v_dialog_game_comment);
      sKeys.put("layout/v_fragment_classify_layout_0", com.bd.ad.v.game.center.R.layout.v_fragment_classify_layout);
      sKeys.put("layout/v_fragment_game_info_0", com.bd.ad.v.game.center.R.layout.v_fragment_game_info);
      sKeys.put("layout/v_fragment_home_layout_0", com.bd.ad.v.game.center.R.layout.v_fragment_home_layout);
      sKeys.put("layout/v_fragment_ranking_layout_0", com.bd.ad.v.game.center.R.layout.v_fragment_ranking_layout);
      sKeys.put("layout/v_fragment_ranking_main_0", com.bd.ad.v.game.center.R.layout.v_fragment_ranking_main);
      sKeys.put("layout/v_fragment_ranking_new_0", com.bd.ad.v.game.center.R.layout.v_fragment_ranking_new);
      sKeys.put("layout/v_home_card_download_info_layout_0", com.bd.ad.v.game.center.R.layout.v_home_card_download_info_layout);
      sKeys.put("layout/v_home_horizontal_icon_item_layout_0", com.bd.ad.v.game.center.R.layout.v_home_horizontal_icon_item_layout);
      sKeys.put("layout/v_home_horizontal_pic_list_item_layout_0", com.bd.ad.v.game.center.R.layout.v_home_horizontal_pic_list_item_layout);
      sKeys.put("layout/v_home_horizontal_pic_single_view_layout_0", com.bd.ad.v.game.center.R.layout.v_home_horizontal_pic_single_view_layout);
      sKeys.put("layout/v_home_horizontal_pic_topic_view_layout_0", com.bd.ad.v.game.center.R.layout.v_home_horizontal_pic_topic_view_layout);
      sKeys.put("layout/v_home_horizontal_single_tab_video_view_layout_0", com.bd.ad.v.game.center.R.layout.v_home_horizontal_single_tab_video_view_layout);
      sKeys.put("layout/v_home_horizontal_tab_video_view_layout_0", com.bd.ad.v.game.center.R.layout.v_home_horizontal_tab_video_view_layout);
      sKeys.put("layout/v_home_horizontal_video_item_layout_0", com.bd.ad.v.game.center.R.layout.v_home_horizontal_video_item_layout);
      sKeys.put("layout/v_home_horizontal_video_tab_item_layout_0", com.bd.ad.v.game.center.R.layout.v_home_horizontal_video_tab_item_layout);
      sKeys.put("layout/v_home_horizontal_video_view_layout_0", com.bd.ad.v.game.center.R.layout.v_home_horizontal_video_view_layout);
      sKeys.put("layout/v_home_horizontal_web_view_layout_0", com.bd.ad.v.game.center.R.layout.v_home_horizontal_web_view_layout);
      sKeys.put("layout/v_home_launcher_0", com.bd.ad.v.game.center.R.layout.v_home_launcher);
      sKeys.put("layout/v_home_launcher_item_0", com.bd.ad.v.game.center.R.layout.v_home_launcher_item);
      sKeys.put("layout/v_item_detail_other_info_0", com.bd.ad.v.game.center.R.layout.v_item_detail_other_info);
      sKeys.put("layout/v_item_download_center_0", com.bd.ad.v.game.center.R.layout.v_item_download_center);
      sKeys.put("layout/v_item_download_title_0", com.bd.ad.v.game.center.R.layout.v_item_download_title);
      sKeys.put("layout/v_item_game_detail_comments_0", com.bd.ad.v.game.center.R.layout.v_item_game_detail_comments);
      sKeys.put("layout/v_item_game_detail_recommend_games_0", com.bd.ad.v.game.center.R.layout.v_item_game_detail_recommend_games);
      sKeys.put("layout/v_item_game_detail_screenshot_0", com.bd.ad.v.game.center.R.layout.v_item_game_detail_screenshot);
      sKeys.put("layout/v_item_game_tag_0", com.bd.ad.v.game.center.R.layout.v_item_game_tag);
      sKeys.put("layout/v_item_home_horizontal_video_list_0", com.bd.ad.v.game.center.R.layout.v_item_home_horizontal_video_list);
      sKeys.put("layout/v_item_home_small_video_0", com.bd.ad.v.game.center.R.layout.v_item_home_small_video);
      sKeys.put("layout/v_item_home_timeline_0", com.bd.ad.v.game.center.R.layout.v_item_home_timeline);
      sKeys.put("layout/v_item_search_no_game_0", com.bd.ad.v.game.center.R.layout.v_item_search_no_game);
      sKeys.put("layout/v_item_search_result_0", com.bd.ad.v.game.center.R.layout.v_item_search_result);
      sKeys.put("layout/v_layout_detail_game_info_0", com.bd.ad.v.game.center.R.layout.v_layout_detail_game_info);
      sKeys.put("layout/v_layout_empty_page_0", com.bd.ad.v.game.center.R.layout.v_layout_empty_page);
      sKeys.put("layout/v_layout_game_review_0", com.bd.ad.v.game.center.R.layout.v_layout_game_review);
      sKeys.put("layout/v_loading_layout_0", com.bd.ad.v.game.center.R.layout.v_loading_layout);
      sKeys.put("layout/v_mine_logined_item_0", com.bd.ad.v.game.center.R.layout.v_mine_logined_item);
      sKeys.put("layout/v_mine_logout_item_0", com.bd.ad.v.game.center.R.layout.v_mine_logout_item);
      sKeys.put("layout/v_network_error_layout_0", com.bd.ad.v.game.center.R.layout.v_network_error_layout);
      sKeys.put("layout/v_old_fragment_mine_layout_0", com.bd.ad.v.game.center.R.layout.v_old_fragment_mine_layout);
      sKeys.put("layout/v_popup_download_operate_0", com.bd.ad.v.game.center.R.layout.v_popup_download_operate);
      sKeys.put("layout/v_ranking_head_item_0", com.bd.ad.v.game.center.R.layout.v_ranking_head_item);
      sKeys.put("layout/v_ranking_list_item_0", com.bd.ad.v.game.center.R.layout.v_ranking_list_item);
      sKeys.put("layout/v_search_header_0", com.bd.ad.v.game.center.R.layout.v_search_header);
      sKeys.put("layout/v_title_bar_layout_0", com.bd.ad.v.game.center.R.layout.v_title_bar_layout);
      sKeys.put("layout/view_game_detail_score_0", com.bd.ad.v.game.center.R.layout.view_game_detail_score);
      // From here on the layouts have local ids of 101 and above, but this map holds resource ids
      // only, so the grouping by fifty plays no part in getLayoutId.
      sKeys.put("layout/view_mission_sign_in_0", com.bd.ad.v.game.center.R.layout.view_mission_sign_in);
      sKeys.put("layout/view_remind_open_plugin_game_0", com.bd.ad.v.game.center.R.layout.view_remind_open_plugin_game);
      sKeys.put("layout/activity_clear_space_0", com.bd.ad.v.game.center.R.layout.activity_clear_space);
      sKeys.put("layout/activity_common_web_0", com.bd.ad.v.game.center.R.layout.activity_common_web);
      sKeys.put("layout/activity_game_feedback_web_0", com.bd.ad.v.game.center.R.layout.activity_game_feedback_web);
      sKeys.put("layout/activity_game_tag_detail_0", com.bd.ad.v.game.center.R.layout.activity_game_tag_detail);
      sKeys.put("layout/activity_launcher_icon_0", com.bd.ad.v.game.center.R.layout.activity_launcher_icon);
      sKeys.put("layout/activity_message_center_0", com.bd.ad.v.game.center.R.layout.activity_message_center);
      sKeys.put("layout/activity_no_title_web_0", com.bd.ad.v.game.center.R.layout.activity_no_title_web);
      sKeys.put("layout/activity_review_detail_0", com.bd.ad.v.game.center.R.layout.activity_review_detail);
      sKeys.put("layout/activity_skip_ad_coupon_detail_0", com.bd.ad.v.game.center.R.layout.activity_skip_ad_coupon_detail);
      sKeys.put("layout/activity_system_install_game_loading_0", com.bd.ad.v.game.center.R.layout.activity_system_install_game_loading);
      sKeys.put("layout/dialog_custom_0", com.bd.ad.v.game.center.R.layout.dialog_custom);
      sKeys.put("layout/dialog_custom_loading_0", com.bd.ad.v.game.center.R.layout.dialog_custom_loading);
      sKeys.put("layout/dialog_game_return_feedbak_0", com.bd.ad.v.game.center.R.layout.dialog_game_return_feedbak);
      sKeys.put("layout/dialog_guide_launcher_first_activity_184_0", com.bd.ad.v.game.center.R.layout.dialog_guide_launcher_first_activity_184);
      sKeys.put("layout/item_classify_choice_tag_0", com.bd.ad.v.game.center.R.layout.item_classify_choice_tag);
      // item_classify_tag_header sits between choice_tag and main_title here, while it comes last
      // in the SparseIntArray block; the order in either table has no effect on the results.
      sKeys.put("layout/item_classify_tag_header_0", com.bd.ad.v.game.center.R.layout.item_classify_tag_header);
      sKeys.put("layout/item_classify_main_title_0", com.bd.ad.v.game.center.R.layout.item_classify_main_title);
      sKeys.put("layout/item_classify_tag_choice_game_0", com.bd.ad.v.game.center.R.layout.item_classify_tag_choice_game);
      sKeys.put("layout/item_clear_main_recyclerview_0", com.bd.ad.v.game.center.R.layout.item_clear_main_recyclerview);
      sKeys.put("layout/item_feedback_text_0", com.bd.ad.v.game.center.R.layout.item_feedback_text);
      sKeys.put("layout/item_game_tag_review_detail_0", com.bd.ad.v.game.center.R.layout.item_game_tag_review_detail);
      sKeys.put("layout/item_game_tag_selector_0", com.bd.ad.v.game.center.R.layout.item_game_tag_selector);
      sKeys.put("layout/item_game_tag_selector_header_0", com.bd.ad.v.game.center.R.layout.item_game_tag_selector_header);
      sKeys.put("layout/item_game_tag_selector_tag_0", com.bd.ad.v.game.center.R.layout.item_game_tag_selector_tag);
      sKeys.put("layout/item_game_with_score_0", com.bd.ad.v.game.center.R.layout.item_game_with_score);
      sKeys.put("layout/item_home_launcher_header_0", com.bd.ad.v.game.center.R.layout.item_home_launcher_header);
      sKeys.put("layout/item_home_launcher_item_0", com.bd.ad.v.game.center.R.layout.item_home_launcher_item);
      sKeys.put("layout/item_home_launcher_view_0", com.bd.ad.v.game.center.R.layout.item_home_launcher_view);
      sKeys.put("layout/item_home_launcher_view_184_0", com.bd.ad.v.game.center.R.layout.item_home_launcher_view_184);
      sKeys.put("layout/v_fragment_home_layout_184_0", com.bd.ad.v.game.center.R.layout.v_fragment_home_layout_184);
      sKeys.put("layout/item_message_likes_layout_0", com.bd.ad.v.game.center.R.layout.item_message_likes_layout);
      sKeys.put("layout/item_message_reply_layout_0", com.bd.ad.v.game.center.R.layout.item_message_reply_layout);
      sKeys.put("layout/item_message_system_layout_0", com.bd.ad.v.game.center.R.layout.item_message_system_layout);
      sKeys.put("layout/item_review_detail_0", com.bd.ad.v.game.center.R.layout.item_review_detail);
      sKeys.put("layout/item_skip_ad_coupon_0", com.bd.ad.v.game.center.R.layout.item_skip_ad_coupon);
      sKeys.put("layout/layout_reply_edit_item_0", com.bd.ad.v.game.center.R.layout.layout_reply_edit_item);
      sKeys.put("layout/message_common_fragment_0", com.bd.ad.v.game.center.R.layout.message_common_fragment);
      sKeys.put("layout/v_common_vm_error_layout_0", com.bd.ad.v.game.center.R.layout.v_common_vm_error_layout);
      sKeys.put("layout/v_loading_white_bg_layout_0", com.bd.ad.v.game.center.R.layout.v_loading_white_bg_layout);
      // The last entry. A new layout needs an entry in this map, a put in
      // INTERNAL_LAYOUT_ID_LOOKUP and a case in the bindGroup method its local id selects; without
      // all three, one of the lookups misses it.
      sKeys.put("layout/view_home_launcher_0", com.bd.ad.v.game.center.R.layout.view_home_launcher);
    }
  }
}
