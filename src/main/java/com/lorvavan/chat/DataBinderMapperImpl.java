/*
 * Turns a layout key and an inflated root view into the matching data binding object, and turns a
 * root-view tag back into its layout key, for 305 layouts. getDataBinder maps the caller's
 * layoutId through LAYOUT_IDS to a local number from 1 to 305 and picks a block of 50 from that
 * number. It then compares the view's tag with the one string expected for that number before
 * constructing the binding. Blocks 0, 1 and 6 are switched inline, and blocks 2 to 5 go to four
 * static helpers built the same way. getLayoutId answers the reverse question through
 * LayoutTagMap. Local numbers, case labels and tag strings must stay in step.
 */
package com.lorvavan.chat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActivityAboutUsBinding;
import app.binding.ActivityActivityPageBinding;
import app.binding.ActivityBaseFragmentBinding;
import app.binding.ActivityBindPhoneBinding;
import app.binding.ActivityBindPhoneTransparentBinding;
import app.binding.ActivityBuyCoinsBinding;
import app.binding.ActivityContactUsBinding;
import app.binding.ActivityContainerBinding;
import app.binding.ActivityDeleteAccountBinding;
import app.binding.ActivityDisplayPictureBinding;
import app.binding.ActivityGuideBinding;
import app.binding.ActivityGuideRechargeBinding;
import app.binding.ActivityHomeBinding;
import app.binding.ActivityListBinding;
import app.binding.ActivityLiveBinding;
import app.binding.ActivityLoginBinding;
import app.binding.ActivityMessageChatBinding;
import app.binding.ActivityNewVipSubBinding;
import app.binding.ActivityPaymentHistoryBinding;
import app.binding.ActivityResultPageBinding;
import app.binding.ActivitySelectCitiesBinding;
import app.binding.ActivitySelectCountryBinding;
import app.binding.ActivitySettingBinding;
import app.binding.ActivitySplashBinding;
import app.binding.ActivityTextEditBinding;
import app.binding.FilterCapturer;
import app.binding.ActivityVideoHistoryBinding;
import app.binding.ActivityVideoPhotoBinding;
import app.binding.ActivityViewpagerBinding;
import app.binding.AnchorOnlineLayoutBinding;
import app.binding.BeautyLayoutBinding;
import app.binding.CameraBinding;
import app.binding.CameraPreviewLayoutBinding;
import app.binding.CardGuideLayoutBinding;
import app.binding.ChatItemReceiverChatInviteBinding;
import app.binding.ChatItemReceiverDemandGiftBinding;
import app.binding.ChatItemReceiverGiftBinding;
import app.binding.ChatItemReceiverManagerBinding;
import app.binding.ChatItemReceiverMatchTextBinding;
import app.binding.ChatItemReceiverPictureBinding;
import app.binding.ChatItemReceiverStickerBinding;
import app.binding.ChatItemReceiverWelriVelBinding;
import app.binding.ChatItemReceiverTextBinding;
import app.binding.ChatItemReceiverVideoBinding;
import app.binding.ReceiverBubbleBinding;
import app.binding.ChatItemReceiverVoiceBinding;
import app.binding.ChatItemSendChatInviteBinding;
import app.binding.ChatItemSendDemandGiftBinding;
import app.binding.ChatItemSendGiftBinding;
import app.binding.ChatItemSendPictureBinding;
import app.binding.ChatItemSendStickerBinding;
import app.databinding2.ChatBubbleSendBinding;
import app.binding.ChatItemSendVideoBinding;
import app.binding.ChatItemSendVideoCallBinding;
import app.binding.ChatItemSendVoiceBinding;
import app.databinding2.CoinVipDialogBinding;
import app.binding.ConsumeFreeMessageRemainItemBinding;
import app.binding.TabsBinding;
import app.binding.DialogAccountInfoBinding;
import app.binding.DialogAccountLoginBinding;
import app.binding.DialogActivityMessageBinding;
import app.binding.DialogAnchorBottomBinding;
import app.binding.DialogBalanceNotEnoughBinding;
import app.binding.DialogBaseBinding;
import app.binding.DialogBillingProgressBinding;
import app.binding.DialogBlockBinding;
import app.binding.DialogBottomBinding;
import app.binding.DialogBtnLayoutBinding;
import app.binding.DialogCameraPermissionBinding;
import app.binding.DialogCancelDeletionBinding;
import app.binding.TaskItemBinding;
import app.binding.DialogCloudAnchorsBinding;
import app.binding.DialogConisNotEnoughBinding;
import app.binding.DialogConnectionConflictBinding;
import app.binding.DialogCountDownBinding;
import app.binding.DialogDeleteConfirmBinding;
import app.binding.DialogEditExitBinding;
import app.binding.DialogFacebookMigrateBinding;
import app.binding.DialogLearnMoreBinding;
import app.databinding2.CountDownBinding;
import app.binding.DialogLikePageBinding;
import app.binding.DialogLiveRechargeBinding;
import app.binding.DialogLoginReminderBinding;
import app.binding.ConfirmDialogBinding;
import app.binding.DialogManagerMessageFailBinding;
import app.binding.DialogManagerMessageSuccessBinding;
import app.binding.DialogMigrateSuccessBinding;
import app.binding.DialogMissCallTipBinding;
import app.binding.DialogPayErrorBinding;
import app.binding.DialogPaymentPendingBinding;
import app.binding.DialogPaymentSuccessBinding;
import app.binding.DialogPaymentSuccess2Binding;
import app.binding.DialogPermissionRequirementBinding;
import app.binding.DialogPrivateChatBinding;
import app.binding.DialogPrivateChatRejectBinding;
import app.binding.DialogProgressBinding;
import app.binding.LearnMoreDialogBinding;
import app.binding.DialogRechargeCoinsBinding;
import app.binding.DialogReminderBinding;
import app.binding.DialogReminderWhiteBinding;
import app.binding.DialogReportBinding;
import app.binding.DialogRequestNotifyBinding;
import app.binding.DialogRetryBinding;
import app.binding.DialogRewardSmsRuleBinding;
import app.binding.DialogShareBinding;
import app.binding.DialogSimpleBinding;
import app.binding.DialogSkipBinding;
import app.binding.DialogStarInfoBinding;
import app.binding.DialogStoryLineQuestionBinding;
import app.binding.DialogTipCreateAccountBinding;
import app.binding.DialogUnblockBinding;
import app.binding.DialogVerifyBinding;
import app.binding.DialogVideoChatCloseBinding;
import app.binding.DialogVideoInsufficientBinding;
import app.binding.DialogVideoVipSubscribeBinding;
import app.binding.DialogVideoVipSubscribeSuccessBinding;
import app.binding.DialogVipGiftBinding;
import app.binding.DialogWaitModeBinding;
import app.binding.DiscoverLayoutBinding;
import app.binding.ExitFillUserDialogBinding;
import app.binding.FixImageItemBinding;
import app.binding.FragmentActivityContainerBinding;
import app.binding.FragmentAddReplyDialogBinding;
import app.binding.FragmentAnchorVideoBinding;
import app.databinding2.CallPageBinding;
import app.binding.FragmentConnectingBinding;
import app.binding.FragmentConversationListBinding;
import app.binding.FragmentDeleteAccountBinding;
import app.binding.FragmentEditReplyDialogBinding;
import app.binding.FragmentFakeRingConnectingBinding;
import app.binding.FragmentFriendRecommendDialogBinding;
import app.binding.FragmentGiftBinding;
import app.binding.FragmentIllegalNameBinding;
import app.binding.FragmentImageBinding;
import app.binding.FragmentLanguagePreferenceDialogBinding;
import app.databinding2.LikeShipBinding;
import app.binding.FragmentLiveBinding;
import app.binding.FragmentMaintananceDialogBinding;
import app.binding.FragmentMaintanancePrepareDialogBinding;
import app.binding.FragmentMessageAnchorBinding;
import app.databinding2.MessageChatBinding;
import app.binding.FragmentMessagesBinding;
import app.binding.FragmentNearByBinding;
import app.binding.FragmentPermissionDialogBinding;
import app.binding.FragmentPhoneBindDialogBinding;
import app.binding.FragmentSensitiveDialogBinding;
import app.binding.FragmentShowBinding;
import app.binding.FragmentStickerBinding;
import app.binding.FragmentTermOfServiceDialogBinding;
import app.databinding2.UnlockCardBinding;
import app.binding.FragmentUserDetailBinding;
import app.binding.FragmentUserEditBinding;
import app.binding.FragmentVideoHistoryBinding;
import app.binding.FragmentViewpagerBinding;
import app.binding.FragmentWaitingBinding;
import app.binding.FreeEvaluateDialogLayoutBinding;
import app.binding.FreeInviteMessageItemBinding;
import app.binding.ImageCropLayoutBinding;
import app.binding.InvokeItemLayoutBinding;
import app.binding.ItemAboutUsViewBinding;
import app.binding.ItemAllHistoryBinding;
import app.binding.ItemBlockedUserBinding;
import app.binding.ItemCancelSubscribeBinding;
import app.binding.ItemChatFooterBinding;
import app.binding.ItemChatHeaderBinding;
import app.binding.ItemChatOfficeFooterBinding;
import app.binding.ItemConversationBinding;
import app.binding.ItemGiftBinding;
import app.binding.ItemLanguageStatusBinding;
import app.binding.ItemLikeBinding;
import app.binding.ItemLikeActionMsgBinding;
import app.binding.ItemMessageDiviceBinding;
import app.binding.ItemMessageLoadBinding;
import app.binding.ItemMineBinding;
import app.binding.ItemNearByBinding;
import app.binding.ItemPermissionStatusBinding;
import app.binding.ItemPhoneBindingBinding;
import app.binding.ItemReceivedGiftBinding;
import app.binding.ItemReplyBinding;
import app.binding.ItemReplyEditBinding;
import app.binding.ItemRollerBinding;
import app.binding.ItemSelectCountryBinding;
import app.binding.ItemSettingViewBinding;
import app.binding.ItemStickerImageBinding;
import app.databinding2.TextItemBinding;
import app.binding.ItemUserBannerBinding;
import app.binding.ItemVideoHistoryBinding;
import app.binding.ItemWebJumpBinding;
import app.binding.ItemWindowsBinding;
import app.binding.JsonProgressLayoutBinding;
import app.databinding2.RewardStatusBinding;
import app.binding.LayoutAnchorVideoLockedBinding;
import app.binding.LayoutBillingProgressBinding;
import app.binding.LayoutCreateOrderFailedBinding;
import app.binding.LayoutEmojiUnlockBinding;
import app.databinding2.NoDataBinding;
import app.binding.LayoutMainEntryFirstShowBinding;
import app.binding.LayoutMainEntryIconBinding;
import app.databinding2.ChatTipBinding;
import app.binding.LayoutMessageGiftBinding;
import app.binding.LayoutPhoneBindFailedBinding;
import app.binding.LayoutPhoneBindSuccessBinding;
import app.binding.LayoutPhoneBindWarningBinding;
import app.databinding2.NoticeBinding2;
import app.binding.LayoutShowSupportBinding;
import app.databinding2.ChatEntryBinding;
import app.binding.LearnMoreContentBinding;
import app.binding.LearnMoreContentNoTitleBinding;
import app.binding.LoadingBinding;
import app.binding.LoadingLayoutBinding;
import app.binding.MatchFilterBinding;
import app.binding.MatchHeadViewLayoutBinding;
import app.binding.MessageHeaderBinding;
import app.binding.MessagePricingLayoutBinding;
import app.binding.MessageSkuItemBinding;
import app.binding.MessagesCoinRechargeBinding;
import app.binding.MigrateDialogBinding;
import app.binding.MineInfoLayoutBinding;
import app.binding.MineVipStoreLayoutBinding;
import app.binding.ParaMineItemLayoutBinding;
import app.binding.ParaMineLayoutBinding;
import app.binding.PermissionLayoutBinding;
import app.binding.PhoneBindedRewardPageBinding;
import app.binding.PhoneBindedTopLayoutBinding;
import app.binding.PhoneBindingCodeLayoutBinding;
import app.binding.PhoneBindingCountrysLayoutBinding;
import app.binding.PhoneBindingRewardPageBinding;
import app.binding.PmentInvokeLayoutBinding;
import app.binding.PopwindowDeleteConversationBinding;
import app.binding.PopwindowMessageLongClickBinding;
import app.binding.RadioGroupProfileBinding;
import app.binding.RatingDialogBinding;
import app.binding.RecommendItemLayoutBinding;
import app.binding.SelectPFragmentBinding;
import app.binding.SkuitemFlagViewBinding;
import app.binding.StickerItemBinding;
import app.binding.StickerLayoutBinding;
import app.binding.TabStickerBinding;
import app.binding.TabVideoEmojiBinding;
import app.binding.ToastBinding;
import app.binding.ToolbarBinding;
import app.binding.ToolbarDetailBinding;
import app.binding.UpiItemSelectLayoutBinding;
import app.binding.UpiPayFragmentBinding;
import app.binding.UserInfoWebviewLayoutBinding;
import app.binding.VideoBeautyBinding;
import app.binding.VideoEmojiItemBinding;
import app.binding.VideoEmojisBinding;
import app.binding.VideoGiftsBinding;
import app.binding.VideoMessageInputBinding;
import app.binding.VideoPropItemBinding;
import app.binding.VideoReceivedEmojiItemViewBinding;
import app.binding.VideoReceivedGiftItemViewBinding;
import app.binding.VideoReceivedTextItemViewBinding;
import app.binding.VideoRechargeBinding;
import app.binding.VideoSentEmojiItemViewBinding;
import app.binding.VideoSentGiftItemViewBinding;
import app.databinding2.TranslationItemBinding;
import app.binding.VideoSkuItemBinding;
import app.binding.VideoStickerItemBinding;
import app.binding.VideoVipSubscribeItemViewBinding;
import app.binding.VideoWidgetsFragmentBinding;
import app.binding.ViewActivityPageBinding;
import app.binding.ViewAlarmBinding;
import app.binding.ViewAlbumBinding;
import app.binding.ViewAlbumImageBinding;
import app.binding.ViewAlbumItemBinding;
import app.binding.ViewAlbumVideoBinding;
import app.binding.ViewBuyCoinsBinding;
import app.binding.ViewChatBarBinding;
import app.binding.ViewChatBarSceneDislikedBinding;
import app.binding.ViewChatBarSceneLikedBinding;
import app.binding.ViewChatBarSceneNoRelationBinding;
import app.binding.ViewCityGroupBinding;
import app.binding.ViewCoinsNumberBinding;
import app.binding.ViewCountDownBinding;
import app.binding.ViewDetailVideoBinding;
import app.binding.ViewEmptyBinding;
import app.binding.ViewImageViewBinding;
import app.databinding2.AnchorCardBinding;
import app.binding.ViewItemDialogRechargeBinding;
import app.binding.CoinPriceBinding;
import app.binding.ViewLikeShipEmptyBinding;
import app.binding.ViewMessageStickerBinding;
import app.binding.ViewMgrmessageItemBinding;
import app.binding.ViewPayHelpBinding;
import app.binding.ViewReceivedGiftsBinding;
import app.binding.ViewRecyclerBinding;
import app.binding.ViewSendStateBinding;
import app.binding.ViewSmsCountDownBinding;
import app.binding.ViewTranslationStateBinding;
import app.binding.ViewTrumpetQueueBinding;
import app.binding.ViewTrumpetQueueTrBinding;
import app.binding.ViewUserItemBinding;
import app.binding.ViewUserItemHintBinding;
import app.binding.WindowsDialogBinding;
import app.binding.VipSubNewItemLayoutBinding;
import app.binding.VipTopPagerBinding;
import app.binding.WarningTipBinding;
import app.binding.WebPaymentLayoutBinding;
import app.binding.WebviewLayoutBinding;

import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as this module's DataBinderMapper by overriding getDataBinder, getLayoutId and
 * collectDependencies. All state is static and is filled in static initializers, so every instance
 * answers the same way and holds nothing of its own. The three overrides are final, so a subclass
 * cannot change the dispatch. The four create...Binding helpers are public static and switch
 * directly on a local number, not on a layoutId, so a caller using them skips the LAYOUT_IDS
 * lookup and must pass a number from that helper's own range.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout key, the layoutId argument such as R.layout.toast, to a local number from 1
   * to 305. The switches below use that number as their case labels. The numbers follow the order
   * of the layout names, from activity_about_us at 1 to webview_layout at 305, so inserting a
   * layout in the middle shifts every later number, every later case label and possibly the block
   * a layout falls in. No layout is stored under 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder reads 0 as "not listed". The 305 passed here is only the
   * starting capacity.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(305);

  static {
    // Number 1 opens block 0, the first fifty numbers, which getDataBinder switches inline: (1 -
    // 1) / 50 = 0.
    LAYOUT_IDS.put(R.layout.activity_about_us, 1);
    LAYOUT_IDS.put(R.layout.activity_activity_page, 2);
    LAYOUT_IDS.put(R.layout.activity_base_fragment, 3);
    LAYOUT_IDS.put(R.layout.activity_bind_phone, 4);
    LAYOUT_IDS.put(R.layout.activity_bind_phone_transparent, 5);
    LAYOUT_IDS.put(R.layout.activity_buy_coins, 6);
    LAYOUT_IDS.put(R.layout.activity_contact_us, 7);
    LAYOUT_IDS.put(R.layout.activity_container, 8);
    LAYOUT_IDS.put(R.layout.activity_delete_account, 9);
    LAYOUT_IDS.put(R.layout.activity_display_picture, 10);
    LAYOUT_IDS.put(R.layout.activity_gudie_video, 11);
    LAYOUT_IDS.put(R.layout.activity_guide, 12);
    LAYOUT_IDS.put(R.layout.activity_guide_recharge, 13);
    LAYOUT_IDS.put(R.layout.activity_home, 14);
    LAYOUT_IDS.put(R.layout.activity_language_edit, 15);
    LAYOUT_IDS.put(R.layout.activity_list, 16);
    LAYOUT_IDS.put(R.layout.activity_live, 17);
    LAYOUT_IDS.put(R.layout.activity_login, 18);
    LAYOUT_IDS.put(R.layout.activity_message_chat, 19);
    LAYOUT_IDS.put(R.layout.activity_new_vip_sub, 20);
    LAYOUT_IDS.put(R.layout.activity_payment_history, 21);
    LAYOUT_IDS.put(R.layout.activity_result_page, 22);
    LAYOUT_IDS.put(R.layout.activity_select_cities, 23);
    LAYOUT_IDS.put(R.layout.activity_select_country, 24);
    LAYOUT_IDS.put(R.layout.activity_setting, 25);
    LAYOUT_IDS.put(R.layout.activity_splash, 26);
    LAYOUT_IDS.put(R.layout.activity_text_edit, 27);
    LAYOUT_IDS.put(R.layout.activity_transparent_actions, 28);
    LAYOUT_IDS.put(R.layout.activity_upi_layout, 29);
    LAYOUT_IDS.put(R.layout.activity_video_history, 30);
    LAYOUT_IDS.put(R.layout.activity_video_photo, 31);
    LAYOUT_IDS.put(R.layout.activity_viewpager, 32);
    LAYOUT_IDS.put(R.layout.anchor_online_layout, 33);
    LAYOUT_IDS.put(R.layout.beauty_layout, 34);
    LAYOUT_IDS.put(R.layout.camera_layout, 35);
    LAYOUT_IDS.put(R.layout.camera_preview_layout, 36);
    LAYOUT_IDS.put(R.layout.card_guide_layout, 37);
    LAYOUT_IDS.put(R.layout.chat_item_receiver_chat_invite, 38);
    LAYOUT_IDS.put(R.layout.chat_item_receiver_demand_gift, 39);
    LAYOUT_IDS.put(R.layout.chat_item_receiver_gift, 40);
    LAYOUT_IDS.put(R.layout.chat_item_receiver_manager, 41);
    LAYOUT_IDS.put(R.layout.chat_item_receiver_match_text, 42);
    LAYOUT_IDS.put(R.layout.chat_item_receiver_picture, 43);
    LAYOUT_IDS.put(R.layout.chat_item_receiver_sticker, 44);
    LAYOUT_IDS.put(R.layout.chat_item_receiver_story_qa, 45);
    LAYOUT_IDS.put(R.layout.chat_item_receiver_text, 46);
    LAYOUT_IDS.put(R.layout.chat_item_receiver_video, 47);
    LAYOUT_IDS.put(R.layout.chat_item_receiver_video_call, 48);
    LAYOUT_IDS.put(R.layout.chat_item_receiver_voice, 49);
    // Number 50 is the last of block 0. (50 - 1) / 50 = 49 / 50 = 0 in integer division, so
    // chat_item_send_chat_invite is found in the first inline switch, not the second.
    LAYOUT_IDS.put(R.layout.chat_item_send_chat_invite, 50);
    // Number 51 starts block 1, because (51 - 1) / 50 = 1. That block is also switched inline in
    // getDataBinder and runs to dialog_recharge at 100.
    LAYOUT_IDS.put(R.layout.chat_item_send_demand_gift, 51);
    LAYOUT_IDS.put(R.layout.chat_item_send_gift, 52);
    LAYOUT_IDS.put(R.layout.chat_item_send_picture, 53);
    LAYOUT_IDS.put(R.layout.chat_item_send_sticker, 54);
    LAYOUT_IDS.put(R.layout.chat_item_send_text, 55);
    LAYOUT_IDS.put(R.layout.chat_item_send_video, 56);
    LAYOUT_IDS.put(R.layout.chat_item_send_video_call, 57);
    LAYOUT_IDS.put(R.layout.chat_item_send_voice, 58);
    LAYOUT_IDS.put(R.layout.consume_free_message_remain_dialog, 59);
    LAYOUT_IDS.put(R.layout.consume_free_message_remain_item, 60);
    LAYOUT_IDS.put(R.layout.custom_toolbar_view, 61);
    LAYOUT_IDS.put(R.layout.dialog_account_info, 62);
    LAYOUT_IDS.put(R.layout.dialog_account_login, 63);
    LAYOUT_IDS.put(R.layout.dialog_activity_message, 64);
    LAYOUT_IDS.put(R.layout.dialog_anchor_bottom, 65);
    LAYOUT_IDS.put(R.layout.dialog_balance_not_enough, 66);
    LAYOUT_IDS.put(R.layout.dialog_base, 67);
    LAYOUT_IDS.put(R.layout.dialog_billing_progress, 68);
    LAYOUT_IDS.put(R.layout.dialog_block, 69);
    LAYOUT_IDS.put(R.layout.dialog_bottom, 70);
    LAYOUT_IDS.put(R.layout.dialog_btn_layout, 71);
    LAYOUT_IDS.put(R.layout.dialog_camera_permission, 72);
    LAYOUT_IDS.put(R.layout.dialog_cancel_deletion, 73);
    LAYOUT_IDS.put(R.layout.dialog_choose_payment_result, 74);
    LAYOUT_IDS.put(R.layout.dialog_cloud_anchors, 75);
    LAYOUT_IDS.put(R.layout.dialog_conis_not_enough, 76);
    LAYOUT_IDS.put(R.layout.dialog_connection_conflict, 77);
    LAYOUT_IDS.put(R.layout.dialog_count_down, 78);
    LAYOUT_IDS.put(R.layout.dialog_delete_confirm, 79);
    LAYOUT_IDS.put(R.layout.dialog_edit_exit, 80);
    LAYOUT_IDS.put(R.layout.dialog_facebook_migrate, 81);
    LAYOUT_IDS.put(R.layout.dialog_learn_more, 82);
    LAYOUT_IDS.put(R.layout.dialog_like, 83);
    LAYOUT_IDS.put(R.layout.dialog_like_page, 84);
    LAYOUT_IDS.put(R.layout.dialog_live_recharge, 85);
    LAYOUT_IDS.put(R.layout.dialog_login_reminder, 86);
    LAYOUT_IDS.put(R.layout.dialog_logout_reminder, 87);
    LAYOUT_IDS.put(R.layout.dialog_manager_message_fail, 88);
    LAYOUT_IDS.put(R.layout.dialog_manager_message_success, 89);
    LAYOUT_IDS.put(R.layout.dialog_migrate_success, 90);
    LAYOUT_IDS.put(R.layout.dialog_miss_call_tip, 91);
    LAYOUT_IDS.put(R.layout.dialog_pay_error, 92);
    LAYOUT_IDS.put(R.layout.dialog_payment_pending, 93);
    LAYOUT_IDS.put(R.layout.dialog_payment_success, 94);
    LAYOUT_IDS.put(R.layout.dialog_payment_success2, 95);
    LAYOUT_IDS.put(R.layout.dialog_permission_requirement, 96);
    LAYOUT_IDS.put(R.layout.dialog_private_chat, 97);
    LAYOUT_IDS.put(R.layout.dialog_private_chat_reject, 98);
    LAYOUT_IDS.put(R.layout.dialog_progress, 99);
    // dialog_recharge at 100 is the last number of block 1, since (100 - 1) / 50 = 1.
    // dialog_recharge_coins at 101, on the next entry, lands in block 2 and is built by
    // createDialogAndFragmentBinding. The two names are close but are handled in different
    // methods.
    LAYOUT_IDS.put(R.layout.dialog_recharge, 100);
    LAYOUT_IDS.put(R.layout.dialog_recharge_coins, 101);
    LAYOUT_IDS.put(R.layout.dialog_reminder, 102);
    LAYOUT_IDS.put(R.layout.dialog_reminder_white, 103);
    LAYOUT_IDS.put(R.layout.dialog_report, 104);
    LAYOUT_IDS.put(R.layout.dialog_request_notify, 105);
    LAYOUT_IDS.put(R.layout.dialog_retry, 106);
    LAYOUT_IDS.put(R.layout.dialog_reward_sms_rule, 107);
    LAYOUT_IDS.put(R.layout.dialog_share, 108);
    LAYOUT_IDS.put(R.layout.dialog_simple, 109);
    LAYOUT_IDS.put(R.layout.dialog_skip, 110);
    LAYOUT_IDS.put(R.layout.dialog_star_info, 111);
    LAYOUT_IDS.put(R.layout.dialog_story_line_question, 112);
    LAYOUT_IDS.put(R.layout.dialog_tip_create_account, 113);
    LAYOUT_IDS.put(R.layout.dialog_unblock, 114);
    LAYOUT_IDS.put(R.layout.dialog_verify, 115);
    LAYOUT_IDS.put(R.layout.dialog_video_chat_close, 116);
    LAYOUT_IDS.put(R.layout.dialog_video_insufficient, 117);
    LAYOUT_IDS.put(R.layout.dialog_video_vip_subscribe, 118);
    LAYOUT_IDS.put(R.layout.dialog_video_vip_subscribe_success, 119);
    LAYOUT_IDS.put(R.layout.dialog_vip_gift, 120);
    LAYOUT_IDS.put(R.layout.dialog_wait_mode, 121);
    LAYOUT_IDS.put(R.layout.discover_layout, 122);
    LAYOUT_IDS.put(R.layout.exit_fill_user_dialog, 123);
    LAYOUT_IDS.put(R.layout.fix_image_item, 124);
    LAYOUT_IDS.put(R.layout.fragment_activity_container, 125);
    LAYOUT_IDS.put(R.layout.fragment_add_reply_dialog, 126);
    LAYOUT_IDS.put(R.layout.fragment_anchor_video, 127);
    LAYOUT_IDS.put(R.layout.fragment_anchor_wait_mode_layout, 128);
    LAYOUT_IDS.put(R.layout.fragment_connecting, 129);
    LAYOUT_IDS.put(R.layout.fragment_conversation_list, 130);
    LAYOUT_IDS.put(R.layout.fragment_delete_account, 131);
    LAYOUT_IDS.put(R.layout.fragment_edit_reply_dialog, 132);
    LAYOUT_IDS.put(R.layout.fragment_fake_ring_connecting, 133);
    LAYOUT_IDS.put(R.layout.fragment_friend_recommend_dialog, 134);
    LAYOUT_IDS.put(R.layout.fragment_gift, 135);
    LAYOUT_IDS.put(R.layout.fragment_illegal_name, 136);
    LAYOUT_IDS.put(R.layout.fragment_image, 137);
    LAYOUT_IDS.put(R.layout.fragment_language_preference_dialog, 138);
    LAYOUT_IDS.put(R.layout.fragment_like, 139);
    LAYOUT_IDS.put(R.layout.fragment_live, 140);
    LAYOUT_IDS.put(R.layout.fragment_maintanance_dialog, 141);
    LAYOUT_IDS.put(R.layout.fragment_maintanance_prepare_dialog, 142);
    LAYOUT_IDS.put(R.layout.fragment_message_anchor, 143);
    LAYOUT_IDS.put(R.layout.fragment_message_content, 144);
    LAYOUT_IDS.put(R.layout.fragment_messages, 145);
    LAYOUT_IDS.put(R.layout.fragment_near_by, 146);
    LAYOUT_IDS.put(R.layout.fragment_permission_dialog, 147);
    LAYOUT_IDS.put(R.layout.fragment_phone_bind_dialog, 148);
    LAYOUT_IDS.put(R.layout.fragment_sensitive_dialog, 149);
    // 150 closes block 2: (150 - 1) / 50 = 2. So fragment_show is the last case in
    // createDialogAndFragmentBinding, and fragment_sticker at 151 is the first case in
    // createFragmentAndItemBinding.
    LAYOUT_IDS.put(R.layout.fragment_show, 150);
    LAYOUT_IDS.put(R.layout.fragment_sticker, 151);
    LAYOUT_IDS.put(R.layout.fragment_term_of_service_dialog, 152);
    LAYOUT_IDS.put(R.layout.fragment_unlock_message, 153);
    LAYOUT_IDS.put(R.layout.fragment_user_detail, 154);
    LAYOUT_IDS.put(R.layout.fragment_user_edit, 155);
    LAYOUT_IDS.put(R.layout.fragment_video_history, 156);
    LAYOUT_IDS.put(R.layout.fragment_viewpager, 157);
    LAYOUT_IDS.put(R.layout.fragment_waiting, 158);
    LAYOUT_IDS.put(R.layout.free_evaluate_dialog_layout, 159);
    LAYOUT_IDS.put(R.layout.free_invite_message_item, 160);
    LAYOUT_IDS.put(R.layout.image_crop_layout, 161);
    LAYOUT_IDS.put(R.layout.invoke_item_layout, 162);
    LAYOUT_IDS.put(R.layout.item_about_us_view, 163);
    LAYOUT_IDS.put(R.layout.item_all_history, 164);
    LAYOUT_IDS.put(R.layout.item_blocked_user, 165);
    LAYOUT_IDS.put(R.layout.item_cancel_subscribe, 166);
    LAYOUT_IDS.put(R.layout.item_chat_anchor_footer, 167);
    LAYOUT_IDS.put(R.layout.item_chat_footer, 168);
    LAYOUT_IDS.put(R.layout.item_chat_header, 169);
    LAYOUT_IDS.put(R.layout.item_chat_office_footer, 170);
    LAYOUT_IDS.put(R.layout.item_conversation, 171);
    LAYOUT_IDS.put(R.layout.item_gift, 172);
    LAYOUT_IDS.put(R.layout.item_language_status, 173);
    LAYOUT_IDS.put(R.layout.item_like, 174);
    LAYOUT_IDS.put(R.layout.item_like_action_msg, 175);
    LAYOUT_IDS.put(R.layout.item_message_divice, 176);
    LAYOUT_IDS.put(R.layout.item_message_load, 177);
    LAYOUT_IDS.put(R.layout.item_mine, 178);
    LAYOUT_IDS.put(R.layout.item_near_by, 179);
    LAYOUT_IDS.put(R.layout.item_permission_status, 180);
    LAYOUT_IDS.put(R.layout.item_phone_binding, 181);
    LAYOUT_IDS.put(R.layout.item_radio, 182);
    LAYOUT_IDS.put(R.layout.item_received_gift, 183);
    LAYOUT_IDS.put(R.layout.item_reply, 184);
    LAYOUT_IDS.put(R.layout.item_reply_edit, 185);
    LAYOUT_IDS.put(R.layout.item_roller, 186);
    LAYOUT_IDS.put(R.layout.item_select_country, 187);
    LAYOUT_IDS.put(R.layout.item_setting_view, 188);
    LAYOUT_IDS.put(R.layout.item_sticker_image, 189);
    LAYOUT_IDS.put(R.layout.item_text, 190);
    LAYOUT_IDS.put(R.layout.item_user_banner, 191);
    LAYOUT_IDS.put(R.layout.item_video_history, 192);
    LAYOUT_IDS.put(R.layout.item_web_jump, 193);
    LAYOUT_IDS.put(R.layout.item_windows, 194);
    LAYOUT_IDS.put(R.layout.json_progress_layout, 195);
    LAYOUT_IDS.put(R.layout.layout_anchor_sms_status, 196);
    LAYOUT_IDS.put(R.layout.layout_anchor_video_locked, 197);
    LAYOUT_IDS.put(R.layout.layout_billing_progress, 198);
    LAYOUT_IDS.put(R.layout.layout_create_order_failed, 199);
    // 200 is the last number handled by createFragmentAndItemBinding. layout_empty_data at 201
    // begins block 4, which is handled by createLayoutBinding.
    LAYOUT_IDS.put(R.layout.layout_emoji_unlock, 200);
    LAYOUT_IDS.put(R.layout.layout_empty_data, 201);
    LAYOUT_IDS.put(R.layout.layout_main_entry_first_show, 202);
    LAYOUT_IDS.put(R.layout.layout_main_entry_icon, 203);
    LAYOUT_IDS.put(R.layout.layout_message_chat_entry_icon, 204);
    LAYOUT_IDS.put(R.layout.layout_message_gift, 205);
    LAYOUT_IDS.put(R.layout.layout_phone_bind_failed, 206);
    LAYOUT_IDS.put(R.layout.layout_phone_bind_success, 207);
    LAYOUT_IDS.put(R.layout.layout_phone_bind_warning, 208);
    LAYOUT_IDS.put(R.layout.layout_show_notice, 209);
    LAYOUT_IDS.put(R.layout.layout_show_support, 210);
    LAYOUT_IDS.put(R.layout.layout_video_chat_entry_icon, 211);
    LAYOUT_IDS.put(R.layout.learn_more_content, 212);
    LAYOUT_IDS.put(R.layout.learn_more_content_no_title, 213);
    LAYOUT_IDS.put(R.layout.loading, 214);
    LAYOUT_IDS.put(R.layout.loading_layout, 215);
    LAYOUT_IDS.put(R.layout.match_filter, 216);
    LAYOUT_IDS.put(R.layout.match_head_view_layout, 217);
    LAYOUT_IDS.put(R.layout.message_header, 218);
    LAYOUT_IDS.put(R.layout.message_pricing_layout, 219);
    LAYOUT_IDS.put(R.layout.message_sku_item, 220);
    LAYOUT_IDS.put(R.layout.messages_coin_recharge, 221);
    LAYOUT_IDS.put(R.layout.migrate_dialog, 222);
    LAYOUT_IDS.put(R.layout.mine_info_layout, 223);
    LAYOUT_IDS.put(R.layout.mine_vip_store_layout, 224);
    LAYOUT_IDS.put(R.layout.para_mine_item_layout, 225);
    LAYOUT_IDS.put(R.layout.para_mine_layout, 226);
    LAYOUT_IDS.put(R.layout.permission_layout, 227);
    LAYOUT_IDS.put(R.layout.phone_binded_reward_page, 228);
    LAYOUT_IDS.put(R.layout.phone_binded_top_layout, 229);
    LAYOUT_IDS.put(R.layout.phone_binding_code_layout, 230);
    LAYOUT_IDS.put(R.layout.phone_binding_countrys_layout, 231);
    LAYOUT_IDS.put(R.layout.phone_binding_reward_page, 232);
    LAYOUT_IDS.put(R.layout.pment_invoke_layout, 233);
    LAYOUT_IDS.put(R.layout.popwindow_delete_conversation, 234);
    LAYOUT_IDS.put(R.layout.popwindow_message_long_click, 235);
    LAYOUT_IDS.put(R.layout.radio_group_profile, 236);
    LAYOUT_IDS.put(R.layout.rating_dialog, 237);
    LAYOUT_IDS.put(R.layout.recommend_item_layout, 238);
    LAYOUT_IDS.put(R.layout.select_p_fragment, 239);
    LAYOUT_IDS.put(R.layout.skuitem_flag_view, 240);
    LAYOUT_IDS.put(R.layout.sticker_item, 241);
    LAYOUT_IDS.put(R.layout.sticker_layout, 242);
    LAYOUT_IDS.put(R.layout.tab_sticker, 243);
    LAYOUT_IDS.put(R.layout.tab_video_emoji, 244);
    LAYOUT_IDS.put(R.layout.toast, 245);
    LAYOUT_IDS.put(R.layout.toolbar, 246);
    LAYOUT_IDS.put(R.layout.toolbar_detail, 247);
    LAYOUT_IDS.put(R.layout.upi_item_select_layout, 248);
    LAYOUT_IDS.put(R.layout.upi_pay_fragment, 249);
    // 250 ends block 4 in createLayoutBinding. video_beauty at 251 starts block 5, which
    // createVideoAndViewBinding handles up to view_windows at 300.
    LAYOUT_IDS.put(R.layout.user_info_webview_layout, 250);
    LAYOUT_IDS.put(R.layout.video_beauty, 251);
    LAYOUT_IDS.put(R.layout.video_emoji_item, 252);
    LAYOUT_IDS.put(R.layout.video_emojis, 253);
    LAYOUT_IDS.put(R.layout.video_gifts, 254);
    LAYOUT_IDS.put(R.layout.video_message_input, 255);
    LAYOUT_IDS.put(R.layout.video_prop_item, 256);
    LAYOUT_IDS.put(R.layout.video_received_emoji_item_view, 257);
    LAYOUT_IDS.put(R.layout.video_received_gift_item_view, 258);
    LAYOUT_IDS.put(R.layout.video_received_text_item_view, 259);
    LAYOUT_IDS.put(R.layout.video_recharge, 260);
    LAYOUT_IDS.put(R.layout.video_sent_emoji_item_view, 261);
    LAYOUT_IDS.put(R.layout.video_sent_gift_item_view, 262);
    LAYOUT_IDS.put(R.layout.video_sent_text_item_view, 263);
    LAYOUT_IDS.put(R.layout.video_sku_item, 264);
    LAYOUT_IDS.put(R.layout.video_sticker_item, 265);
    LAYOUT_IDS.put(R.layout.video_vip_subscribe_item_view, 266);
    LAYOUT_IDS.put(R.layout.video_widgets_fragment, 267);
    LAYOUT_IDS.put(R.layout.view_activity_page, 268);
    LAYOUT_IDS.put(R.layout.view_alarm, 269);
    LAYOUT_IDS.put(R.layout.view_album, 270);
    LAYOUT_IDS.put(R.layout.view_album_image, 271);
    LAYOUT_IDS.put(R.layout.view_album_item, 272);
    LAYOUT_IDS.put(R.layout.view_album_video, 273);
    LAYOUT_IDS.put(R.layout.view_buy_coins, 274);
    LAYOUT_IDS.put(R.layout.view_chat_bar, 275);
    LAYOUT_IDS.put(R.layout.view_chat_bar_scene_disliked, 276);
    LAYOUT_IDS.put(R.layout.view_chat_bar_scene_liked, 277);
    LAYOUT_IDS.put(R.layout.view_chat_bar_scene_no_relation, 278);
    LAYOUT_IDS.put(R.layout.view_city_group, 279);
    LAYOUT_IDS.put(R.layout.view_coins_number, 280);
    LAYOUT_IDS.put(R.layout.view_count_down, 281);
    LAYOUT_IDS.put(R.layout.view_detail_video, 282);
    LAYOUT_IDS.put(R.layout.view_empty, 283);
    LAYOUT_IDS.put(R.layout.view_image_view, 284);
    LAYOUT_IDS.put(R.layout.view_item_cloud_anchor, 285);
    LAYOUT_IDS.put(R.layout.view_item_dialog_recharge, 286);
    LAYOUT_IDS.put(R.layout.view_item_live_dialog_recharge, 287);
    LAYOUT_IDS.put(R.layout.view_like_ship_empty, 288);
    LAYOUT_IDS.put(R.layout.view_message_sticker, 289);
    LAYOUT_IDS.put(R.layout.view_mgrmessage_item, 290);
    LAYOUT_IDS.put(R.layout.view_pay_help, 291);
    LAYOUT_IDS.put(R.layout.view_received_gifts, 292);
    LAYOUT_IDS.put(R.layout.view_recycler, 293);
    LAYOUT_IDS.put(R.layout.view_send_state, 294);
    LAYOUT_IDS.put(R.layout.view_sms_count_down, 295);
    LAYOUT_IDS.put(R.layout.view_translation_state, 296);
    // view_trumpet_queue gets a single number even though LayoutTagMap stores two tags for it.
    // Case 297 in createVideoAndViewBinding tells the two tags apart and builds a different
    // binding class for each.
    LAYOUT_IDS.put(R.layout.view_trumpet_queue, 297);
    LAYOUT_IDS.put(R.layout.view_user_item, 298);
    LAYOUT_IDS.put(R.layout.view_user_item_hint, 299);
    LAYOUT_IDS.put(R.layout.view_windows, 300);
    // Numbers 301 to 305 form block 6, the short last block, which is switched inline in
    // getDataBinder: (301 - 1) / 50 = 6 and (305 - 1) / 50 = 6. Numbers up to 350 would still land
    // in block 6. From 351 up, the block number is 7, which reaches the default branch and yields
    // null until a case 7 exists.
    LAYOUT_IDS.put(R.layout.vip_sub_new_item_layout, 301);
    LAYOUT_IDS.put(R.layout.vip_top_pager, 302);
    LAYOUT_IDS.put(R.layout.warning_tip, 303);
    LAYOUT_IDS.put(R.layout.web_payment_layout, 304);
    // 305 is the highest number, so LAYOUT_IDS holds exactly 305 entries, matching its starting
    // capacity. A layout appended after webview_layout would take 306 and would need a case in the
    // block 6 switch.
    LAYOUT_IDS.put(R.layout.webview_layout, 305);
  }

  /**
   * Builds the binding for local numbers 101 to 150, the block where (number - 1) / 50 is 2. Each
   * case compares tag with the single tag string for its layout. A match constructs that layout's
   * binding from view and component. A mismatch throws IllegalArgumentException naming the layout
   * and the tag actually received. A number outside 101 to 150 leaves the switch and returns null.
   * The comparison calls equals on the string literal, so a null tag counts as a mismatch here
   * rather than failing with NullPointerException. getDataBinder has already rejected a null tag
   * before calling.
   */
  public static ViewDataBinding createDialogAndFragmentBinding(DataBindingComponent component,
          View view, int localizedLayoutId, Object tag) {
    // Switches on the local number taken from LAYOUT_IDS, not on the caller's layoutId. This
    // method does no lookup of its own, so a raw layout key passed here would only match by
    // coincidence of value.
    switch(localizedLayoutId) {
      // Example: dialog_recharge_coins is stored as 101, and (101 - 1) / 50 = 2, so getDataBinder
      // calls this method. A root view tagged "layout/dialog_recharge_coins_0" then yields a new
      // DialogRechargeCoinsBinding. A view tagged "layout/dialog_reminder_0" passed with the same
      // number throws, because that tag belongs to number 102.
      case 101: {
        if ("layout/dialog_recharge_coins_0".equals(tag)) {
          return new DialogRechargeCoinsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_coins is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/dialog_reminder_0".equals(tag)) {
          return new DialogReminderBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_reminder is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/dialog_reminder_white_0".equals(tag)) {
          return new DialogReminderWhiteBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_reminder_white is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/dialog_report_0".equals(tag)) {
          return new DialogReportBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/dialog_request_notify_0".equals(tag)) {
          return new DialogRequestNotifyBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_request_notify is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/dialog_retry_0".equals(tag)) {
          return new DialogRetryBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_retry is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/dialog_reward_sms_rule_0".equals(tag)) {
          return new DialogRewardSmsRuleBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_sms_rule is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/dialog_simple_0".equals(tag)) {
          return new DialogSimpleBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_simple is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/dialog_skip_0".equals(tag)) {
          return new DialogSkipBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_skip is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/dialog_star_info_0".equals(tag)) {
          return new DialogStarInfoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_star_info is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/dialog_story_line_question_0".equals(tag)) {
          return new DialogStoryLineQuestionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_story_line_question is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/dialog_tip_create_account_0".equals(tag)) {
          return new DialogTipCreateAccountBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_tip_create_account is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/dialog_unblock_0".equals(tag)) {
          return new DialogUnblockBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_unblock is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/dialog_verify_0".equals(tag)) {
          return new DialogVerifyBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_verify is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/dialog_video_chat_close_0".equals(tag)) {
          return new DialogVideoChatCloseBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_video_chat_close is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/dialog_video_insufficient_0".equals(tag)) {
          return new DialogVideoInsufficientBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_video_insufficient is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/dialog_video_vip_subscribe_0".equals(tag)) {
          return new DialogVideoVipSubscribeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_video_vip_subscribe is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/dialog_video_vip_subscribe_success_0".equals(tag)) {
          return new DialogVideoVipSubscribeSuccessBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_video_vip_subscribe_success is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/dialog_vip_gift_0".equals(tag)) {
          return new DialogVipGiftBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_gift is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/dialog_wait_mode_0".equals(tag)) {
          return new DialogWaitModeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_wait_mode is invalid. Received: " + tag);
      }
      // discover_layout is bound by MatchLayoutBinding from app.databinding2. That name does not
      // follow the layout name, and the class is written with its full package because it is not
      // imported. Every app.databinding2 class built in this mapper is constructed with the
      // component first and the view second, the reverse of the app.binding classes. When editing
      // a case, keep the argument order of the class being built rather than copying a
      // neighbouring line.
      case 122: {
        if ("layout/discover_layout_0".equals(tag)) {
          return new app.databinding2.MatchLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_layout is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/exit_fill_user_dialog_0".equals(tag)) {
          return new ExitFillUserDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for exit_fill_user_dialog is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fix_image_item_0".equals(tag)) {
          return new FixImageItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fix_image_item is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_activity_container_0".equals(tag)) {
          return new FragmentActivityContainerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_container is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_add_reply_dialog_0".equals(tag)) {
          return new FragmentAddReplyDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_add_reply_dialog is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_anchor_video_0".equals(tag)) {
          return new FragmentAnchorVideoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_anchor_video is invalid. Received: " + tag);
      }
      // fragment_anchor_wait_mode_layout is bound by CallPageBinding, another app.databinding2
      // class that takes the component before the view. Its name shares nothing with the layout
      // name, so the tag string "layout/fragment_anchor_wait_mode_layout_0" is the link between
      // them. dialog_wait_mode at 121 is a different layout with its own DialogWaitModeBinding.
      case 128: {
        if ("layout/fragment_anchor_wait_mode_layout_0".equals(tag)) {
          return new CallPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anchor_wait_mode_layout is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_connecting_0".equals(tag)) {
          return new FragmentConnectingBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_connecting is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_conversation_list_0".equals(tag)) {
          return new FragmentConversationListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_delete_account_0".equals(tag)) {
          return new FragmentDeleteAccountBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/fragment_edit_reply_dialog_0".equals(tag)) {
          return new FragmentEditReplyDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_reply_dialog is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_fake_ring_connecting_0".equals(tag)) {
          return new FragmentFakeRingConnectingBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_fake_ring_connecting is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/fragment_friend_recommend_dialog_0".equals(tag)) {
          return new FragmentFriendRecommendDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_recommend_dialog is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_gift_0".equals(tag)) {
          return new FragmentGiftBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_illegal_name_0".equals(tag)) {
          return new FragmentIllegalNameBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_illegal_name is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_image_0".equals(tag)) {
          return new FragmentImageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/fragment_language_preference_dialog_0".equals(tag)) {
          return new FragmentLanguagePreferenceDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_language_preference_dialog is invalid. Received: " + tag);
      }
      // fragment_like at 139 builds LikeShipBinding from app.databinding2, component first, not a
      // class named after the layout. view_like_ship_empty at 288 is a separate layout built in
      // createVideoAndViewBinding.
      case 139: {
        if ("layout/fragment_like_0".equals(tag)) {
          return new LikeShipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_like is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_live_0".equals(tag)) {
          return new FragmentLiveBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_maintanance_dialog_0".equals(tag)) {
          return new FragmentMaintananceDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_maintanance_dialog is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_maintanance_prepare_dialog_0".equals(tag)) {
          return new FragmentMaintanancePrepareDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_maintanance_prepare_dialog is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_message_anchor_0".equals(tag)) {
          return new FragmentMessageAnchorBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_message_anchor is invalid. Received: " + tag);
      }
      // fragment_message_content builds MessageChatBinding from app.databinding2.
      // activity_message_chat at 19 builds ActivityMessageChatBinding from app.binding. The
      // similar names belong to different layouts, different packages and different argument
      // orders.
      case 144: {
        if ("layout/fragment_message_content_0".equals(tag)) {
          return new MessageChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_content is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_messages_0".equals(tag)) {
          return new FragmentMessagesBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_near_by_0".equals(tag)) {
          return new FragmentNearByBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_near_by is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_permission_dialog_0".equals(tag)) {
          return new FragmentPermissionDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_permission_dialog is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_phone_bind_dialog_0".equals(tag)) {
          return new FragmentPhoneBindDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_bind_dialog is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/fragment_sensitive_dialog_0".equals(tag)) {
          return new FragmentSensitiveDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_sensitive_dialog is invalid. Received: " + tag);
      }
      // 150 is the last number this method covers. getDataBinder never routes a higher number
      // here, because (151 - 1) / 50 is already 3.
      case 150: {
        if ("layout/fragment_show_0".equals(tag)) {
          return new FragmentShowBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_show is invalid. Received: " + tag);
      }
    }
    // Reached only when the number has no case between 101 and 150. Every case either returns or
    // throws, so no case falls through into the next one.
    return null;
  }

  /**
   * Follows the same pattern as createDialogAndFragmentBinding for local numbers 151 to 200, block
   * 3. A tag match constructs the binding, a tag mismatch throws IllegalArgumentException with the
   * received tag in its message, and an unknown number returns null. Example: item_conversation is
   * stored as 171, and (171 - 1) / 50 = 3, so getDataBinder routes it here, and a view tagged
   * "layout/item_conversation_0" yields a new ItemConversationBinding.
   */
  public static ViewDataBinding createFragmentAndItemBinding(DataBindingComponent component,
          View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 151 is the first number in this block, since (151 - 1) / 50 = 3 exactly. So
      // fragment_sticker is not in createDialogAndFragmentBinding, even though the neighbouring
      // fragment layouts up to fragment_show are.
      case 151: {
        if ("layout/fragment_sticker_0".equals(tag)) {
          return new FragmentStickerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_term_of_service_dialog_0".equals(tag)) {
          return new FragmentTermOfServiceDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_term_of_service_dialog is invalid. Received: " + tag);
      }
      // fragment_unlock_message builds UnlockCardBinding, an app.databinding2 class called with
      // the component before the view. Its name does not follow the layout, so search by the tag
      // when tracing it.
      case 153: {
        if ("layout/fragment_unlock_message_0".equals(tag)) {
          return new UnlockCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unlock_message is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/fragment_user_detail_0".equals(tag)) {
          return new FragmentUserDetailBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_user_detail is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fragment_user_edit_0".equals(tag)) {
          return new FragmentUserEditBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_user_edit is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/fragment_video_history_0".equals(tag)) {
          return new FragmentVideoHistoryBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_video_history is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/fragment_viewpager_0".equals(tag)) {
          return new FragmentViewpagerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_viewpager is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/fragment_waiting_0".equals(tag)) {
          return new FragmentWaitingBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_waiting is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/free_evaluate_dialog_layout_0".equals(tag)) {
          return new FreeEvaluateDialogLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for free_evaluate_dialog_layout is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/free_invite_message_item_0".equals(tag)) {
          return new FreeInviteMessageItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for free_invite_message_item is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/image_crop_layout_0".equals(tag)) {
          return new ImageCropLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for image_crop_layout is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/invoke_item_layout_0".equals(tag)) {
          return new InvokeItemLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for invoke_item_layout is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/item_about_us_view_0".equals(tag)) {
          return new ItemAboutUsViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_about_us_view is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/item_all_history_0".equals(tag)) {
          return new ItemAllHistoryBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_all_history is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/item_blocked_user_0".equals(tag)) {
          return new ItemBlockedUserBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_blocked_user is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/item_cancel_subscribe_0".equals(tag)) {
          return new ItemCancelSubscribeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_cancel_subscribe is invalid. Received: " + tag);
      }
      // item_chat_anchor_footer builds ChatInputBinding, written with its full app.databinding2
      // package because no import names it, and called component first. Its neighbour
      // item_chat_footer at 168 builds the app.binding class ItemChatFooterBinding with the view
      // first.
      case 167: {
        if ("layout/item_chat_anchor_footer_0".equals(tag)) {
          return new app.databinding2.ChatInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_anchor_footer is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/item_chat_footer_0".equals(tag)) {
          return new ItemChatFooterBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_chat_footer is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/item_chat_header_0".equals(tag)) {
          return new ItemChatHeaderBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_chat_header is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/item_chat_office_footer_0".equals(tag)) {
          return new ItemChatOfficeFooterBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_chat_office_footer is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/item_conversation_0".equals(tag)) {
          return new ItemConversationBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/item_gift_0".equals(tag)) {
          return new ItemGiftBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/item_language_status_0".equals(tag)) {
          return new ItemLanguageStatusBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_language_status is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/item_like_0".equals(tag)) {
          return new ItemLikeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_like is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/item_like_action_msg_0".equals(tag)) {
          return new ItemLikeActionMsgBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_like_action_msg is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/item_message_divice_0".equals(tag)) {
          return new ItemMessageDiviceBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_message_divice is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/item_message_load_0".equals(tag)) {
          return new ItemMessageLoadBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_message_load is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/item_mine_0".equals(tag)) {
          return new ItemMineBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/item_near_by_0".equals(tag)) {
          return new ItemNearByBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_near_by is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/item_permission_status_0".equals(tag)) {
          return new ItemPermissionStatusBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_permission_status is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/item_phone_binding_0".equals(tag)) {
          return new ItemPhoneBindingBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_phone_binding is invalid. Received: " + tag);
      }
      // item_radio builds app.databinding2.RadioItemBinding, also written fully qualified and
      // called component first. radio_group_profile at 236 is a separate layout whose
      // RadioGroupProfileBinding is built in createLayoutBinding.
      case 182: {
        if ("layout/item_radio_0".equals(tag)) {
          return new app.databinding2.RadioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_radio is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/item_received_gift_0".equals(tag)) {
          return new ItemReceivedGiftBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_received_gift is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/item_reply_0".equals(tag)) {
          return new ItemReplyBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_reply is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/item_reply_edit_0".equals(tag)) {
          return new ItemReplyEditBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_reply_edit is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/item_roller_0".equals(tag)) {
          return new ItemRollerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_roller is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/item_select_country_0".equals(tag)) {
          return new ItemSelectCountryBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_select_country is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/item_setting_view_0".equals(tag)) {
          return new ItemSettingViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_setting_view is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/item_sticker_image_0".equals(tag)) {
          return new ItemStickerImageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_sticker_image is invalid. Received: " + tag);
      }
      // item_text builds TextItemBinding, imported from app.databinding2 and called component
      // first. Its name reverses the word order of the layout name.
      case 190: {
        if ("layout/item_text_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/item_user_banner_0".equals(tag)) {
          return new ItemUserBannerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_user_banner is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/item_video_history_0".equals(tag)) {
          return new ItemVideoHistoryBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_video_history is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/item_web_jump_0".equals(tag)) {
          return new ItemWebJumpBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_web_jump is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/item_windows_0".equals(tag)) {
          return new ItemWindowsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_windows is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/json_progress_layout_0".equals(tag)) {
          return new JsonProgressLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for json_progress_layout is invalid. Received: " + tag);
      }
      // layout_anchor_sms_status builds RewardStatusBinding from app.databinding2, component
      // first. Neither word of the class name appears in the layout name, so link them by the tag
      // "layout/layout_anchor_sms_status_0".
      case 196: {
        if ("layout/layout_anchor_sms_status_0".equals(tag)) {
          return new RewardStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_anchor_sms_status is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/layout_anchor_video_locked_0".equals(tag)) {
          return new LayoutAnchorVideoLockedBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_anchor_video_locked is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/layout_billing_progress_0".equals(tag)) {
          return new LayoutBillingProgressBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_billing_progress is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/layout_create_order_failed_0".equals(tag)) {
          return new LayoutCreateOrderFailedBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_create_order_failed is invalid. Received: " + tag);
      }
      // 200 ends block 3, since (200 - 1) / 50 = 3. layout_empty_data at 201 is handled by
      // createLayoutBinding.
      case 200: {
        if ("layout/layout_emoji_unlock_0".equals(tag)) {
          return new LayoutEmojiUnlockBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_emoji_unlock is invalid. Received: " + tag);
      }
    }
    // Null here means the local number is not one of 151 to 200.
    return null;
  }

  /**
   * Handles block 4, local numbers 201 to 250, with the same tag check, constructor call and
   * IllegalArgumentException on a wrong tag as the other helpers. Example: toast is stored as 245,
   * and (245 - 1) / 50 = 4. A view tagged "layout/toast_0" yields a new ToastBinding, while a view
   * carrying "layout/toolbar_0" passed with 245 throws, because that tag belongs to 246.
   */
  public static ViewDataBinding createLayoutBinding(DataBindingComponent component, View view,
          int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // layout_empty_data builds NoDataBinding from app.databinding2, component first. view_empty
      // at 283 is a different layout, built as ViewEmptyBinding in createVideoAndViewBinding.
      case 201: {
        if ("layout/layout_empty_data_0".equals(tag)) {
          return new NoDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_data is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/layout_main_entry_first_show_0".equals(tag)) {
          return new LayoutMainEntryFirstShowBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_main_entry_first_show is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/layout_main_entry_icon_0".equals(tag)) {
          return new LayoutMainEntryIconBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_main_entry_icon is invalid. Received: " + tag);
      }
      // layout_message_chat_entry_icon builds ChatTipBinding, and layout_video_chat_entry_icon at
      // 211 builds ChatEntryBinding. Both come from app.databinding2 and take the component first.
      // Neither class name follows its layout, so pair them by tag rather than by name.
      case 204: {
        if ("layout/layout_message_chat_entry_icon_0".equals(tag)) {
          return new ChatTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_chat_entry_icon is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/layout_message_gift_0".equals(tag)) {
          return new LayoutMessageGiftBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_message_gift is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/layout_phone_bind_failed_0".equals(tag)) {
          return new LayoutPhoneBindFailedBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_phone_bind_failed is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/layout_phone_bind_success_0".equals(tag)) {
          return new LayoutPhoneBindSuccessBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_phone_bind_success is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/layout_phone_bind_warning_0".equals(tag)) {
          return new LayoutPhoneBindWarningBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_phone_bind_warning is invalid. Received: " + tag);
      }
      // layout_show_notice builds NoticeBinding2 from app.databinding2, component first.
      // layout_show_support, next to it, builds an app.binding class named after its layout with
      // the view first.
      case 209: {
        if ("layout/layout_show_notice_0".equals(tag)) {
          return new NoticeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_show_notice is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/layout_show_support_0".equals(tag)) {
          return new LayoutShowSupportBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_show_support is invalid. Received: " + tag);
      }
      // The class name ChatEntryBinding drops the video part of the layout name. The tag string is
      // the only tie between the two.
      case 211: {
        if ("layout/layout_video_chat_entry_icon_0".equals(tag)) {
          return new ChatEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_chat_entry_icon is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/learn_more_content_0".equals(tag)) {
          return new LearnMoreContentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for learn_more_content is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/learn_more_content_no_title_0".equals(tag)) {
          return new LearnMoreContentNoTitleBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for learn_more_content_no_title is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/loading_0".equals(tag)) {
          return new LoadingBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/loading_layout_0".equals(tag)) {
          return new LoadingLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/match_filter_0".equals(tag)) {
          return new MatchFilterBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for match_filter is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/match_head_view_layout_0".equals(tag)) {
          return new MatchHeadViewLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for match_head_view_layout is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/message_header_0".equals(tag)) {
          return new MessageHeaderBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for message_header is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/message_pricing_layout_0".equals(tag)) {
          return new MessagePricingLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for message_pricing_layout is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/message_sku_item_0".equals(tag)) {
          return new MessageSkuItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for message_sku_item is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/messages_coin_recharge_0".equals(tag)) {
          return new MessagesCoinRechargeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for messages_coin_recharge is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/migrate_dialog_0".equals(tag)) {
          return new MigrateDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for migrate_dialog is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/mine_info_layout_0".equals(tag)) {
          return new MineInfoLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for mine_info_layout is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/mine_vip_store_layout_0".equals(tag)) {
          return new MineVipStoreLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for mine_vip_store_layout is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/para_mine_item_layout_0".equals(tag)) {
          return new ParaMineItemLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for para_mine_item_layout is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/para_mine_layout_0".equals(tag)) {
          return new ParaMineLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for para_mine_layout is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/permission_layout_0".equals(tag)) {
          return new PermissionLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for permission_layout is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/phone_binded_reward_page_0".equals(tag)) {
          return new PhoneBindedRewardPageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for phone_binded_reward_page is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/phone_binded_top_layout_0".equals(tag)) {
          return new PhoneBindedTopLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for phone_binded_top_layout is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/phone_binding_code_layout_0".equals(tag)) {
          return new PhoneBindingCodeLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for phone_binding_code_layout is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/phone_binding_countrys_layout_0".equals(tag)) {
          return new PhoneBindingCountrysLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for phone_binding_countrys_layout is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/phone_binding_reward_page_0".equals(tag)) {
          return new PhoneBindingRewardPageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for phone_binding_reward_page is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/pment_invoke_layout_0".equals(tag)) {
          return new PmentInvokeLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for pment_invoke_layout is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/popwindow_delete_conversation_0".equals(tag)) {
          return new PopwindowDeleteConversationBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for popwindow_delete_conversation is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/popwindow_message_long_click_0".equals(tag)) {
          return new PopwindowMessageLongClickBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for popwindow_message_long_click is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/radio_group_profile_0".equals(tag)) {
          return new RadioGroupProfileBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for radio_group_profile is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/rating_dialog_0".equals(tag)) {
          return new RatingDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for rating_dialog is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/recommend_item_layout_0".equals(tag)) {
          return new RecommendItemLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for recommend_item_layout is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/select_p_fragment_0".equals(tag)) {
          return new SelectPFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for select_p_fragment is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/skuitem_flag_view_0".equals(tag)) {
          return new SkuitemFlagViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for skuitem_flag_view is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/sticker_item_0".equals(tag)) {
          return new StickerItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for sticker_item is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/sticker_layout_0".equals(tag)) {
          return new StickerLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for sticker_layout is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/tab_sticker_0".equals(tag)) {
          return new TabStickerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for tab_sticker is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/tab_video_emoji_0".equals(tag)) {
          return new TabVideoEmojiBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for tab_video_emoji is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/toast_0".equals(tag)) {
          return new ToastBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for toast is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/toolbar_detail_0".equals(tag)) {
          return new ToolbarDetailBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for toolbar_detail is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/upi_item_select_layout_0".equals(tag)) {
          return new UpiItemSelectLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for upi_item_select_layout is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/upi_pay_fragment_0".equals(tag)) {
          return new UpiPayFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for upi_pay_fragment is invalid. Received: " + tag);
      }
      // 250 is the last number in this block. user_info_webview_layout here and webview_layout at
      // 305 are separate layouts, with separate bindings in separate blocks.
      case 250: {
        if ("layout/user_info_webview_layout_0".equals(tag)) {
          return new UserInfoWebviewLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for user_info_webview_layout is invalid. Received: " + tag);
      }
    }
    // Null for any local number outside 201 to 250.
    return null;
  }

  /**
   * Handles block 5, local numbers 251 to 300, in the same way as the other helpers. It holds the
   * only case in this mapper that accepts two tags, view_trumpet_queue at 297, where the binding
   * class built depends on which of its two tags the root view carries. Example: view_recycler is
   * stored as 293, and (293 - 1) / 50 = 5, so a view tagged "layout/view_recycler_0" yields a new
   * ViewRecyclerBinding.
   */
  public static ViewDataBinding createVideoAndViewBinding(DataBindingComponent component,
          View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 251: {
        if ("layout/video_beauty_0".equals(tag)) {
          return new VideoBeautyBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_beauty is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/video_emoji_item_0".equals(tag)) {
          return new VideoEmojiItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_emoji_item is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/video_emojis_0".equals(tag)) {
          return new VideoEmojisBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_emojis is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/video_gifts_0".equals(tag)) {
          return new VideoGiftsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_gifts is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/video_message_input_0".equals(tag)) {
          return new VideoMessageInputBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_message_input is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/video_prop_item_0".equals(tag)) {
          return new VideoPropItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_prop_item is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/video_received_emoji_item_view_0".equals(tag)) {
          return new VideoReceivedEmojiItemViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_received_emoji_item_view is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/video_received_gift_item_view_0".equals(tag)) {
          return new VideoReceivedGiftItemViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_received_gift_item_view is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/video_received_text_item_view_0".equals(tag)) {
          return new VideoReceivedTextItemViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_received_text_item_view is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/video_recharge_0".equals(tag)) {
          return new VideoRechargeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_recharge is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/video_sent_emoji_item_view_0".equals(tag)) {
          return new VideoSentEmojiItemViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_sent_emoji_item_view is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/video_sent_gift_item_view_0".equals(tag)) {
          return new VideoSentGiftItemViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_sent_gift_item_view is invalid. Received: " + tag);
      }
      // video_sent_text_item_view builds TranslationItemBinding from app.databinding2, component
      // first. The neighbouring received and sent emoji and gift item views build app.binding
      // classes named after their layouts, as does video_received_text_item_view at 259.
      case 263: {
        if ("layout/video_sent_text_item_view_0".equals(tag)) {
          return new TranslationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_sent_text_item_view is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/video_sku_item_0".equals(tag)) {
          return new VideoSkuItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_sku_item is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/video_sticker_item_0".equals(tag)) {
          return new VideoStickerItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_sticker_item is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/video_vip_subscribe_item_view_0".equals(tag)) {
          return new VideoVipSubscribeItemViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_vip_subscribe_item_view is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/video_widgets_fragment_0".equals(tag)) {
          return new VideoWidgetsFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for video_widgets_fragment is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/view_activity_page_0".equals(tag)) {
          return new ViewActivityPageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_activity_page is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/view_alarm_0".equals(tag)) {
          return new ViewAlarmBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_alarm is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/view_album_0".equals(tag)) {
          return new ViewAlbumBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_album is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/view_album_image_0".equals(tag)) {
          return new ViewAlbumImageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_album_image is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/view_album_item_0".equals(tag)) {
          return new ViewAlbumItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_album_item is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/view_album_video_0".equals(tag)) {
          return new ViewAlbumVideoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_album_video is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/view_buy_coins_0".equals(tag)) {
          return new ViewBuyCoinsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_buy_coins is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/view_chat_bar_0".equals(tag)) {
          return new ViewChatBarBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_chat_bar is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/view_chat_bar_scene_disliked_0".equals(tag)) {
          return new ViewChatBarSceneDislikedBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_chat_bar_scene_disliked is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/view_chat_bar_scene_liked_0".equals(tag)) {
          return new ViewChatBarSceneLikedBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_chat_bar_scene_liked is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/view_chat_bar_scene_no_relation_0".equals(tag)) {
          return new ViewChatBarSceneNoRelationBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_chat_bar_scene_no_relation is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/view_city_group_0".equals(tag)) {
          return new ViewCityGroupBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_city_group is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/view_coins_number_0".equals(tag)) {
          return new ViewCoinsNumberBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_coins_number is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/view_count_down_0".equals(tag)) {
          return new ViewCountDownBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_count_down is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/view_detail_video_0".equals(tag)) {
          return new ViewDetailVideoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_detail_video is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/view_empty_0".equals(tag)) {
          return new ViewEmptyBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/view_image_view_0".equals(tag)) {
          return new ViewImageViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_image_view is invalid. Received: " + tag);
      }
      // view_item_cloud_anchor builds AnchorCardBinding from app.databinding2, component first.
      // dialog_cloud_anchors at 75 is a different layout with its own DialogCloudAnchorsBinding.
      case 285: {
        if ("layout/view_item_cloud_anchor_0".equals(tag)) {
          return new AnchorCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_cloud_anchor is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/view_item_dialog_recharge_0".equals(tag)) {
          return new ViewItemDialogRechargeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_item_dialog_recharge is invalid. Received: " + tag);
      }
      // view_item_live_dialog_recharge builds CoinPriceBinding. This is an app.binding class that
      // takes the view before the component even though its name does not follow the layout, so
      // the argument order goes by package, not by naming. view_item_dialog_recharge, just above,
      // builds ViewItemDialogRechargeBinding.
      case 287: {
        if ("layout/view_item_live_dialog_recharge_0".equals(tag)) {
          return new CoinPriceBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_item_live_dialog_recharge is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/view_like_ship_empty_0".equals(tag)) {
          return new ViewLikeShipEmptyBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_like_ship_empty is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/view_message_sticker_0".equals(tag)) {
          return new ViewMessageStickerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_message_sticker is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/view_mgrmessage_item_0".equals(tag)) {
          return new ViewMgrmessageItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_mgrmessage_item is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/view_pay_help_0".equals(tag)) {
          return new ViewPayHelpBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_pay_help is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/view_received_gifts_0".equals(tag)) {
          return new ViewReceivedGiftsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_received_gifts is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/view_recycler_0".equals(tag)) {
          return new ViewRecyclerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_recycler is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/view_send_state_0".equals(tag)) {
          return new ViewSendStateBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_send_state is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/view_sms_count_down_0".equals(tag)) {
          return new ViewSmsCountDownBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_sms_count_down is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/view_translation_state_0".equals(tag)) {
          return new ViewTranslationStateBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_translation_state is invalid. Received: " + tag);
      }
      // This case accepts two tags for one number. The tag with the layout-tr prefix builds
      // ViewTrumpetQueueTrBinding, and the plain layout prefix builds ViewTrumpetQueueBinding.
      // Example: with number 297 and tag "layout-tr/view_trumpet_queue_0", the first check matches
      // and returns the Tr binding. With "layout/view_trumpet_queue_0", the first check fails and
      // the second returns the plain one. Any other tag reaches the throw.
      case 297: {
        if ("layout-tr/view_trumpet_queue_0".equals(tag)) {
          return new ViewTrumpetQueueTrBinding(view, component);
        }
        // The two tag strings differ, so the order of the two checks decides only which comparison
        // runs first, not which class a given tag produces.
        if ("layout/view_trumpet_queue_0".equals(tag)) {
          return new ViewTrumpetQueueBinding(view, component);
        }
        // One message covers both variants. It names the layout but not which of the two tags was
        // expected.
        throw new IllegalArgumentException("The tag for view_trumpet_queue is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/view_user_item_0".equals(tag)) {
          return new ViewUserItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_user_item is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/view_user_item_hint_0".equals(tag)) {
          return new ViewUserItemHintBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_user_item_hint is invalid. Received: " + tag);
      }
      // view_windows builds WindowsDialogBinding from app.binding, view first, and item_windows at
      // 194 builds ItemWindowsBinding. 300 is the last number in this block; 301 to 305 are
      // switched inline in getDataBinder.
      case 300: {
        if ("layout/view_windows_0".equals(tag)) {
          return new WindowsDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_windows is invalid. Received: " + tag);
      }
    }
    // Null for any local number outside 251 to 300.
    return null;
  }

  /**
   * Lists the other mappers the framework should also consult: one instance of the base adapters
   * mapper from androidx.databinding.library.baseAdapters. A new list and a new mapper are created
   * on every call. The list is sized for that single entry.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a single root view inflated from the layout whose key is layoutId. The
   * key is translated through LAYOUT_IDS. A key this module does not list yields null without
   * reading the tag. A listed key with a null tag throws RuntimeException. A listed key with the
   * wrong tag throws IllegalArgumentException from the matching case. Otherwise that case
   * constructs a new binding object from view and component; nothing is cached between calls.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, and no layout is stored under 0. So
    // 0 here means the key is not one of the 305 layouts in this table.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Only positive numbers are stored, so this is the test for a listed key. Without it, a 0
    // would give (0 - 1) / 50 = 0 under Java's truncating division and enter block 0. That path
    // would also read the tag, and it could throw for a view whose layout this mapper does not
    // list.
    if(localizedLayoutId > 0) {
      // The tag is read only after the key is known to be listed, so views from layouts outside
      // this table are never inspected.
      final Object tag = view.getTag();
      // A root view with no tag cannot be matched to any case. This fails at once with
      // RuntimeException instead of reaching a case and reporting a mismatch for a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are grouped in blocks of 50 per lookup method.
      switch((localizedLayoutId - 1) / 50) {
        // Worked numbers: 297 gives 296 / 50 = 5, so view_trumpet_queue goes to
        // createVideoAndViewBinding. 1 gives 0 / 50 = 0, this inline block. 305 gives 304 / 50 =
        // 6. Subtracting 1 first keeps 50 in block 0 and starts block 1 at 51. Dividing the number
        // itself would move each block's last number into the next block, where no case matches
        // it.
        case 0:
          switch(localizedLayoutId) {
            // Block 0 covers numbers 1 to 50. Example: activity_home is stored as 14, and a root
            // view tagged "layout/activity_home_0" gives a new ActivityHomeBinding. The same view
            // passed with the key of activity_about_us reaches case 1, fails its tag check and
            // throws IllegalArgumentException.
            case 1: {
              if ("layout/activity_about_us_0".equals(tag)) {
                return new ActivityAboutUsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
            }
            case 2: {
              if ("layout/activity_activity_page_0".equals(tag)) {
                return new ActivityActivityPageBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_activity_page is invalid. Received: " + tag);
            }
            case 3: {
              if ("layout/activity_base_fragment_0".equals(tag)) {
                return new ActivityBaseFragmentBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_base_fragment is invalid. Received: " + tag);
            }
            case 4: {
              if ("layout/activity_bind_phone_0".equals(tag)) {
                return new ActivityBindPhoneBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
            }
            case 5: {
              if ("layout/activity_bind_phone_transparent_0".equals(tag)) {
                return new ActivityBindPhoneTransparentBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_bind_phone_transparent is invalid. Received: " + tag);
            }
            case 6: {
              if ("layout/activity_buy_coins_0".equals(tag)) {
                return new ActivityBuyCoinsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_buy_coins is invalid. Received: " + tag);
            }
            case 7: {
              if ("layout/activity_contact_us_0".equals(tag)) {
                return new ActivityContactUsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
            }
            case 8: {
              if ("layout/activity_container_0".equals(tag)) {
                return new ActivityContainerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
            }
            case 9: {
              if ("layout/activity_delete_account_0".equals(tag)) {
                return new ActivityDeleteAccountBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
            }
            case 10: {
              if ("layout/activity_display_picture_0".equals(tag)) {
                return new ActivityDisplayPictureBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_display_picture is invalid. Received: " + tag);
            }
            // activity_gudie_video builds app.databinding2.VideoViewBinding, named in full because
            // it is not imported, and called component first. activity_guide at 12 is a separate
            // layout bound by ActivityGuideBinding.
            case 11: {
              if ("layout/activity_gudie_video_0".equals(tag)) {
                return new app.databinding2.VideoViewBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_gudie_video is invalid. Received: " + tag);
            }
            case 12: {
              if ("layout/activity_guide_0".equals(tag)) {
                return new ActivityGuideBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
            }
            case 13: {
              if ("layout/activity_guide_recharge_0".equals(tag)) {
                return new ActivityGuideRechargeBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_guide_recharge is invalid. Received: " + tag);
            }
            case 14: {
              if ("layout/activity_home_0".equals(tag)) {
                return new ActivityHomeBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
            }
            // The class built for activity_language_edit is ToolbarGroupBinding. Its name does not
            // follow the layout name, so trace this layout by its tag rather than by a class name
            // derived from the layout.
            case 15: {
              if ("layout/activity_language_edit_0".equals(tag)) {
                return new app.databinding2.ToolbarGroupBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_language_edit is invalid. Received: " + tag);
            }
            case 16: {
              if ("layout/activity_list_0".equals(tag)) {
                return new ActivityListBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
            }
            case 17: {
              if ("layout/activity_live_0".equals(tag)) {
                return new ActivityLiveBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
            }
            case 18: {
              if ("layout/activity_login_0".equals(tag)) {
                return new ActivityLoginBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case 19: {
              if ("layout/activity_message_chat_0".equals(tag)) {
                return new ActivityMessageChatBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_message_chat is invalid. Received: " + tag);
            }
            case 20: {
              if ("layout/activity_new_vip_sub_0".equals(tag)) {
                return new ActivityNewVipSubBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_new_vip_sub is invalid. Received: " + tag);
            }
            case 21: {
              if ("layout/activity_payment_history_0".equals(tag)) {
                return new ActivityPaymentHistoryBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_payment_history is invalid. Received: " + tag);
            }
            case 22: {
              if ("layout/activity_result_page_0".equals(tag)) {
                return new ActivityResultPageBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_result_page is invalid. Received: " + tag);
            }
            case 23: {
              if ("layout/activity_select_cities_0".equals(tag)) {
                return new ActivitySelectCitiesBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_select_cities is invalid. Received: " + tag);
            }
            case 24: {
              if ("layout/activity_select_country_0".equals(tag)) {
                return new ActivitySelectCountryBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_select_country is invalid. Received: " + tag);
            }
            case 25: {
              if ("layout/activity_setting_0".equals(tag)) {
                return new ActivitySettingBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            case 26: {
              if ("layout/activity_splash_0".equals(tag)) {
                return new ActivitySplashBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case 27: {
              if ("layout/activity_text_edit_0".equals(tag)) {
                return new ActivityTextEditBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_text_edit is invalid. Received: " + tag);
            }
            // activity_transparent_actions builds FilterCapturer, an app.binding class whose name
            // does not end in Binding. It still takes the view then the component, and it is
            // returned through the ViewDataBinding return type like every other case.
            case 28: {
              if ("layout/activity_transparent_actions_0".equals(tag)) {
                return new FilterCapturer(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_transparent_actions is invalid. Received: " + tag);
            }
            // activity_upi_layout builds app.databinding2.BillingProgressBinding, written in full
            // and called component first. layout_billing_progress at 198 and
            // dialog_billing_progress at 68 are other layouts with their own app.binding classes,
            // so the class name alone points to the wrong layout.
            case 29: {
              if ("layout/activity_upi_layout_0".equals(tag)) {
                return new app.databinding2.BillingProgressBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_upi_layout is invalid. Received: " + tag);
            }
            case 30: {
              if ("layout/activity_video_history_0".equals(tag)) {
                return new ActivityVideoHistoryBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_video_history is invalid. Received: " + tag);
            }
            case 31: {
              if ("layout/activity_video_photo_0".equals(tag)) {
                return new ActivityVideoPhotoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_video_photo is invalid. Received: " + tag);
            }
            case 32: {
              if ("layout/activity_viewpager_0".equals(tag)) {
                return new ActivityViewpagerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_viewpager is invalid. Received: " + tag);
            }
            case 33: {
              if ("layout/anchor_online_layout_0".equals(tag)) {
                return new AnchorOnlineLayoutBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for anchor_online_layout is invalid. Received: " + tag);
            }
            case 34: {
              if ("layout/beauty_layout_0".equals(tag)) {
                return new BeautyLayoutBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for beauty_layout is invalid. Received: " + tag);
            }
            // camera_layout builds CameraBinding, not a class carrying the Layout part of the
            // name. camera_preview_layout at 36 keeps the name taken from its layout.
            case 35: {
              if ("layout/camera_layout_0".equals(tag)) {
                return new CameraBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for camera_layout is invalid. Received: " + tag);
            }
            case 36: {
              if ("layout/camera_preview_layout_0".equals(tag)) {
                return new CameraPreviewLayoutBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for camera_preview_layout is invalid. Received: " + tag);
            }
            case 37: {
              if ("layout/card_guide_layout_0".equals(tag)) {
                return new CardGuideLayoutBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for card_guide_layout is invalid. Received: " + tag);
            }
            case 38: {
              if ("layout/chat_item_receiver_chat_invite_0".equals(tag)) {
                return new ChatItemReceiverChatInviteBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_chat_invite is invalid. Received: " + tag);
            }
            case 39: {
              if ("layout/chat_item_receiver_demand_gift_0".equals(tag)) {
                return new ChatItemReceiverDemandGiftBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_demand_gift is invalid. Received: " + tag);
            }
            case 40: {
              if ("layout/chat_item_receiver_gift_0".equals(tag)) {
                return new ChatItemReceiverGiftBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_gift is invalid. Received: " + tag);
            }
            case 41: {
              if ("layout/chat_item_receiver_manager_0".equals(tag)) {
                return new ChatItemReceiverManagerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_manager is invalid. Received: " + tag);
            }
            case 42: {
              if ("layout/chat_item_receiver_match_text_0".equals(tag)) {
                return new ChatItemReceiverMatchTextBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_match_text is invalid. Received: " + tag);
            }
            case 43: {
              if ("layout/chat_item_receiver_picture_0".equals(tag)) {
                return new ChatItemReceiverPictureBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_picture is invalid. Received: " + tag);
            }
            case 44: {
              if ("layout/chat_item_receiver_sticker_0".equals(tag)) {
                return new ChatItemReceiverStickerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_sticker is invalid. Received: " + tag);
            }
            // chat_item_receiver_story_qa builds ChatItemReceiverWelriVelBinding. The class name
            // and the layout name differ after the chat_item_receiver part, so the tag
            // "layout/chat_item_receiver_story_qa_0" is the link.
            case 45: {
              if ("layout/chat_item_receiver_story_qa_0".equals(tag)) {
                return new ChatItemReceiverWelriVelBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_story_qa is invalid. Received: " + tag);
            }
            case 46: {
              if ("layout/chat_item_receiver_text_0".equals(tag)) {
                return new ChatItemReceiverTextBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_text is invalid. Received: " + tag);
            }
            case 47: {
              if ("layout/chat_item_receiver_video_0".equals(tag)) {
                return new ChatItemReceiverVideoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_video is invalid. Received: " + tag);
            }
            // chat_item_receiver_video_call builds ReceiverBubbleBinding from app.binding, view
            // first. chat_item_send_video_call at 57 builds ChatItemSendVideoCallBinding, so these
            // two similar layouts use differently patterned class names.
            case 48: {
              if ("layout/chat_item_receiver_video_call_0".equals(tag)) {
                return new ReceiverBubbleBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_video_call is invalid. Received: " + tag);
            }
            case 49: {
              if ("layout/chat_item_receiver_voice_0".equals(tag)) {
                return new ChatItemReceiverVoiceBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_receiver_voice is invalid. Received: " + tag);
            }
            // 50 is the last case in block 0. chat_item_send_demand_gift at 51 is in the next
            // inline switch.
            case 50: {
              if ("layout/chat_item_send_chat_invite_0".equals(tag)) {
                return new ChatItemSendChatInviteBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_send_chat_invite is invalid. Received: " + tag);
            }
          }
          // With LAYOUT_IDS as filled in the static block, every number from 1 to 50 has a case
          // here. This break matters only if a case is removed, and it then leads to the final
          // return null.
          break;
        // Block 1 holds numbers 51 to 100 and is also switched inline.
        case 1:
          switch(localizedLayoutId) {
            case 51: {
              if ("layout/chat_item_send_demand_gift_0".equals(tag)) {
                return new ChatItemSendDemandGiftBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_send_demand_gift is invalid. Received: " + tag);
            }
            case 52: {
              if ("layout/chat_item_send_gift_0".equals(tag)) {
                return new ChatItemSendGiftBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_send_gift is invalid. Received: " + tag);
            }
            case 53: {
              if ("layout/chat_item_send_picture_0".equals(tag)) {
                return new ChatItemSendPictureBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_send_picture is invalid. Received: " + tag);
            }
            case 54: {
              if ("layout/chat_item_send_sticker_0".equals(tag)) {
                return new ChatItemSendStickerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_send_sticker is invalid. Received: " + tag);
            }
            // chat_item_send_text builds ChatBubbleSendBinding, imported from app.databinding2 and
            // called component first. chat_item_receiver_text at 46 builds
            // ChatItemReceiverTextBinding from app.binding with the view first.
            case 55: {
              if ("layout/chat_item_send_text_0".equals(tag)) {
                return new ChatBubbleSendBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for chat_item_send_text is invalid. Received: " + tag);
            }
            case 56: {
              if ("layout/chat_item_send_video_0".equals(tag)) {
                return new ChatItemSendVideoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_send_video is invalid. Received: " + tag);
            }
            case 57: {
              if ("layout/chat_item_send_video_call_0".equals(tag)) {
                return new ChatItemSendVideoCallBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_send_video_call is invalid. Received: " + tag);
            }
            case 58: {
              if ("layout/chat_item_send_voice_0".equals(tag)) {
                return new ChatItemSendVoiceBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for chat_item_send_voice is invalid. Received: " + tag);
            }
            // consume_free_message_remain_dialog builds CoinVipDialogBinding from
            // app.databinding2, component first. consume_free_message_remain_item at 60 keeps an
            // app.binding class named after its layout.
            case 59: {
              if ("layout/consume_free_message_remain_dialog_0".equals(tag)) {
                return new CoinVipDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for consume_free_message_remain_dialog is invalid. Received: " + tag);
            }
            case 60: {
              if ("layout/consume_free_message_remain_item_0".equals(tag)) {
                return new ConsumeFreeMessageRemainItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for consume_free_message_remain_item is invalid. Received: " + tag);
            }
            // custom_toolbar_view builds TabsBinding, an app.binding class that takes the view
            // first. toolbar at 246 and toolbar_detail at 247 are other layouts, built in
            // createLayoutBinding.
            case 61: {
              if ("layout/custom_toolbar_view_0".equals(tag)) {
                return new TabsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for custom_toolbar_view is invalid. Received: " + tag);
            }
            case 62: {
              if ("layout/dialog_account_info_0".equals(tag)) {
                return new DialogAccountInfoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_account_info is invalid. Received: " + tag);
            }
            case 63: {
              if ("layout/dialog_account_login_0".equals(tag)) {
                return new DialogAccountLoginBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_account_login is invalid. Received: " + tag);
            }
            case 64: {
              if ("layout/dialog_activity_message_0".equals(tag)) {
                return new DialogActivityMessageBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_activity_message is invalid. Received: " + tag);
            }
            case 65: {
              if ("layout/dialog_anchor_bottom_0".equals(tag)) {
                return new DialogAnchorBottomBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_anchor_bottom is invalid. Received: " + tag);
            }
            case 66: {
              if ("layout/dialog_balance_not_enough_0".equals(tag)) {
                return new DialogBalanceNotEnoughBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_balance_not_enough is invalid. Received: " + tag);
            }
            case 67: {
              if ("layout/dialog_base_0".equals(tag)) {
                return new DialogBaseBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
            }
            case 68: {
              if ("layout/dialog_billing_progress_0".equals(tag)) {
                return new DialogBillingProgressBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_billing_progress is invalid. Received: " + tag);
            }
            case 69: {
              if ("layout/dialog_block_0".equals(tag)) {
                return new DialogBlockBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_block is invalid. Received: " + tag);
            }
            case 70: {
              if ("layout/dialog_bottom_0".equals(tag)) {
                return new DialogBottomBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_bottom is invalid. Received: " + tag);
            }
            case 71: {
              if ("layout/dialog_btn_layout_0".equals(tag)) {
                return new DialogBtnLayoutBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_btn_layout is invalid. Received: " + tag);
            }
            case 72: {
              if ("layout/dialog_camera_permission_0".equals(tag)) {
                return new DialogCameraPermissionBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_camera_permission is invalid. Received: " + tag);
            }
            case 73: {
              if ("layout/dialog_cancel_deletion_0".equals(tag)) {
                return new DialogCancelDeletionBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_cancel_deletion is invalid. Received: " + tag);
            }
            // dialog_choose_payment_result builds TaskItemBinding. Nothing in either name ties
            // them, so search by the tag string when tracing this dialog's binding.
            case 74: {
              if ("layout/dialog_choose_payment_result_0".equals(tag)) {
                return new TaskItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_choose_payment_result is invalid. Received: " + tag);
            }
            case 75: {
              if ("layout/dialog_cloud_anchors_0".equals(tag)) {
                return new DialogCloudAnchorsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_cloud_anchors is invalid. Received: " + tag);
            }
            case 76: {
              if ("layout/dialog_conis_not_enough_0".equals(tag)) {
                return new DialogConisNotEnoughBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_conis_not_enough is invalid. Received: " + tag);
            }
            case 77: {
              if ("layout/dialog_connection_conflict_0".equals(tag)) {
                return new DialogConnectionConflictBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_connection_conflict is invalid. Received: " + tag);
            }
            case 78: {
              if ("layout/dialog_count_down_0".equals(tag)) {
                return new DialogCountDownBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_count_down is invalid. Received: " + tag);
            }
            case 79: {
              if ("layout/dialog_delete_confirm_0".equals(tag)) {
                return new DialogDeleteConfirmBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_delete_confirm is invalid. Received: " + tag);
            }
            case 80: {
              if ("layout/dialog_edit_exit_0".equals(tag)) {
                return new DialogEditExitBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_edit_exit is invalid. Received: " + tag);
            }
            case 81: {
              if ("layout/dialog_facebook_migrate_0".equals(tag)) {
                return new DialogFacebookMigrateBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_facebook_migrate is invalid. Received: " + tag);
            }
            case 82: {
              if ("layout/dialog_learn_more_0".equals(tag)) {
                return new DialogLearnMoreBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_learn_more is invalid. Received: " + tag);
            }
            // dialog_like builds CountDownBinding from app.databinding2, component first.
            // dialog_count_down at 78 builds DialogCountDownBinding, and view_count_down at 281
            // builds ViewCountDownBinding. So the class name CountDownBinding is not a guide to
            // which layout it belongs to.
            case 83: {
              if ("layout/dialog_like_0".equals(tag)) {
                return new CountDownBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_like is invalid. Received: " + tag);
            }
            case 84: {
              if ("layout/dialog_like_page_0".equals(tag)) {
                return new DialogLikePageBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_like_page is invalid. Received: " + tag);
            }
            case 85: {
              if ("layout/dialog_live_recharge_0".equals(tag)) {
                return new DialogLiveRechargeBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_live_recharge is invalid. Received: " + tag);
            }
            case 86: {
              if ("layout/dialog_login_reminder_0".equals(tag)) {
                return new DialogLoginReminderBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_login_reminder is invalid. Received: " + tag);
            }
            // dialog_logout_reminder builds ConfirmDialogBinding, while dialog_login_reminder at
            // 86 builds DialogLoginReminderBinding. The two reminder layouts use differently named
            // classes.
            case 87: {
              if ("layout/dialog_logout_reminder_0".equals(tag)) {
                return new ConfirmDialogBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_logout_reminder is invalid. Received: " + tag);
            }
            case 88: {
              if ("layout/dialog_manager_message_fail_0".equals(tag)) {
                return new DialogManagerMessageFailBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_manager_message_fail is invalid. Received: " + tag);
            }
            case 89: {
              if ("layout/dialog_manager_message_success_0".equals(tag)) {
                return new DialogManagerMessageSuccessBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_manager_message_success is invalid. Received: " + tag);
            }
            case 90: {
              if ("layout/dialog_migrate_success_0".equals(tag)) {
                return new DialogMigrateSuccessBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_migrate_success is invalid. Received: " + tag);
            }
            case 91: {
              if ("layout/dialog_miss_call_tip_0".equals(tag)) {
                return new DialogMissCallTipBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_miss_call_tip is invalid. Received: " + tag);
            }
            case 92: {
              if ("layout/dialog_pay_error_0".equals(tag)) {
                return new DialogPayErrorBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_pay_error is invalid. Received: " + tag);
            }
            case 93: {
              if ("layout/dialog_payment_pending_0".equals(tag)) {
                return new DialogPaymentPendingBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_payment_pending is invalid. Received: " + tag);
            }
            case 94: {
              if ("layout/dialog_payment_success_0".equals(tag)) {
                return new DialogPaymentSuccessBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_payment_success is invalid. Received: " + tag);
            }
            case 95: {
              if ("layout/dialog_payment_success2_0".equals(tag)) {
                return new DialogPaymentSuccess2Binding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_payment_success2 is invalid. Received: " + tag);
            }
            case 96: {
              if ("layout/dialog_permission_requirement_0".equals(tag)) {
                return new DialogPermissionRequirementBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_permission_requirement is invalid. Received: " + tag);
            }
            case 97: {
              if ("layout/dialog_private_chat_0".equals(tag)) {
                return new DialogPrivateChatBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_private_chat is invalid. Received: " + tag);
            }
            case 98: {
              if ("layout/dialog_private_chat_reject_0".equals(tag)) {
                return new DialogPrivateChatRejectBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_private_chat_reject is invalid. Received: " + tag);
            }
            case 99: {
              if ("layout/dialog_progress_0".equals(tag)) {
                return new DialogProgressBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
            }
            // dialog_recharge at 100 builds LearnMoreDialogBinding, while dialog_learn_more at 82
            // builds DialogLearnMoreBinding. 100 is the last number in block 1.
            case 100: {
              if ("layout/dialog_recharge_0".equals(tag)) {
                return new LearnMoreDialogBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for dialog_recharge is invalid. Received: " + tag);
            }
          }
          // As in block 0, this break matters only for a number from 51 to 100 with no case, and
          // it leads to the final return null.
          break;
        // Blocks 2 to 5 are delegated. Each helper switches on the same local number and returns a
        // binding, throws, or returns null, and that result is passed back unchanged.
        case 2:
          return createDialogAndFragmentBinding(component, view, localizedLayoutId, tag);
        case 3:
          // Block 3 covers numbers 151 to 200.
          return createFragmentAndItemBinding(component, view, localizedLayoutId, tag);
        case 4:
          // Block 4 covers numbers 201 to 250.
          return createLayoutBinding(component, view, localizedLayoutId, tag);
        case 5:
          // Block 5 covers numbers 251 to 300, including the two-tag case for view_trumpet_queue.
          return createVideoAndViewBinding(component, view, localizedLayoutId, tag);
        // Block 6 holds only numbers 301 to 305 and is switched inline.
        case 6:
          switch(localizedLayoutId) {
            case 301: {
              if ("layout/vip_sub_new_item_layout_0".equals(tag)) {
                return new VipSubNewItemLayoutBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for vip_sub_new_item_layout is invalid. Received: " + tag);
            }
            case 302: {
              if ("layout/vip_top_pager_0".equals(tag)) {
                return new VipTopPagerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for vip_top_pager is invalid. Received: " + tag);
            }
            case 303: {
              if ("layout/warning_tip_0".equals(tag)) {
                return new WarningTipBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for warning_tip is invalid. Received: " + tag);
            }
            case 304: {
              if ("layout/web_payment_layout_0".equals(tag)) {
                return new WebPaymentLayoutBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for web_payment_layout is invalid. Received: " + tag);
            }
            // 305 is the last local number in LAYOUT_IDS, so this is the highest case any layoutId
            // can reach.
            case 305: {
              if ("layout/webview_layout_0".equals(tag)) {
                return new WebviewLayoutBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for webview_layout is invalid. Received: " + tag);
            }
          }
          break;
        // Reached for a block number above 6, which needs a local number of 351 or more. None is
        // stored in LAYOUT_IDS, and the method returns null.
        default:
          break;
      }
    }
    // Null is returned for a key missing from LAYOUT_IDS and for a listed number whose block
    // switch has no case for it. Tag mismatches never get here, because every case throws.
    return null;
  }

  /**
   * Overload that takes an array of root views. It returns null when the array is empty. For a
   * listed key it requires the first view to carry a tag and throws RuntimeException otherwise. No
   * binding is constructed on any path, so a listed key with a tagged first view also yields null,
   * as does an unlisted key.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // An empty array returns before LAYOUT_IDS is read, so views[0] below is never indexed out of
    // bounds.
    if(views.length == 0) {
      return null;
    }
    // Uses the same zero-means-unlisted rule as the single-view overload, relying on
    // SparseIntArray.get returning 0 for an absent key.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag string, such as "layout/toast_0", to its layout key, which is the reverse
   * of the case checks in getDataBinder. A null tag and a tag missing from
   * LayoutTagMap.LAYOUT_TAGS both give 0, so the result alone cannot tell them apart. Both
   * view_trumpet_queue tags give the same key.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Returning before the map is touched means a null tag never triggers loading of LayoutTagMap
    // and always yields 0.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagMap.LAYOUT_TAGS runs that class's static block. So the map of
    // 306 tags is built on the first getLayoutId call with a non-null tag, not when
    // DataBinderMapperImpl itself is loaded.
    Integer tmpVal = LayoutTagMap.LAYOUT_TAGS.get(tag);
    // The 0 fallback matches the 0 that this mapper uses elsewhere for an unlisted layout, in the
    // LAYOUT_IDS check of getDataBinder.
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Holds the tag-to-key map used by getLayoutId. As a nested class, its static block runs only on
   * first use of LAYOUT_TAGS, independently of the outer static block that fills LAYOUT_IDS. Every
   * key has the form layout/<name>_0, plus one key with the layout-tr prefix.
   */
  public static final class LayoutTagMap {
    /**
     * final fixes only the reference. The HashMap itself stays writable, and getLayoutId returns
     * whatever value it holds for a tag at the time of the call.
     */
    public static final HashMap<String, Integer> LAYOUT_TAGS;
    static {
      // 306 entries go in: one tag for each of the 305 layouts plus a second tag for
      // view_trumpet_queue. The argument is the HashMap's starting capacity, not a limit on its
      // size.
      LAYOUT_TAGS = new HashMap<String, Integer>(306);
      // Each putLayouts call stores four tag-to-key pairs and takes the layouts in the same order
      // as their numbers in LAYOUT_IDS. This call covers numbers 1 to 4 and the next covers 5 to
      // 8, continuing in groups of four through 74 calls up to view_translation_state at 296. The
      // key of the first layout is passed before the map, and each later key comes before its tag.
      putLayouts(R.layout.activity_about_us, LAYOUT_TAGS, "layout/activity_about_us_0",
              R.layout.activity_activity_page, "layout/activity_activity_page_0", R.layout.activity_base_fragment,
              "layout/activity_base_fragment_0", R.layout.activity_bind_phone, "layout/activity_bind_phone_0");
      putLayouts(R.layout.activity_bind_phone_transparent, LAYOUT_TAGS,
              "layout/activity_bind_phone_transparent_0", R.layout.activity_buy_coins,
              "layout/activity_buy_coins_0", R.layout.activity_contact_us, "layout/activity_contact_us_0",
              R.layout.activity_container, "layout/activity_container_0");
      putLayouts(R.layout.activity_delete_account, LAYOUT_TAGS, "layout/activity_delete_account_0",
              R.layout.activity_display_picture, "layout/activity_display_picture_0",
              R.layout.activity_gudie_video, "layout/activity_gudie_video_0", R.layout.activity_guide,
              "layout/activity_guide_0");
      putLayouts(R.layout.activity_guide_recharge, LAYOUT_TAGS, "layout/activity_guide_recharge_0",
              R.layout.activity_home, "layout/activity_home_0", R.layout.activity_language_edit,
              "layout/activity_language_edit_0", R.layout.activity_list, "layout/activity_list_0");
      putLayouts(R.layout.activity_live, LAYOUT_TAGS, "layout/activity_live_0",
              R.layout.activity_login, "layout/activity_login_0", R.layout.activity_message_chat,
              "layout/activity_message_chat_0", R.layout.activity_new_vip_sub, "layout/activity_new_vip_sub_0");
      putLayouts(R.layout.activity_payment_history, LAYOUT_TAGS, "layout/activity_payment_history_0",
              R.layout.activity_result_page, "layout/activity_result_page_0", R.layout.activity_select_cities,
              "layout/activity_select_cities_0", R.layout.activity_select_country,
              "layout/activity_select_country_0");
      putLayouts(R.layout.activity_setting, LAYOUT_TAGS, "layout/activity_setting_0",
              R.layout.activity_splash, "layout/activity_splash_0", R.layout.activity_text_edit,
              "layout/activity_text_edit_0", R.layout.activity_transparent_actions,
              "layout/activity_transparent_actions_0");
      putLayouts(R.layout.activity_upi_layout, LAYOUT_TAGS, "layout/activity_upi_layout_0",
              R.layout.activity_video_history, "layout/activity_video_history_0", R.layout.activity_video_photo,
              "layout/activity_video_photo_0", R.layout.activity_viewpager, "layout/activity_viewpager_0");
      putLayouts(R.layout.anchor_online_layout, LAYOUT_TAGS, "layout/anchor_online_layout_0",
              R.layout.beauty_layout, "layout/beauty_layout_0", R.layout.camera_layout, "layout/camera_layout_0",
              R.layout.camera_preview_layout, "layout/camera_preview_layout_0");
      putLayouts(R.layout.card_guide_layout, LAYOUT_TAGS, "layout/card_guide_layout_0",
              R.layout.chat_item_receiver_chat_invite, "layout/chat_item_receiver_chat_invite_0",
              R.layout.chat_item_receiver_demand_gift, "layout/chat_item_receiver_demand_gift_0",
              R.layout.chat_item_receiver_gift, "layout/chat_item_receiver_gift_0");
      putLayouts(R.layout.chat_item_receiver_manager, LAYOUT_TAGS,
              "layout/chat_item_receiver_manager_0", R.layout.chat_item_receiver_match_text,
              "layout/chat_item_receiver_match_text_0", R.layout.chat_item_receiver_picture,
              "layout/chat_item_receiver_picture_0", R.layout.chat_item_receiver_sticker,
              "layout/chat_item_receiver_sticker_0");
      // This group is numbers 45 to 48, whose tags map to keys built as
      // ChatItemReceiverWelriVelBinding, ChatItemReceiverTextBinding, ChatItemReceiverVideoBinding
      // and ReceiverBubbleBinding in getDataBinder. Only the tags, not the class names, appear
      // here.
      putLayouts(R.layout.chat_item_receiver_story_qa, LAYOUT_TAGS,
              "layout/chat_item_receiver_story_qa_0", R.layout.chat_item_receiver_text,
              "layout/chat_item_receiver_text_0", R.layout.chat_item_receiver_video,
              "layout/chat_item_receiver_video_0", R.layout.chat_item_receiver_video_call,
              "layout/chat_item_receiver_video_call_0");
      putLayouts(R.layout.chat_item_receiver_voice, LAYOUT_TAGS, "layout/chat_item_receiver_voice_0",
              R.layout.chat_item_send_chat_invite, "layout/chat_item_send_chat_invite_0",
              R.layout.chat_item_send_demand_gift, "layout/chat_item_send_demand_gift_0",
              R.layout.chat_item_send_gift, "layout/chat_item_send_gift_0");
      putLayouts(R.layout.chat_item_send_picture, LAYOUT_TAGS, "layout/chat_item_send_picture_0",
              R.layout.chat_item_send_sticker, "layout/chat_item_send_sticker_0", R.layout.chat_item_send_text,
              "layout/chat_item_send_text_0", R.layout.chat_item_send_video, "layout/chat_item_send_video_0");
      putLayouts(R.layout.chat_item_send_video_call, LAYOUT_TAGS, "layout/chat_item_send_video_call_0",
              R.layout.chat_item_send_voice, "layout/chat_item_send_voice_0",
              R.layout.consume_free_message_remain_dialog, "layout/consume_free_message_remain_dialog_0",
              R.layout.consume_free_message_remain_item, "layout/consume_free_message_remain_item_0");
      putLayouts(R.layout.custom_toolbar_view, LAYOUT_TAGS, "layout/custom_toolbar_view_0",
              R.layout.dialog_account_info, "layout/dialog_account_info_0", R.layout.dialog_account_login,
              "layout/dialog_account_login_0", R.layout.dialog_activity_message,
              "layout/dialog_activity_message_0");
      putLayouts(R.layout.dialog_anchor_bottom, LAYOUT_TAGS, "layout/dialog_anchor_bottom_0",
              R.layout.dialog_balance_not_enough, "layout/dialog_balance_not_enough_0", R.layout.dialog_base,
              "layout/dialog_base_0", R.layout.dialog_billing_progress, "layout/dialog_billing_progress_0");
      putLayouts(R.layout.dialog_block, LAYOUT_TAGS, "layout/dialog_block_0", R.layout.dialog_bottom,
              "layout/dialog_bottom_0", R.layout.dialog_btn_layout, "layout/dialog_btn_layout_0",
              R.layout.dialog_camera_permission, "layout/dialog_camera_permission_0");
      putLayouts(R.layout.dialog_cancel_deletion, LAYOUT_TAGS, "layout/dialog_cancel_deletion_0",
              R.layout.dialog_choose_payment_result, "layout/dialog_choose_payment_result_0",
              R.layout.dialog_cloud_anchors, "layout/dialog_cloud_anchors_0", R.layout.dialog_conis_not_enough,
              "layout/dialog_conis_not_enough_0");
      putLayouts(R.layout.dialog_connection_conflict, LAYOUT_TAGS,
              "layout/dialog_connection_conflict_0", R.layout.dialog_count_down, "layout/dialog_count_down_0",
              R.layout.dialog_delete_confirm, "layout/dialog_delete_confirm_0", R.layout.dialog_edit_exit,
              "layout/dialog_edit_exit_0");
      putLayouts(R.layout.dialog_facebook_migrate, LAYOUT_TAGS, "layout/dialog_facebook_migrate_0",
              R.layout.dialog_learn_more, "layout/dialog_learn_more_0", R.layout.dialog_like,
              "layout/dialog_like_0", R.layout.dialog_like_page, "layout/dialog_like_page_0");
      putLayouts(R.layout.dialog_live_recharge, LAYOUT_TAGS, "layout/dialog_live_recharge_0",
              R.layout.dialog_login_reminder, "layout/dialog_login_reminder_0", R.layout.dialog_logout_reminder,
              "layout/dialog_logout_reminder_0", R.layout.dialog_manager_message_fail,
              "layout/dialog_manager_message_fail_0");
      putLayouts(R.layout.dialog_manager_message_success, LAYOUT_TAGS,
              "layout/dialog_manager_message_success_0", R.layout.dialog_migrate_success,
              "layout/dialog_migrate_success_0", R.layout.dialog_miss_call_tip, "layout/dialog_miss_call_tip_0",
              R.layout.dialog_pay_error, "layout/dialog_pay_error_0");
      putLayouts(R.layout.dialog_payment_pending, LAYOUT_TAGS, "layout/dialog_payment_pending_0",
              R.layout.dialog_payment_success, "layout/dialog_payment_success_0",
              R.layout.dialog_payment_success2, "layout/dialog_payment_success2_0",
              R.layout.dialog_permission_requirement, "layout/dialog_permission_requirement_0");
      // This group ends with dialog_recharge at 100, the last layout of block 1. The next call
      // starts with dialog_recharge_coins at 101.
      putLayouts(R.layout.dialog_private_chat, LAYOUT_TAGS, "layout/dialog_private_chat_0",
              R.layout.dialog_private_chat_reject, "layout/dialog_private_chat_reject_0",
              R.layout.dialog_progress, "layout/dialog_progress_0", R.layout.dialog_recharge,
              "layout/dialog_recharge_0");
      putLayouts(R.layout.dialog_recharge_coins, LAYOUT_TAGS, "layout/dialog_recharge_coins_0",
              R.layout.dialog_reminder, "layout/dialog_reminder_0", R.layout.dialog_reminder_white,
              "layout/dialog_reminder_white_0", R.layout.dialog_report, "layout/dialog_report_0");
      putLayouts(R.layout.dialog_request_notify, LAYOUT_TAGS, "layout/dialog_request_notify_0",
              R.layout.dialog_retry, "layout/dialog_retry_0", R.layout.dialog_reward_sms_rule,
              "layout/dialog_reward_sms_rule_0", R.layout.dialog_share, "layout/dialog_share_0");
      putLayouts(R.layout.dialog_simple, LAYOUT_TAGS, "layout/dialog_simple_0", R.layout.dialog_skip,
              "layout/dialog_skip_0", R.layout.dialog_star_info, "layout/dialog_star_info_0",
              R.layout.dialog_story_line_question, "layout/dialog_story_line_question_0");
      putLayouts(R.layout.dialog_tip_create_account, LAYOUT_TAGS, "layout/dialog_tip_create_account_0",
              R.layout.dialog_unblock, "layout/dialog_unblock_0", R.layout.dialog_verify,
              "layout/dialog_verify_0", R.layout.dialog_video_chat_close, "layout/dialog_video_chat_close_0");
      putLayouts(R.layout.dialog_video_insufficient, LAYOUT_TAGS, "layout/dialog_video_insufficient_0",
              R.layout.dialog_video_vip_subscribe, "layout/dialog_video_vip_subscribe_0",
              R.layout.dialog_video_vip_subscribe_success, "layout/dialog_video_vip_subscribe_success_0",
              R.layout.dialog_vip_gift, "layout/dialog_vip_gift_0");
      putLayouts(R.layout.dialog_wait_mode, LAYOUT_TAGS, "layout/dialog_wait_mode_0",
              R.layout.discover_layout, "layout/discover_layout_0", R.layout.exit_fill_user_dialog,
              "layout/exit_fill_user_dialog_0", R.layout.fix_image_item, "layout/fix_image_item_0");
      putLayouts(R.layout.fragment_activity_container, LAYOUT_TAGS,
              "layout/fragment_activity_container_0", R.layout.fragment_add_reply_dialog,
              "layout/fragment_add_reply_dialog_0", R.layout.fragment_anchor_video,
              "layout/fragment_anchor_video_0", R.layout.fragment_anchor_wait_mode_layout,
              "layout/fragment_anchor_wait_mode_layout_0");
      putLayouts(R.layout.fragment_connecting, LAYOUT_TAGS, "layout/fragment_connecting_0",
              R.layout.fragment_conversation_list, "layout/fragment_conversation_list_0",
              R.layout.fragment_delete_account, "layout/fragment_delete_account_0",
              R.layout.fragment_edit_reply_dialog, "layout/fragment_edit_reply_dialog_0");
      putLayouts(R.layout.fragment_fake_ring_connecting, LAYOUT_TAGS,
              "layout/fragment_fake_ring_connecting_0", R.layout.fragment_friend_recommend_dialog,
              "layout/fragment_friend_recommend_dialog_0", R.layout.fragment_gift, "layout/fragment_gift_0",
              R.layout.fragment_illegal_name, "layout/fragment_illegal_name_0");
      putLayouts(R.layout.fragment_image, LAYOUT_TAGS, "layout/fragment_image_0",
              R.layout.fragment_language_preference_dialog, "layout/fragment_language_preference_dialog_0",
              R.layout.fragment_like, "layout/fragment_like_0", R.layout.fragment_live, "layout/fragment_live_0");
      putLayouts(R.layout.fragment_maintanance_dialog, LAYOUT_TAGS,
              "layout/fragment_maintanance_dialog_0", R.layout.fragment_maintanance_prepare_dialog,
              "layout/fragment_maintanance_prepare_dialog_0", R.layout.fragment_message_anchor,
              "layout/fragment_message_anchor_0", R.layout.fragment_message_content,
              "layout/fragment_message_content_0");
      putLayouts(R.layout.fragment_messages, LAYOUT_TAGS, "layout/fragment_messages_0",
              R.layout.fragment_near_by, "layout/fragment_near_by_0", R.layout.fragment_permission_dialog,
              "layout/fragment_permission_dialog_0", R.layout.fragment_phone_bind_dialog,
              "layout/fragment_phone_bind_dialog_0");
      // This group spans the boundary between blocks 2 and 3. fragment_show at 150 and
      // fragment_sticker at 151 are stored together here, though different helpers build them. The
      // grouping by four in this map has no link to the blocks of 50 in getDataBinder.
      putLayouts(R.layout.fragment_sensitive_dialog, LAYOUT_TAGS, "layout/fragment_sensitive_dialog_0",
              R.layout.fragment_show, "layout/fragment_show_0", R.layout.fragment_sticker,
              "layout/fragment_sticker_0", R.layout.fragment_term_of_service_dialog,
              "layout/fragment_term_of_service_dialog_0");
      putLayouts(R.layout.fragment_unlock_message, LAYOUT_TAGS, "layout/fragment_unlock_message_0",
              R.layout.fragment_user_detail, "layout/fragment_user_detail_0", R.layout.fragment_user_edit,
              "layout/fragment_user_edit_0", R.layout.fragment_video_history, "layout/fragment_video_history_0");
      putLayouts(R.layout.fragment_viewpager, LAYOUT_TAGS, "layout/fragment_viewpager_0",
              R.layout.fragment_waiting, "layout/fragment_waiting_0", R.layout.free_evaluate_dialog_layout,
              "layout/free_evaluate_dialog_layout_0", R.layout.free_invite_message_item,
              "layout/free_invite_message_item_0");
      putLayouts(R.layout.image_crop_layout, LAYOUT_TAGS, "layout/image_crop_layout_0",
              R.layout.invoke_item_layout, "layout/invoke_item_layout_0", R.layout.item_about_us_view,
              "layout/item_about_us_view_0", R.layout.item_all_history, "layout/item_all_history_0");
      putLayouts(R.layout.item_blocked_user, LAYOUT_TAGS, "layout/item_blocked_user_0",
              R.layout.item_cancel_subscribe, "layout/item_cancel_subscribe_0", R.layout.item_chat_anchor_footer,
              "layout/item_chat_anchor_footer_0", R.layout.item_chat_footer, "layout/item_chat_footer_0");
      putLayouts(R.layout.item_chat_header, LAYOUT_TAGS, "layout/item_chat_header_0",
              R.layout.item_chat_office_footer, "layout/item_chat_office_footer_0", R.layout.item_conversation,
              "layout/item_conversation_0", R.layout.item_gift, "layout/item_gift_0");
      putLayouts(R.layout.item_language_status, LAYOUT_TAGS, "layout/item_language_status_0",
              R.layout.item_like, "layout/item_like_0", R.layout.item_like_action_msg,
              "layout/item_like_action_msg_0", R.layout.item_message_divice, "layout/item_message_divice_0");
      putLayouts(R.layout.item_message_load, LAYOUT_TAGS, "layout/item_message_load_0",
              R.layout.item_mine, "layout/item_mine_0", R.layout.item_near_by, "layout/item_near_by_0",
              R.layout.item_permission_status, "layout/item_permission_status_0");
      putLayouts(R.layout.item_phone_binding, LAYOUT_TAGS, "layout/item_phone_binding_0",
              R.layout.item_radio, "layout/item_radio_0", R.layout.item_received_gift,
              "layout/item_received_gift_0", R.layout.item_reply, "layout/item_reply_0");
      putLayouts(R.layout.item_reply_edit, LAYOUT_TAGS, "layout/item_reply_edit_0",
              R.layout.item_roller, "layout/item_roller_0", R.layout.item_select_country,
              "layout/item_select_country_0", R.layout.item_setting_view, "layout/item_setting_view_0");
      putLayouts(R.layout.item_sticker_image, LAYOUT_TAGS, "layout/item_sticker_image_0",
              R.layout.item_text, "layout/item_text_0", R.layout.item_user_banner, "layout/item_user_banner_0",
              R.layout.item_video_history, "layout/item_video_history_0");
      putLayouts(R.layout.item_web_jump, LAYOUT_TAGS, "layout/item_web_jump_0", R.layout.item_windows,
              "layout/item_windows_0", R.layout.json_progress_layout, "layout/json_progress_layout_0",
              R.layout.layout_anchor_sms_status, "layout/layout_anchor_sms_status_0");
      putLayouts(R.layout.layout_anchor_video_locked, LAYOUT_TAGS,
              "layout/layout_anchor_video_locked_0", R.layout.layout_billing_progress,
              "layout/layout_billing_progress_0", R.layout.layout_create_order_failed,
              "layout/layout_create_order_failed_0", R.layout.layout_emoji_unlock, "layout/layout_emoji_unlock_0");
      // Numbers 201 to 204, the start of block 4, happen to begin a group of four here, because
      // 200 is a multiple of four.
      putLayouts(R.layout.layout_empty_data, LAYOUT_TAGS, "layout/layout_empty_data_0",
              R.layout.layout_main_entry_first_show, "layout/layout_main_entry_first_show_0",
              R.layout.layout_main_entry_icon, "layout/layout_main_entry_icon_0",
              R.layout.layout_message_chat_entry_icon, "layout/layout_message_chat_entry_icon_0");
      putLayouts(R.layout.layout_message_gift, LAYOUT_TAGS, "layout/layout_message_gift_0",
              R.layout.layout_phone_bind_failed, "layout/layout_phone_bind_failed_0",
              R.layout.layout_phone_bind_success, "layout/layout_phone_bind_success_0",
              R.layout.layout_phone_bind_warning, "layout/layout_phone_bind_warning_0");
      putLayouts(R.layout.layout_show_notice, LAYOUT_TAGS, "layout/layout_show_notice_0",
              R.layout.layout_show_support, "layout/layout_show_support_0", R.layout.layout_video_chat_entry_icon,
              "layout/layout_video_chat_entry_icon_0", R.layout.learn_more_content, "layout/learn_more_content_0");
      putLayouts(R.layout.learn_more_content_no_title, LAYOUT_TAGS,
              "layout/learn_more_content_no_title_0", R.layout.loading, "layout/loading_0",
              R.layout.loading_layout, "layout/loading_layout_0", R.layout.match_filter, "layout/match_filter_0");
      putLayouts(R.layout.match_head_view_layout, LAYOUT_TAGS, "layout/match_head_view_layout_0",
              R.layout.message_header, "layout/message_header_0", R.layout.message_pricing_layout,
              "layout/message_pricing_layout_0", R.layout.message_sku_item, "layout/message_sku_item_0");
      putLayouts(R.layout.messages_coin_recharge, LAYOUT_TAGS, "layout/messages_coin_recharge_0",
              R.layout.migrate_dialog, "layout/migrate_dialog_0", R.layout.mine_info_layout,
              "layout/mine_info_layout_0", R.layout.mine_vip_store_layout, "layout/mine_vip_store_layout_0");
      putLayouts(R.layout.para_mine_item_layout, LAYOUT_TAGS, "layout/para_mine_item_layout_0",
              R.layout.para_mine_layout, "layout/para_mine_layout_0", R.layout.permission_layout,
              "layout/permission_layout_0", R.layout.phone_binded_reward_page,
              "layout/phone_binded_reward_page_0");
      putLayouts(R.layout.phone_binded_top_layout, LAYOUT_TAGS, "layout/phone_binded_top_layout_0",
              R.layout.phone_binding_code_layout, "layout/phone_binding_code_layout_0",
              R.layout.phone_binding_countrys_layout, "layout/phone_binding_countrys_layout_0",
              R.layout.phone_binding_reward_page, "layout/phone_binding_reward_page_0");
      putLayouts(R.layout.pment_invoke_layout, LAYOUT_TAGS, "layout/pment_invoke_layout_0",
              R.layout.popwindow_delete_conversation, "layout/popwindow_delete_conversation_0",
              R.layout.popwindow_message_long_click, "layout/popwindow_message_long_click_0",
              R.layout.radio_group_profile, "layout/radio_group_profile_0");
      putLayouts(R.layout.rating_dialog, LAYOUT_TAGS, "layout/rating_dialog_0",
              R.layout.recommend_item_layout, "layout/recommend_item_layout_0", R.layout.select_p_fragment,
              "layout/select_p_fragment_0", R.layout.skuitem_flag_view, "layout/skuitem_flag_view_0");
      putLayouts(R.layout.sticker_item, LAYOUT_TAGS, "layout/sticker_item_0", R.layout.sticker_layout,
              "layout/sticker_layout_0", R.layout.tab_sticker, "layout/tab_sticker_0", R.layout.tab_video_emoji,
              "layout/tab_video_emoji_0");
      putLayouts(R.layout.toast, LAYOUT_TAGS, "layout/toast_0", R.layout.toolbar, "layout/toolbar_0",
              R.layout.toolbar_detail, "layout/toolbar_detail_0", R.layout.upi_item_select_layout,
              "layout/upi_item_select_layout_0");
      putLayouts(R.layout.upi_pay_fragment, LAYOUT_TAGS, "layout/upi_pay_fragment_0",
              R.layout.user_info_webview_layout, "layout/user_info_webview_layout_0", R.layout.video_beauty,
              "layout/video_beauty_0", R.layout.video_emoji_item, "layout/video_emoji_item_0");
      putLayouts(R.layout.video_emojis, LAYOUT_TAGS, "layout/video_emojis_0", R.layout.video_gifts,
              "layout/video_gifts_0", R.layout.video_message_input, "layout/video_message_input_0",
              R.layout.video_prop_item, "layout/video_prop_item_0");
      putLayouts(R.layout.video_received_emoji_item_view, LAYOUT_TAGS,
              "layout/video_received_emoji_item_view_0", R.layout.video_received_gift_item_view,
              "layout/video_received_gift_item_view_0", R.layout.video_received_text_item_view,
              "layout/video_received_text_item_view_0", R.layout.video_recharge, "layout/video_recharge_0");
      putLayouts(R.layout.video_sent_emoji_item_view, LAYOUT_TAGS,
              "layout/video_sent_emoji_item_view_0", R.layout.video_sent_gift_item_view,
              "layout/video_sent_gift_item_view_0", R.layout.video_sent_text_item_view,
              "layout/video_sent_text_item_view_0", R.layout.video_sku_item, "layout/video_sku_item_0");
      putLayouts(R.layout.video_sticker_item, LAYOUT_TAGS, "layout/video_sticker_item_0",
              R.layout.video_vip_subscribe_item_view, "layout/video_vip_subscribe_item_view_0",
              R.layout.video_widgets_fragment, "layout/video_widgets_fragment_0", R.layout.view_activity_page,
              "layout/view_activity_page_0");
      putLayouts(R.layout.view_alarm, LAYOUT_TAGS, "layout/view_alarm_0", R.layout.view_album,
              "layout/view_album_0", R.layout.view_album_image, "layout/view_album_image_0",
              R.layout.view_album_item, "layout/view_album_item_0");
      putLayouts(R.layout.view_album_video, LAYOUT_TAGS, "layout/view_album_video_0",
              R.layout.view_buy_coins, "layout/view_buy_coins_0", R.layout.view_chat_bar,
              "layout/view_chat_bar_0", R.layout.view_chat_bar_scene_disliked,
              "layout/view_chat_bar_scene_disliked_0");
      putLayouts(R.layout.view_chat_bar_scene_liked, LAYOUT_TAGS, "layout/view_chat_bar_scene_liked_0",
              R.layout.view_chat_bar_scene_no_relation, "layout/view_chat_bar_scene_no_relation_0",
              R.layout.view_city_group, "layout/view_city_group_0", R.layout.view_coins_number,
              "layout/view_coins_number_0");
      putLayouts(R.layout.view_count_down, LAYOUT_TAGS, "layout/view_count_down_0",
              R.layout.view_detail_video, "layout/view_detail_video_0", R.layout.view_empty,
              "layout/view_empty_0", R.layout.view_image_view, "layout/view_image_view_0");
      putLayouts(R.layout.view_item_cloud_anchor, LAYOUT_TAGS, "layout/view_item_cloud_anchor_0",
              R.layout.view_item_dialog_recharge, "layout/view_item_dialog_recharge_0",
              R.layout.view_item_live_dialog_recharge, "layout/view_item_live_dialog_recharge_0",
              R.layout.view_like_ship_empty, "layout/view_like_ship_empty_0");
      putLayouts(R.layout.view_message_sticker, LAYOUT_TAGS, "layout/view_message_sticker_0",
              R.layout.view_mgrmessage_item, "layout/view_mgrmessage_item_0", R.layout.view_pay_help,
              "layout/view_pay_help_0", R.layout.view_received_gifts, "layout/view_received_gifts_0");
      putLayouts(R.layout.view_recycler, LAYOUT_TAGS, "layout/view_recycler_0",
              R.layout.view_send_state, "layout/view_send_state_0", R.layout.view_sms_count_down,
              "layout/view_sms_count_down_0", R.layout.view_translation_state, "layout/view_translation_state_0");
      // view_trumpet_queue is stored outside putLayouts because it has two tags. Both map to the
      // one boxed key in trumpetQueueLayout, so getLayoutId gives the same layoutId for either
      // tag, and case 297 in createVideoAndViewBinding then picks the class by tag.
      Integer trumpetQueueLayout = R.layout.view_trumpet_queue;
      LAYOUT_TAGS.put("layout-tr/view_trumpet_queue_0", trumpetQueueLayout);
      LAYOUT_TAGS.put("layout/view_trumpet_queue_0", trumpetQueueLayout);
      // view_user_item at 298 and view_user_item_hint at 299 are put one by one. That leaves the
      // next putLayouts call starting at view_windows, number 300.
      LAYOUT_TAGS.put("layout/view_user_item_0", R.layout.view_user_item);
      LAYOUT_TAGS.put("layout/view_user_item_hint_0", R.layout.view_user_item_hint);
      // Covers numbers 300 to 303. web_payment_layout at 304 and webview_layout at 305 follow as
      // single puts, which makes 306 tags in all.
      putLayouts(R.layout.view_windows, LAYOUT_TAGS, "layout/view_windows_0",
              R.layout.vip_sub_new_item_layout, "layout/vip_sub_new_item_layout_0", R.layout.vip_top_pager,
              "layout/vip_top_pager_0", R.layout.warning_tip, "layout/warning_tip_0");
      // These two single puts close the map in the same order as the last two entries of
      // LAYOUT_IDS.
      LAYOUT_TAGS.put("layout/web_payment_layout_0", R.layout.web_payment_layout);
      LAYOUT_TAGS.put("layout/webview_layout_0", R.layout.webview_layout);
    }

    /** Puts four layouts, each under its tag. */
    private static void putLayouts(int firstId, HashMap<String, Integer> map, String firstTag,
        int secondId, String secondTag, int thirdId, String thirdTag, int fourthId, String fourthTag) {
      // Keys are the tag strings, so a tag repeated in a later call would replace the earlier
      // entry, and getLayoutId would then return only the later key. One layout key stored under
      // two tags, as with view_trumpet_queue, is allowed.
      map.put(firstTag, firstId);
      map.put(secondTag, secondId);
      map.put(thirdTag, thirdId);
      map.put(fourthTag, fourthId);
    }
  }
}
