/*
 * Resolves a layout resource id and its inflated root view to the matching data-binding object for
 * this app's layouts. INTERNAL_LAYOUT_ID_LOOKUP first turns the R.layout id into a dense internal
 * id from 1 to 283, ordered by layout name. getDataBinder splits that id into blocks of fifty: it
 * handles the first two blocks inline and passes the rest to bindRange1 through bindRange4. Inside
 * each block a switch picks the layout, and the view's tag must equal one expected string or an
 * exception is thrown. LayoutTagMap gives getLayoutId the reverse path from tag string to R.layout
 * id, and collectDependencies names one more mapper for the framework to consult.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.parau.videochat.R;

import app.util.StringUtils;

import app.databinding2.ActivityAboutUsBinding;
import app.databinding2.ActivityActivityPageBinding;
import app.databinding2.ActivityBaseFragmentBinding2;
import app.databinding2.ActivityBindPhoneBinding;
import app.databinding2.ActivityBindPhoneTransparentBinding;
import app.databinding2.ActivityBuyCoinsBinding;
import app.databinding2.ActivityContactUsBinding;
import app.databinding2.ImageBinding;
import app.databinding2.VideoViewBinding;
import app.databinding2.ActivityGuideBinding;
import app.databinding2.ActivityGuideRechargeBinding;
import app.databinding2.ActivityHomeBinding;
import app.databinding2.ToolbarGroupBinding;
import app.databinding2.ActivityListBinding;
import app.databinding2.ActivityLiveBinding;
import app.databinding2.ActivityLoginBinding;
import app.databinding2.ChatContentBinding;
import app.databinding2.ActivityNewVipSubBinding;
import app.databinding2.ActivityPaymentHistoryBinding;
import app.databinding2.ActivityResultPageBinding;
import app.databinding2.ActivitySelectCitiesBinding;
import app.databinding2.ActivitySelectCountryBinding;
import app.databinding2.ActivitySettingBinding;
import app.databinding2.ActivitySplashBinding;
import app.databinding2.ActivityTextEditBinding;
import app.databinding2.BillingProgressBinding;
import app.databinding2.ActivityVideoHistoryBinding2;
import app.databinding2.ActivityVideoPhotoBinding;
import app.databinding2.ActivityViewpagerBinding;
import app.databinding2.MatchPageBinding;
import app.databinding2.BeautyLayoutBinding;
import app.databinding2.CameraLayoutBinding;
import app.databinding2.CameraPreviewLayoutBinding;
import app.databinding2.CardGuideLayoutBinding;
import app.databinding2.ChatItemReceiverChatInviteBinding;
import app.databinding2.ChatItemReceiverDemandGiftBinding;
import app.databinding2.ChatItemReceiverGiftBinding;
import app.databinding2.ChatItemReceiverManagerBinding;
import app.databinding2.ChatBubbleReceiverBinding;
import app.databinding2.ChatItemReceiverPictureBinding;
import app.databinding2.ChatItemReceiverStickerBinding;
import app.databinding2.ChatItemReceiverWelriVelBinding;
import app.databinding2.ChatReceiverBinding;
import app.databinding2.ChatItemReceiverVideoBinding;
import app.databinding2.ChatItemReceiverVideoCallBinding;
import app.databinding2.ChatItemReceiverVoiceBinding;
import app.databinding2.ChatItemSendChatInviteBinding;
import app.databinding2.ChatItemSendDemandGiftBinding;
import app.databinding2.ChatItemSendGiftBinding;
import app.databinding2.ChatItemSendPictureBinding;
import app.databinding2.ChatItemSendStickerBinding;
import app.databinding2.ChatItemSendTextBinding;
import app.databinding2.ChatItemSendVideoBinding;
import app.databinding2.ChatItemSendVideoCallBinding;
import app.databinding2.ChatItemSendVoiceBinding;
import app.databinding2.ConsumeFreeMessageRemainDialogBinding;
import app.databinding2.ConsumeFreeMessageRemainItemBinding;
import app.databinding2.CustomToolbarViewBinding;
import app.databinding2.DialogAccountInfoBinding;
import app.databinding2.DialogAccountLoginBinding;
import app.databinding2.DialogActivityMessageBinding;
import app.databinding2.DialogAnchorBottomBinding;
import app.databinding2.DialogBalanceNotEnoughBinding;
import app.databinding2.DialogBaseBinding;
import app.databinding2.DialogBillingProgressBinding;
import app.databinding2.DialogBlockBinding2;
import app.databinding2.DialogBottomBinding;
import app.databinding2.DialogBtnLayoutBinding;
import app.databinding2.DialogCameraPermissionBinding;
import app.databinding2.DialogChoosePaymentResultBinding;
import app.databinding2.DialogCloudAnchorsBinding2;
import app.databinding2.DialogConisNotEnoughBinding;
import app.databinding2.DialogConnectionConflictBinding;
import app.databinding2.DialogCountDownBinding;
import app.databinding2.DialogEditExitBinding;
import app.databinding2.DialogFacebookMigrateBinding;
import app.databinding2.DialogLearnMoreBinding;
import app.databinding2.DialogLikeBinding;
import app.databinding2.DialogLiveRechargeBinding;
import app.databinding2.DialogLoginReminderBinding;
import app.databinding2.DialogLogoutReminderBinding;
import app.databinding2.DialogManagerMessageFailBinding;
import app.databinding2.DialogManagerMessageSuccessBinding;
import app.databinding2.DialogMigrateSuccessBinding;
import app.databinding2.DialogPaymentPendingBinding;
import app.databinding2.DialogPaymentSuccessBinding;
import app.databinding2.DialogPermissionRequirementBinding;
import app.databinding2.DialogPrivateChatBinding;
import app.databinding2.DialogPrivateChatRejectBinding;
import app.databinding2.DialogProgressBinding;
import app.databinding2.DialogRechargeBinding;
import app.databinding2.DialogRechargeCoinsBinding2;
import app.databinding2.DialogReminderBinding;
import app.databinding2.DialogReminderWhiteBinding;
import app.databinding2.DialogReportBinding;
import app.databinding2.DialogRetryBinding;
import app.databinding2.DialogRewardSmsRuleBinding2;
import app.databinding2.DialogShareBinding;
import app.databinding2.DialogSimpleBinding;
import app.databinding2.DialogSkipBinding;
import app.databinding2.DialogStarInfoBinding;
import app.databinding2.DialogStoryLineQuestionBinding;
import app.databinding2.DialogTipCreateAccountBinding;
import app.databinding2.DialogUnblockBinding;
import app.databinding2.DialogVerifyBinding;
import app.databinding2.DialogVideoChatCloseBinding;
import app.databinding2.DialogVideoInsufficientBinding;
import app.databinding2.DialogVideoVipSubscribeBinding;
import app.databinding2.DialogVideoVipSubscribeSuccessBinding;
import app.databinding2.DialogVipGiftBinding;
import app.databinding2.DialogWaitModeBinding;
import app.databinding2.DiscoverLayoutBinding;
import app.databinding2.FixImageItemBinding;
import app.databinding2.FragmentActivityContainerBinding;
import app.databinding2.FragmentAddReplyDialogBinding;
import app.databinding2.FragmentAnchorVideoBinding2;
import app.databinding2.FragmentAnchorWaitModeLayoutBinding;
import app.databinding2.FragmentConnectingBinding;
import app.databinding2.FragmentConversationListBinding;
import app.databinding2.FragmentEditReplyDialogBinding;
import app.databinding2.FragmentFakeRingConnectingBinding;
import app.databinding2.FragmentGiftBinding;
import app.databinding2.FragmentIllegalNameBinding;
import app.databinding2.FragmentImageBinding;
import app.databinding2.LikeFragmentBinding;
import app.databinding2.VideoChatBinding;
import app.databinding2.FragmentMaintananceDialogBinding;
import app.databinding2.FragmentMaintananePrepareDialogBinding;
import app.databinding2.FragmentMessageAnchorBinding;
import app.databinding2.MessageChatBinding;
import app.databinding2.FragmentMessagesBinding;
import app.databinding2.FragmentNearByBinding;
import app.databinding2.FragmentPermissionDialogBinding;
import app.databinding2.FragmentPhoneBindDialogBinding;
import app.databinding2.FragmentSensitiveDialogBinding;
import app.databinding2.FragmentShowBinding;
import app.databinding2.FragmentStickerBinding;
import app.databinding2.FragmentTermOfServiceDialogBinding;
import app.databinding2.FragmentUnlockMessageBinding;
import app.databinding2.FragmentUserDetailBinding;
import app.databinding2.FragmentUserEditBinding;
import app.databinding2.FragmentVideoHistoryBinding;
import app.databinding2.FragmentViewpagerBinding;
import app.databinding2.FragmentWaitingBinding;
import app.databinding2.FreeInviteMessageItemBinding;
import app.databinding2.ImageCropLayoutBinding;
import app.databinding2.InvokeItemLayoutBinding;
import app.databinding2.ItemAboutUsViewBinding;
import app.databinding2.ItemAllHistoryBinding;
import app.databinding2.ItemBlockedUserBinding;
import app.databinding2.ItemChatAnchorFooterBinding;
import app.databinding2.ItemChatFooterBinding;
import app.databinding2.ItemChatHeaderBinding;
import app.databinding2.ItemChatOfficeFooterBinding;
import app.databinding2.ItemConversationBinding;
import app.databinding2.ItemGiftBinding;
import app.databinding2.ItemLikeBinding;
import app.databinding2.ItemLikeActionMsgBinding;
import app.databinding2.ItemMessageDiviceBinding;
import app.databinding2.ItemMessageLoadBinding;
import app.databinding2.ItemMineBinding;
import app.databinding2.ItemNearByBinding;
import app.databinding2.ItemPermissionStatusBinding;
import app.databinding2.ItemPhoneBindingBinding;
import app.databinding2.RadioItemBinding;
import app.databinding2.ItemReceivedGiftBinding;
import app.databinding2.ItemReplyBinding;
import app.databinding2.ItemReplyEditBinding;
import app.databinding2.ItemRollerBinding;
import app.databinding2.ItemSelectCountryBinding;
import app.databinding2.ItemSettingViewBinding;
import app.databinding2.ItemStickerImageBinding;
import app.databinding2.ItemTextBinding;
import app.databinding2.ItemUserBannerBinding;
import app.databinding2.ItemVideoHistoryBinding2;
import app.databinding2.ItemWindowsBinding;
import app.databinding2.ProgressOverlayBinding;
import app.databinding2.LayoutAnchorSmsStatusBinding;
import app.databinding2.LayoutAnchorVideoLockedBinding;
import app.databinding2.LayoutBillingProgressBinding;
import app.databinding2.LayoutEmojiUnlockBinding;
import app.databinding2.LayoutEmptyDataBinding;
import app.databinding2.LayoutMainEntryFirstShowBinding;
import app.databinding2.LayoutMainEntryIconBinding;
import app.databinding2.LayoutMessageChatEntryIconBinding;
import app.databinding2.LayoutMessageGiftBinding;
import app.databinding2.LayoutPhoneBindFailedBinding;
import app.databinding2.LayoutPhoneBindSuccessBinding;
import app.databinding2.LayoutPhoneBindWarningBinding;
import app.databinding2.LayoutShowNoticeBinding;
import app.databinding2.LayoutVideoChatEntryIconBinding;
import app.databinding2.LearnMoreContentBinding;
import app.databinding2.LearnMoreContentNoTitleBinding;
import app.databinding2.LoadingBinding;
import app.databinding2.LoadingLayoutBinding;
import app.databinding2.MatchFilterBinding;
import app.databinding2.MatchHeadViewLayoutBinding;
import app.databinding2.MessageHeaderBinding;
import app.databinding2.MessagePricingLayoutBinding;
import app.databinding2.MessageSkuItemBinding;
import app.databinding2.MessagesCoinRechargeBinding;
import app.databinding2.MigrateDialogBinding;
import app.databinding2.MineInfoLayoutBinding;
import app.databinding2.MineVipStoreLayoutBinding;
import app.databinding2.ParaMineItemLayoutBinding;
import app.databinding2.ParaMineLayoutBinding;
import app.databinding2.PermissionLayoutBinding2;
import app.databinding2.PhoneBindedRewardPageBinding;
import app.databinding2.PhoneBindedTopLayoutBinding;
import app.databinding2.PhoneBindingCodeLayoutBinding;
import app.databinding2.PhoneBindingCountrysLayoutBinding;
import app.databinding2.PhoneBindingRewardPageBinding;
import app.databinding2.PmentInvokeLayoutBinding;
import app.databinding2.PopwindowDeleteConversationBinding;
import app.databinding2.PopwindowMessageLongClickBinding;
import app.databinding2.RadioGroupProfileBinding;
import app.databinding2.RatingDialogBinding2;
import app.databinding2.SelectPFragmentBinding;
import app.databinding2.SkuitemFlagViewBinding;
import app.databinding2.StickerItemBinding;
import app.databinding2.StickerLayoutBinding;
import app.databinding2.TabStickerBinding;
import app.databinding2.TabVideoEmojiBinding;
import app.databinding2.ToastBinding;
import app.databinding2.ToolbarBinding;
import app.databinding2.ToolbarDetailBinding;
import app.databinding2.UpiItemSelectLayoutBinding;
import app.databinding2.UpiPayFragmentBinding;
import app.databinding2.VideoBeautyBinding;
import app.databinding2.VideoEmojiItemBinding;
import app.databinding2.VideoEmojisBinding;
import app.databinding2.VideoGiftsBinding;
import app.databinding2.VideoMessageInputBinding;
import app.databinding2.VideoPropItemBinding;
import app.databinding2.VideoReceivedEmojiItemViewBinding;
import app.databinding2.VideoReceivedGiftItemViewBinding;
import app.databinding2.VideoReceivedTextItemViewBinding;
import app.databinding2.VideoRechargeBinding;
import app.databinding2.VideoSentEmojiItemViewBinding;
import app.databinding2.VideoSentGiftItemViewBinding;
import app.databinding2.VideoSentTextItemViewBinding;
import app.databinding2.VideoSkuItemBinding;
import app.databinding2.VideoStickerItemBinding;
import app.databinding2.VideoVipSubscribeItemViewBinding;
import app.databinding2.VideoWidgetsFragmentBinding;
import app.databinding2.ViewActivityPageBinding;
import app.databinding2.ViewAlarmBinding;
import app.databinding2.ViewAlbumBinding;
import app.databinding2.ViewAlbumImageBinding;
import app.databinding2.ViewAlbumItemBinding;
import app.databinding2.ViewAlbumVideoBinding;
import app.databinding2.ViewBuyCoinsBinding;
import app.databinding2.ViewChatBarBinding2;
import app.databinding2.ViewChatBarSceneDislikedBinding2;
import app.databinding2.ViewChatBarSceneLikedBinding2;
import app.databinding2.ViewChatBarSceneNoRelationBinding2;
import app.databinding2.ViewCityGroupBinding;
import app.databinding2.ViewCoinsNumberBinding;
import app.databinding2.ViewCountDownBinding;
import app.databinding2.ViewDetailVideoBinding;
import app.databinding2.ViewEmptyBinding2;
import app.databinding2.ViewImageViewBinding;
import app.databinding2.ViewItemCloudAnchorBinding;
import app.databinding2.ViewItemDialogRechargeBinding;
import app.databinding2.ViewItemLiveDialogRechargeBinding;
import app.databinding2.ViewLikeShipEmptyBinding;
import app.databinding2.ViewMessageStickerBinding;
import app.databinding2.ViewMgrmessageItemBinding;
import app.databinding2.ViewPayHelpBinding;
import app.databinding2.ViewReceivedGiftsBinding;
import app.databinding2.ViewRecyclerBinding;
import app.databinding2.ViewSendStateBinding;
import app.databinding2.ViewSmsCountDownBinding;
import app.databinding2.ViewTranslationStateBinding;
import app.databinding2.ViewTrumpetQueueAltBinding;
import app.databinding2.ViewTrumpetQueueBinding;
import app.databinding2.ViewUserItemBinding;
import app.databinding2.ViewUserItemHintBinding;
import app.databinding2.ViewWindowsBinding2;
import app.databinding2.VipSubNewItemLayoutBinding;
import app.databinding2.VipTopPagerBinding;
import app.databinding2.WarningTipBinding;
import app.databinding2.WebPaymentLayoutBinding;
import app.databinding2.WebviewLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data-binding DataBinderMapper that the framework asks for a binding whenever one
 * of the listed layouts is bound. It has no instance state: both lookup tables are static and are
 * filled once, when this class or its nested LayoutTagMap is initialised, so one instance behaves
 * like many. The internal id constants, the lookup puts, the switch cases and the tag map must all
 * agree about each layout, so adding or removing a layout means changing each of them
 * consistently.
 */
public class ViewBinderMapper extends DataBinderMapper {

  /**
   * Internal ids run from 1 upward in alphabetical order of layout name, with no gaps, up to 283.
   * Starting at 1 leaves 0 free, and 0 is what SparseIntArray.get returns for an absent key, so
   * getDataBinder can read 0 as "not one of these layouts". The value also picks the dispatch
   * block: (1 - 1) / 50 is 0, so this layout is handled in the first inline switch of
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACTIVITYPAGE = 2;

  private static final int LAYOUT_ACTIVITYBASEFRAGMENT = 3;

  /**
   * Ids follow the resource names as spelled: activity_bind_phone sorts before
   * activity_bind_phone_transparent because it is a prefix of it, giving 4 and 5.
   */
  private static final int LAYOUT_ACTIVITYBINDPHONE = 4;

  private static final int LAYOUT_ACTIVITYBINDPHONETRANSPARENT = 5;

  private static final int LAYOUT_ACTIVITYBUYCOINS = 6;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 7;

  private static final int LAYOUT_ACTIVITYDISPLAYPICTURE = 8;

  private static final int LAYOUT_ACTIVITYGUDIEVIDEO = 9;

  /**
   * activity_gudie_video sorts before activity_guide because "d" comes before "i", which is why
   * the guide layout is 10 and not 9. Renaming a resource changes its place in this order and so
   * shifts the ids of every layout after it.
   */
  private static final int LAYOUT_ACTIVITYGUIDE = 10;

  private static final int LAYOUT_ACTIVITYGUIDERECHARGE = 11;

  private static final int LAYOUT_ACTIVITYHOME = 12;

  private static final int LAYOUT_ACTIVITYLANGUAGEEDIT = 13;

  private static final int LAYOUT_ACTIVITYLIST = 14;

  private static final int LAYOUT_ACTIVITYLIVE = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYMESSAGECHAT = 17;

  private static final int LAYOUT_ACTIVITYNEWVIPSUB = 18;

  private static final int LAYOUT_ACTIVITYPAYMENTHISTORY = 19;

  private static final int LAYOUT_ACTIVITYRESULTPAGE = 20;

  private static final int LAYOUT_ACTIVITYSELECTCITIES = 21;

  private static final int LAYOUT_ACTIVITYSELECTCOUNTRY = 22;

  private static final int LAYOUT_ACTIVITYSETTING = 23;

  private static final int LAYOUT_ACTIVITYSPLASH = 24;

  private static final int LAYOUT_ACTIVITYTEXTEDIT = 25;

  private static final int LAYOUT_ACTIVITYUPILAYOUT = 26;

  private static final int LAYOUT_ACTIVITYVIDEOHISTORY = 27;

  private static final int LAYOUT_ACTIVITYVIDEOPHOTO = 28;

  private static final int LAYOUT_ACTIVITYVIEWPAGER = 29;

  private static final int LAYOUT_ANCHORONLINELAYOUT = 30;

  private static final int LAYOUT_BEAUTYLAYOUT = 31;

  private static final int LAYOUT_CAMERALAYOUT = 32;

  private static final int LAYOUT_CAMERAPREVIEWLAYOUT = 33;

  private static final int LAYOUT_CARDGUIDELAYOUT = 34;

  private static final int LAYOUT_CHATITEMRECEIVERCHATINVITE = 35;

  private static final int LAYOUT_CHATITEMRECEIVERDEMANDGIFT = 36;

  private static final int LAYOUT_CHATITEMRECEIVERGIFT = 37;

  private static final int LAYOUT_CHATITEMRECEIVERMANAGER = 38;

  private static final int LAYOUT_CHATITEMRECEIVERMATCHTEXT = 39;

  private static final int LAYOUT_CHATITEMRECEIVERPICTURE = 40;

  private static final int LAYOUT_CHATITEMRECEIVERSTICKER = 41;

  private static final int LAYOUT_CHATITEMRECEIVERSTORYQA = 42;

  private static final int LAYOUT_CHATITEMRECEIVERTEXT = 43;

  private static final int LAYOUT_CHATITEMRECEIVERVIDEO = 44;

  private static final int LAYOUT_CHATITEMRECEIVERVIDEOCALL = 45;

  private static final int LAYOUT_CHATITEMRECEIVERVOICE = 46;

  private static final int LAYOUT_CHATITEMSENDCHATINVITE = 47;

  private static final int LAYOUT_CHATITEMSENDDEMANDGIFT = 48;

  private static final int LAYOUT_CHATITEMSENDGIFT = 49;

  /**
   * Highest id in block 0: (50 - 1) / 50 = 0, so chat_item_send_picture is the last case in the
   * first inline switch of getDataBinder. Inserting a layout anywhere above this point shifts
   * every later id by one and pushes this layout into block 1, and its case would then have to
   * move with it.
   */
  private static final int LAYOUT_CHATITEMSENDPICTURE = 50;

  /**
   * First id of block 1: (51 - 1) / 50 = 1, so chat_item_send_sticker opens the second inline
   * switch in getDataBinder rather than closing the first. A case left in the wrong switch is
   * never reached, because each block runs only its own switch and then returns null.
   */
  private static final int LAYOUT_CHATITEMSENDSTICKER = 51;

  private static final int LAYOUT_CHATITEMSENDTEXT = 52;

  private static final int LAYOUT_CHATITEMSENDVIDEO = 53;

  private static final int LAYOUT_CHATITEMSENDVIDEOCALL = 54;

  private static final int LAYOUT_CHATITEMSENDVOICE = 55;

  private static final int LAYOUT_CONSUMEFREEMESSAGEREMAINDIALOG = 56;

  private static final int LAYOUT_CONSUMEFREEMESSAGEREMAINITEM = 57;

  private static final int LAYOUT_CUSTOMTOOLBARVIEW = 58;

  private static final int LAYOUT_DIALOGACCOUNTINFO = 59;

  private static final int LAYOUT_DIALOGACCOUNTLOGIN = 60;

  private static final int LAYOUT_DIALOGACTIVITYMESSAGE = 61;

  private static final int LAYOUT_DIALOGANCHORBOTTOM = 62;

  private static final int LAYOUT_DIALOGBALANCENOTENOUGH = 63;

  private static final int LAYOUT_DIALOGBASE = 64;

  private static final int LAYOUT_DIALOGBILLINGPROGRESS = 65;

  private static final int LAYOUT_DIALOGBLOCK = 66;

  private static final int LAYOUT_DIALOGBOTTOM = 67;

  private static final int LAYOUT_DIALOGBTNLAYOUT = 68;

  private static final int LAYOUT_DIALOGCAMERAPERMISSION = 69;

  private static final int LAYOUT_DIALOGCHOOSEPAYMENTRESULT = 70;

  private static final int LAYOUT_DIALOGCLOUDANCHORS = 71;

  private static final int LAYOUT_DIALOGCONISNOTENOUGH = 72;

  private static final int LAYOUT_DIALOGCONNECTIONCONFLICT = 73;

  private static final int LAYOUT_DIALOGCOUNTDOWN = 74;

  private static final int LAYOUT_DIALOGEDITEXIT = 75;

  private static final int LAYOUT_DIALOGFACEBOOKMIGRATE = 76;

  private static final int LAYOUT_DIALOGLEARNMORE = 77;

  private static final int LAYOUT_DIALOGLIKE = 78;

  private static final int LAYOUT_DIALOGLIVERECHARGE = 79;

  private static final int LAYOUT_DIALOGLOGINREMINDER = 80;

  private static final int LAYOUT_DIALOGLOGOUTREMINDER = 81;

  private static final int LAYOUT_DIALOGMANAGERMESSAGEFAIL = 82;

  private static final int LAYOUT_DIALOGMANAGERMESSAGESUCCESS = 83;

  private static final int LAYOUT_DIALOGMIGRATESUCCESS = 84;

  private static final int LAYOUT_DIALOGPAYMENTPENDING = 85;

  private static final int LAYOUT_DIALOGPAYMENTSUCCESS = 86;

  private static final int LAYOUT_DIALOGPERMISSIONREQUIREMENT = 87;

  private static final int LAYOUT_DIALOGPRIVATECHAT = 88;

  private static final int LAYOUT_DIALOGPRIVATECHATREJECT = 89;

  private static final int LAYOUT_DIALOGPROGRESS = 90;

  private static final int LAYOUT_DIALOGRECHARGE = 91;

  private static final int LAYOUT_DIALOGRECHARGECOINS = 92;

  private static final int LAYOUT_DIALOGREMINDER = 93;

  private static final int LAYOUT_DIALOGREMINDERWHITE = 94;

  private static final int LAYOUT_DIALOGREPORT = 95;

  private static final int LAYOUT_DIALOGRETRY = 96;

  private static final int LAYOUT_DIALOGREWARDSMSRULE = 97;

  private static final int LAYOUT_DIALOGSHARE = 98;

  private static final int LAYOUT_DIALOGSIMPLE = 99;

  /**
   * Last id of block 1, since (100 - 1) / 50 = 1, and the last layout bound inline in
   * getDataBinder; every higher id goes to one of the bindRange methods.
   */
  private static final int LAYOUT_DIALOGSKIP = 100;

  /**
   * First id routed to bindRange1: (101 - 1) / 50 = 2, and getDataBinder maps index 2 to that
   * method.
   */
  private static final int LAYOUT_DIALOGSTARINFO = 101;

  private static final int LAYOUT_DIALOGSTORYLINEQUESTION = 102;

  private static final int LAYOUT_DIALOGTIPCREATEACCOUNT = 103;

  private static final int LAYOUT_DIALOGUNBLOCK = 104;

  private static final int LAYOUT_DIALOGVERIFY = 105;

  private static final int LAYOUT_DIALOGVIDEOCHATCLOSE = 106;

  private static final int LAYOUT_DIALOGVIDEOINSUFFICIENT = 107;

  private static final int LAYOUT_DIALOGVIDEOVIPSUBSCRIBE = 108;

  private static final int LAYOUT_DIALOGVIDEOVIPSUBSCRIBESUCCESS = 109;

  private static final int LAYOUT_DIALOGVIPGIFT = 110;

  private static final int LAYOUT_DIALOGWAITMODE = 111;

  private static final int LAYOUT_DISCOVERLAYOUT = 112;

  private static final int LAYOUT_FIXIMAGEITEM = 113;

  private static final int LAYOUT_FRAGMENTACTIVITYCONTAINER = 114;

  private static final int LAYOUT_FRAGMENTADDREPLYDIALOG = 115;

  private static final int LAYOUT_FRAGMENTANCHORVIDEO = 116;

  private static final int LAYOUT_FRAGMENTANCHORWAITMODELAYOUT = 117;

  private static final int LAYOUT_FRAGMENTCONNECTING = 118;

  private static final int LAYOUT_FRAGMENTCONVERSATIONLIST = 119;

  private static final int LAYOUT_FRAGMENTEDITREPLYDIALOG = 120;

  private static final int LAYOUT_FRAGMENTFAKERINGCONNECTING = 121;

  private static final int LAYOUT_FRAGMENTGIFT = 122;

  private static final int LAYOUT_FRAGMENTILLEGALNAME = 123;

  private static final int LAYOUT_FRAGMENTIMAGE = 124;

  private static final int LAYOUT_FRAGMENTLIKE = 125;

  private static final int LAYOUT_FRAGMENTLIVE = 126;

  private static final int LAYOUT_FRAGMENTMAINTANANCEDIALOG = 127;

  private static final int LAYOUT_FRAGMENTMAINTANANCEPREPAREDIALOG = 128;

  private static final int LAYOUT_FRAGMENTMESSAGEANCHOR = 129;

  private static final int LAYOUT_FRAGMENTMESSAGECONTENT = 130;

  private static final int LAYOUT_FRAGMENTMESSAGES = 131;

  private static final int LAYOUT_FRAGMENTNEARBY = 132;

  private static final int LAYOUT_FRAGMENTPERMISSIONDIALOG = 133;

  private static final int LAYOUT_FRAGMENTPHONEBINDDIALOG = 134;

  private static final int LAYOUT_FRAGMENTSENSITIVEDIALOG = 135;

  private static final int LAYOUT_FRAGMENTSHOW = 136;

  private static final int LAYOUT_FRAGMENTSTICKER = 137;

  private static final int LAYOUT_FRAGMENTTERMOFSERVICEDIALOG = 138;

  private static final int LAYOUT_FRAGMENTUNLOCKMESSAGE = 139;

  private static final int LAYOUT_FRAGMENTUSERDETAIL = 140;

  private static final int LAYOUT_FRAGMENTUSEREDIT = 141;

  private static final int LAYOUT_FRAGMENTVIDEOHISTORY = 142;

  private static final int LAYOUT_FRAGMENTVIEWPAGER = 143;

  private static final int LAYOUT_FRAGMENTWAITING = 144;

  private static final int LAYOUT_FREEINVITEMESSAGEITEM = 145;

  private static final int LAYOUT_IMAGECROPLAYOUT = 146;

  private static final int LAYOUT_INVOKEITEMLAYOUT = 147;

  private static final int LAYOUT_ITEMABOUTUSVIEW = 148;

  private static final int LAYOUT_ITEMALLHISTORY = 149;

  /**
   * Closes the bindRange1 range: (150 - 1) / 50 = 2, so item_blocked_user is the last case there.
   */
  private static final int LAYOUT_ITEMBLOCKEDUSER = 150;

  /**
   * Opens bindRange2: (151 - 1) / 50 = 3.
   */
  private static final int LAYOUT_ITEMCHATANCHORFOOTER = 151;

  private static final int LAYOUT_ITEMCHATFOOTER = 152;

  private static final int LAYOUT_ITEMCHATHEADER = 153;

  private static final int LAYOUT_ITEMCHATOFFICEFOOTER = 154;

  private static final int LAYOUT_ITEMCONVERSATION = 155;

  private static final int LAYOUT_ITEMGIFT = 156;

  private static final int LAYOUT_ITEMLIKE = 157;

  private static final int LAYOUT_ITEMLIKEACTIONMSG = 158;

  private static final int LAYOUT_ITEMMESSAGEDIVICE = 159;

  private static final int LAYOUT_ITEMMESSAGELOAD = 160;

  private static final int LAYOUT_ITEMMINE = 161;

  private static final int LAYOUT_ITEMNEARBY = 162;

  private static final int LAYOUT_ITEMPERMISSIONSTATUS = 163;

  private static final int LAYOUT_ITEMPHONEBINDING = 164;

  private static final int LAYOUT_ITEMRADIO = 165;

  private static final int LAYOUT_ITEMRECEIVEDGIFT = 166;

  private static final int LAYOUT_ITEMREPLY = 167;

  private static final int LAYOUT_ITEMREPLYEDIT = 168;

  private static final int LAYOUT_ITEMROLLER = 169;

  private static final int LAYOUT_ITEMSELECTCOUNTRY = 170;

  private static final int LAYOUT_ITEMSETTINGVIEW = 171;

  private static final int LAYOUT_ITEMSTICKERIMAGE = 172;

  private static final int LAYOUT_ITEMTEXT = 173;

  private static final int LAYOUT_ITEMUSERBANNER = 174;

  private static final int LAYOUT_ITEMVIDEOHISTORY = 175;

  private static final int LAYOUT_ITEMWINDOWS = 176;

  private static final int LAYOUT_JSONPROGRESSLAYOUT = 177;

  private static final int LAYOUT_LAYOUTANCHORSMSSTATUS = 178;

  private static final int LAYOUT_LAYOUTANCHORVIDEOLOCKED = 179;

  private static final int LAYOUT_LAYOUTBILLINGPROGRESS = 180;

  private static final int LAYOUT_LAYOUTEMOJIUNLOCK = 181;

  private static final int LAYOUT_LAYOUTEMPTYDATA = 182;

  private static final int LAYOUT_LAYOUTMAINENTRYFIRSTSHOW = 183;

  private static final int LAYOUT_LAYOUTMAINENTRYICON = 184;

  private static final int LAYOUT_LAYOUTMESSAGECHATENTRYICON = 185;

  private static final int LAYOUT_LAYOUTMESSAGEGIFT = 186;

  private static final int LAYOUT_LAYOUTPHONEBINDFAILED = 187;

  private static final int LAYOUT_LAYOUTPHONEBINDSUCCESS = 188;

  private static final int LAYOUT_LAYOUTPHONEBINDWARNING = 189;

  private static final int LAYOUT_LAYOUTSHOWNOTICE = 190;

  private static final int LAYOUT_LAYOUTVIDEOCHATENTRYICON = 191;

  private static final int LAYOUT_LEARNMORECONTENT = 192;

  private static final int LAYOUT_LEARNMORECONTENTNOTITLE = 193;

  /**
   * "loading" sorts before "loading_layout" because it is a prefix of it, so the two related
   * layouts take consecutive ids 194 and 195, and both fall in the bindRange2 block.
   */
  private static final int LAYOUT_LOADING = 194;

  private static final int LAYOUT_LOADINGLAYOUT = 195;

  private static final int LAYOUT_MATCHFILTER = 196;

  private static final int LAYOUT_MATCHHEADVIEWLAYOUT = 197;

  private static final int LAYOUT_MESSAGEHEADER = 198;

  private static final int LAYOUT_MESSAGEPRICINGLAYOUT = 199;

  /**
   * Last id handled by bindRange2: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_MESSAGESKUITEM = 200;

  /**
   * Opens bindRange3: (201 - 1) / 50 = 4.
   */
  private static final int LAYOUT_MESSAGESCOINRECHARGE = 201;

  private static final int LAYOUT_MIGRATEDIALOG = 202;

  private static final int LAYOUT_MINEINFOLAYOUT = 203;

  private static final int LAYOUT_MINEVIPSTORELAYOUT = 204;

  private static final int LAYOUT_PARAMINEITEMLAYOUT = 205;

  private static final int LAYOUT_PARAMINELAYOUT = 206;

  private static final int LAYOUT_PERMISSIONLAYOUT = 207;

  private static final int LAYOUT_PHONEBINDEDREWARDPAGE = 208;

  private static final int LAYOUT_PHONEBINDEDTOPLAYOUT = 209;

  private static final int LAYOUT_PHONEBINDINGCODELAYOUT = 210;

  private static final int LAYOUT_PHONEBINDINGCOUNTRYSLAYOUT = 211;

  private static final int LAYOUT_PHONEBINDINGREWARDPAGE = 212;

  private static final int LAYOUT_PMENTINVOKELAYOUT = 213;

  private static final int LAYOUT_POPWINDOWDELETECONVERSATION = 214;

  private static final int LAYOUT_POPWINDOWMESSAGELONGCLICK = 215;

  private static final int LAYOUT_RADIOGROUPPROFILE = 216;

  private static final int LAYOUT_RATINGDIALOG = 217;

  private static final int LAYOUT_SELECTPFRAGMENT = 218;

  private static final int LAYOUT_SKUITEMFLAGVIEW = 219;

  private static final int LAYOUT_STICKERITEM = 220;

  private static final int LAYOUT_STICKERLAYOUT = 221;

  private static final int LAYOUT_TABSTICKER = 222;

  private static final int LAYOUT_TABVIDEOEMOJI = 223;

  private static final int LAYOUT_TOAST = 224;

  private static final int LAYOUT_TOOLBAR = 225;

  private static final int LAYOUT_TOOLBARDETAIL = 226;

  private static final int LAYOUT_UPIITEMSELECTLAYOUT = 227;

  private static final int LAYOUT_UPIPAYFRAGMENT = 228;

  private static final int LAYOUT_VIDEOBEAUTY = 229;

  private static final int LAYOUT_VIDEOEMOJIITEM = 230;

  private static final int LAYOUT_VIDEOEMOJIS = 231;

  private static final int LAYOUT_VIDEOGIFTS = 232;

  private static final int LAYOUT_VIDEOMESSAGEINPUT = 233;

  private static final int LAYOUT_VIDEOPROPITEM = 234;

  private static final int LAYOUT_VIDEORECEIVEDEMOJIITEMVIEW = 235;

  private static final int LAYOUT_VIDEORECEIVEDGIFTITEMVIEW = 236;

  private static final int LAYOUT_VIDEORECEIVEDTEXTITEMVIEW = 237;

  private static final int LAYOUT_VIDEORECHARGE = 238;

  private static final int LAYOUT_VIDEOSENTEMOJIITEMVIEW = 239;

  private static final int LAYOUT_VIDEOSENTGIFTITEMVIEW = 240;

  private static final int LAYOUT_VIDEOSENTTEXTITEMVIEW = 241;

  private static final int LAYOUT_VIDEOSKUITEM = 242;

  private static final int LAYOUT_VIDEOSTICKERITEM = 243;

  private static final int LAYOUT_VIDEOVIPSUBSCRIBEITEMVIEW = 244;

  private static final int LAYOUT_VIDEOWIDGETSFRAGMENT = 245;

  private static final int LAYOUT_VIEWACTIVITYPAGE = 246;

  private static final int LAYOUT_VIEWALARM = 247;

  private static final int LAYOUT_VIEWALBUM = 248;

  private static final int LAYOUT_VIEWALBUMIMAGE = 249;

  /**
   * Last id in bindRange3: (250 - 1) / 50 = 4.
   */
  private static final int LAYOUT_VIEWALBUMITEM = 250;

  /**
   * Opens bindRange4: (251 - 1) / 50 = 5.
   */
  private static final int LAYOUT_VIEWALBUMVIDEO = 251;

  private static final int LAYOUT_VIEWBUYCOINS = 252;

  private static final int LAYOUT_VIEWCHATBAR = 253;

  private static final int LAYOUT_VIEWCHATBARSCENEDISLIKED = 254;

  private static final int LAYOUT_VIEWCHATBARSCENELIKED = 255;

  private static final int LAYOUT_VIEWCHATBARSCENENORELATION = 256;

  private static final int LAYOUT_VIEWCITYGROUP = 257;

  private static final int LAYOUT_VIEWCOINSNUMBER = 258;

  private static final int LAYOUT_VIEWCOUNTDOWN = 259;

  private static final int LAYOUT_VIEWDETAILVIDEO = 260;

  private static final int LAYOUT_VIEWEMPTY = 261;

  private static final int LAYOUT_VIEWIMAGEVIEW = 262;

  private static final int LAYOUT_VIEWITEMCLOUDANCHOR = 263;

  private static final int LAYOUT_VIEWITEMDIALOGRECHARGE = 264;

  private static final int LAYOUT_VIEWITEMLIVEDIALOGRECHARGE = 265;

  private static final int LAYOUT_VIEWLIKESHIPEMPTY = 266;

  private static final int LAYOUT_VIEWMESSAGESTICKER = 267;

  private static final int LAYOUT_VIEWMGRMESSAGEITEM = 268;

  private static final int LAYOUT_VIEWPAYHELP = 269;

  private static final int LAYOUT_VIEWRECEIVEDGIFTS = 270;

  private static final int LAYOUT_VIEWRECYCLER = 271;

  private static final int LAYOUT_VIEWSENDSTATE = 272;

  private static final int LAYOUT_VIEWSMSCOUNTDOWN = 273;

  private static final int LAYOUT_VIEWTRANSLATIONSTATE = 274;

  /**
   * One internal id serves both tag forms of this layout, the "layout/" one and the "layout-tr/"
   * one. The case in bindRange4 tells them apart by tag and builds a different binding class for
   * each.
   */
  private static final int LAYOUT_VIEWTRUMPETQUEUE = 275;

  private static final int LAYOUT_VIEWUSERITEM = 276;

  private static final int LAYOUT_VIEWUSERITEMHINT = 277;

  private static final int LAYOUT_VIEWWINDOWS = 278;

  private static final int LAYOUT_VIPSUBNEWITEMLAYOUT = 279;

  private static final int LAYOUT_VIPTOPPAGER = 280;

  private static final int LAYOUT_WARNINGTIP = 281;

  private static final int LAYOUT_WEBPAYMENTLAYOUT = 282;

  /**
   * Highest internal id. (283 - 1) / 50 = 5 is the largest block index getDataBinder can compute,
   * which is why its chain of checks stops at methodIndex == 5 and why bindRange4 holds only 33
   * cases, 251 to 283. Ids from 301 upward would give index 6, which no branch handles, so
   * getDataBinder would return null for them.
   */
  private static final int LAYOUT_WEBVIEWLAYOUT = 283;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The initial capacity of
   * 283 equals the number of put calls in the static block below, so the array does not have to
   * grow while it is filled. SparseIntArray keeps its keys sorted and finds them by binary search,
   * and neither int is boxed.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(283);

  static {
    // The static block runs once, when the class is first initialised, before any getDataBinder
    // call can read the table. Each put pairs a layout with its internal id. A layout missing here
    // makes getDataBinder return null for it even if a case exists, because the lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activity_page, LAYOUT_ACTIVITYACTIVITYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_fragment, LAYOUT_ACTIVITYBASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone_transparent, LAYOUT_ACTIVITYBINDPHONETRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_coins, LAYOUT_ACTIVITYBUYCOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_picture, LAYOUT_ACTIVITYDISPLAYPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gudie_video, LAYOUT_ACTIVITYGUDIEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_recharge, LAYOUT_ACTIVITYGUIDERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_edit, LAYOUT_ACTIVITYLANGUAGEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_chat, LAYOUT_ACTIVITYMESSAGECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_vip_sub, LAYOUT_ACTIVITYNEWVIPSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_history, LAYOUT_ACTIVITYPAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result_page, LAYOUT_ACTIVITYRESULTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_cities, LAYOUT_ACTIVITYSELECTCITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_country, LAYOUT_ACTIVITYSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_edit, LAYOUT_ACTIVITYTEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upi_layout, LAYOUT_ACTIVITYUPILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_history, LAYOUT_ACTIVITYVIDEOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_photo, LAYOUT_ACTIVITYVIDEOPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewpager, LAYOUT_ACTIVITYVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.anchor_online_layout, LAYOUT_ANCHORONLINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beauty_layout, LAYOUT_BEAUTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_layout, LAYOUT_CAMERALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_preview_layout, LAYOUT_CAMERAPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_guide_layout, LAYOUT_CARDGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_chat_invite, LAYOUT_CHATITEMRECEIVERCHATINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_demand_gift, LAYOUT_CHATITEMRECEIVERDEMANDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_gift, LAYOUT_CHATITEMRECEIVERGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_manager, LAYOUT_CHATITEMRECEIVERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_match_text, LAYOUT_CHATITEMRECEIVERMATCHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_picture, LAYOUT_CHATITEMRECEIVERPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_sticker, LAYOUT_CHATITEMRECEIVERSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_story_qa, LAYOUT_CHATITEMRECEIVERSTORYQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_text, LAYOUT_CHATITEMRECEIVERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_video, LAYOUT_CHATITEMRECEIVERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_video_call, LAYOUT_CHATITEMRECEIVERVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_voice, LAYOUT_CHATITEMRECEIVERVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_send_chat_invite, LAYOUT_CHATITEMSENDCHATINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_send_demand_gift, LAYOUT_CHATITEMSENDDEMANDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_send_gift, LAYOUT_CHATITEMSENDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_send_picture, LAYOUT_CHATITEMSENDPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_send_sticker, LAYOUT_CHATITEMSENDSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_send_text, LAYOUT_CHATITEMSENDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_send_video, LAYOUT_CHATITEMSENDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_send_video_call, LAYOUT_CHATITEMSENDVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_send_voice, LAYOUT_CHATITEMSENDVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consume_free_message_remain_dialog, LAYOUT_CONSUMEFREEMESSAGEREMAINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consume_free_message_remain_item, LAYOUT_CONSUMEFREEMESSAGEREMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar_view, LAYOUT_CUSTOMTOOLBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_info, LAYOUT_DIALOGACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_login, LAYOUT_DIALOGACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activity_message, LAYOUT_DIALOGACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_anchor_bottom, LAYOUT_DIALOGANCHORBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_balance_not_enough, LAYOUT_DIALOGBALANCENOTENOUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base, LAYOUT_DIALOGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_billing_progress, LAYOUT_DIALOGBILLINGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_block, LAYOUT_DIALOGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom, LAYOUT_DIALOGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_btn_layout, LAYOUT_DIALOGBTNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera_permission, LAYOUT_DIALOGCAMERAPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_payment_result, LAYOUT_DIALOGCHOOSEPAYMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cloud_anchors, LAYOUT_DIALOGCLOUDANCHORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_conis_not_enough, LAYOUT_DIALOGCONISNOTENOUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connection_conflict, LAYOUT_DIALOGCONNECTIONCONFLICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_count_down, LAYOUT_DIALOGCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_exit, LAYOUT_DIALOGEDITEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_facebook_migrate, LAYOUT_DIALOGFACEBOOKMIGRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_learn_more, LAYOUT_DIALOGLEARNMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_like, LAYOUT_DIALOGLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_recharge, LAYOUT_DIALOGLIVERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_reminder, LAYOUT_DIALOGLOGINREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_reminder, LAYOUT_DIALOGLOGOUTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_manager_message_fail, LAYOUT_DIALOGMANAGERMESSAGEFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_manager_message_success, LAYOUT_DIALOGMANAGERMESSAGESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_migrate_success, LAYOUT_DIALOGMIGRATESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_pending, LAYOUT_DIALOGPAYMENTPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_success, LAYOUT_DIALOGPAYMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_requirement, LAYOUT_DIALOGPERMISSIONREQUIREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_private_chat, LAYOUT_DIALOGPRIVATECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_private_chat_reject, LAYOUT_DIALOGPRIVATECHATREJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge, LAYOUT_DIALOGRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_coins, LAYOUT_DIALOGRECHARGECOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reminder, LAYOUT_DIALOGREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reminder_white, LAYOUT_DIALOGREMINDERWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_retry, LAYOUT_DIALOGRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_sms_rule, LAYOUT_DIALOGREWARDSMSRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple, LAYOUT_DIALOGSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_skip, LAYOUT_DIALOGSKIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_star_info, LAYOUT_DIALOGSTARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_story_line_question, LAYOUT_DIALOGSTORYLINEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_create_account, LAYOUT_DIALOGTIPCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unblock, LAYOUT_DIALOGUNBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verify, LAYOUT_DIALOGVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_chat_close, LAYOUT_DIALOGVIDEOCHATCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_insufficient, LAYOUT_DIALOGVIDEOINSUFFICIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_vip_subscribe, LAYOUT_DIALOGVIDEOVIPSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_vip_subscribe_success, LAYOUT_DIALOGVIDEOVIPSUBSCRIBESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_gift, LAYOUT_DIALOGVIPGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wait_mode, LAYOUT_DIALOGWAITMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_layout, LAYOUT_DISCOVERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fix_image_item, LAYOUT_FIXIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_container, LAYOUT_FRAGMENTACTIVITYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_reply_dialog, LAYOUT_FRAGMENTADDREPLYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anchor_video, LAYOUT_FRAGMENTANCHORVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anchor_wait_mode_layout, LAYOUT_FRAGMENTANCHORWAITMODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connecting, LAYOUT_FRAGMENTCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation_list, LAYOUT_FRAGMENTCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_reply_dialog, LAYOUT_FRAGMENTEDITREPLYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fake_ring_connecting, LAYOUT_FRAGMENTFAKERINGCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift, LAYOUT_FRAGMENTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_illegal_name, LAYOUT_FRAGMENTILLEGALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_like, LAYOUT_FRAGMENTLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maintanance_dialog, LAYOUT_FRAGMENTMAINTANANCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maintanance_prepare_dialog, LAYOUT_FRAGMENTMAINTANANCEPREPAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_anchor, LAYOUT_FRAGMENTMESSAGEANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_content, LAYOUT_FRAGMENTMESSAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_near_by, LAYOUT_FRAGMENTNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_dialog, LAYOUT_FRAGMENTPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_bind_dialog, LAYOUT_FRAGMENTPHONEBINDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensitive_dialog, LAYOUT_FRAGMENTSENSITIVEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show, LAYOUT_FRAGMENTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker, LAYOUT_FRAGMENTSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_term_of_service_dialog, LAYOUT_FRAGMENTTERMOFSERVICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unlock_message, LAYOUT_FRAGMENTUNLOCKMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_detail, LAYOUT_FRAGMENTUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_edit, LAYOUT_FRAGMENTUSEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_history, LAYOUT_FRAGMENTVIDEOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_viewpager, LAYOUT_FRAGMENTVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waiting, LAYOUT_FRAGMENTWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_invite_message_item, LAYOUT_FREEINVITEMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_crop_layout, LAYOUT_IMAGECROPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoke_item_layout, LAYOUT_INVOKEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_about_us_view, LAYOUT_ITEMABOUTUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_history, LAYOUT_ITEMALLHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blocked_user, LAYOUT_ITEMBLOCKEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_anchor_footer, LAYOUT_ITEMCHATANCHORFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_footer, LAYOUT_ITEMCHATFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_header, LAYOUT_ITEMCHATHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_office_footer, LAYOUT_ITEMCHATOFFICEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift, LAYOUT_ITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_like, LAYOUT_ITEMLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_like_action_msg, LAYOUT_ITEMLIKEACTIONMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_divice, LAYOUT_ITEMMESSAGEDIVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_load, LAYOUT_ITEMMESSAGELOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine, LAYOUT_ITEMMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_near_by, LAYOUT_ITEMNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission_status, LAYOUT_ITEMPERMISSIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_binding, LAYOUT_ITEMPHONEBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio, LAYOUT_ITEMRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_received_gift, LAYOUT_ITEMRECEIVEDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply, LAYOUT_ITEMREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply_edit, LAYOUT_ITEMREPLYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_roller, LAYOUT_ITEMROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_country, LAYOUT_ITEMSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_view, LAYOUT_ITEMSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_image, LAYOUT_ITEMSTICKERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_banner, LAYOUT_ITEMUSERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_history, LAYOUT_ITEMVIDEOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_windows, LAYOUT_ITEMWINDOWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.json_progress_layout, LAYOUT_JSONPROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_anchor_sms_status, LAYOUT_LAYOUTANCHORSMSSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_anchor_video_locked, LAYOUT_LAYOUTANCHORVIDEOLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_billing_progress, LAYOUT_LAYOUTBILLINGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_emoji_unlock, LAYOUT_LAYOUTEMOJIUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_data, LAYOUT_LAYOUTEMPTYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_entry_first_show, LAYOUT_LAYOUTMAINENTRYFIRSTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_entry_icon, LAYOUT_LAYOUTMAINENTRYICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_chat_entry_icon, LAYOUT_LAYOUTMESSAGECHATENTRYICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_gift, LAYOUT_LAYOUTMESSAGEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_bind_failed, LAYOUT_LAYOUTPHONEBINDFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_bind_success, LAYOUT_LAYOUTPHONEBINDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_bind_warning, LAYOUT_LAYOUTPHONEBINDWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_show_notice, LAYOUT_LAYOUTSHOWNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_chat_entry_icon, LAYOUT_LAYOUTVIDEOCHATENTRYICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learn_more_content, LAYOUT_LEARNMORECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learn_more_content_no_title, LAYOUT_LEARNMORECONTENTNOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading, LAYOUT_LOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_filter, LAYOUT_MATCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_head_view_layout, LAYOUT_MATCHHEADVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_header, LAYOUT_MESSAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_pricing_layout, LAYOUT_MESSAGEPRICINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_sku_item, LAYOUT_MESSAGESKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.messages_coin_recharge, LAYOUT_MESSAGESCOINRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.migrate_dialog, LAYOUT_MIGRATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_info_layout, LAYOUT_MINEINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_vip_store_layout, LAYOUT_MINEVIPSTORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.para_mine_item_layout, LAYOUT_PARAMINEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.para_mine_layout, LAYOUT_PARAMINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_layout, LAYOUT_PERMISSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_binded_reward_page, LAYOUT_PHONEBINDEDREWARDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_binded_top_layout, LAYOUT_PHONEBINDEDTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_binding_code_layout, LAYOUT_PHONEBINDINGCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_binding_countrys_layout, LAYOUT_PHONEBINDINGCOUNTRYSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_binding_reward_page, LAYOUT_PHONEBINDINGREWARDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pment_invoke_layout, LAYOUT_PMENTINVOKELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwindow_delete_conversation, LAYOUT_POPWINDOWDELETECONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwindow_message_long_click, LAYOUT_POPWINDOWMESSAGELONGCLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.radio_group_profile, LAYOUT_RADIOGROUPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_dialog, LAYOUT_RATINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_p_fragment, LAYOUT_SELECTPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skuitem_flag_view, LAYOUT_SKUITEMFLAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_item, LAYOUT_STICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_layout, LAYOUT_STICKERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_sticker, LAYOUT_TABSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_video_emoji, LAYOUT_TABVIDEOEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast, LAYOUT_TOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_detail, LAYOUT_TOOLBARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upi_item_select_layout, LAYOUT_UPIITEMSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upi_pay_fragment, LAYOUT_UPIPAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_beauty, LAYOUT_VIDEOBEAUTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_emoji_item, LAYOUT_VIDEOEMOJIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_emojis, LAYOUT_VIDEOEMOJIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_gifts, LAYOUT_VIDEOGIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_message_input, LAYOUT_VIDEOMESSAGEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_prop_item, LAYOUT_VIDEOPROPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_received_emoji_item_view, LAYOUT_VIDEORECEIVEDEMOJIITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_received_gift_item_view, LAYOUT_VIDEORECEIVEDGIFTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_received_text_item_view, LAYOUT_VIDEORECEIVEDTEXTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_recharge, LAYOUT_VIDEORECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_sent_emoji_item_view, LAYOUT_VIDEOSENTEMOJIITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_sent_gift_item_view, LAYOUT_VIDEOSENTGIFTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_sent_text_item_view, LAYOUT_VIDEOSENTTEXTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_sku_item, LAYOUT_VIDEOSKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_sticker_item, LAYOUT_VIDEOSTICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_vip_subscribe_item_view, LAYOUT_VIDEOVIPSUBSCRIBEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_widgets_fragment, LAYOUT_VIDEOWIDGETSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_activity_page, LAYOUT_VIEWACTIVITYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_alarm, LAYOUT_VIEWALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_album, LAYOUT_VIEWALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_album_image, LAYOUT_VIEWALBUMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_album_item, LAYOUT_VIEWALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_album_video, LAYOUT_VIEWALBUMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_buy_coins, LAYOUT_VIEWBUYCOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_bar, LAYOUT_VIEWCHATBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_bar_scene_disliked, LAYOUT_VIEWCHATBARSCENEDISLIKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_bar_scene_liked, LAYOUT_VIEWCHATBARSCENELIKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_bar_scene_no_relation, LAYOUT_VIEWCHATBARSCENENORELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_city_group, LAYOUT_VIEWCITYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_coins_number, LAYOUT_VIEWCOINSNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_count_down, LAYOUT_VIEWCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_video, LAYOUT_VIEWDETAILVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image_view, LAYOUT_VIEWIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_cloud_anchor, LAYOUT_VIEWITEMCLOUDANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_dialog_recharge, LAYOUT_VIEWITEMDIALOGRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_live_dialog_recharge, LAYOUT_VIEWITEMLIVEDIALOGRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_like_ship_empty, LAYOUT_VIEWLIKESHIPEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_message_sticker, LAYOUT_VIEWMESSAGESTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mgrmessage_item, LAYOUT_VIEWMGRMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pay_help, LAYOUT_VIEWPAYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_received_gifts, LAYOUT_VIEWRECEIVEDGIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recycler, LAYOUT_VIEWRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_send_state, LAYOUT_VIEWSENDSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sms_count_down, LAYOUT_VIEWSMSCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_translation_state, LAYOUT_VIEWTRANSLATIONSTATE);
    // One entry is enough for view_trumpet_queue: both of its tag forms share one R.layout id, and
    // the tag is checked later in bindRange4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_trumpet_queue, LAYOUT_VIEWTRUMPETQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_item, LAYOUT_VIEWUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_item_hint, LAYOUT_VIEWUSERITEMHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_windows, LAYOUT_VIEWWINDOWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_sub_new_item_layout, LAYOUT_VIPSUBNEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_top_pager, LAYOUT_VIPTOPPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warning_tip, LAYOUT_WARNINGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_payment_layout, LAYOUT_WEBPAYMENTLAYOUT);
    // Last of 283 entries; the count matches the capacity given when the array was created.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_layout, LAYOUT_WEBVIEWLAYOUT);
  }

  /**
   * Binds layouts whose internal id lies between 101 and 150, the third block. getDataBinder calls
   * it only after confirming that the id is known and the tag is not null, so this method repeats
   * neither check. It returns a new binding for the view, throws IllegalArgumentException when the
   * tag names something else, and returns null only for an id outside its own cases.
   */
  public final ViewDataBinding bindRange1(DataBindingComponent component, View view, int layoutId, Object tag) {
    // The case labels are the internal constants. Because they are compile-time constants, Java
    // requires them to be distinct within one switch, so a duplicated value fails to build instead
    // of sending one layout to another's binding.
    switch (layoutId) {
      // Example: dialog_star_info has internal id 101, (101 - 1) / 50 = 2 sends it here, and this
      // is the case that matches it.
      case  LAYOUT_DIALOGSTARINFO: {
        // The literal is on the left so the comparison works for any tag object: String.equals
        // returns false for a non-String or null argument instead of failing. Only the exact
        // string for this layout passes. Any other tag, such as one left on a view from a
        // different layout, falls through to the throw below.
        if ("layout/dialog_star_info_0".equals(tag)) {
          return new DialogStarInfoBinding(component, view);
        }
        // Reached when the id says dialog_star_info but the view's tag does not. The layout name
        // and the received tag go into the exception message, so the mismatch shows in the stack
        // trace; each case below uses the same shape.
        throw new IllegalArgumentException(StringUtils.format("The tag for dialog_star_info is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGSTORYLINEQUESTION: {
        if ("layout/dialog_story_line_question_0".equals(tag)) {
          return new DialogStoryLineQuestionBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for dialog_story_line_question is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGTIPCREATEACCOUNT: {
        if ("layout/dialog_tip_create_account_0".equals(tag)) {
          return new DialogTipCreateAccountBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for dialog_tip_create_account is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGUNBLOCK: {
        if ("layout/dialog_unblock_0".equals(tag)) {
          return new DialogUnblockBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for dialog_unblock is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGVERIFY: {
        if ("layout/dialog_verify_0".equals(tag)) {
          return new DialogVerifyBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for dialog_verify is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGVIDEOCHATCLOSE: {
        if ("layout/dialog_video_chat_close_0".equals(tag)) {
          return new DialogVideoChatCloseBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for dialog_video_chat_close is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGVIDEOINSUFFICIENT: {
        if ("layout/dialog_video_insufficient_0".equals(tag)) {
          return new DialogVideoInsufficientBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for dialog_video_insufficient is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGVIDEOVIPSUBSCRIBE: {
        if ("layout/dialog_video_vip_subscribe_0".equals(tag)) {
          return new DialogVideoVipSubscribeBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for dialog_video_vip_subscribe is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGVIDEOVIPSUBSCRIBESUCCESS: {
        if ("layout/dialog_video_vip_subscribe_success_0".equals(tag)) {
          return new DialogVideoVipSubscribeSuccessBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for dialog_video_vip_subscribe_success is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGVIPGIFT: {
        if ("layout/dialog_vip_gift_0".equals(tag)) {
          return new DialogVipGiftBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for dialog_vip_gift is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGWAITMODE: {
        if ("layout/dialog_wait_mode_0".equals(tag)) {
          return new DialogWaitModeBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for dialog_wait_mode is invalid. Received: ", tag));
      }
      case  LAYOUT_DISCOVERLAYOUT: {
        if ("layout/discover_layout_0".equals(tag)) {
          return new DiscoverLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for discover_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_FIXIMAGEITEM: {
        if ("layout/fix_image_item_0".equals(tag)) {
          return new FixImageItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fix_image_item is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTACTIVITYCONTAINER: {
        if ("layout/fragment_activity_container_0".equals(tag)) {
          return new FragmentActivityContainerBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_activity_container is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTADDREPLYDIALOG: {
        if ("layout/fragment_add_reply_dialog_0".equals(tag)) {
          return new FragmentAddReplyDialogBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_add_reply_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTANCHORVIDEO: {
        if ("layout/fragment_anchor_video_0".equals(tag)) {
          // The class built for fragment_anchor_video has a trailing 2 in its name,
          // FragmentAnchorVideoBinding2, so a search for the plain name will not find it.
          return new FragmentAnchorVideoBinding2(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_anchor_video is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTANCHORWAITMODELAYOUT: {
        if ("layout/fragment_anchor_wait_mode_layout_0".equals(tag)) {
          return new FragmentAnchorWaitModeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_anchor_wait_mode_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTCONNECTING: {
        if ("layout/fragment_connecting_0".equals(tag)) {
          return new FragmentConnectingBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_connecting is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTCONVERSATIONLIST: {
        if ("layout/fragment_conversation_list_0".equals(tag)) {
          return new FragmentConversationListBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_conversation_list is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTEDITREPLYDIALOG: {
        if ("layout/fragment_edit_reply_dialog_0".equals(tag)) {
          return new FragmentEditReplyDialogBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_edit_reply_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTFAKERINGCONNECTING: {
        if ("layout/fragment_fake_ring_connecting_0".equals(tag)) {
          return new FragmentFakeRingConnectingBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_fake_ring_connecting is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTGIFT: {
        if ("layout/fragment_gift_0".equals(tag)) {
          return new FragmentGiftBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_gift is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTILLEGALNAME: {
        if ("layout/fragment_illegal_name_0".equals(tag)) {
          return new FragmentIllegalNameBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_illegal_name is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTIMAGE: {
        if ("layout/fragment_image_0".equals(tag)) {
          return new FragmentImageBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_image is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTLIKE: {
        if ("layout/fragment_like_0".equals(tag)) {
          // fragment_like is bound to LikeFragmentBinding, with the words in the reverse order
          // from the layout name.
          return new LikeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_like is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTLIVE: {
        if ("layout/fragment_live_0".equals(tag)) {
          // fragment_live is bound to VideoChatBinding, whose name does not follow the layout's;
          // code that casts the result for this layout must expect this type.
          return new VideoChatBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_live is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTMAINTANANCEDIALOG: {
        if ("layout/fragment_maintanance_dialog_0".equals(tag)) {
          return new FragmentMaintananceDialogBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_maintanance_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTMAINTANANCEPREPAREDIALOG: {
        if ("layout/fragment_maintanance_prepare_dialog_0".equals(tag)) {
          // The class name for fragment_maintanance_prepare_dialog is
          // FragmentMaintananePrepareDialogBinding, one letter shorter than the layout name. Both
          // spellings must stay exactly as they are for the import and the resource to resolve.
          return new FragmentMaintananePrepareDialogBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_maintanance_prepare_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTMESSAGEANCHOR: {
        if ("layout/fragment_message_anchor_0".equals(tag)) {
          return new FragmentMessageAnchorBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_message_anchor is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTMESSAGECONTENT: {
        if ("layout/fragment_message_content_0".equals(tag)) {
          // fragment_message_content is bound to MessageChatBinding, not to a class named after
          // the layout.
          return new MessageChatBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_message_content is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTMESSAGES: {
        if ("layout/fragment_messages_0".equals(tag)) {
          return new FragmentMessagesBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_messages is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNEARBY: {
        if ("layout/fragment_near_by_0".equals(tag)) {
          return new FragmentNearByBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_near_by is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPERMISSIONDIALOG: {
        if ("layout/fragment_permission_dialog_0".equals(tag)) {
          return new FragmentPermissionDialogBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_permission_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPHONEBINDDIALOG: {
        if ("layout/fragment_phone_bind_dialog_0".equals(tag)) {
          return new FragmentPhoneBindDialogBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_phone_bind_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSENSITIVEDIALOG: {
        if ("layout/fragment_sensitive_dialog_0".equals(tag)) {
          return new FragmentSensitiveDialogBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_sensitive_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSHOW: {
        if ("layout/fragment_show_0".equals(tag)) {
          return new FragmentShowBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_show is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSTICKER: {
        if ("layout/fragment_sticker_0".equals(tag)) {
          return new FragmentStickerBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_sticker is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTTERMOFSERVICEDIALOG: {
        if ("layout/fragment_term_of_service_dialog_0".equals(tag)) {
          return new FragmentTermOfServiceDialogBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_term_of_service_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTUNLOCKMESSAGE: {
        if ("layout/fragment_unlock_message_0".equals(tag)) {
          return new FragmentUnlockMessageBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_unlock_message is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTUSERDETAIL: {
        if ("layout/fragment_user_detail_0".equals(tag)) {
          return new FragmentUserDetailBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_user_detail is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTUSEREDIT: {
        if ("layout/fragment_user_edit_0".equals(tag)) {
          return new FragmentUserEditBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_user_edit is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTVIDEOHISTORY: {
        if ("layout/fragment_video_history_0".equals(tag)) {
          return new FragmentVideoHistoryBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_video_history is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTVIEWPAGER: {
        if ("layout/fragment_viewpager_0".equals(tag)) {
          return new FragmentViewpagerBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_viewpager is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTWAITING: {
        if ("layout/fragment_waiting_0".equals(tag)) {
          return new FragmentWaitingBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for fragment_waiting is invalid. Received: ", tag));
      }
      case  LAYOUT_FREEINVITEMESSAGEITEM: {
        if ("layout/free_invite_message_item_0".equals(tag)) {
          return new FreeInviteMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for free_invite_message_item is invalid. Received: ", tag));
      }
      case  LAYOUT_IMAGECROPLAYOUT: {
        if ("layout/image_crop_layout_0".equals(tag)) {
          return new ImageCropLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for image_crop_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_INVOKEITEMLAYOUT: {
        if ("layout/invoke_item_layout_0".equals(tag)) {
          return new InvokeItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for invoke_item_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMABOUTUSVIEW: {
        if ("layout/item_about_us_view_0".equals(tag)) {
          return new ItemAboutUsViewBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_about_us_view is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMALLHISTORY: {
        if ("layout/item_all_history_0".equals(tag)) {
          return new ItemAllHistoryBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_all_history is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMBLOCKEDUSER: {
        if ("layout/item_blocked_user_0".equals(tag)) {
          return new ItemBlockedUserBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_blocked_user is invalid. Received: ", tag));
      }
    }
    // Reached only if this method is called with an id that has no case here. In normal dispatch
    // getDataBinder sends only ids 101 to 150, and each of those fifty has a case above.
    return null;
  }

  /**
   * Same contract as bindRange1 for the fourth block, internal ids 151 to 200, reached from
   * getDataBinder when (id - 1) / 50 equals 3.
   */
  public final ViewDataBinding bindRange2(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Cases here run only after the block check, so where a case sits must match its id's block: a
    // case for id 150 placed in this switch would never run, because that id is sent to
    // bindRange1.
    switch (layoutId) {
      // Example: item_chat_anchor_footer has internal id 151, and (151 - 1) / 50 = 3 routes it
      // here as the first case.
      case  LAYOUT_ITEMCHATANCHORFOOTER: {
        if ("layout/item_chat_anchor_footer_0".equals(tag)) {
          return new ItemChatAnchorFooterBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_chat_anchor_footer is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMCHATFOOTER: {
        if ("layout/item_chat_footer_0".equals(tag)) {
          return new ItemChatFooterBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_chat_footer is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMCHATHEADER: {
        if ("layout/item_chat_header_0".equals(tag)) {
          return new ItemChatHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_chat_header is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMCHATOFFICEFOOTER: {
        if ("layout/item_chat_office_footer_0".equals(tag)) {
          return new ItemChatOfficeFooterBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_chat_office_footer is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMCONVERSATION: {
        if ("layout/item_conversation_0".equals(tag)) {
          return new ItemConversationBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_conversation is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMGIFT: {
        if ("layout/item_gift_0".equals(tag)) {
          return new ItemGiftBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_gift is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMLIKE: {
        if ("layout/item_like_0".equals(tag)) {
          return new ItemLikeBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_like is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMLIKEACTIONMSG: {
        if ("layout/item_like_action_msg_0".equals(tag)) {
          return new ItemLikeActionMsgBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_like_action_msg is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMMESSAGEDIVICE: {
        if ("layout/item_message_divice_0".equals(tag)) {
          return new ItemMessageDiviceBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_message_divice is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMMESSAGELOAD: {
        if ("layout/item_message_load_0".equals(tag)) {
          return new ItemMessageLoadBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_message_load is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMMINE: {
        if ("layout/item_mine_0".equals(tag)) {
          return new ItemMineBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_mine is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMNEARBY: {
        if ("layout/item_near_by_0".equals(tag)) {
          return new ItemNearByBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_near_by is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMPERMISSIONSTATUS: {
        if ("layout/item_permission_status_0".equals(tag)) {
          return new ItemPermissionStatusBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_permission_status is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMPHONEBINDING: {
        if ("layout/item_phone_binding_0".equals(tag)) {
          return new ItemPhoneBindingBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_phone_binding is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMRADIO: {
        if ("layout/item_radio_0".equals(tag)) {
          // item_radio is bound to RadioItemBinding, with the words swapped relative to the layout
          // name.
          return new RadioItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_radio is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMRECEIVEDGIFT: {
        if ("layout/item_received_gift_0".equals(tag)) {
          return new ItemReceivedGiftBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_received_gift is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMREPLY: {
        if ("layout/item_reply_0".equals(tag)) {
          return new ItemReplyBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_reply is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMREPLYEDIT: {
        if ("layout/item_reply_edit_0".equals(tag)) {
          return new ItemReplyEditBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_reply_edit is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMROLLER: {
        if ("layout/item_roller_0".equals(tag)) {
          return new ItemRollerBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_roller is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMSELECTCOUNTRY: {
        if ("layout/item_select_country_0".equals(tag)) {
          return new ItemSelectCountryBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_select_country is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMSETTINGVIEW: {
        if ("layout/item_setting_view_0".equals(tag)) {
          return new ItemSettingViewBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_setting_view is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMSTICKERIMAGE: {
        if ("layout/item_sticker_image_0".equals(tag)) {
          return new ItemStickerImageBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_sticker_image is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMTEXT: {
        if ("layout/item_text_0".equals(tag)) {
          return new ItemTextBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_text is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMUSERBANNER: {
        if ("layout/item_user_banner_0".equals(tag)) {
          return new ItemUserBannerBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_user_banner is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMVIDEOHISTORY: {
        if ("layout/item_video_history_0".equals(tag)) {
          // item_video_history yields ItemVideoHistoryBinding2; the trailing 2 is part of the
          // class name.
          return new ItemVideoHistoryBinding2(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_video_history is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMWINDOWS: {
        if ("layout/item_windows_0".equals(tag)) {
          return new ItemWindowsBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for item_windows is invalid. Received: ", tag));
      }
      case  LAYOUT_JSONPROGRESSLAYOUT: {
        if ("layout/json_progress_layout_0".equals(tag)) {
          // json_progress_layout is bound to ProgressOverlayBinding, whose name does not follow
          // the layout's.
          return new ProgressOverlayBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for json_progress_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTANCHORSMSSTATUS: {
        if ("layout/layout_anchor_sms_status_0".equals(tag)) {
          return new LayoutAnchorSmsStatusBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for layout_anchor_sms_status is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTANCHORVIDEOLOCKED: {
        if ("layout/layout_anchor_video_locked_0".equals(tag)) {
          return new LayoutAnchorVideoLockedBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for layout_anchor_video_locked is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTBILLINGPROGRESS: {
        if ("layout/layout_billing_progress_0".equals(tag)) {
          // layout_billing_progress builds LayoutBillingProgressBinding. BillingProgressBinding is
          // a different class, built for activity_upi_layout in getDataBinder, and
          // DialogBillingProgressBinding belongs to dialog_billing_progress.
          return new LayoutBillingProgressBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for layout_billing_progress is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTEMOJIUNLOCK: {
        if ("layout/layout_emoji_unlock_0".equals(tag)) {
          return new LayoutEmojiUnlockBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for layout_emoji_unlock is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTEMPTYDATA: {
        if ("layout/layout_empty_data_0".equals(tag)) {
          return new LayoutEmptyDataBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for layout_empty_data is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTMAINENTRYFIRSTSHOW: {
        if ("layout/layout_main_entry_first_show_0".equals(tag)) {
          return new LayoutMainEntryFirstShowBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for layout_main_entry_first_show is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTMAINENTRYICON: {
        if ("layout/layout_main_entry_icon_0".equals(tag)) {
          return new LayoutMainEntryIconBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for layout_main_entry_icon is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTMESSAGECHATENTRYICON: {
        if ("layout/layout_message_chat_entry_icon_0".equals(tag)) {
          return new LayoutMessageChatEntryIconBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for layout_message_chat_entry_icon is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTMESSAGEGIFT: {
        if ("layout/layout_message_gift_0".equals(tag)) {
          return new LayoutMessageGiftBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for layout_message_gift is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTPHONEBINDFAILED: {
        if ("layout/layout_phone_bind_failed_0".equals(tag)) {
          return new LayoutPhoneBindFailedBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for layout_phone_bind_failed is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTPHONEBINDSUCCESS: {
        if ("layout/layout_phone_bind_success_0".equals(tag)) {
          return new LayoutPhoneBindSuccessBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for layout_phone_bind_success is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTPHONEBINDWARNING: {
        if ("layout/layout_phone_bind_warning_0".equals(tag)) {
          return new LayoutPhoneBindWarningBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for layout_phone_bind_warning is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTSHOWNOTICE: {
        if ("layout/layout_show_notice_0".equals(tag)) {
          return new LayoutShowNoticeBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for layout_show_notice is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTVIDEOCHATENTRYICON: {
        if ("layout/layout_video_chat_entry_icon_0".equals(tag)) {
          return new LayoutVideoChatEntryIconBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for layout_video_chat_entry_icon is invalid. Received: ", tag));
      }
      case  LAYOUT_LEARNMORECONTENT: {
        if ("layout/learn_more_content_0".equals(tag)) {
          return new LearnMoreContentBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for learn_more_content is invalid. Received: ", tag));
      }
      case  LAYOUT_LEARNMORECONTENTNOTITLE: {
        if ("layout/learn_more_content_no_title_0".equals(tag)) {
          return new LearnMoreContentNoTitleBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for learn_more_content_no_title is invalid. Received: ", tag));
      }
      case  LAYOUT_LOADING: {
        if ("layout/loading_0".equals(tag)) {
          return new LoadingBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for loading is invalid. Received: ", tag));
      }
      case  LAYOUT_LOADINGLAYOUT: {
        if ("layout/loading_layout_0".equals(tag)) {
          return new LoadingLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for loading_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_MATCHFILTER: {
        if ("layout/match_filter_0".equals(tag)) {
          return new MatchFilterBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for match_filter is invalid. Received: ", tag));
      }
      case  LAYOUT_MATCHHEADVIEWLAYOUT: {
        if ("layout/match_head_view_layout_0".equals(tag)) {
          return new MatchHeadViewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for match_head_view_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEHEADER: {
        if ("layout/message_header_0".equals(tag)) {
          return new MessageHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for message_header is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGEPRICINGLAYOUT: {
        if ("layout/message_pricing_layout_0".equals(tag)) {
          return new MessagePricingLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for message_pricing_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_MESSAGESKUITEM: {
        if ("layout/message_sku_item_0".equals(tag)) {
          return new MessageSkuItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for message_sku_item is invalid. Received: ", tag));
      }
    }
    // Fallback for an id with no case in this block; normal dispatch from getDataBinder sends only
    // ids 151 to 200 here.
    return null;
  }

  /**
   * Handles the fifth block, internal ids 201 to 250, chosen when (id - 1) / 50 equals 4. The tag
   * rule and the failure behaviour are the same as in the other range methods.
   */
  public final ViewDataBinding bindRange3(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Each case in this switch ends in a return or a throw, so control never falls through from
    // one layout's case into the next.
    switch (layoutId) {
      // Example: messages_coin_recharge is internal id 201, and (201 - 1) / 50 = 4 makes it the
      // first case here.
      case  LAYOUT_MESSAGESCOINRECHARGE: {
        if ("layout/messages_coin_recharge_0".equals(tag)) {
          return new MessagesCoinRechargeBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for messages_coin_recharge is invalid. Received: ", tag));
      }
      case  LAYOUT_MIGRATEDIALOG: {
        if ("layout/migrate_dialog_0".equals(tag)) {
          return new MigrateDialogBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for migrate_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_MINEINFOLAYOUT: {
        if ("layout/mine_info_layout_0".equals(tag)) {
          return new MineInfoLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for mine_info_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_MINEVIPSTORELAYOUT: {
        if ("layout/mine_vip_store_layout_0".equals(tag)) {
          return new MineVipStoreLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for mine_vip_store_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_PARAMINEITEMLAYOUT: {
        if ("layout/para_mine_item_layout_0".equals(tag)) {
          return new ParaMineItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for para_mine_item_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_PARAMINELAYOUT: {
        if ("layout/para_mine_layout_0".equals(tag)) {
          return new ParaMineLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for para_mine_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_PERMISSIONLAYOUT: {
        if ("layout/permission_layout_0".equals(tag)) {
          // permission_layout yields PermissionLayoutBinding2, with a trailing 2 in the class
          // name.
          return new PermissionLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for permission_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_PHONEBINDEDREWARDPAGE: {
        if ("layout/phone_binded_reward_page_0".equals(tag)) {
          return new PhoneBindedRewardPageBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for phone_binded_reward_page is invalid. Received: ", tag));
      }
      case  LAYOUT_PHONEBINDEDTOPLAYOUT: {
        if ("layout/phone_binded_top_layout_0".equals(tag)) {
          return new PhoneBindedTopLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for phone_binded_top_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_PHONEBINDINGCODELAYOUT: {
        if ("layout/phone_binding_code_layout_0".equals(tag)) {
          return new PhoneBindingCodeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for phone_binding_code_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_PHONEBINDINGCOUNTRYSLAYOUT: {
        if ("layout/phone_binding_countrys_layout_0".equals(tag)) {
          return new PhoneBindingCountrysLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for phone_binding_countrys_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_PHONEBINDINGREWARDPAGE: {
        if ("layout/phone_binding_reward_page_0".equals(tag)) {
          return new PhoneBindingRewardPageBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for phone_binding_reward_page is invalid. Received: ", tag));
      }
      case  LAYOUT_PMENTINVOKELAYOUT: {
        if ("layout/pment_invoke_layout_0".equals(tag)) {
          return new PmentInvokeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for pment_invoke_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_POPWINDOWDELETECONVERSATION: {
        if ("layout/popwindow_delete_conversation_0".equals(tag)) {
          return new PopwindowDeleteConversationBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for popwindow_delete_conversation is invalid. Received: ", tag));
      }
      case  LAYOUT_POPWINDOWMESSAGELONGCLICK: {
        if ("layout/popwindow_message_long_click_0".equals(tag)) {
          return new PopwindowMessageLongClickBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for popwindow_message_long_click is invalid. Received: ", tag));
      }
      case  LAYOUT_RADIOGROUPPROFILE: {
        if ("layout/radio_group_profile_0".equals(tag)) {
          return new RadioGroupProfileBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for radio_group_profile is invalid. Received: ", tag));
      }
      case  LAYOUT_RATINGDIALOG: {
        if ("layout/rating_dialog_0".equals(tag)) {
          // rating_dialog yields RatingDialogBinding2, again with the trailing 2.
          return new RatingDialogBinding2(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for rating_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_SELECTPFRAGMENT: {
        if ("layout/select_p_fragment_0".equals(tag)) {
          return new SelectPFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for select_p_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_SKUITEMFLAGVIEW: {
        if ("layout/skuitem_flag_view_0".equals(tag)) {
          return new SkuitemFlagViewBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for skuitem_flag_view is invalid. Received: ", tag));
      }
      case  LAYOUT_STICKERITEM: {
        if ("layout/sticker_item_0".equals(tag)) {
          return new StickerItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for sticker_item is invalid. Received: ", tag));
      }
      case  LAYOUT_STICKERLAYOUT: {
        if ("layout/sticker_layout_0".equals(tag)) {
          return new StickerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for sticker_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_TABSTICKER: {
        if ("layout/tab_sticker_0".equals(tag)) {
          return new TabStickerBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for tab_sticker is invalid. Received: ", tag));
      }
      case  LAYOUT_TABVIDEOEMOJI: {
        if ("layout/tab_video_emoji_0".equals(tag)) {
          return new TabVideoEmojiBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for tab_video_emoji is invalid. Received: ", tag));
      }
      case  LAYOUT_TOAST: {
        if ("layout/toast_0".equals(tag)) {
          return new ToastBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for toast is invalid. Received: ", tag));
      }
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for toolbar is invalid. Received: ", tag));
      }
      case  LAYOUT_TOOLBARDETAIL: {
        if ("layout/toolbar_detail_0".equals(tag)) {
          return new ToolbarDetailBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for toolbar_detail is invalid. Received: ", tag));
      }
      case  LAYOUT_UPIITEMSELECTLAYOUT: {
        if ("layout/upi_item_select_layout_0".equals(tag)) {
          return new UpiItemSelectLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for upi_item_select_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_UPIPAYFRAGMENT: {
        if ("layout/upi_pay_fragment_0".equals(tag)) {
          return new UpiPayFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for upi_pay_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_VIDEOBEAUTY: {
        if ("layout/video_beauty_0".equals(tag)) {
          return new VideoBeautyBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for video_beauty is invalid. Received: ", tag));
      }
      case  LAYOUT_VIDEOEMOJIITEM: {
        if ("layout/video_emoji_item_0".equals(tag)) {
          return new VideoEmojiItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for video_emoji_item is invalid. Received: ", tag));
      }
      case  LAYOUT_VIDEOEMOJIS: {
        if ("layout/video_emojis_0".equals(tag)) {
          return new VideoEmojisBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for video_emojis is invalid. Received: ", tag));
      }
      case  LAYOUT_VIDEOGIFTS: {
        if ("layout/video_gifts_0".equals(tag)) {
          return new VideoGiftsBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for video_gifts is invalid. Received: ", tag));
      }
      case  LAYOUT_VIDEOMESSAGEINPUT: {
        if ("layout/video_message_input_0".equals(tag)) {
          return new VideoMessageInputBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for video_message_input is invalid. Received: ", tag));
      }
      case  LAYOUT_VIDEOPROPITEM: {
        if ("layout/video_prop_item_0".equals(tag)) {
          return new VideoPropItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for video_prop_item is invalid. Received: ", tag));
      }
      case  LAYOUT_VIDEORECEIVEDEMOJIITEMVIEW: {
        if ("layout/video_received_emoji_item_view_0".equals(tag)) {
          return new VideoReceivedEmojiItemViewBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for video_received_emoji_item_view is invalid. Received: ", tag));
      }
      case  LAYOUT_VIDEORECEIVEDGIFTITEMVIEW: {
        if ("layout/video_received_gift_item_view_0".equals(tag)) {
          return new VideoReceivedGiftItemViewBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for video_received_gift_item_view is invalid. Received: ", tag));
      }
      case  LAYOUT_VIDEORECEIVEDTEXTITEMVIEW: {
        if ("layout/video_received_text_item_view_0".equals(tag)) {
          return new VideoReceivedTextItemViewBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for video_received_text_item_view is invalid. Received: ", tag));
      }
      case  LAYOUT_VIDEORECHARGE: {
        if ("layout/video_recharge_0".equals(tag)) {
          return new VideoRechargeBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for video_recharge is invalid. Received: ", tag));
      }
      case  LAYOUT_VIDEOSENTEMOJIITEMVIEW: {
        if ("layout/video_sent_emoji_item_view_0".equals(tag)) {
          return new VideoSentEmojiItemViewBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for video_sent_emoji_item_view is invalid. Received: ", tag));
      }
      case  LAYOUT_VIDEOSENTGIFTITEMVIEW: {
        if ("layout/video_sent_gift_item_view_0".equals(tag)) {
          return new VideoSentGiftItemViewBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for video_sent_gift_item_view is invalid. Received: ", tag));
      }
      case  LAYOUT_VIDEOSENTTEXTITEMVIEW: {
        if ("layout/video_sent_text_item_view_0".equals(tag)) {
          return new VideoSentTextItemViewBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for video_sent_text_item_view is invalid. Received: ", tag));
      }
      case  LAYOUT_VIDEOSKUITEM: {
        if ("layout/video_sku_item_0".equals(tag)) {
          return new VideoSkuItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for video_sku_item is invalid. Received: ", tag));
      }
      case  LAYOUT_VIDEOSTICKERITEM: {
        if ("layout/video_sticker_item_0".equals(tag)) {
          return new VideoStickerItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for video_sticker_item is invalid. Received: ", tag));
      }
      case  LAYOUT_VIDEOVIPSUBSCRIBEITEMVIEW: {
        if ("layout/video_vip_subscribe_item_view_0".equals(tag)) {
          return new VideoVipSubscribeItemViewBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for video_vip_subscribe_item_view is invalid. Received: ", tag));
      }
      case  LAYOUT_VIDEOWIDGETSFRAGMENT: {
        if ("layout/video_widgets_fragment_0".equals(tag)) {
          return new VideoWidgetsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for video_widgets_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWACTIVITYPAGE: {
        if ("layout/view_activity_page_0".equals(tag)) {
          return new ViewActivityPageBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_activity_page is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWALARM: {
        if ("layout/view_alarm_0".equals(tag)) {
          return new ViewAlarmBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_alarm is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWALBUM: {
        if ("layout/view_album_0".equals(tag)) {
          return new ViewAlbumBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_album is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWALBUMIMAGE: {
        if ("layout/view_album_image_0".equals(tag)) {
          return new ViewAlbumImageBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_album_image is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWALBUMITEM: {
        if ("layout/view_album_item_0".equals(tag)) {
          return new ViewAlbumItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_album_item is invalid. Received: ", tag));
      }
    }
    // Fallback for ids with no case here; getDataBinder routes only ids 201 to 250 to this method.
    return null;
  }

  /**
   * Handles the last block, internal ids 251 to 283, chosen when (id - 1) / 50 equals 5. It is the
   * only range method in which one layout accepts two tags and picks between two binding classes.
   */
  public final ViewDataBinding bindRange4(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Nearly all cases here accept one tag, like the other range methods; view_trumpet_queue below
    // is the one with two accepted tags.
    switch (layoutId) {
      // Example: view_album_video is internal id 251, and (251 - 1) / 50 = 5 makes it the first
      // case here.
      case  LAYOUT_VIEWALBUMVIDEO: {
        if ("layout/view_album_video_0".equals(tag)) {
          return new ViewAlbumVideoBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_album_video is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWBUYCOINS: {
        if ("layout/view_buy_coins_0".equals(tag)) {
          return new ViewBuyCoinsBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_buy_coins is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWCHATBAR: {
        if ("layout/view_chat_bar_0".equals(tag)) {
          // view_chat_bar yields ViewChatBarBinding2, and the three scene layouts below use the
          // same trailing-2 naming.
          return new ViewChatBarBinding2(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_chat_bar is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWCHATBARSCENEDISLIKED: {
        if ("layout/view_chat_bar_scene_disliked_0".equals(tag)) {
          return new ViewChatBarSceneDislikedBinding2(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_chat_bar_scene_disliked is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWCHATBARSCENELIKED: {
        if ("layout/view_chat_bar_scene_liked_0".equals(tag)) {
          return new ViewChatBarSceneLikedBinding2(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_chat_bar_scene_liked is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWCHATBARSCENENORELATION: {
        if ("layout/view_chat_bar_scene_no_relation_0".equals(tag)) {
          return new ViewChatBarSceneNoRelationBinding2(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_chat_bar_scene_no_relation is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWCITYGROUP: {
        if ("layout/view_city_group_0".equals(tag)) {
          return new ViewCityGroupBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_city_group is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWCOINSNUMBER: {
        if ("layout/view_coins_number_0".equals(tag)) {
          return new ViewCoinsNumberBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_coins_number is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWCOUNTDOWN: {
        if ("layout/view_count_down_0".equals(tag)) {
          return new ViewCountDownBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_count_down is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWDETAILVIDEO: {
        if ("layout/view_detail_video_0".equals(tag)) {
          return new ViewDetailVideoBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_detail_video is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWEMPTY: {
        if ("layout/view_empty_0".equals(tag)) {
          // view_empty yields ViewEmptyBinding2. LayoutEmptyDataBinding and
          // ViewLikeShipEmptyBinding are separate classes for other layouts.
          return new ViewEmptyBinding2(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_empty is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWIMAGEVIEW: {
        if ("layout/view_image_view_0".equals(tag)) {
          return new ViewImageViewBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_image_view is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWITEMCLOUDANCHOR: {
        if ("layout/view_item_cloud_anchor_0".equals(tag)) {
          return new ViewItemCloudAnchorBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_item_cloud_anchor is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWITEMDIALOGRECHARGE: {
        if ("layout/view_item_dialog_recharge_0".equals(tag)) {
          return new ViewItemDialogRechargeBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_item_dialog_recharge is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWITEMLIVEDIALOGRECHARGE: {
        if ("layout/view_item_live_dialog_recharge_0".equals(tag)) {
          return new ViewItemLiveDialogRechargeBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_item_live_dialog_recharge is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWLIKESHIPEMPTY: {
        if ("layout/view_like_ship_empty_0".equals(tag)) {
          return new ViewLikeShipEmptyBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_like_ship_empty is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWMESSAGESTICKER: {
        if ("layout/view_message_sticker_0".equals(tag)) {
          return new ViewMessageStickerBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_message_sticker is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWMGRMESSAGEITEM: {
        if ("layout/view_mgrmessage_item_0".equals(tag)) {
          return new ViewMgrmessageItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_mgrmessage_item is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWPAYHELP: {
        if ("layout/view_pay_help_0".equals(tag)) {
          return new ViewPayHelpBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_pay_help is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWRECEIVEDGIFTS: {
        if ("layout/view_received_gifts_0".equals(tag)) {
          return new ViewReceivedGiftsBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_received_gifts is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWRECYCLER: {
        if ("layout/view_recycler_0".equals(tag)) {
          return new ViewRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_recycler is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWSENDSTATE: {
        if ("layout/view_send_state_0".equals(tag)) {
          return new ViewSendStateBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_send_state is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWSMSCOUNTDOWN: {
        if ("layout/view_sms_count_down_0".equals(tag)) {
          return new ViewSmsCountDownBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_sms_count_down is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWTRANSLATIONSTATE: {
        if ("layout/view_translation_state_0".equals(tag)) {
          return new ViewTranslationStateBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_translation_state is invalid. Received: ", tag));
      }
      // view_trumpet_queue exists as two tag forms that share one R.layout id and one internal id.
      // The two tag strings differ only in their leading directory part, so the tag, not the id,
      // decides which binding class is built.
      case  LAYOUT_VIEWTRUMPETQUEUE: {
        // A view whose tag has the layout-tr prefix is built as ViewTrumpetQueueAltBinding. The
        // two strings cannot both match, so the order of these two checks does not change the
        // result.
        if ("layout-tr/view_trumpet_queue_0".equals(tag)) {
          return new ViewTrumpetQueueAltBinding(component, view);
        }
        // The plain prefix gives ViewTrumpetQueueBinding. Code expecting one class for this layout
        // must allow for both, since either may come back for the same layout id.
        if ("layout/view_trumpet_queue_0".equals(tag)) {
          return new ViewTrumpetQueueBinding(component, view);
        }
        // Reached only when the tag matches neither form.
        throw new IllegalArgumentException(StringUtils.format("The tag for view_trumpet_queue is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWUSERITEM: {
        if ("layout/view_user_item_0".equals(tag)) {
          return new ViewUserItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_user_item is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWUSERITEMHINT: {
        if ("layout/view_user_item_hint_0".equals(tag)) {
          return new ViewUserItemHintBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_user_item_hint is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWWINDOWS: {
        if ("layout/view_windows_0".equals(tag)) {
          // view_windows yields ViewWindowsBinding2, while item_windows gets ItemWindowsBinding;
          // they are two separate layouts.
          return new ViewWindowsBinding2(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for view_windows is invalid. Received: ", tag));
      }
      case  LAYOUT_VIPSUBNEWITEMLAYOUT: {
        if ("layout/vip_sub_new_item_layout_0".equals(tag)) {
          return new VipSubNewItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for vip_sub_new_item_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_VIPTOPPAGER: {
        if ("layout/vip_top_pager_0".equals(tag)) {
          return new VipTopPagerBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for vip_top_pager is invalid. Received: ", tag));
      }
      case  LAYOUT_WARNINGTIP: {
        if ("layout/warning_tip_0".equals(tag)) {
          return new WarningTipBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for warning_tip is invalid. Received: ", tag));
      }
      case  LAYOUT_WEBPAYMENTLAYOUT: {
        if ("layout/web_payment_layout_0".equals(tag)) {
          return new WebPaymentLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for web_payment_layout is invalid. Received: ", tag));
      }
      // webview_layout is last in alphabetical order and has the highest internal id, 283.
      case  LAYOUT_WEBVIEWLAYOUT: {
        if ("layout/webview_layout_0".equals(tag)) {
          return new WebviewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.format("The tag for webview_layout is invalid. Received: ", tag));
      }
    }
    // Fallback for ids with no case here; getDataBinder sends only ids 251 to 283, and no higher
    // internal id is defined.
    return null;
  }

  /**
   * Entry point for a single root view. The caller passes the R.layout id that was inflated. The
   * method turns it into an internal id, requires a tag, picks a block by (id - 1) / 50, and
   * returns a new binding. It returns null when the layout is not listed here, telling the caller
   * this mapper has no binding for it, and throws when the view has no tag or a tag for another
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for any id that was never put, such as a layout absent from the
    // static block, so the result is either a value from 1 to 283 or 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero skips all the work and falls through to the final return null; unknown layouts get no
    // tag check.
    if(localizedLayoutId > 0) {
      // The root view's tag is the only check that the view really came from the expected layout;
      // the id alone cannot tell the two view_trumpet_queue forms apart.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises a plain RuntimeException, while a wrong tag raises
        // IllegalArgumentException, so code that catches one of the two will not catch the other.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50 ids.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Block 0 covers internal ids 1 to 50 and is switched inline here instead of in a separate
      // method. Example: activity_home is id 12, (12 - 1) / 50 = 0, so it is matched in the switch
      // below.
      if (methodIndex == 0) {
        // Each case has the same shape as in the range methods: compare the tag, build the
        // binding, or throw.
        switch(localizedLayoutId) {
          // First layout in alphabetical order, internal id 1. Every call builds a new binding
          // object; nothing is cached.
          case  LAYOUT_ACTIVITYABOUTUS: {
            if ("layout/activity_about_us_0".equals(tag)) {
              return new ActivityAboutUsBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_about_us is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYACTIVITYPAGE: {
            if ("layout/activity_activity_page_0".equals(tag)) {
              return new ActivityActivityPageBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_activity_page is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYBASEFRAGMENT: {
            if ("layout/activity_base_fragment_0".equals(tag)) {
              // activity_base_fragment yields ActivityBaseFragmentBinding2, with a trailing 2 in
              // the class name.
              return new ActivityBaseFragmentBinding2(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_base_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYBINDPHONE: {
            if ("layout/activity_bind_phone_0".equals(tag)) {
              return new ActivityBindPhoneBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_bind_phone is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYBINDPHONETRANSPARENT: {
            if ("layout/activity_bind_phone_transparent_0".equals(tag)) {
              return new ActivityBindPhoneTransparentBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_bind_phone_transparent is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYBUYCOINS: {
            if ("layout/activity_buy_coins_0".equals(tag)) {
              return new ActivityBuyCoinsBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_buy_coins is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYCONTACTUS: {
            if ("layout/activity_contact_us_0".equals(tag)) {
              return new ActivityContactUsBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_contact_us is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYDISPLAYPICTURE: {
            if ("layout/activity_display_picture_0".equals(tag)) {
              // activity_display_picture is bound to ImageBinding. FragmentImageBinding, built in
              // bindRange1, belongs to fragment_image instead.
              return new ImageBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_display_picture is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYGUDIEVIDEO: {
            if ("layout/activity_gudie_video_0".equals(tag)) {
              // activity_gudie_video, spelled as the resource is, is bound to VideoViewBinding.
              return new VideoViewBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_gudie_video is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYGUIDE: {
            if ("layout/activity_guide_0".equals(tag)) {
              return new ActivityGuideBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_guide is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYGUIDERECHARGE: {
            if ("layout/activity_guide_recharge_0".equals(tag)) {
              return new ActivityGuideRechargeBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_guide_recharge is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYHOME: {
            if ("layout/activity_home_0".equals(tag)) {
              return new ActivityHomeBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_home is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYLANGUAGEEDIT: {
            if ("layout/activity_language_edit_0".equals(tag)) {
              // activity_language_edit is bound to ToolbarGroupBinding, whose name does not follow
              // the layout's.
              return new ToolbarGroupBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_language_edit is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYLIST: {
            if ("layout/activity_list_0".equals(tag)) {
              return new ActivityListBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_list is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYLIVE: {
            if ("layout/activity_live_0".equals(tag)) {
              return new ActivityLiveBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_live is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYLOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
              return new ActivityLoginBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_login is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYMESSAGECHAT: {
            if ("layout/activity_message_chat_0".equals(tag)) {
              // activity_message_chat is bound to ChatContentBinding, while
              // fragment_message_content in bindRange1 gets MessageChatBinding, so the two
              // similarly named classes belong to different layouts.
              return new ChatContentBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_message_chat is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYNEWVIPSUB: {
            if ("layout/activity_new_vip_sub_0".equals(tag)) {
              return new ActivityNewVipSubBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_new_vip_sub is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYPAYMENTHISTORY: {
            if ("layout/activity_payment_history_0".equals(tag)) {
              return new ActivityPaymentHistoryBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_payment_history is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYRESULTPAGE: {
            if ("layout/activity_result_page_0".equals(tag)) {
              return new ActivityResultPageBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_result_page is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYSELECTCITIES: {
            if ("layout/activity_select_cities_0".equals(tag)) {
              return new ActivitySelectCitiesBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_select_cities is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYSELECTCOUNTRY: {
            if ("layout/activity_select_country_0".equals(tag)) {
              return new ActivitySelectCountryBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_select_country is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYSETTING: {
            if ("layout/activity_setting_0".equals(tag)) {
              return new ActivitySettingBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_setting is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYSPLASH: {
            if ("layout/activity_splash_0".equals(tag)) {
              return new ActivitySplashBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_splash is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYTEXTEDIT: {
            if ("layout/activity_text_edit_0".equals(tag)) {
              return new ActivityTextEditBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_text_edit is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYUPILAYOUT: {
            if ("layout/activity_upi_layout_0".equals(tag)) {
              // activity_upi_layout is bound to BillingProgressBinding. The UPI-named classes
              // UpiItemSelectLayoutBinding and UpiPayFragmentBinding belong to other layouts, in
              // bindRange3.
              return new BillingProgressBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_upi_layout is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYVIDEOHISTORY: {
            if ("layout/activity_video_history_0".equals(tag)) {
              // activity_video_history yields ActivityVideoHistoryBinding2, while
              // fragment_video_history gets FragmentVideoHistoryBinding without the suffix.
              return new ActivityVideoHistoryBinding2(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_video_history is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYVIDEOPHOTO: {
            if ("layout/activity_video_photo_0".equals(tag)) {
              return new ActivityVideoPhotoBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_video_photo is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYVIEWPAGER: {
            if ("layout/activity_viewpager_0".equals(tag)) {
              return new ActivityViewpagerBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for activity_viewpager is invalid. Received: ", tag));
          }
          case  LAYOUT_ANCHORONLINELAYOUT: {
            if ("layout/anchor_online_layout_0".equals(tag)) {
              // anchor_online_layout is bound to MatchPageBinding, whose name does not follow the
              // layout's.
              return new MatchPageBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for anchor_online_layout is invalid. Received: ", tag));
          }
          case  LAYOUT_BEAUTYLAYOUT: {
            if ("layout/beauty_layout_0".equals(tag)) {
              return new BeautyLayoutBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for beauty_layout is invalid. Received: ", tag));
          }
          case  LAYOUT_CAMERALAYOUT: {
            if ("layout/camera_layout_0".equals(tag)) {
              return new CameraLayoutBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for camera_layout is invalid. Received: ", tag));
          }
          case  LAYOUT_CAMERAPREVIEWLAYOUT: {
            if ("layout/camera_preview_layout_0".equals(tag)) {
              return new CameraPreviewLayoutBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for camera_preview_layout is invalid. Received: ", tag));
          }
          case  LAYOUT_CARDGUIDELAYOUT: {
            if ("layout/card_guide_layout_0".equals(tag)) {
              return new CardGuideLayoutBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for card_guide_layout is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMRECEIVERCHATINVITE: {
            if ("layout/chat_item_receiver_chat_invite_0".equals(tag)) {
              return new ChatItemReceiverChatInviteBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_receiver_chat_invite is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMRECEIVERDEMANDGIFT: {
            if ("layout/chat_item_receiver_demand_gift_0".equals(tag)) {
              return new ChatItemReceiverDemandGiftBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_receiver_demand_gift is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMRECEIVERGIFT: {
            if ("layout/chat_item_receiver_gift_0".equals(tag)) {
              return new ChatItemReceiverGiftBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_receiver_gift is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMRECEIVERMANAGER: {
            if ("layout/chat_item_receiver_manager_0".equals(tag)) {
              return new ChatItemReceiverManagerBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_receiver_manager is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMRECEIVERMATCHTEXT: {
            if ("layout/chat_item_receiver_match_text_0".equals(tag)) {
              // chat_item_receiver_match_text is bound to ChatBubbleReceiverBinding.
              return new ChatBubbleReceiverBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_receiver_match_text is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMRECEIVERPICTURE: {
            if ("layout/chat_item_receiver_picture_0".equals(tag)) {
              return new ChatItemReceiverPictureBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_receiver_picture is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMRECEIVERSTICKER: {
            if ("layout/chat_item_receiver_sticker_0".equals(tag)) {
              return new ChatItemReceiverStickerBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_receiver_sticker is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMRECEIVERSTORYQA: {
            if ("layout/chat_item_receiver_story_qa_0".equals(tag)) {
              // chat_item_receiver_story_qa is bound to ChatItemReceiverWelriVelBinding, whose
              // name does not follow the layout's.
              return new ChatItemReceiverWelriVelBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_receiver_story_qa is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMRECEIVERTEXT: {
            if ("layout/chat_item_receiver_text_0".equals(tag)) {
              // chat_item_receiver_text is bound to ChatReceiverBinding, while the sending side,
              // chat_item_send_text, gets ChatItemSendTextBinding.
              return new ChatReceiverBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_receiver_text is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMRECEIVERVIDEO: {
            if ("layout/chat_item_receiver_video_0".equals(tag)) {
              return new ChatItemReceiverVideoBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_receiver_video is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMRECEIVERVIDEOCALL: {
            if ("layout/chat_item_receiver_video_call_0".equals(tag)) {
              return new ChatItemReceiverVideoCallBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_receiver_video_call is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMRECEIVERVOICE: {
            if ("layout/chat_item_receiver_voice_0".equals(tag)) {
              return new ChatItemReceiverVoiceBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_receiver_voice is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMSENDCHATINVITE: {
            if ("layout/chat_item_send_chat_invite_0".equals(tag)) {
              return new ChatItemSendChatInviteBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_send_chat_invite is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMSENDDEMANDGIFT: {
            if ("layout/chat_item_send_demand_gift_0".equals(tag)) {
              return new ChatItemSendDemandGiftBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_send_demand_gift is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMSENDGIFT: {
            if ("layout/chat_item_send_gift_0".equals(tag)) {
              return new ChatItemSendGiftBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_send_gift is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMSENDPICTURE: {
            if ("layout/chat_item_send_picture_0".equals(tag)) {
              return new ChatItemSendPictureBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_send_picture is invalid. Received: ", tag));
          }
        }
        // Reached only for an id from 1 to 50 without a case above; with the current ids each of
        // those fifty has one, so this is a fallback.
        return null;
      }
      // Block 1 covers internal ids 51 to 100 and is also switched inline. Example: dialog_base is
      // id 64, and (64 - 1) / 50 = 1.
      if (methodIndex == 1) {
        // Second inline switch; its labels are ids 51 to 100 only.
        switch(localizedLayoutId) {
          // Internal id 51, the first case of block 1.
          case  LAYOUT_CHATITEMSENDSTICKER: {
            if ("layout/chat_item_send_sticker_0".equals(tag)) {
              return new ChatItemSendStickerBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_send_sticker is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMSENDTEXT: {
            if ("layout/chat_item_send_text_0".equals(tag)) {
              return new ChatItemSendTextBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_send_text is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMSENDVIDEO: {
            if ("layout/chat_item_send_video_0".equals(tag)) {
              return new ChatItemSendVideoBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_send_video is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMSENDVIDEOCALL: {
            if ("layout/chat_item_send_video_call_0".equals(tag)) {
              return new ChatItemSendVideoCallBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_send_video_call is invalid. Received: ", tag));
          }
          case  LAYOUT_CHATITEMSENDVOICE: {
            if ("layout/chat_item_send_voice_0".equals(tag)) {
              return new ChatItemSendVoiceBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for chat_item_send_voice is invalid. Received: ", tag));
          }
          case  LAYOUT_CONSUMEFREEMESSAGEREMAINDIALOG: {
            if ("layout/consume_free_message_remain_dialog_0".equals(tag)) {
              return new ConsumeFreeMessageRemainDialogBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for consume_free_message_remain_dialog is invalid. Received: ", tag));
          }
          case  LAYOUT_CONSUMEFREEMESSAGEREMAINITEM: {
            if ("layout/consume_free_message_remain_item_0".equals(tag)) {
              return new ConsumeFreeMessageRemainItemBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for consume_free_message_remain_item is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMTOOLBARVIEW: {
            if ("layout/custom_toolbar_view_0".equals(tag)) {
              return new CustomToolbarViewBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for custom_toolbar_view is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGACCOUNTINFO: {
            if ("layout/dialog_account_info_0".equals(tag)) {
              return new DialogAccountInfoBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_account_info is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGACCOUNTLOGIN: {
            if ("layout/dialog_account_login_0".equals(tag)) {
              return new DialogAccountLoginBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_account_login is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGACTIVITYMESSAGE: {
            if ("layout/dialog_activity_message_0".equals(tag)) {
              return new DialogActivityMessageBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_activity_message is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGANCHORBOTTOM: {
            if ("layout/dialog_anchor_bottom_0".equals(tag)) {
              return new DialogAnchorBottomBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_anchor_bottom is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGBALANCENOTENOUGH: {
            if ("layout/dialog_balance_not_enough_0".equals(tag)) {
              return new DialogBalanceNotEnoughBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_balance_not_enough is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGBASE: {
            if ("layout/dialog_base_0".equals(tag)) {
              return new DialogBaseBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_base is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGBILLINGPROGRESS: {
            if ("layout/dialog_billing_progress_0".equals(tag)) {
              return new DialogBillingProgressBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_billing_progress is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGBLOCK: {
            if ("layout/dialog_block_0".equals(tag)) {
              // dialog_block yields DialogBlockBinding2, while dialog_unblock in bindRange1 gets
              // DialogUnblockBinding without the suffix.
              return new DialogBlockBinding2(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_block is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGBOTTOM: {
            if ("layout/dialog_bottom_0".equals(tag)) {
              return new DialogBottomBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_bottom is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGBTNLAYOUT: {
            if ("layout/dialog_btn_layout_0".equals(tag)) {
              return new DialogBtnLayoutBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_btn_layout is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGCAMERAPERMISSION: {
            if ("layout/dialog_camera_permission_0".equals(tag)) {
              return new DialogCameraPermissionBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_camera_permission is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGCHOOSEPAYMENTRESULT: {
            if ("layout/dialog_choose_payment_result_0".equals(tag)) {
              return new DialogChoosePaymentResultBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_choose_payment_result is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGCLOUDANCHORS: {
            if ("layout/dialog_cloud_anchors_0".equals(tag)) {
              // dialog_cloud_anchors yields DialogCloudAnchorsBinding2.
              return new DialogCloudAnchorsBinding2(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_cloud_anchors is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGCONISNOTENOUGH: {
            if ("layout/dialog_conis_not_enough_0".equals(tag)) {
              return new DialogConisNotEnoughBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_conis_not_enough is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGCONNECTIONCONFLICT: {
            if ("layout/dialog_connection_conflict_0".equals(tag)) {
              return new DialogConnectionConflictBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_connection_conflict is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGCOUNTDOWN: {
            if ("layout/dialog_count_down_0".equals(tag)) {
              return new DialogCountDownBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_count_down is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGEDITEXIT: {
            if ("layout/dialog_edit_exit_0".equals(tag)) {
              return new DialogEditExitBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_edit_exit is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGFACEBOOKMIGRATE: {
            if ("layout/dialog_facebook_migrate_0".equals(tag)) {
              return new DialogFacebookMigrateBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_facebook_migrate is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGLEARNMORE: {
            if ("layout/dialog_learn_more_0".equals(tag)) {
              return new DialogLearnMoreBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_learn_more is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGLIKE: {
            if ("layout/dialog_like_0".equals(tag)) {
              return new DialogLikeBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_like is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGLIVERECHARGE: {
            if ("layout/dialog_live_recharge_0".equals(tag)) {
              return new DialogLiveRechargeBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_live_recharge is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGLOGINREMINDER: {
            if ("layout/dialog_login_reminder_0".equals(tag)) {
              return new DialogLoginReminderBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_login_reminder is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGLOGOUTREMINDER: {
            if ("layout/dialog_logout_reminder_0".equals(tag)) {
              return new DialogLogoutReminderBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_logout_reminder is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGMANAGERMESSAGEFAIL: {
            if ("layout/dialog_manager_message_fail_0".equals(tag)) {
              return new DialogManagerMessageFailBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_manager_message_fail is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGMANAGERMESSAGESUCCESS: {
            if ("layout/dialog_manager_message_success_0".equals(tag)) {
              return new DialogManagerMessageSuccessBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_manager_message_success is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGMIGRATESUCCESS: {
            if ("layout/dialog_migrate_success_0".equals(tag)) {
              return new DialogMigrateSuccessBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_migrate_success is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGPAYMENTPENDING: {
            if ("layout/dialog_payment_pending_0".equals(tag)) {
              return new DialogPaymentPendingBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_payment_pending is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGPAYMENTSUCCESS: {
            if ("layout/dialog_payment_success_0".equals(tag)) {
              return new DialogPaymentSuccessBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_payment_success is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGPERMISSIONREQUIREMENT: {
            if ("layout/dialog_permission_requirement_0".equals(tag)) {
              return new DialogPermissionRequirementBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_permission_requirement is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGPRIVATECHAT: {
            if ("layout/dialog_private_chat_0".equals(tag)) {
              return new DialogPrivateChatBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_private_chat is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGPRIVATECHATREJECT: {
            if ("layout/dialog_private_chat_reject_0".equals(tag)) {
              return new DialogPrivateChatRejectBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_private_chat_reject is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGPROGRESS: {
            if ("layout/dialog_progress_0".equals(tag)) {
              return new DialogProgressBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_progress is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGRECHARGE: {
            if ("layout/dialog_recharge_0".equals(tag)) {
              return new DialogRechargeBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_recharge is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGRECHARGECOINS: {
            if ("layout/dialog_recharge_coins_0".equals(tag)) {
              // dialog_recharge_coins yields DialogRechargeCoinsBinding2, a different class from
              // the DialogRechargeBinding built one case above.
              return new DialogRechargeCoinsBinding2(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_recharge_coins is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGREMINDER: {
            if ("layout/dialog_reminder_0".equals(tag)) {
              return new DialogReminderBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_reminder is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGREMINDERWHITE: {
            if ("layout/dialog_reminder_white_0".equals(tag)) {
              return new DialogReminderWhiteBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_reminder_white is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGREPORT: {
            if ("layout/dialog_report_0".equals(tag)) {
              return new DialogReportBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_report is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGRETRY: {
            if ("layout/dialog_retry_0".equals(tag)) {
              return new DialogRetryBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_retry is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGREWARDSMSRULE: {
            if ("layout/dialog_reward_sms_rule_0".equals(tag)) {
              // dialog_reward_sms_rule yields DialogRewardSmsRuleBinding2.
              return new DialogRewardSmsRuleBinding2(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_reward_sms_rule is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGSHARE: {
            if ("layout/dialog_share_0".equals(tag)) {
              return new DialogShareBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_share is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGSIMPLE: {
            if ("layout/dialog_simple_0".equals(tag)) {
              return new DialogSimpleBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_simple is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGSKIP: {
            if ("layout/dialog_skip_0".equals(tag)) {
              return new DialogSkipBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.format("The tag for dialog_skip is invalid. Received: ", tag));
          }
        }
        // As in block 0, each id from 51 to 100 has a case above, so this return is only a
        // fallback.
        return null;
      }
      // Ids 101 to 150 go to bindRange1. The internal id is passed on, not the R.layout id,
      // because the range methods switch on the internal constants. The tag read above is passed
      // as well, so the view's tag is fetched only once.
      if (methodIndex == 2) {
        return bindRange1(component, view, localizedLayoutId, tag);
      }
      // Ids 151 to 200 go to bindRange2.
      if (methodIndex == 3) {
        return bindRange2(component, view, localizedLayoutId, tag);
      }
      // Ids 201 to 250 go to bindRange3.
      if (methodIndex == 4) {
        return bindRange3(component, view, localizedLayoutId, tag);
      }
      // Ids 251 to 283 go to bindRange4. No branch exists for a higher index, so an internal id of
      // 301 or more would reach the final return null.
      if (methodIndex == 5) {
        return bindRange4(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP, and for a block index that has
    // no branch.
    return null;
  }

  /**
   * Variant for a layout whose root is given as several views. It rejects an empty array and, for
   * a listed layout, still requires a tag on the first view. It has no case for any layout, so
   * each path returns null or throws, and none of the layouts here is bound through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning before the lookup stops views[0] below from being read on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; 0 means the layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never examined.
      final Object tag = views[0].getTag();
      // Same RuntimeException as the single-view path, so a listed layout whose first view has no
      // tag fails here too.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for listed layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup: turns a tag string such as "layout/activity_home_0" into the R.layout id of
   * activity_home. Zero stands for an unknown tag, matching how getDataBinder treats an internal
   * id of 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without a map lookup.
    if (tag == null) {
      return 0;
    }
    // Reading LayoutTagMap here triggers its static initialiser on first use, so the tag map is
    // built only if a tag lookup is ever made.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // The null check must come before unboxing; returning tmpVal directly for an unknown tag would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Lists other mappers the framework should also consult. The one entry is the mapper from the
   * data-binding library's baseAdapters package. A new list and a new mapper instance are built on
   * each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> consumer = new ArrayList<>(1);
    // Nothing here caches this instance; each call creates a fresh one.
    consumer.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return consumer;
  }

  /**
   * Maps tag strings to R.layout ids. Keeping the map in a nested class means it is built only
   * when getLayoutId first touches it. Each key is the exact string that the matching case in
   * getDataBinder or a bindRange method compares against, so a tag changed in one place must be
   * changed in both.
   */
  public static class LayoutTagMap {
    /**
     * 284 keys in total: 283 layouts plus the second tag form of view_trumpet_queue. In this class
     * nothing writes to the map after the static block.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(284);

    static {
      // Keys follow the same alphabetical order as the internal ids, which makes a missing or
      // extra entry easy to spot against INTERNAL_LAYOUT_ID_LOOKUP.
      tagToLayoutId.put("layout/activity_about_us_0", R.layout.activity_about_us);
      tagToLayoutId.put("layout/activity_activity_page_0", R.layout.activity_activity_page);
      tagToLayoutId.put("layout/activity_base_fragment_0", R.layout.activity_base_fragment);
      tagToLayoutId.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      tagToLayoutId.put("layout/activity_bind_phone_transparent_0", R.layout.activity_bind_phone_transparent);
      tagToLayoutId.put("layout/activity_buy_coins_0", R.layout.activity_buy_coins);
      tagToLayoutId.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      tagToLayoutId.put("layout/activity_display_picture_0", R.layout.activity_display_picture);
      tagToLayoutId.put("layout/activity_gudie_video_0", R.layout.activity_gudie_video);
      tagToLayoutId.put("layout/activity_guide_0", R.layout.activity_guide);
      tagToLayoutId.put("layout/activity_guide_recharge_0", R.layout.activity_guide_recharge);
      tagToLayoutId.put("layout/activity_home_0", R.layout.activity_home);
      tagToLayoutId.put("layout/activity_language_edit_0", R.layout.activity_language_edit);
      tagToLayoutId.put("layout/activity_list_0", R.layout.activity_list);
      tagToLayoutId.put("layout/activity_live_0", R.layout.activity_live);
      tagToLayoutId.put("layout/activity_login_0", R.layout.activity_login);
      tagToLayoutId.put("layout/activity_message_chat_0", R.layout.activity_message_chat);
      tagToLayoutId.put("layout/activity_new_vip_sub_0", R.layout.activity_new_vip_sub);
      tagToLayoutId.put("layout/activity_payment_history_0", R.layout.activity_payment_history);
      tagToLayoutId.put("layout/activity_result_page_0", R.layout.activity_result_page);
      tagToLayoutId.put("layout/activity_select_cities_0", R.layout.activity_select_cities);
      tagToLayoutId.put("layout/activity_select_country_0", R.layout.activity_select_country);
      tagToLayoutId.put("layout/activity_setting_0", R.layout.activity_setting);
      tagToLayoutId.put("layout/activity_splash_0", R.layout.activity_splash);
      tagToLayoutId.put("layout/activity_text_edit_0", R.layout.activity_text_edit);
      tagToLayoutId.put("layout/activity_upi_layout_0", R.layout.activity_upi_layout);
      tagToLayoutId.put("layout/activity_video_history_0", R.layout.activity_video_history);
      tagToLayoutId.put("layout/activity_video_photo_0", R.layout.activity_video_photo);
      tagToLayoutId.put("layout/activity_viewpager_0", R.layout.activity_viewpager);
      tagToLayoutId.put("layout/anchor_online_layout_0", R.layout.anchor_online_layout);
      tagToLayoutId.put("layout/beauty_layout_0", R.layout.beauty_layout);
      tagToLayoutId.put("layout/camera_layout_0", R.layout.camera_layout);
      tagToLayoutId.put("layout/camera_preview_layout_0", R.layout.camera_preview_layout);
      tagToLayoutId.put("layout/card_guide_layout_0", R.layout.card_guide_layout);
      tagToLayoutId.put("layout/chat_item_receiver_chat_invite_0", R.layout.chat_item_receiver_chat_invite);
      tagToLayoutId.put("layout/chat_item_receiver_demand_gift_0", R.layout.chat_item_receiver_demand_gift);
      tagToLayoutId.put("layout/chat_item_receiver_gift_0", R.layout.chat_item_receiver_gift);
      tagToLayoutId.put("layout/chat_item_receiver_manager_0", R.layout.chat_item_receiver_manager);
      tagToLayoutId.put("layout/chat_item_receiver_match_text_0", R.layout.chat_item_receiver_match_text);
      tagToLayoutId.put("layout/chat_item_receiver_picture_0", R.layout.chat_item_receiver_picture);
      tagToLayoutId.put("layout/chat_item_receiver_sticker_0", R.layout.chat_item_receiver_sticker);
      tagToLayoutId.put("layout/chat_item_receiver_story_qa_0", R.layout.chat_item_receiver_story_qa);
      tagToLayoutId.put("layout/chat_item_receiver_text_0", R.layout.chat_item_receiver_text);
      tagToLayoutId.put("layout/chat_item_receiver_video_0", R.layout.chat_item_receiver_video);
      tagToLayoutId.put("layout/chat_item_receiver_video_call_0", R.layout.chat_item_receiver_video_call);
      tagToLayoutId.put("layout/chat_item_receiver_voice_0", R.layout.chat_item_receiver_voice);
      tagToLayoutId.put("layout/chat_item_send_chat_invite_0", R.layout.chat_item_send_chat_invite);
      tagToLayoutId.put("layout/chat_item_send_demand_gift_0", R.layout.chat_item_send_demand_gift);
      tagToLayoutId.put("layout/chat_item_send_gift_0", R.layout.chat_item_send_gift);
      tagToLayoutId.put("layout/chat_item_send_picture_0", R.layout.chat_item_send_picture);
      tagToLayoutId.put("layout/chat_item_send_sticker_0", R.layout.chat_item_send_sticker);
      tagToLayoutId.put("layout/chat_item_send_text_0", R.layout.chat_item_send_text);
      tagToLayoutId.put("layout/chat_item_send_video_0", R.layout.chat_item_send_video);
      tagToLayoutId.put("layout/chat_item_send_video_call_0", R.layout.chat_item_send_video_call);
      tagToLayoutId.put("layout/chat_item_send_voice_0", R.layout.chat_item_send_voice);
      tagToLayoutId.put("layout/consume_free_message_remain_dialog_0", R.layout.consume_free_message_remain_dialog);
      tagToLayoutId.put("layout/consume_free_message_remain_item_0", R.layout.consume_free_message_remain_item);
      tagToLayoutId.put("layout/custom_toolbar_view_0", R.layout.custom_toolbar_view);
      tagToLayoutId.put("layout/dialog_account_info_0", R.layout.dialog_account_info);
      tagToLayoutId.put("layout/dialog_account_login_0", R.layout.dialog_account_login);
      tagToLayoutId.put("layout/dialog_activity_message_0", R.layout.dialog_activity_message);
      tagToLayoutId.put("layout/dialog_anchor_bottom_0", R.layout.dialog_anchor_bottom);
      tagToLayoutId.put("layout/dialog_balance_not_enough_0", R.layout.dialog_balance_not_enough);
      tagToLayoutId.put("layout/dialog_base_0", R.layout.dialog_base);
      tagToLayoutId.put("layout/dialog_billing_progress_0", R.layout.dialog_billing_progress);
      tagToLayoutId.put("layout/dialog_block_0", R.layout.dialog_block);
      tagToLayoutId.put("layout/dialog_bottom_0", R.layout.dialog_bottom);
      tagToLayoutId.put("layout/dialog_btn_layout_0", R.layout.dialog_btn_layout);
      tagToLayoutId.put("layout/dialog_camera_permission_0", R.layout.dialog_camera_permission);
      tagToLayoutId.put("layout/dialog_choose_payment_result_0", R.layout.dialog_choose_payment_result);
      tagToLayoutId.put("layout/dialog_cloud_anchors_0", R.layout.dialog_cloud_anchors);
      tagToLayoutId.put("layout/dialog_conis_not_enough_0", R.layout.dialog_conis_not_enough);
      tagToLayoutId.put("layout/dialog_connection_conflict_0", R.layout.dialog_connection_conflict);
      tagToLayoutId.put("layout/dialog_count_down_0", R.layout.dialog_count_down);
      tagToLayoutId.put("layout/dialog_edit_exit_0", R.layout.dialog_edit_exit);
      tagToLayoutId.put("layout/dialog_facebook_migrate_0", R.layout.dialog_facebook_migrate);
      tagToLayoutId.put("layout/dialog_learn_more_0", R.layout.dialog_learn_more);
      tagToLayoutId.put("layout/dialog_like_0", R.layout.dialog_like);
      tagToLayoutId.put("layout/dialog_live_recharge_0", R.layout.dialog_live_recharge);
      tagToLayoutId.put("layout/dialog_login_reminder_0", R.layout.dialog_login_reminder);
      tagToLayoutId.put("layout/dialog_logout_reminder_0", R.layout.dialog_logout_reminder);
      tagToLayoutId.put("layout/dialog_manager_message_fail_0", R.layout.dialog_manager_message_fail);
      tagToLayoutId.put("layout/dialog_manager_message_success_0", R.layout.dialog_manager_message_success);
      tagToLayoutId.put("layout/dialog_migrate_success_0", R.layout.dialog_migrate_success);
      tagToLayoutId.put("layout/dialog_payment_pending_0", R.layout.dialog_payment_pending);
      tagToLayoutId.put("layout/dialog_payment_success_0", R.layout.dialog_payment_success);
      tagToLayoutId.put("layout/dialog_permission_requirement_0", R.layout.dialog_permission_requirement);
      tagToLayoutId.put("layout/dialog_private_chat_0", R.layout.dialog_private_chat);
      tagToLayoutId.put("layout/dialog_private_chat_reject_0", R.layout.dialog_private_chat_reject);
      tagToLayoutId.put("layout/dialog_progress_0", R.layout.dialog_progress);
      tagToLayoutId.put("layout/dialog_recharge_0", R.layout.dialog_recharge);
      tagToLayoutId.put("layout/dialog_recharge_coins_0", R.layout.dialog_recharge_coins);
      tagToLayoutId.put("layout/dialog_reminder_0", R.layout.dialog_reminder);
      tagToLayoutId.put("layout/dialog_reminder_white_0", R.layout.dialog_reminder_white);
      tagToLayoutId.put("layout/dialog_report_0", R.layout.dialog_report);
      tagToLayoutId.put("layout/dialog_retry_0", R.layout.dialog_retry);
      tagToLayoutId.put("layout/dialog_reward_sms_rule_0", R.layout.dialog_reward_sms_rule);
      tagToLayoutId.put("layout/dialog_share_0", R.layout.dialog_share);
      tagToLayoutId.put("layout/dialog_simple_0", R.layout.dialog_simple);
      tagToLayoutId.put("layout/dialog_skip_0", R.layout.dialog_skip);
      tagToLayoutId.put("layout/dialog_star_info_0", R.layout.dialog_star_info);
      tagToLayoutId.put("layout/dialog_story_line_question_0", R.layout.dialog_story_line_question);
      tagToLayoutId.put("layout/dialog_tip_create_account_0", R.layout.dialog_tip_create_account);
      tagToLayoutId.put("layout/dialog_unblock_0", R.layout.dialog_unblock);
      tagToLayoutId.put("layout/dialog_verify_0", R.layout.dialog_verify);
      tagToLayoutId.put("layout/dialog_video_chat_close_0", R.layout.dialog_video_chat_close);
      tagToLayoutId.put("layout/dialog_video_insufficient_0", R.layout.dialog_video_insufficient);
      tagToLayoutId.put("layout/dialog_video_vip_subscribe_0", R.layout.dialog_video_vip_subscribe);
      tagToLayoutId.put("layout/dialog_video_vip_subscribe_success_0", R.layout.dialog_video_vip_subscribe_success);
      tagToLayoutId.put("layout/dialog_vip_gift_0", R.layout.dialog_vip_gift);
      tagToLayoutId.put("layout/dialog_wait_mode_0", R.layout.dialog_wait_mode);
      tagToLayoutId.put("layout/discover_layout_0", R.layout.discover_layout);
      tagToLayoutId.put("layout/fix_image_item_0", R.layout.fix_image_item);
      tagToLayoutId.put("layout/fragment_activity_container_0", R.layout.fragment_activity_container);
      tagToLayoutId.put("layout/fragment_add_reply_dialog_0", R.layout.fragment_add_reply_dialog);
      tagToLayoutId.put("layout/fragment_anchor_video_0", R.layout.fragment_anchor_video);
      tagToLayoutId.put("layout/fragment_anchor_wait_mode_layout_0", R.layout.fragment_anchor_wait_mode_layout);
      tagToLayoutId.put("layout/fragment_connecting_0", R.layout.fragment_connecting);
      tagToLayoutId.put("layout/fragment_conversation_list_0", R.layout.fragment_conversation_list);
      tagToLayoutId.put("layout/fragment_edit_reply_dialog_0", R.layout.fragment_edit_reply_dialog);
      tagToLayoutId.put("layout/fragment_fake_ring_connecting_0", R.layout.fragment_fake_ring_connecting);
      tagToLayoutId.put("layout/fragment_gift_0", R.layout.fragment_gift);
      tagToLayoutId.put("layout/fragment_illegal_name_0", R.layout.fragment_illegal_name);
      tagToLayoutId.put("layout/fragment_image_0", R.layout.fragment_image);
      tagToLayoutId.put("layout/fragment_like_0", R.layout.fragment_like);
      tagToLayoutId.put("layout/fragment_live_0", R.layout.fragment_live);
      tagToLayoutId.put("layout/fragment_maintanance_dialog_0", R.layout.fragment_maintanance_dialog);
      tagToLayoutId.put("layout/fragment_maintanance_prepare_dialog_0", R.layout.fragment_maintanance_prepare_dialog);
      tagToLayoutId.put("layout/fragment_message_anchor_0", R.layout.fragment_message_anchor);
      tagToLayoutId.put("layout/fragment_message_content_0", R.layout.fragment_message_content);
      tagToLayoutId.put("layout/fragment_messages_0", R.layout.fragment_messages);
      tagToLayoutId.put("layout/fragment_near_by_0", R.layout.fragment_near_by);
      tagToLayoutId.put("layout/fragment_permission_dialog_0", R.layout.fragment_permission_dialog);
      tagToLayoutId.put("layout/fragment_phone_bind_dialog_0", R.layout.fragment_phone_bind_dialog);
      tagToLayoutId.put("layout/fragment_sensitive_dialog_0", R.layout.fragment_sensitive_dialog);
      tagToLayoutId.put("layout/fragment_show_0", R.layout.fragment_show);
      tagToLayoutId.put("layout/fragment_sticker_0", R.layout.fragment_sticker);
      tagToLayoutId.put("layout/fragment_term_of_service_dialog_0", R.layout.fragment_term_of_service_dialog);
      tagToLayoutId.put("layout/fragment_unlock_message_0", R.layout.fragment_unlock_message);
      tagToLayoutId.put("layout/fragment_user_detail_0", R.layout.fragment_user_detail);
      tagToLayoutId.put("layout/fragment_user_edit_0", R.layout.fragment_user_edit);
      tagToLayoutId.put("layout/fragment_video_history_0", R.layout.fragment_video_history);
      tagToLayoutId.put("layout/fragment_viewpager_0", R.layout.fragment_viewpager);
      tagToLayoutId.put("layout/fragment_waiting_0", R.layout.fragment_waiting);
      tagToLayoutId.put("layout/free_invite_message_item_0", R.layout.free_invite_message_item);
      tagToLayoutId.put("layout/image_crop_layout_0", R.layout.image_crop_layout);
      tagToLayoutId.put("layout/invoke_item_layout_0", R.layout.invoke_item_layout);
      tagToLayoutId.put("layout/item_about_us_view_0", R.layout.item_about_us_view);
      tagToLayoutId.put("layout/item_all_history_0", R.layout.item_all_history);
      tagToLayoutId.put("layout/item_blocked_user_0", R.layout.item_blocked_user);
      tagToLayoutId.put("layout/item_chat_anchor_footer_0", R.layout.item_chat_anchor_footer);
      tagToLayoutId.put("layout/item_chat_footer_0", R.layout.item_chat_footer);
      tagToLayoutId.put("layout/item_chat_header_0", R.layout.item_chat_header);
      tagToLayoutId.put("layout/item_chat_office_footer_0", R.layout.item_chat_office_footer);
      tagToLayoutId.put("layout/item_conversation_0", R.layout.item_conversation);
      tagToLayoutId.put("layout/item_gift_0", R.layout.item_gift);
      tagToLayoutId.put("layout/item_like_0", R.layout.item_like);
      tagToLayoutId.put("layout/item_like_action_msg_0", R.layout.item_like_action_msg);
      tagToLayoutId.put("layout/item_message_divice_0", R.layout.item_message_divice);
      tagToLayoutId.put("layout/item_message_load_0", R.layout.item_message_load);
      tagToLayoutId.put("layout/item_mine_0", R.layout.item_mine);
      tagToLayoutId.put("layout/item_near_by_0", R.layout.item_near_by);
      tagToLayoutId.put("layout/item_permission_status_0", R.layout.item_permission_status);
      tagToLayoutId.put("layout/item_phone_binding_0", R.layout.item_phone_binding);
      tagToLayoutId.put("layout/item_radio_0", R.layout.item_radio);
      tagToLayoutId.put("layout/item_received_gift_0", R.layout.item_received_gift);
      tagToLayoutId.put("layout/item_reply_0", R.layout.item_reply);
      tagToLayoutId.put("layout/item_reply_edit_0", R.layout.item_reply_edit);
      tagToLayoutId.put("layout/item_roller_0", R.layout.item_roller);
      tagToLayoutId.put("layout/item_select_country_0", R.layout.item_select_country);
      tagToLayoutId.put("layout/item_setting_view_0", R.layout.item_setting_view);
      tagToLayoutId.put("layout/item_sticker_image_0", R.layout.item_sticker_image);
      tagToLayoutId.put("layout/item_text_0", R.layout.item_text);
      tagToLayoutId.put("layout/item_user_banner_0", R.layout.item_user_banner);
      tagToLayoutId.put("layout/item_video_history_0", R.layout.item_video_history);
      tagToLayoutId.put("layout/item_windows_0", R.layout.item_windows);
      tagToLayoutId.put("layout/json_progress_layout_0", R.layout.json_progress_layout);
      tagToLayoutId.put("layout/layout_anchor_sms_status_0", R.layout.layout_anchor_sms_status);
      tagToLayoutId.put("layout/layout_anchor_video_locked_0", R.layout.layout_anchor_video_locked);
      tagToLayoutId.put("layout/layout_billing_progress_0", R.layout.layout_billing_progress);
      tagToLayoutId.put("layout/layout_emoji_unlock_0", R.layout.layout_emoji_unlock);
      tagToLayoutId.put("layout/layout_empty_data_0", R.layout.layout_empty_data);
      tagToLayoutId.put("layout/layout_main_entry_first_show_0", R.layout.layout_main_entry_first_show);
      tagToLayoutId.put("layout/layout_main_entry_icon_0", R.layout.layout_main_entry_icon);
      tagToLayoutId.put("layout/layout_message_chat_entry_icon_0", R.layout.layout_message_chat_entry_icon);
      tagToLayoutId.put("layout/layout_message_gift_0", R.layout.layout_message_gift);
      tagToLayoutId.put("layout/layout_phone_bind_failed_0", R.layout.layout_phone_bind_failed);
      tagToLayoutId.put("layout/layout_phone_bind_success_0", R.layout.layout_phone_bind_success);
      tagToLayoutId.put("layout/layout_phone_bind_warning_0", R.layout.layout_phone_bind_warning);
      tagToLayoutId.put("layout/layout_show_notice_0", R.layout.layout_show_notice);
      tagToLayoutId.put("layout/layout_video_chat_entry_icon_0", R.layout.layout_video_chat_entry_icon);
      tagToLayoutId.put("layout/learn_more_content_0", R.layout.learn_more_content);
      tagToLayoutId.put("layout/learn_more_content_no_title_0", R.layout.learn_more_content_no_title);
      tagToLayoutId.put("layout/loading_0", R.layout.loading);
      tagToLayoutId.put("layout/loading_layout_0", R.layout.loading_layout);
      tagToLayoutId.put("layout/match_filter_0", R.layout.match_filter);
      tagToLayoutId.put("layout/match_head_view_layout_0", R.layout.match_head_view_layout);
      tagToLayoutId.put("layout/message_header_0", R.layout.message_header);
      tagToLayoutId.put("layout/message_pricing_layout_0", R.layout.message_pricing_layout);
      tagToLayoutId.put("layout/message_sku_item_0", R.layout.message_sku_item);
      tagToLayoutId.put("layout/messages_coin_recharge_0", R.layout.messages_coin_recharge);
      tagToLayoutId.put("layout/migrate_dialog_0", R.layout.migrate_dialog);
      tagToLayoutId.put("layout/mine_info_layout_0", R.layout.mine_info_layout);
      tagToLayoutId.put("layout/mine_vip_store_layout_0", R.layout.mine_vip_store_layout);
      tagToLayoutId.put("layout/para_mine_item_layout_0", R.layout.para_mine_item_layout);
      tagToLayoutId.put("layout/para_mine_layout_0", R.layout.para_mine_layout);
      tagToLayoutId.put("layout/permission_layout_0", R.layout.permission_layout);
      tagToLayoutId.put("layout/phone_binded_reward_page_0", R.layout.phone_binded_reward_page);
      tagToLayoutId.put("layout/phone_binded_top_layout_0", R.layout.phone_binded_top_layout);
      tagToLayoutId.put("layout/phone_binding_code_layout_0", R.layout.phone_binding_code_layout);
      tagToLayoutId.put("layout/phone_binding_countrys_layout_0", R.layout.phone_binding_countrys_layout);
      tagToLayoutId.put("layout/phone_binding_reward_page_0", R.layout.phone_binding_reward_page);
      tagToLayoutId.put("layout/pment_invoke_layout_0", R.layout.pment_invoke_layout);
      tagToLayoutId.put("layout/popwindow_delete_conversation_0", R.layout.popwindow_delete_conversation);
      tagToLayoutId.put("layout/popwindow_message_long_click_0", R.layout.popwindow_message_long_click);
      tagToLayoutId.put("layout/radio_group_profile_0", R.layout.radio_group_profile);
      tagToLayoutId.put("layout/rating_dialog_0", R.layout.rating_dialog);
      tagToLayoutId.put("layout/select_p_fragment_0", R.layout.select_p_fragment);
      tagToLayoutId.put("layout/skuitem_flag_view_0", R.layout.skuitem_flag_view);
      tagToLayoutId.put("layout/sticker_item_0", R.layout.sticker_item);
      tagToLayoutId.put("layout/sticker_layout_0", R.layout.sticker_layout);
      tagToLayoutId.put("layout/tab_sticker_0", R.layout.tab_sticker);
      tagToLayoutId.put("layout/tab_video_emoji_0", R.layout.tab_video_emoji);
      tagToLayoutId.put("layout/toast_0", R.layout.toast);
      tagToLayoutId.put("layout/toolbar_0", R.layout.toolbar);
      tagToLayoutId.put("layout/toolbar_detail_0", R.layout.toolbar_detail);
      tagToLayoutId.put("layout/upi_item_select_layout_0", R.layout.upi_item_select_layout);
      tagToLayoutId.put("layout/upi_pay_fragment_0", R.layout.upi_pay_fragment);
      tagToLayoutId.put("layout/video_beauty_0", R.layout.video_beauty);
      tagToLayoutId.put("layout/video_emoji_item_0", R.layout.video_emoji_item);
      tagToLayoutId.put("layout/video_emojis_0", R.layout.video_emojis);
      tagToLayoutId.put("layout/video_gifts_0", R.layout.video_gifts);
      tagToLayoutId.put("layout/video_message_input_0", R.layout.video_message_input);
      tagToLayoutId.put("layout/video_prop_item_0", R.layout.video_prop_item);
      tagToLayoutId.put("layout/video_received_emoji_item_view_0", R.layout.video_received_emoji_item_view);
      tagToLayoutId.put("layout/video_received_gift_item_view_0", R.layout.video_received_gift_item_view);
      tagToLayoutId.put("layout/video_received_text_item_view_0", R.layout.video_received_text_item_view);
      tagToLayoutId.put("layout/video_recharge_0", R.layout.video_recharge);
      tagToLayoutId.put("layout/video_sent_emoji_item_view_0", R.layout.video_sent_emoji_item_view);
      tagToLayoutId.put("layout/video_sent_gift_item_view_0", R.layout.video_sent_gift_item_view);
      tagToLayoutId.put("layout/video_sent_text_item_view_0", R.layout.video_sent_text_item_view);
      tagToLayoutId.put("layout/video_sku_item_0", R.layout.video_sku_item);
      tagToLayoutId.put("layout/video_sticker_item_0", R.layout.video_sticker_item);
      tagToLayoutId.put("layout/video_vip_subscribe_item_view_0", R.layout.video_vip_subscribe_item_view);
      tagToLayoutId.put("layout/video_widgets_fragment_0", R.layout.video_widgets_fragment);
      tagToLayoutId.put("layout/view_activity_page_0", R.layout.view_activity_page);
      tagToLayoutId.put("layout/view_alarm_0", R.layout.view_alarm);
      tagToLayoutId.put("layout/view_album_0", R.layout.view_album);
      tagToLayoutId.put("layout/view_album_image_0", R.layout.view_album_image);
      tagToLayoutId.put("layout/view_album_item_0", R.layout.view_album_item);
      tagToLayoutId.put("layout/view_album_video_0", R.layout.view_album_video);
      tagToLayoutId.put("layout/view_buy_coins_0", R.layout.view_buy_coins);
      tagToLayoutId.put("layout/view_chat_bar_0", R.layout.view_chat_bar);
      tagToLayoutId.put("layout/view_chat_bar_scene_disliked_0", R.layout.view_chat_bar_scene_disliked);
      tagToLayoutId.put("layout/view_chat_bar_scene_liked_0", R.layout.view_chat_bar_scene_liked);
      tagToLayoutId.put("layout/view_chat_bar_scene_no_relation_0", R.layout.view_chat_bar_scene_no_relation);
      tagToLayoutId.put("layout/view_city_group_0", R.layout.view_city_group);
      tagToLayoutId.put("layout/view_coins_number_0", R.layout.view_coins_number);
      tagToLayoutId.put("layout/view_count_down_0", R.layout.view_count_down);
      tagToLayoutId.put("layout/view_detail_video_0", R.layout.view_detail_video);
      tagToLayoutId.put("layout/view_empty_0", R.layout.view_empty);
      tagToLayoutId.put("layout/view_image_view_0", R.layout.view_image_view);
      tagToLayoutId.put("layout/view_item_cloud_anchor_0", R.layout.view_item_cloud_anchor);
      tagToLayoutId.put("layout/view_item_dialog_recharge_0", R.layout.view_item_dialog_recharge);
      tagToLayoutId.put("layout/view_item_live_dialog_recharge_0", R.layout.view_item_live_dialog_recharge);
      tagToLayoutId.put("layout/view_like_ship_empty_0", R.layout.view_like_ship_empty);
      tagToLayoutId.put("layout/view_message_sticker_0", R.layout.view_message_sticker);
      tagToLayoutId.put("layout/view_mgrmessage_item_0", R.layout.view_mgrmessage_item);
      tagToLayoutId.put("layout/view_pay_help_0", R.layout.view_pay_help);
      tagToLayoutId.put("layout/view_received_gifts_0", R.layout.view_received_gifts);
      tagToLayoutId.put("layout/view_recycler_0", R.layout.view_recycler);
      tagToLayoutId.put("layout/view_send_state_0", R.layout.view_send_state);
      tagToLayoutId.put("layout/view_sms_count_down_0", R.layout.view_sms_count_down);
      tagToLayoutId.put("layout/view_translation_state_0", R.layout.view_translation_state);
      // The resource id is boxed once into tmpInt, and the same Integer is stored under both tag
      // forms, so both keys resolve to one layout id.
      Integer tmpInt = R.layout.view_trumpet_queue;
      // The layout-tr form. getLayoutId returns the same R.layout id for it as for the plain form;
      // the difference matters only later, when bindRange4 picks the binding class from the tag.
      tagToLayoutId.put("layout-tr/view_trumpet_queue_0", tmpInt);
      // Plain form of the same layout, mapped to the same id.
      tagToLayoutId.put("layout/view_trumpet_queue_0", tmpInt);
      tagToLayoutId.put("layout/view_user_item_0", R.layout.view_user_item);
      tagToLayoutId.put("layout/view_user_item_hint_0", R.layout.view_user_item_hint);
      tagToLayoutId.put("layout/view_windows_0", R.layout.view_windows);
      tagToLayoutId.put("layout/vip_sub_new_item_layout_0", R.layout.vip_sub_new_item_layout);
      tagToLayoutId.put("layout/vip_top_pager_0", R.layout.vip_top_pager);
      tagToLayoutId.put("layout/warning_tip_0", R.layout.warning_tip);
      tagToLayoutId.put("layout/web_payment_layout_0", R.layout.web_payment_layout);
      // Final entry, bringing the map to 284 keys.
      tagToLayoutId.put("layout/webview_layout_0", R.layout.webview_layout);
    }
  }
}
