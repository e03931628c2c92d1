/*
 * Static helpers for the chat screens. They turn database cursor rows and chat threads into list
 * items, fetch online status in batches, and run the login and account-switch sequence. They also
 * read emoji and gift catalogs from cached main info, report download progress snapshots, and
 * build styled text and dialogs. Most methods read shared session state through
 * SessionManager.getInstance(), and the only state held here is a few static fields, chiefly the
 * lazily made main-thread Handler. Login runs in order: performLogin stores the response through
 * saveLoginConfig, then switchAccount either logs out first or goes straight to loginXmpp.
 * getPropList feeds findPropById, fillPropInfo and fillDemandGiftInfo, and findImageFile chains
 * findFileByName into findFirstFile.
 */
package app.chat.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.Message;
import co.chatsdk.core.dao.Thread;
import co.chatsdk.core.dao.User;
import co.chatsdk.xmpp.XMPPManager;
import co.chatsdk.xmpp.webrtc.xmpp.Call;
import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;
import co.chatsdk.core.events.NetworkEvent;

import com.google.gson.Gson;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.model.DeviceInfoCache;
import com.lorvavan.chat.model.MaterialType;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.module.download.message.LargeMessageSnapshot;
import com.lorvavan.chat.module.download.message.SmallMessageSnapshot;
import com.lorvavan.chat.module.download.model.DownloadingFileModel;
import com.lorvavan.chat.module.live.view.AbsWidgetView;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.LocaleSetter;
import com.parau.videochat.R;

import app.session.SessionManager;
import app.session.SessionManager;
import app.activity.TrackerHolder;
import app.activity.config.ActivityController;
import app.activity.config.ActivityInfo;
import app.activity.config.ActivityState;
import app.activity.config.EntryProvider;
import app.analytics.EventLogger;
import app.chat.common.CommonUtils;
import util.FileUtils;
import app.thread.model.ThreadItem;
import app.thread.model.ThreadType;
import app.ui.status.OnlineStatusItem;
import app.popup.ui.DismissDialogActionListener;
import app.chat.login.DisablePushCallback;
import app.chat.login.LoginCallback;
import app.chat.login.LoginParams;
import app.chat.login.LoginXmppCallback;
import app.chat.login.SwitchAccountCallback;
import app.main.core.module.chat.history.binder.message.CallEvent;
import app.message.MessageType;
import app.message.MessageStatus;
import app.main.core.module.chat.history.binder.message.model.CardMessage;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.module.chat.history.binder.message.model.DemandGiftMessage;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import app.main.core.module.chat.history.binder.message.model.InviteVideoChatMessage;
import app.main.core.module.chat.history.binder.message.model.LinkMessage;
import app.main.core.module.chat.history.binder.message.model.PictureMessage;
import app.main.core.module.chat.history.binder.message.model.ProfileMessage;
import app.main.core.module.chat.history.binder.message.model.ShareMessage;
import app.main.core.module.chat.history.binder.message.model.ShortVideoMessage;
import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import app.main.core.module.chat.history.binder.message.model.SystemMessage;
import app.main.core.module.chat.history.binder.message.model.TranslationState;
import app.main.core.module.chat.history.binder.message.model.VideoCallMessage;
import app.main.core.module.chat.history.binder.message.model.VoiceMessage;
import app.chat.message.material.MaterialGroup;
import app.chat.message.material.MaterialItem;
import app.chat.message.repository.meta.model.MessageMeta;
import app.purchase.sku.PaymentChannelManager;
import app.chat.support.AnchorAccountCallback;
import app.chat.message.material.PriorityComparator;
import app.chat.message.material.SortByIdComparator;
import app.chat.util.download.DownloadRunnable;
import app.chat.util.exception.DownloadError;
import app.chat.util.message.DownloadTracker;
import app.chat.util.service.DownloadDispatcher;
import app.chat.util.service.DownloadThreadPool;
import app.chat.util.thread.NamedThreadFactory;
import app.chat.util.MaterialManager;
import prefs.AppPreferences;
import app.config.AppConstants;
import com.lorvavan.chat.utility.AudioPlayer;
import com.lorvavan.chat.utility.ResultCallback;
import com.lorvavan.chat.utility.Colors;
import app.util.gift.GiftNameFormatter;
import app.chat.model.ChatMessage;
import app.binding.DialogStoryLineQuestionBinding;
import app.chat.message.UserSession;
import app.chat.repository.story.GuideController;
import app.chat.repository.story.GuideDismissListener;
import app.chat.repository.story.StoryLineMessage;
import app.video.chat.module.message.data.extra.story.StoryExtra;
import app.reply.IceBreakRequestState;
import app.reply.IceBreakUtils;
import co.chatsdk.core.types.AnchorVideoInfo;
import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.module.dialog.CoinsNotEnoughDialog;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatUtils {

    /**
     * Holding an Activity in this static field would keep it alive for the whole process, which is
     * the leak the suppressed lint check warns about; an application Context does not have that
     * cost.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * Set on the first getMainHandler call and null until then, so callers should go through that
     * method rather than read the field directly.
     */
    public static Handler mainHandler;
    public static List<String> countryList;
    /**
     * getCountryDialCode reads each entry as an upper-case country code followed by '|'-separated
     * fields, and returns the second field.
     */
    public static List<String> countryEntries = region.Logger.regions;

    /**
     * The empty-path and null-format guards return the input unchanged, and so does a path that is
     * missing or is a plain file. A directory gives the path of the first file the filter accepts,
     * or null when none matches. findImageFile relies on the plain-file pass-through to return an
     * icon file found by name as it is.
     */
    public static String findFirstFile(String dirPath, ImageFormat format) {
        if (TextUtils.isEmpty(dirPath) || format == null) {
            return dirPath;
        }
        try {
            File dir = new File(dirPath);
            if (!dir.exists() || !dir.isDirectory()) {
                return dirPath;
            }
            // File.listFiles promises no order, so "first" is whichever accepted file the
            // filesystem lists first.
            File[] files = dir.listFiles(new ExtensionFileFilter(format));
            if (files != null && files.length > 0) {
                return files[0].getPath();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // Reached for a directory with no accepted file, or after a SecurityException.
        return null;
    }

    /**
     * Scans countryEntries in order and returns the second '|' field of the first entry that
     * starts with the upper-cased code. For example, code "ab" against an entry "AB|123|..." gives
     * "123". An empty code, or no matching entry, gives "".
     */
    public static String getCountryDialCode(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) return "";

        for (String cc : countryEntries) {
            // This is a prefix test, so a one-letter code such as "a" matches the first entry that
            // begins with A.
            if (cc.startsWith(countryCode.toUpperCase())) {
                return cc.split("\\|")[1];
            }
        }
        return "";
    }

    /**
     * Maps a two-letter country code to a flag drawable. An empty or null code and any code
     * without a case get the transparent flag.
     */
    public static int getCountryFlagRes(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return R.drawable.flag_transparent;
        }

        // The code is lower-cased first, so "US" and "us" reach the same case.
        switch (countryCode.toLowerCase()) {
            case "ad":
                return R.drawable.flag_andorra;

            case "ae":
                return R.drawable.flag_uae;

            case "af":
                return R.drawable.flag_afghanistan;

            case "ag":
                return R.drawable.flag_antigua_and_barbuda;

            case "ai":
                return R.drawable.flag_anguilla;

            case "al":
                return R.drawable.flag_albania;

            case "am":
                return R.drawable.flag_armenia;

            case "ao":
                return R.drawable.flag_angola;

            case "aq":
                return R.drawable.flag_antarctica;

            case "ar":
                return R.drawable.flag_argentina;

            case "at":
                return R.drawable.flag_austria;

            case "au":
                return R.drawable.flag_australia;

            case "aw":
                return R.drawable.flag_aruba;

            case "az":
                return R.drawable.flag_azerbaijan;

            case "ba":
                return R.drawable.flag_bosnia;

            case "bb":
                return R.drawable.flag_barbados;

            case "bd":
                return R.drawable.flag_bangladesh;

            case "be":
                return R.drawable.flag_belgium;

            case "bf":
                return R.drawable.flag_burkina_faso;

            case "bg":
                return R.drawable.flag_bulgaria;

            case "bh":
                return R.drawable.flag_bahrain;

            case "bi":
                return R.drawable.flag_burundi;

            case "bj":
                return R.drawable.flag_benin;

            case "bl":
                return R.drawable.flag_saint_barthelemy;

            case "bm":
                return R.drawable.flag_bermuda;

            case "bn":
                return R.drawable.flag_brunei;

            case "bo":
                return R.drawable.flag_bolivia;

            case "br":
                return R.drawable.flag_brazil;

            case "bs":
                return R.drawable.flag_bahamas;

            case "bt":
                return R.drawable.flag_bhutan;

            case "bw":
                return R.drawable.flag_botswana;

            case "by":
                return R.drawable.flag_belarus;

            case "bz":
                return R.drawable.flag_belize;

            case "ca":
                return R.drawable.flag_canada;

            case "cc":
                return R.drawable.flag_cocos;

            case "cd":
                return R.drawable.flag_democratic_republic_of_the_congo;

            case "cf":
                return R.drawable.flag_central_african_republic;

            case "cg":
                return R.drawable.flag_republic_of_the_congo;

            case "ch":
                return R.drawable.flag_switzerland;

            case "ci":
                return R.drawable.flag_cote_divoire;

            case "ck":
                return R.drawable.flag_cook_islands;

            case "cl":
                return R.drawable.flag_chile;

            case "cm":
                return R.drawable.flag_cameroon;

            case "cn":
                return R.drawable.flag_china;

            case "co":
                return R.drawable.flag_colombia;

            case "cr":
                return R.drawable.flag_costa_rica;

            case "cu":
                return R.drawable.flag_cuba;

            case "cv":
                return R.drawable.flag_cape_verde;

            case "cx":
                return R.drawable.flag_christmas_island;

            case "cy":
                return R.drawable.flag_cyprus;

            case "cz":
                return R.drawable.flag_czech_republic;

            case "de":
                return R.drawable.flag_germany;

            case "dj":
                return R.drawable.flag_djibouti;

            case "dk":
                return R.drawable.flag_denmark;

            case "dm":
                return R.drawable.flag_dominica;

            case "do":
                return R.drawable.flag_dominican_republic;

            case "dz":
                return R.drawable.flag_algeria;

            case "ec":
                return R.drawable.flag_ecuador;

            case "ee":
                return R.drawable.flag_estonia;

            case "eg":
                return R.drawable.flag_egypt;

            case "er":
                return R.drawable.flag_eritrea;

            case "es":
                return R.drawable.flag_spain;

            case "et":
                return R.drawable.flag_ethiopia;

            case "fi":
                return R.drawable.flag_finland;

            case "fj":
                return R.drawable.flag_fiji;

            case "fk":
                return R.drawable.flag_falkland_islands;

            case "fm":
                return R.drawable.flag_micronesia;

            case "fo":
                return R.drawable.flag_faroe_islands;

            case "fr":
                return R.drawable.flag_france;

            case "ga":
                return R.drawable.flag_gabon;

            case "gb":
                return R.drawable.flag_united_kingdom;

            case "gd":
                return R.drawable.flag_grenada;

            case "ge":
                return R.drawable.flag_georgia;

            case "gf":
                return R.drawable.flag_guyane;

            case "gh":
                return R.drawable.flag_ghana;

            case "gi":
                return R.drawable.flag_gibraltar;

            case "gl":
                return R.drawable.flag_greenland;

            case "gm":
                return R.drawable.flag_gambia;

            case "gn":
                return R.drawable.flag_guinea;

            case "gq":
                return R.drawable.flag_equatorial_guinea;

            case "gr":
                return R.drawable.flag_greece;

            case "gt":
                return R.drawable.flag_guatemala;

            case "gw":
                return R.drawable.flag_guinea_bissau;

            case "gy":
                return R.drawable.flag_guyana;

            case "hk":
                return R.drawable.flag_hong_kong;

            case "hn":
                return R.drawable.flag_honduras;

            case "hr":
                return R.drawable.flag_croatia;

            case "ht":
                return R.drawable.flag_haiti;

            case "hu":
                return R.drawable.flag_hungary;

            case "id":
                return R.drawable.flag_indonesia;

            case "ie":
                return R.drawable.flag_ireland;

            case "il":
                return R.drawable.flag_israel;

            case "im":
                return R.drawable.flag_isleof_man;

            case "in":
                return R.drawable.flag_india;

            case "iq":
                return R.drawable.flag_iraq_new;

            case "ir":
                return R.drawable.flag_iran;

            case "is":
                return R.drawable.flag_iceland;

            case "it":
                return R.drawable.flag_italy;

            case "jm":
                return R.drawable.flag_jamaica;

            case "jo":
                return R.drawable.flag_jordan;

            case "jp":
                return R.drawable.flag_japan;

            case "ke":
                return R.drawable.flag_kenya;

            case "kg":
                return R.drawable.flag_kyrgyzstan;

            case "kh":
                return R.drawable.flag_cambodia;

            case "ki":
                return R.drawable.flag_kiribati;

            case "km":
                return R.drawable.flag_comoros;

            case "kn":
                return R.drawable.flag_saint_kitts_and_nevis;

            case "kp":
                return R.drawable.flag_north_korea;

            case "kr":
                return R.drawable.flag_south_korea;

            case "kw":
                return R.drawable.flag_kuwait;

            case "ky":
                return R.drawable.flag_cayman_islands;

            case "kz":
                return R.drawable.flag_kazakhstan;

            case "la":
                return R.drawable.flag_laos;

            case "lb":
                return R.drawable.flag_lebanon;

            case "lc":
                return R.drawable.flag_saint_lucia;

            case "li":
                return R.drawable.flag_liechtenstein;

            case "lk":
                return R.drawable.flag_sri_lanka;

            case "lr":
                return R.drawable.flag_liberia;

            case "ls":
                return R.drawable.flag_lesotho;

            case "lt":
                return R.drawable.flag_lithuania;

            case "lu":
                return R.drawable.flag_luxembourg;

            case "lv":
                return R.drawable.flag_latvia;

            case "ly":
                return R.drawable.flag_libya;

            case "ma":
                return R.drawable.flag_morocco;

            case "mc":
                return R.drawable.flag_monaco;

            case "md":
                return R.drawable.flag_moldova;

            case "me":
                return R.drawable.flag_of_montenegro;

            case "mg":
                return R.drawable.flag_madagascar;

            case "mh":
                return R.drawable.flag_marshall_islands;

            case "mk":
                return R.drawable.flag_macedonia;

            case "ml":
                return R.drawable.flag_mali;

            case "mm":
                return R.drawable.flag_myanmar;

            case "mn":
                return R.drawable.flag_mongolia;

            case "mo":
                return R.drawable.flag_macao;

            case "mq":

                break;
            case "mr":
                return R.drawable.flag_mauritania;

            case "ms":
                return R.drawable.flag_montserrat;

            case "mt":
                return R.drawable.flag_malta;

            case "mu":
                return R.drawable.flag_mauritius;

            case "mv":
                return R.drawable.flag_maldives;

            case "mw":
                return R.drawable.flag_malawi;

            case "mx":
                return R.drawable.flag_mexico;

            case "my":
                return R.drawable.flag_malaysia;

            case "mz":
                return R.drawable.flag_mozambique;

            case "na":
                return R.drawable.flag_namibia;

            case "nc":
                return R.drawable.flag_new_caledonia;

            case "ne":
                return R.drawable.flag_niger;

            case "ng":
                return R.drawable.flag_nigeria;

            case "ni":
                return R.drawable.flag_nicaragua;

            case "nl":
                return R.drawable.flag_netherlands;

            case "no":
                return R.drawable.flag_norway;

            case "np":
                return R.drawable.flag_nepal;

            case "nr":
                return R.drawable.flag_nauru;

            case "nu":
                return R.drawable.flag_niue;

            case "nz":
                return R.drawable.flag_new_zealand;

            case "om":
                return R.drawable.flag_oman;

            case "pa":
                return R.drawable.flag_panama;

            case "pe":
                return R.drawable.flag_peru;

            case "pf":
                return R.drawable.flag_french_polynesia;

            case "pg":
                return R.drawable.flag_papua_new_guinea;

            case "ph":
                return R.drawable.flag_philippines;

            case "pk":
                return R.drawable.flag_pakistan;

            case "pl":
                return R.drawable.flag_poland;

            case "pm":
                return R.drawable.flag_saint_pierre;

            case "pn":
                return R.drawable.flag_pitcairn_islands;

            case "pr":
                return R.drawable.flag_puerto_rico;

            case "ps":
                return R.drawable.flag_palestine;

            case "pt":
                return R.drawable.flag_portugal;

            case "pw":
                return R.drawable.flag_palau;

            case "py":
                return R.drawable.flag_paraguay;

            case "qa":
                return R.drawable.flag_qatar;

            case "re":

                break;
            case "ro":
                return R.drawable.flag_romania;

            case "rs":
                return R.drawable.flag_serbia;

            case "ru":
                return R.drawable.flag_russian_federation;

            case "rw":
                return R.drawable.flag_rwanda;

            case "sa":
                return R.drawable.flag_saudi_arabia;

            case "sb":
                return R.drawable.flag_soloman_islands;

            case "sc":
                return R.drawable.flag_seychelles;

            case "sd":
                return R.drawable.flag_sudan;

            case "se":
                return R.drawable.flag_sweden;

            case "sg":
                return R.drawable.flag_singapore;

            case "sh":
                return R.drawable.flag_saint_helena;

            case "si":
                return R.drawable.flag_slovenia;

            case "sk":
                return R.drawable.flag_slovakia;

            case "sl":
                return R.drawable.flag_sierra_leone;

            case "sm":
                return R.drawable.flag_san_marino;

            case "sn":
                return R.drawable.flag_senegal;

            case "so":
                return R.drawable.flag_somalia;

            case "sr":
                return R.drawable.flag_suriname;

            case "st":
                return R.drawable.flag_sao_tome_and_principe;

            case "sv":
                return R.drawable.flag_el_salvador;

            case "sx":
                return R.drawable.flag_sint_maarten;

            case "sy":
                return R.drawable.flag_syria;

            case "sz":
                return R.drawable.flag_swaziland;

            case "tc":
                return R.drawable.flag_turks_and_caicos_islands;

            case "td":
                return R.drawable.flag_chad;

            case "tg":
                return R.drawable.flag_togo;

            case "th":
                return R.drawable.flag_thailand;

            case "tj":
                return R.drawable.flag_tajikistan;

            case "tk":
                return R.drawable.flag_tokelau;

            case "tl":
                return R.drawable.flag_timor_leste;

            case "tm":
                return R.drawable.flag_turkmenistan;

            case "tn":
                return R.drawable.flag_tunisia;

            case "to":
                return R.drawable.flag_tonga;

            case "tr":
                return R.drawable.flag_turkey;

            case "tt":
                return R.drawable.flag_trinidad_and_tobago;

            case "tv":
                return R.drawable.flag_tuvalu;

            case "tw":
                return R.drawable.flag_taiwan;

            case "tz":
                return R.drawable.flag_tanzania;

            case "ua":
                return R.drawable.flag_ukraine;

            case "ug":
                return R.drawable.flag_uganda;

            case "us":
                return R.drawable.flag_united_states_of_america;

            case "uy":
                return R.drawable.flag_uruguay;

            case "uz":
                return R.drawable.flag_uzbekistan;

            case "va":
                return R.drawable.flag_vatican_city;

            case "vc":
                return R.drawable.flag_saint_vicent_and_the_grenadines;

            case "ve":
                return R.drawable.flag_venezuela;

            case "vg":
                return R.drawable.flag_british_virgin_islands;

            case "vi":
                return R.drawable.flag_us_virgin_islands;

            case "vn":
                return R.drawable.flag_vietnam;

            case "vu":
                return R.drawable.flag_vanuatu;

            case "wf":
                return R.drawable.flag_wallis_and_futuna;

            case "ws":
                return R.drawable.flag_samoa;

            case "ye":
                return R.drawable.flag_yemen;

            case "yt":

                break;
            case "za":
                return R.drawable.flag_south_africa;

            case "zm":
                return R.drawable.flag_zambia;

            case "zw":
                return R.drawable.flag_zimbabwe;

            default:
                return R.drawable.flag_transparent;
        }

        // "mq", "re" and "yt" share the Martinique flag
        return R.drawable.flag_martinique;
    }

    /**
     * Builds the Handler on the main looper the first time, so work posted through it runs on the
     * UI thread whichever thread posts it. postDelayedSafely depends on getting the same instance
     * every time.
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Wraps the single jid in a one-element array and passes null as the first argument, so this
     * call is not tied to a lifecycle.
     */
    public static io.reactivex.ObservableSource requestOnlineStatus(String jid) throws Exception {
        return ApiProvider.requestMultiOnlineStatus(null, new String[] { jid });
    }

    /**
     * Null when there is no current thread in the user session or that thread has no profile.
     */
    public static String getCurrentUserAvatarUrl() {
        ThreadItem conversation = app.chat.message.UserSession.getInstance().currentThread;
        UserProfile myProfile = conversation == null ? null : conversation.profile;
        return myProfile == null ? null : myProfile.getAvatarUrl();
    }

    /**
     * True only when the stored user info exists and its role equals 1. isCategoryLocked uses this
     * to treat every emoji category as unlocked.
     */
    public static boolean isSpecialRole() {
        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfoCopy();
        return userInfo != null && userInfo.role == 1;
    }

    public static boolean isVipChatEnabled() {
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfoCopy();
        return mainInfo != null && mainInfo.enableVipChat;
    }

    /**
     * Builds one group for each emoji category in cached main info. The category's materials
     * become items, sorted by PriorityComparator and cut into pages. The groups are then sorted
     * with SortByIdComparator. With no emoji categories the result is an empty list.
     */
    public static List<MaterialGroup> getEmojiCategories() {
        List<MaterialGroup> materialGroups = new ArrayList<>();
        List<VCProto.MaterialCategory> categoryList = getMaterialCategories(MaterialType.EMOJI);
        if (!categoryList.isEmpty()) {
            for (VCProto.MaterialCategory category : categoryList) {

                // init MaterialGroup
                MaterialGroup.Builder builder = new MaterialGroup.Builder();
                builder.category = category;

                // init MaterialItem
                List<MaterialItem> itemList = new ArrayList<>();
                if (category != null && category.materials != null) {
                    // Every item in a category takes its image from the same local package
                    // directory, resolved once from the category's packageUrl.
                    String emojiDir = MaterialManager.getInstance().getPackagePath(category.packageUrl);

                    for (VCProto.Material item : category.materials) {
                        itemList.add(buildEmojiItem(category, emojiDir, item));
                    }

                    // Items are sorted before paging, so each page holds a contiguous run of the
                    // priority order.
                    Collections.sort(itemList, new PriorityComparator());
                }
                // pages of 8 emojis
                builder.productList = pages(itemList, 8);

                builder.categoryId = category.categoryId;
                materialGroups.add(builder.build());
            }
            // Groups are sorted only after all are built, so the main info order of categories
            // does not decide the final order.
            Collections.sort(materialGroups, new SortByIdComparator());
        }
        return materialGroups;
    }

    /**
     * Plays a looping ringtone from a fixed resource URI through the shared AudioPlayer. Its state
     * field is stepped forward as each stage finishes, and set to 10 if any step throws.
     */
    public static void startRingtone() {
        AudioPlayer playerManager = AudioPlayer.getInstance();
        Uri uri = Uri.parse("android.resource://com.parau.videochat/2131820553");
        // The same reset that stopRingtone calls runs before the fresh MediaPlayer is assigned.
        playerManager.reset();
        try {
            MediaPlayer player = playerManager.mediaPlayer = new MediaPlayer();
            playerManager.uri = uri;
            playerManager.state = 1;
            player.setDataSource(App.instance, uri);
            playerManager.state = 2;
            playerManager.mediaPlayer.setLooping(true);
            // One listener object receives completion, error, buffering and prepared events.
            playerManager.mediaPlayer.setOnCompletionListener(playerManager.listener);
            playerManager.mediaPlayer.setOnErrorListener(playerManager.listener);
            playerManager.mediaPlayer.setOnBufferingUpdateListener(playerManager.listener);
            playerManager.mediaPlayer.setOnPreparedListener(playerManager.listener);
            // prepareAsync returns at once; preparation finishes later and is reported through the
            // prepared listener set above.
            playerManager.mediaPlayer.prepareAsync();
            playerManager.state = 3;
        } catch (Exception e) {
            playerManager.state = 10;
            if (playerManager.mediaPlayer != null) {
                playerManager.mediaPlayer.release();
            }
            playerManager.mediaPlayer = null;
            playerManager.uri = null;
            e.printStackTrace();
        }
    }

    public static void stopRingtone() {
        AudioPlayer.getInstance().reset();
    }

    /**
     * Flattens the props of every category in cached main info into one list, skipping null props.
     * Unlike getPropCategories it does not filter on isActive. It returns an empty list when main
     * info is missing, its status is not 1, or it has no categories.
     */
    public static List<VCProto.VPBProp> getPropList() {
        List<VCProto.VPBProp> vpbPropList = new ArrayList<>();
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfoCopy();
        if (mainInfo == null || mainInfo.status != 1 || mainInfo.propCategories == null) {
            return vpbPropList;
        }
        for (VCProto.PropCategory category : mainInfo.propCategories) {
            if (category.vpbProps != null) {
                for (VCProto.VPBProp prop : category.vpbProps) {
                    if (prop != null) {
                        vpbPropList.add(prop);
                    }
                }
            }
        }
        return vpbPropList;
    }

    /**
     * The test is >=, so a balance exactly equal to the need passes; for example, 50 coins against
     * a need of 50 gives true.
     */
    public static boolean hasEnoughCoins(int needCoins) {
        return SessionManager.getInstance().getCoins() >= needCoins;
    }

    /**
     * Returns "" rather than null when no user info is stored, so callers can compare the result
     * without a null check.
     */
    public static String getCurrentUserJid() {
        VCProto.UserInfo info = SessionManager.getInstance().getUserInfoCopy();
        return info != null ? info.jid : "";
    }

    /**
     * Linear search over a freshly flattened prop list; the first id match wins. TextUtils.equals
     * treats two nulls as equal, so a null propId matches a prop whose id is null.
     */
    public static VCProto.VPBProp findPropById(String propId) {
        List<VCProto.VPBProp> vpbProps = getPropList();
        for (int i = 0; i < vpbProps.size(); i++) {
            if (TextUtils.equals(propId, vpbProps.get(i).id)) {
                return vpbProps.get(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search. The path itself is checked by its own name before its children, and each
     * child is searched completely before the next. The first hit in listing order is returned,
     * and null means nothing matched or the path does not exist.
     */
    public static String findFileByName(String dirPath, String fileName) {
        if (TextUtils.isEmpty(dirPath)) {
            return null;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return null;
        }
        // Because the starting path is tested too, passing a directory whose own name equals
        // fileName returns that directory at once.
        String name = dir.getName();
        if (TextUtils.equals(name, fileName)) {
            return dir.getPath();
        }
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    String path = findFileByName(f.getPath(), fileName);
                    if (!TextUtils.isEmpty(path)) {
                        return path;
                    }
                }
            }
        }
        return null;
    }

    /**
     * LinkedBlockingQueue with no capacity is unbounded, so a ThreadPoolExecutor never grows past
     * its core size; extra tasks wait in the queue instead.
     */
    public static ThreadPoolExecutor createThreadPool(int corePoolSize, String threadName) {
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        return createThreadPoolWithQueue(corePoolSize, queue, threadName);
    }

    /**
     * Loads the string resource and colors the text between its first and last double quote. The
     * quote marks themselves are left uncolored. For example, in `Tap "Send" now` the quotes sit
     * at 4 and 9, so the span covers indices 5 to 9, the word Send.
     */
    public static SpannableStringBuilder highlightQuotedText(@StringRes int resId) {
        String content = App.instance.getString(resId);

        final String start = "\"";
        final String end = "\"";

        int endIndex = content.lastIndexOf(end);
        int startIndex = content.indexOf(start);

        SpannableStringBuilder spannableStringBuilder;
        if (endIndex >= 0 && startIndex >= 0) {
            spannableStringBuilder = new SpannableStringBuilder(content);
            // Despite its name, quotedText holds the color string passed to Color.parseColor.
            String quotedText = "#FFF54A6F";
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(Color.parseColor(quotedText)),
                    startIndex + 1, endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableStringBuilder = new SpannableStringBuilder(content);
        }
        return spannableStringBuilder;
    }

    /**
     * A null activity gives a null lifecycle binding, which is how autoLogin logs in without a
     * screen. The result reaches callback through LoginXmppCallback, which is also given xmppId.
     */
    public static void loginXmpp(VideoChatActivity act, String xmppId, String xmppToken, final ApiCallback<Void> callback) {
        ApiHelper.loginXMPP(act == null ? null : act.bindToLifecycle(),
                xmppId, xmppToken, new LoginXmppCallback(xmppId, callback));
    }

    /**
     * Core and maximum sizes are equal, and allowCoreThreadTimeOut lets even core threads end
     * after 5 seconds idle, so an unused pool drops to zero threads. Threads are named through
     * NamedThreadFactory(threadName).
     */
    public static ThreadPoolExecutor createThreadPoolWithQueue(
            int corePoolSize, LinkedBlockingQueue<Runnable> workQueue, String threadName) {
        ThreadPoolExecutor threadPoolExecutor =
                new ThreadPoolExecutor(corePoolSize, corePoolSize, 5L, TimeUnit.SECONDS,
                        workQueue, new NamedThreadFactory(threadName));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    /**
     * Returns "" rather than null when the user model read here is null.
     */
    public static String getCurrentUserModelAvatarUrl() {
        User myUserModel = co.chatsdk.core.session.NM.core().currentUserModel();
        return myUserModel == null ? "" : myUserModel.getAvatarURL();
    }

    /**
     * Returns the entry text of the active activity config only when its activityInfo is an
     * EntryProvider with non-null info; any other case gives "".
     */
    public static String getActiveCallSource() {
        ActivityController activityController = TrackerHolder.activityController;
        if (activityController != null) {
            ActivityInfo activityInfo = activityController.activityInfo;
            if (activityInfo != null && activityInfo instanceof EntryProvider) {
                EntryProvider entryProvider = (EntryProvider) activityInfo;
                if (entryProvider.getInfo() != null) {
                    return entryProvider.getInfo().text;
                }
            }
        }
        return "";
    }

    public static boolean isPropSelected(VCProto.VPBProp prop) {
        ActivityController activityController = TrackerHolder.activityController;
        if (activityController != null) {
            ActivityInfo activityInfo = activityController.activityInfo;
            // The controller's activityInfo is read as an ActivityState, and its giftId is
            // compared with the prop's id.
            if (activityInfo != null && prop != null && TextUtils.equals(prop.id, ((ActivityState) activityInfo).giftId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills bind from one conversation row of the cursor. The jid, thread id and profile are
     * always set. With init true it also builds the last message as presence, and it reads the
     * unread count only then; with init false, unread is written as 0. bind is filled in place and
     * also returned.
     */
    public static ThreadItem bindMessageFromCursor(Cursor cursor, ThreadItem bind, long myId, boolean init) {
        long threadId = cursor.getLong(cursor.getColumnIndex("THREAD_ID"));
        String friendJid = cursor.getString(cursor.getColumnIndex("USER_ID"));
        int unread = 0;
        if (init) {
            unread = cursor.getInt(cursor.getColumnIndex("UNREAD"));
        }

        bind.jid = friendJid;
        bind.threadId = threadId;
        bind.type = ThreadType.Normal;

        if (init) {
            String text = cursor.getString(cursor.getColumnIndex("TEXT"));
            int messageType = cursor.getInt(cursor.getColumnIndex("TYPE"));
            // the stored message type decides which event class is built
            CallEvent call;
            switch (messageType) {
                case 301:
                    call = new SystemMessage();
                    break;
                case 300:
                    call = new LinkMessage();
                    break;
                case 2:
                    call = new PictureMessage();
                    break;
                case 16:
                    call = new ShortVideoMessage();
                    break;
                case 3:
                    call = new VoiceMessage();
                    break;
                // Types 0 and 23 both build a ChatTranslation. In the field switch below, type 0
                // also reads text-action, text-jid and sensitive_info, while type 23 falls into
                // the default branch, which sets only the text and translation fields.
                case 0:
                case 23:
                    call = new ChatTranslation();
                    break;
                case 6:
                    call = new StickerMessage();
                    break;
                case 10:
                case 11:
                case 12:
                    call = new VideoCallMessage();
                    break;
                case 36:
                    call = new ProfileMessage();
                    break;
                case 18:
                    call = new CardMessage();
                    break;
                case 46:
                    call = new ShareMessage();
                    break;
                case 17:
                    call = new InviteVideoChatMessage();
                    break;
                case 13:
                    call = new GiftMessage();
                    break;
                case 19:
                    call = new DemandGiftMessage();
                    break;
                // Any unknown stored type becomes a ChatTranslation and is filled by the default
                // branch, so it shows as plain text.
                default:
                    call = new ChatTranslation();
                    break;
            }

            String entityId = cursor.getString(cursor.getColumnIndex("ENTITY_ID"));
            long senderId = cursor.getLong(cursor.getColumnIndex("SENDER_ID"));
            String translatedText = cursor.getString(cursor.getColumnIndex("TRANSLATE_TEXT_SNS"));
            String resourcesPath = cursor.getString(cursor.getColumnIndex("RESOURCES_PATH"));
            String thumbnailPath = cursor.getString(cursor.getColumnIndex("THUMBNAIL_RESOURCES_PATH"));
            long date = cursor.getLong(cursor.getColumnIndex("DATE"));
            int categoryId = cursor.getInt(cursor.getColumnIndex("CATEGORY_ID"));
            int status = 0;
            // If STATUS can't be read, status stays 0. For a sent message that becomes SendSuccess
            // below.
            try {
                status = cursor.getInt(cursor.getColumnIndex("STATUS"));
            } catch (Exception e) {
                // do nothing
            }

            // jsonObject stays null for empty or unparsable text. jsonValue then returns null for
            // every key, so each field below gets its null or false default.
            JSONObject jsonObject = null;
            try {
                if (!TextUtils.isEmpty(text)) {
                    jsonObject = new JSONObject(text);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            call.categoryId = categoryId;
            call.meta = new MessageMeta();

            // Compares the stored sender id with myId; this single flag picks the Sent or Received
            // variant of every message type below.
            boolean isSender = senderId == myId;
            switch (messageType) {
                case 10:
                case 11:
                case 12:
                    VideoCallMessage videoCallMessage = (VideoCallMessage) call;
                    videoCallMessage.type = isSender ? MessageType.SentVideoCall : MessageType.ReceivedVideoCall;
                    // Type 10 takes its duration from the raw TEXT column, not from the JSON.
                    // Empty text leaves the duration unset, and text that fails to parse sets it
                    // to 0.
                    if (messageType == 10) {
                        videoCallMessage.callResult = 0;
                        try {
                            if (CommonUtils.isNotEmpty(text)) {
                                videoCallMessage.duration = Long.parseLong(text);
                            }
                        } catch (Exception e) {
                            videoCallMessage.duration = 0L;
                        }
                    } else if (messageType == 11) {
                        videoCallMessage.callResult = 1;
                    } else if (messageType == 12) {
                        // Boolean.parseBoolean(null) is false, so a missing rejected key gives
                        // callResult 2. Only the string "true" (any case) gives 3.
                        boolean rejected = Boolean.parseBoolean((String) jsonValue("rejected", jsonObject));
                        if (rejected) {
                            videoCallMessage.callResult = 3;
                        } else {
                            videoCallMessage.callResult = 2;
                        }
                    }
                    break;
                case 0:
                    ChatTranslation translationMessage = (ChatTranslation) call;
                    translationMessage.type = isSender ? MessageType.SentText : MessageType.ReceivedText;
                    translationMessage.text = (String) jsonValue("text", jsonObject);
                    translationMessage.translatedText = translatedText;
                    if (CommonUtils.isNotEmpty(translatedText)) {
                        translationMessage.translationState = TranslationState.TranslateSuccess;
                    } else {
                        translationMessage.translationState = TranslationState.NoTranslate;
                    }
                    translationMessage.action = (String) jsonValue("text-action", jsonObject);
                    translationMessage.jid = (String) jsonValue("text-jid", jsonObject);
                    try {
                        // sensitive_info holds its own JSON string, which Gson parses into a
                        // MessageRestriction. Any failure, including a missing key, leaves the
                        // field unset.
                        translationMessage.sensitiveInfo = new Gson().fromJson(
                                (String) jsonValue("sensitive_info", jsonObject), app.core.model.MessageRestriction.class);
                    } catch (Exception ignored) {
                    }
                    break;
                case 6:
                    StickerMessage stickerMessage = (StickerMessage) call;
                    stickerMessage.url = (String) jsonValue("sticker-url", jsonObject);
                    stickerMessage.resId = (String) jsonValue("res-id", jsonObject);
                    stickerMessage.type = isSender ? MessageType.SentSticker : MessageType.ReceivedSticker;
                    stickerMessage.text = (String) jsonValue("text", jsonObject);
                    break;
                case 2:
                    PictureMessage pictureMessage = (PictureMessage) call;
                    pictureMessage.type = isSender ? MessageType.SentPicture : MessageType.ReceivedPicture;
                    pictureMessage.thumbnailPath = thumbnailPath;
                    // The + "" concatenation turns a missing key into the four-letter string
                    // "null" rather than a null field; the same holds for the other URL fields
                    // built this way.
                    pictureMessage.thumbnailUrl = jsonValue("thumbnail-url", jsonObject) + "";
                    pictureMessage.resourcesPath = resourcesPath;
                    pictureMessage.imageUrl = jsonValue("image-url", jsonObject) + "";
                    break;
                case 3:
                    VoiceMessage voiceMessage = (VoiceMessage) call;
                    voiceMessage.type = isSender ? MessageType.SentVoice : MessageType.ReceivedVoice;
                    // audio-length is stored as a string and parsed into a long duration; playing
                    // always starts false for a freshly bound row.
                    voiceMessage.duration = Long.parseLong((String) jsonValue("audio-length", jsonObject));
                    voiceMessage.playing = false;
                    voiceMessage.resourcesPath = resourcesPath;
                    voiceMessage.audioUrl = jsonValue("audio-url", jsonObject) + "";
                    break;
                case 16:
                    ShortVideoMessage videoMessage = (ShortVideoMessage) call;
                    videoMessage.type = isSender ? MessageType.SentShortVideo : MessageType.ReceivedShortVideo;
                    videoMessage.thumbnailPath = thumbnailPath;
                    videoMessage.thumbnailUrl = jsonValue("thumbnail-url", jsonObject) + "";
                    videoMessage.resourcesPath = resourcesPath;
                    videoMessage.videoUrl = jsonValue("video-url", jsonObject) + "";
                    break;
                case 36:
                    ProfileMessage profileMessage = (ProfileMessage) call;
                    profileMessage.type = MessageType.StoryQuestion;
                    profileMessage.text = (String) jsonValue("text", jsonObject);
                    break;
                case 46:
                    ShareMessage shareMessage = (ShareMessage) call;
                    shareMessage.type = MessageType.StoryCall;
                    break;
                case 300:
                    LinkMessage linkMessage = (LinkMessage) call;
                    linkMessage.type = MessageType.LorvaVanRelation;
                    linkMessage.text = (String) jsonValue("text", jsonObject);
                    linkMessage.translatedText = translatedText;
                    if (CommonUtils.isNotEmpty(translatedText)) {
                        linkMessage.translationState = TranslationState.TranslateSuccess;
                    } else {
                        linkMessage.translationState = TranslationState.NoTranslate;
                    }
                    linkMessage.action = (String) jsonValue("text-action", jsonObject);
                    linkMessage.jid = (String) jsonValue("jid", jsonObject);
                    linkMessage.title = (String) jsonValue("message-title", jsonObject);
                    linkMessage.popup = (Boolean) jsonValue("message-pop", jsonObject);
                    break;
                case 301:
                    SystemMessage systemMessage = (SystemMessage) call;
                    systemMessage.type = MessageType.LorvaVanRelationEX;
                    systemMessage.text = (String) jsonValue("text", jsonObject);
                    systemMessage.username = (String) jsonValue("username", jsonObject);
                    break;
                case 18:
                    CardMessage cardMessage = (CardMessage) call;
                    cardMessage.type = MessageType.ManagerMsg;
                    cardMessage.text = (String) jsonValue("text", jsonObject);
                    cardMessage.title = (String) jsonValue("message-title", jsonObject);
                    cardMessage.action = (String) jsonValue("text-action", jsonObject);
                    // message-pop is copied only when it is really a Boolean; otherwise showDialog
                    // keeps its default.
                    if (jsonValue("message-pop", jsonObject) instanceof Boolean) {
                        cardMessage.showDialog = (Boolean) jsonValue("message-pop", jsonObject);
                    }
                    break;
                case 17:
                    InviteVideoChatMessage inviteVideoChatMessage = (InviteVideoChatMessage) call;
                    inviteVideoChatMessage.text = App.instance.getResources().getString(R.string.invite_video_chat_message);
                    inviteVideoChatMessage.type = isSender ? MessageType.SentInviteVideoChat : MessageType.ReceivedInviteVideoChat;
                    break;
                case 13:
                    GiftMessage giftMessage = (GiftMessage) call;
                    giftMessage.propId = (String) jsonValue("gift-id", jsonObject);
                    // The price and vip flag are read only for gifts the user sent; received gifts
                    // get price 0 and vip false. The short-circuit on isSender means gift-vip is
                    // not read for received gifts.
                    giftMessage.price = isSender ? ((Integer) jsonValue("gift-price", jsonObject)) : 0;
                    giftMessage.vip = isSender && (Boolean) jsonValue("gift-vip", jsonObject);
                    if (jsonValue("message-gift-isaskfor", jsonObject) instanceof Boolean) {
                        giftMessage.askFor = (Boolean) jsonValue("message-gift-isaskfor", jsonObject);
                    }
                    giftMessage.source = (String) jsonValue("gift_source", jsonObject);
                    giftMessage.sid = (String) jsonValue("sid", jsonObject);
                    giftMessage.type = isSender ? MessageType.SentGift : MessageType.ReceivedGift;
                    break;
                case 19:
                    DemandGiftMessage demandGiftMessage = (DemandGiftMessage) call;
                    demandGiftMessage.giftId = (String) jsonValue("gift-id", jsonObject);
                    demandGiftMessage.type = isSender ? MessageType.SendDemandGift : MessageType.ReceivedDemandGift;
                    demandGiftMessage.text = (String) jsonValue("text", jsonObject);
                    // is_activity is accepted as a Boolean or as any other value parsed from its
                    // text form, so the string "true" also counts. A missing key or a read error
                    // gives false.
                    boolean fromActivity;
                    try {
                        Object activityObj = jsonValue("is_activity", jsonObject);
                        if (activityObj instanceof Boolean) {
                            fromActivity = (Boolean) activityObj;
                        } else if (activityObj != null) {
                            fromActivity = Boolean.parseBoolean(activityObj.toString());
                        } else {
                            fromActivity = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        fromActivity = false;
                    }
                    demandGiftMessage.fromActivity = fromActivity;
                    // A missing message-reply key means not replied. A present value that isn't a
                    // Boolean fails the cast, which is ignored, and replied keeps its prior value.
                    if (jsonValue("message-reply", jsonObject) == null) {
                        demandGiftMessage.replied = false;
                    } else {
                        try {
                            demandGiftMessage.replied = (Boolean) jsonValue("message-reply", jsonObject);
                        } catch (Exception ignored) {
                        }
                    }
                    try {
                        // gift-price is parsed from a string here, unlike the Integer read for
                        // sent gifts. A parse failure leaves price unchanged, and
                        // fillDemandGiftInfo later overwrites it from the catalog.
                        demandGiftMessage.price = Integer.parseInt((String) jsonValue("gift-price", jsonObject));
                    } catch (Exception ignored) {
                    }
                    break;
                case 23:
                default:
                    ChatTranslation textMessage = (ChatTranslation) call;
                    textMessage.type = isSender ? MessageType.SentText : MessageType.ReceivedText;
                    textMessage.text = (String) jsonValue("text", jsonObject);
                    textMessage.translatedText = translatedText;
                    if (CommonUtils.isNotEmpty(translatedText)) {
                        textMessage.translationState = TranslationState.TranslateSuccess;
                    } else {
                        textMessage.translationState = TranslationState.NoTranslate;
                    }
                    break;
            }

            boolean requestSyncFromServer = false;
            try {
                // A Boolean is used as it is and any other value is parsed from its text. When the
                // key is missing, the null value fails in toString, and the catch keeps false.
                Object requestSyncFromServerObj = jsonValue("message-sync-from-Server", jsonObject);
                if (requestSyncFromServerObj instanceof Boolean) {
                    requestSyncFromServer = (Boolean) requestSyncFromServerObj;
                } else {
                    requestSyncFromServer = Boolean.parseBoolean(requestSyncFromServerObj.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            call.syncedFromServer = requestSyncFromServer;
            call.entityId = entityId;
            call.date = date;

            // init send status
            MessageStatus sendStatus = MessageStatus.Nil;
            // For sent messages, stored statuses 0 and 2 both map to SendSuccess, 1 to Sending and
            // 3 to SendFailed; any other value stays Nil. Received messages are always
            // ReceiveSuccess, whatever the stored status.
            if (isSender) {
                switch (status) {
                    case 0:
                        sendStatus = MessageStatus.SendSuccess;
                        break;
                    case 1:
                        // send sending
                        sendStatus = MessageStatus.Sending;
                        break;
                    case 2:
                        // send success
                        sendStatus = MessageStatus.SendSuccess;
                        break;
                    case 3:
                        // send failed
                        sendStatus = MessageStatus.SendFailed;
                        break;
                }
            } else {
                sendStatus = MessageStatus.ReceiveSuccess;
            }
            call.status = sendStatus;

            // is played
            int autoPlayed = 0;
            try {
                // played is true only when the column holds exactly 1. A missing or unreadable
                // column counts as not played.
                autoPlayed = cursor.getInt(cursor.getColumnIndex("IS_PLAYED_SNS"));
            } catch (Exception ignored) {
            }
            call.played = autoPlayed == 1;
            bind.presence = call;
        }

        bind.unread = unread;

        // METADATA is read on both the init and non-init paths, so the profile is refreshed even
        // when the message fields are not.
        String metadata = cursor.getString(cursor.getColumnIndex("METADATA"));
        bind.profile = UserProfile.convert(friendJid, metadata);

        return bind;
    }

    /**
     * Finds an entry named iconName anywhere under imageDir. If that entry is a directory, the
     * first file the PNG filter accepts inside it is returned; if it is a file, it is returned as
     * it is. When nothing is found, the null from findFileByName makes findFirstFile return null.
     */
    public static String findImageFile(String imageDir, String iconName) {
        if (TextUtils.isEmpty(imageDir) || TextUtils.isEmpty(iconName)) {
            return null;
        }
        return findFirstFile(findFileByName(imageDir, iconName), ImageFormat.PNG);
    }

    /**
     * Refreshes the conversation item from thread, then appends a local type-301 message with the
     * peer's name and fires two events. The message text is the match description with the profile
     * name, or empty when there is no profile.
     */
    public static void sendMatchSuccessMessage(ThreadItem audioCall, Thread thread) throws Exception {
        updateConversationFromThread(thread, audioCall);

        String messageText = audioCall.profile != null
                ? App.instance.getResources().getString(R.string.match_success_desc, audioCall.profile.getName())
                : "";
        Thread threadModel = audioCall.getThread();
        User currentUser = co.chatsdk.core.session.NM.currentUser();
        String name = audioCall.profile != null ? audioCall.profile.getName() : "";

        Message message = new Message();
        DaoCore.createEntity(message);
        message.setSender(currentUser);
        message.setStatus(2);
        message.setDelivered(0);
        message.setDate(new org.joda.time.DateTime(System.currentTimeMillis()));
        message.setEntityID(UUID.randomUUID().toString());
        message.setIsRead(true);
        // Type 301 is the value bindMessageFromCursor maps to SystemMessage. The "username" key
        // set just above is the one that branch reads back.
        message.setType(301);
        message.setValueForKey(name, "username");
        message.setTextString(messageText);
        // The message is built locally with status 2 and marked read, so it does not raise the
        // unread count that updateConversationFromThread computes.
        message.setCategoryID(100);
        threadModel.addMessage(message);

        // messageAdded is emitted before threadDetailsUpdated, so listeners already have the
        // message when the thread change arrives.
        NetworkEvent messageAddedEvent = NetworkEvent.messageAdded(threadModel, message);
        co.chatsdk.core.session.NM.events().source().onNext(messageAddedEvent);
        co.chatsdk.core.session.NM.events().source().onNext(NetworkEvent.threadDetailsUpdated(threadModel));
    }

    /**
     * A null thread returns bind untouched. Otherwise the jid is set to the thread's entity id,
     * the first element of the ordered message list becomes presence, and unread is counted over
     * every returned message whose wasRead is false.
     */
    public static ThreadItem updateConversationFromThread(Thread thread, ThreadItem bind) {
        if (thread == null) return bind;

        bind.jid = thread.getEntityID();
        bind.thread = thread;

        List<Message> messages = thread.getMessagesWithOrder(1);
        bind.type = ThreadType.Normal;
        if (messages != null && messages.size() > 0 && messages.get(0) != null) {
            bind.presence = app.chat.message.MessageMapper.toModel(messages.get(0));
        }

        int unreadCount = 0;
        // Each message with wasRead false adds one; for example, three messages with one unread
        // give unread 1.
        for (Message message : messages) {
            if (!message.wasRead()) {
                unreadCount++;
            }
        }
        bind.unread = unreadCount;
        bind.profile = getThreadUserProfile(thread);
        return bind;
    }

    /**
     * Valid means both jid and vcToken are non-empty; autoLogin uses this to decide whether to try
     * a login at all.
     */
    public static boolean isUserInfoValid(VCProto.UserInfo userInfo) {
        return userInfo != null
                && !TextUtils.isEmpty(userInfo.jid)
                && !TextUtils.isEmpty(userInfo.vcToken);
    }

    /**
     * Comparator for the conversation list. The service jid always comes first, then the pay-help
     * jid, then the rest by last message date. Two items with the same special jid compare equal.
     */
    public static int compareThreadOrder(ThreadItem c1, ThreadItem c2, String mServiceName) {
        if (TextUtils.equals(c1.jid, mServiceName)) {
            return TextUtils.equals(c2.jid, mServiceName) ? 0 : -1;
        }
        if (TextUtils.equals(c2.jid, mServiceName)) {
            return 1;
        }
        // The pay-help entry comes right after the service and before the others.
        String payHelpName = XMPPManager.shared().getPayHelpServiceName();
        if (TextUtils.equals(c1.jid, payHelpName)) {
            return TextUtils.equals(c2.jid, payHelpName) ? 0 : -1;
        }
        if (TextUtils.equals(c2.jid, payHelpName)) {
            return 1;
        }

        // An item without a last message is treated as dated 1000, so it sorts after any real
        // message timestamp.
        long date1 = c1.presence != null ? c1.presence.date : 1000L;
        long date2 = c2.presence != null ? c2.presence.date : 1000L;

        // newer conversations sort first
        long diff = date2 - date1;
        // Example: c1 dated 5000 and c2 dated 3000 give diff -2000, which returns -1, so c1 goes
        // first. The sign is returned rather than the long diff cast to int, so a large gap can't
        // flip the order.
        if (diff > 0L) {
            return 1;
        }
        return diff < 0L ? -1 : 0;
    }

    /**
     * Emits the item's jid only when it is non-empty and SessionManager reports it as an anchor
     * jid. onComplete is always called, so an item that fails the test produces an empty stream.
     */
    public static void setOnlineStatusSubscription(OnlineStatusItem onlineStatusItem, io.reactivex.ObservableEmitter f0Emitter) throws Exception {
        if (onlineStatusItem != null
                && !TextUtils.isEmpty(onlineStatusItem.getJid())
                && SessionManager.isAnchorJid(onlineStatusItem.getJid())) {
            String userId = onlineStatusItem.getJid();
            ((io.reactivex.ObservableEmitter) f0Emitter).onNext(userId);
        }
        ((io.reactivex.ObservableEmitter) f0Emitter).onComplete();
    }

    /**
     * Only the first entry of onlineStatusInfo is applied to the item. A missing response, a
     * status other than 1, an empty array or a null first entry leaves the item unchanged and
     * returns FALSE.
     */
    public static Boolean applyOnlineStatus(OnlineStatusItem onlineStatusItem, VCProto.GetMultiOnlineStatusResponse proto) throws Exception {
        if (proto != null && proto.status == 1
                && proto.onlineStatusInfo != null && proto.onlineStatusInfo.length != 0) {
            if (proto.onlineStatusInfo[0] == null) return Boolean.FALSE;
            onlineStatusItem.setOnlineStatus(proto.onlineStatusInfo[0].onlineStatus);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * An item counts as free when its category price is zero or below. imagePath is null when the
     * icon file can't be found under emojiDir.
     */
    public static MaterialItem buildEmojiItem(VCProto.MaterialCategory category, String emojiDir, VCProto.Material item) {
        MaterialItem.Builder emojiItem = MaterialItem.builder();
        emojiItem.free = category.price <= 0;
        emojiItem.imagePath = findImageFile(emojiDir, item.name);
        emojiItem.packageUrl = category.packageUrl;
        emojiItem.type = 2;
        emojiItem.priority = item.priority;
        emojiItem.material = item;
        return emojiItem.build();
    }

    /**
     * Picks the user whose entity id equals the thread's entity id, which
     * updateConversationFromThread also uses as the peer jid; null when no such user is found.
     */
    public static UserProfile getThreadUserProfile(Thread thread) {
        UserProfile userProfile = null;
        for (User p : CommonUtils.filterUsers(thread.getUsers())) {
            if (p.getEntityID().equals(thread.getEntityID())) {
                userProfile = UserProfile.convert(p);
                break;
            }
        }
        return userProfile;
    }

    /**
     * Emits at most one Boolean. Up to 100 eligible jids go into one status request, and the reply
     * writes each matching item's online status. An empty or null input completes without emitting
     * and makes no request.
     */
    public static io.reactivex.Observable<Boolean> fetchOnlineStatuses(final List<OnlineStatusItem> onlineData, com.trello.rxlifecycle2.LifecycleTransformer<Boolean> lifecycleObj) {
        if (onlineData == null || onlineData.isEmpty()) {
            return io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<Boolean>) emitter -> ((io.reactivex.ObservableEmitter) emitter).onComplete());
        }

        io.reactivex.Observable observable = io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<List>) emitter -> {
            // at most 100 jids per request
            List<String> jids = new ArrayList<>();
            for (OnlineStatusItem item : onlineData) {
                // The limit is checked before each add, so the first 100 eligible jids are sent.
                // Skipped jids don't count toward the limit, and items past it keep their old
                // status.
                if (jids.size() >= 100) break;

                String userJid = item.getJid();
                // Empty jids, the pay-help service and the service jid are left out of
                // the request. The same filter is applied when results are written back.
                if (TextUtils.isEmpty(userJid)
                        || TextUtils.equals(userJid, XMPPManager.shared().getPayHelpServiceName())
                        || TextUtils.equals(userJid, co.chatsdk.xmpp.XMPPManager.shared().getServiceName())) {
                    continue;
                }
                jids.add(userJid);
            }

            if (!jids.isEmpty()) {
                ((io.reactivex.ObservableEmitter) emitter).onNext(jids);
            }
            ((io.reactivex.ObservableEmitter) emitter).onComplete();
        })
        .flatMap((io.reactivex.functions.Function<List, io.reactivex.ObservableSource<VCProto.GetMultiOnlineStatusResponse>>) jids -> {
            // The raw List from the emitter is turned into the String array that
            // requestMultiOnlineStatus takes.
            String[] usersJid = (String[]) jids.toArray(new String[jids.size()]);
            return ApiProvider.requestMultiOnlineStatus(null, usersJid);
        })
        .map((io.reactivex.functions.Function<VCProto.GetMultiOnlineStatusResponse, Boolean>) proto -> {
            if (proto == null || proto.status != 1
                    || proto.onlineStatusInfo == null
                    || proto.onlineStatusInfo.length == 0) {
                return Boolean.FALSE;
            }

            // Indexing the reply by jid lets each item find its status in one lookup instead of
            // scanning the array for every item.
            androidx.collection.SimpleArrayMap<String, VCProto.OnlineStatusInfo> map = new androidx.collection.ArrayMap<>();
            for (VCProto.OnlineStatusInfo info : proto.onlineStatusInfo) {
                map.put(info.jid, info);
            }

            // The update loop runs over a copy, so it does not iterate the caller's list directly
            // while it writes statuses.
            List<OnlineStatusItem> clone = new ArrayList<OnlineStatusItem>(onlineData);
            if (clone.isEmpty()) {
                return Boolean.FALSE;
            }

            for (OnlineStatusItem onlineStatusItem : clone) {
                String userJid = onlineStatusItem.getJid();
                if (TextUtils.isEmpty(userJid)
                        || TextUtils.equals(userJid, XMPPManager.shared().getPayHelpServiceName())
                        || TextUtils.equals(userJid, co.chatsdk.xmpp.XMPPManager.shared().getServiceName())) {
                    continue;
                }
                // Items the reply did not cover keep their previous status.
                if (!map.containsKey(userJid)) continue;

                VCProto.OnlineStatusInfo statusInfo = map.get(userJid);
                if (statusInfo == null) continue;

                onlineStatusItem.setOnlineStatus(statusInfo.onlineStatus);
            }
            // TRUE is returned once the reply is valid, even if no item matched a returned jid.
            return Boolean.TRUE;
        });
        // The map step runs before observeOn, so the setOnlineStatus writes happen on the io
        // scheduler, and only the Boolean is delivered on the main thread. The lifecycle
        // transformer ends the stream with the screen.
        return new io.reactivex.internal.operators.observable.ObservableDetach<>(observable)
                .compose(lifecycleObj)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * Asks every view to hide, even after one has returned true, because |= does not
     * short-circuit. The result is true if any view reported true, and the same callback goes to
     * each view.
     */
    public static boolean hideWidgets(boolean animation, ResultCallback<Boolean> callback, AbsWidgetView... views) {
        boolean result = false;
        if (views != null && views.length > 0) {
            for (AbsWidgetView view : views) {
                result |= view.hideView(callback, animation);
            }
        }
        return result;
    }

    /**
     * Removing the runnable before posting means a repeat call restarts its delay instead of
     * queueing a second run. Posted at t=0 with 500 ms and again at t=300 with 500 ms, it runs
     * once, at t=800.
     */
    public static void postDelayedSafely(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        getMainHandler().removeCallbacks(runnable);
        getMainHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * If the id read first is non-empty and differs from xmppId, the cached session, account and
     * payment-channel data are cleared and a logout starts. SwitchAccountCallback receives the new
     * id, token and callback. Otherwise it logs in directly. activity must be non-null on the
     * logout path, because bindToLifecycle is called on it.
     */
    public static void switchAccount(VideoChatActivity activity, String xmppId, String xmppToken, final ApiCallback<Void> callback) {
        String loggedInUserId = co.chatsdk.core.session.NM.core().getCurrentUserEntityID();
        boolean needLogout = !TextUtils.isEmpty(loggedInUserId) && !loggedInUserId.equals(xmppId);
        if (needLogout) {
            SessionManager mainInfoManager = SessionManager.getInstance();
            // Main info and account info are cleared before the logout, so nothing cached for the
            // previous account is read while the new one signs in.
            mainInfoManager.saveMainInfo((VCProto.MainInfoResponse) null);
            mainInfoManager.saveAccountInfo((VCProto.AccountInfo) null);
            PaymentChannelManager channelManager = PaymentChannelManager.getInstance();
            channelManager.cachedResponse = null;
            channelManager.cachedChannel = null;
            channelManager.cachedTime = 0L;
            ApiHelper.logoutXMPP(activity.bindToLifecycle(),
                    new SwitchAccountCallback(activity, xmppId, xmppToken, callback));
        } else {
            loginXmpp(activity, xmppId, xmppToken, callback);
        }
    }

    public static CharSequence buildMentionSpan(Context ctx, String text, String at) {
        int textAtIndex = text.indexOf("@");
        if (textAtIndex < 0) {
            return new SpannableString(text);
        }

        // The label is located on its own, so the color starts at the label's first occurrence,
        // which need not come right after the first "@".
        int labelAtIndex = text.indexOf(String.valueOf(at));
        int endIndex = labelAtIndex + at.length();

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        String colorStr = "#FFF54A6F";
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)),
                labelAtIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD),
                textAtIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // the "@" itself is replaced by the coins icon
        ImageSpan imageSpan = new ImageSpan(ctx, R.drawable.ic_vip_chat_coins, ImageSpan.ALIGN_BOTTOM);
        builder.setSpan(imageSpan, textAtIndex, textAtIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Copies the window's current attributes before setting the width and height to MATCH_PARENT,
     * so the other attributes are kept. The decor view's padding is cleared, because the default
     * window background insets would otherwise leave a margin.
     */
    public static void adjustDialogFullScreen(AlertDialog dialog) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // A ColorDrawable made with no argument has color 0, so the window background is
        // transparent.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Reports a finished download to the tracker and returns true only when a snapshot was sent. A
     * reused old file, a null path or a missing file report nothing and return false. The reported
     * total is the file's length on disk.
     */
    public static boolean reportDownloadCompleted(int taskId, String targetFilePath, boolean isReusedOldFile, boolean isAsInQueue) {
        if (isReusedOldFile) {
            return false;
        }

        if (targetFilePath != null) {
            final File targetFile = new File(targetFilePath);
            if (targetFile.exists()) {
                final long total = targetFile.length();
                final boolean complete = true;

                final DownloadTracker tracker = DownloadTracker.Holder.instance;
                // Sizes above Integer.MAX_VALUE need the long-based Large snapshots; anything
                // smaller is cast to int. For example, a 3,221,225,472-byte file exceeds
                // 2,147,483,647 and goes the large way. isAsInQueue picks the FlowDirectly variant
                // in both cases.
                if (total > Integer.MAX_VALUE) {// large message
                    if (isAsInQueue) {
                        tracker.report(new LargeMessageSnapshot.CompletedFlowDirectlySnapshot(taskId, complete, total));
                    } else {
                        tracker.report(new LargeMessageSnapshot.CompletedSnapshot(taskId, complete, total));
                    }
                } else {// small message
                    if (isAsInQueue) {
                        tracker.report(new SmallMessageSnapshot.CompletedFlowDirectlySnapshot(taskId, complete, (int) total));
                    } else {
                        tracker.report(new SmallMessageSnapshot.CompletedSnapshot(taskId, complete, (int) total));
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Logs in with the stored jid and token without a screen, so the call is not tied to a
     * lifecycle. Missing info, or an exception thrown while starting the login, reaches
     * callback.onFail. A null callback is allowed.
     */
    public static void autoLogin(ApiCallback<Void> callback) {
        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfoCopy();
        if (isUserInfoValid(userInfo)) {
            try {
                loginXmpp(null, userInfo.jid, userInfo.vcToken, callback);
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onFail(e.getMessage());
                }
            }
        } else {
            if (callback != null) {
                callback.onFail("no valid user info");
            }
        }
    }

    /**
     * callback must be a DownloadDispatcher, because it is cast to ask whether fileModel is
     * tracked. A warn snapshot carrying soFar and total is reported only for tracked models; the
     * large or small split follows the rule in reportDownloadCompleted, decided by
     * fileModel.total.
     */
    public static boolean reportDownloadWarning(int taskId, DownloadingFileModel fileModel, DownloadCallback callback, boolean isAsInQueue) {
        final boolean isTracked =
                ((DownloadDispatcher) callback).isTracked(fileModel);
        if (isTracked) {
            final DownloadTracker tracker = DownloadTracker.Holder.instance;
            final long sofar = fileModel.soFar;
            final long total = fileModel.total;
            if (fileModel.total > Integer.MAX_VALUE) {// large message
                if (isAsInQueue) {
                    tracker.report(new LargeMessageSnapshot.WarnFlowDirectlySnapshot(taskId, sofar, total));
                } else {
                    tracker.report(new LargeMessageSnapshot.WarnMessageSnapshot(taskId, sofar, total));
                }
            } else {// small message
                if (isAsInQueue) {
                    tracker.report(new SmallMessageSnapshot.WarnFlowDirectlySnapshot(taskId, (int) sofar, (int) total));
                } else {
                    tracker.report(new SmallMessageSnapshot.WarnMessageSnapshot(taskId, (int) sofar, (int) total));
                }
            }
            return true;
        }
        return false;
    }

    /**
     * When an error has both a message and a path, the dispatcher's pool is searched for another
     * live task writing the same path. If one exists, the error reported for taskId carries that
     * other task's id, and true is returned. Otherwise nothing is reported.
     */
    public static boolean reportDownloadError(int taskId, long total, String path, String errorMsg, DownloadCallback callback) {
        if (errorMsg != null && path != null) {
            // look for another running task that writes to the same path
            DownloadThreadPool threadPool = ((DownloadDispatcher) callback).threadPool;
            int size = threadPool.runnablePool.size();
            // Task id 0 marks "no other task found"; the search stops at the first live runnable
            // with a different id and the same path.
            int sameTaskExistedId = 0;
            for (int i = 0; i < size; i++) {
                DownloadRunnable runnable = threadPool.runnablePool.valueAt(i);
                if (runnable != null && runnable.isAlive()) {
                    DownloadingFileModel model = runnable.model;
                    if (model.id != taskId && path.equals(model.getPath())) {
                        sameTaskExistedId = runnable.model.id;
                        break;
                    }
                }
            }
            if (sameTaskExistedId != 0) {
                // notify same task has been started
                final DownloadTracker tracker = DownloadTracker.Holder.instance;
                final DownloadError error = new DownloadError(sameTaskExistedId, path, errorMsg);
                if (total > Integer.MAX_VALUE) {
                    // large msg
                    tracker.report(new LargeMessageSnapshot.ErrorMessageSnapshot(taskId, total, error));
                } else {
                    tracker.report(new SmallMessageSnapshot.ErrorMessageSnapshot(taskId, (int) total, error));
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The language always comes from the app locale. The country is filled from the device only
     * when the user has none, so an existing country code is kept. The emitter always succeeds
     * with a placeholder Object.
     */
    public static void setupUserLocale(User user, io.reactivex.SingleEmitter emitter) throws Exception {
        user.setLang(LocaleSetter.getInstance().getAppLocale().toString());

        if (TextUtils.isEmpty(user.getCountryCode())) {
            user.setCountryCode(DeviceInfoCache.get().getDeviceCountry());
        }

        ((io.reactivex.SingleEmitter) emitter).onSuccess(new Object());
    }

    /**
     * Fills title, formatted name and price from the first catalog prop with the same id. The
     * stored price is replaced by the prop's gemsPrice. With no match, the message is returned
     * unchanged, and null returns null.
     */
    public static GiftMessage fillPropInfo(GiftMessage giftMessage) {
        if (giftMessage == null) {
            return giftMessage;
        }

        List<VCProto.VPBProp> vpbProps = getPropList();
        for (VCProto.VPBProp prop : vpbProps) {
            if (TextUtils.equals(giftMessage.propId, prop.id)) {
                giftMessage.giftTitle = prop.title;
                giftMessage.formattedGiftName = GiftNameFormatter.format(prop);
                giftMessage.price = prop.gemsPrice;
                break;
            }
        }

        return giftMessage;
    }

    /**
     * Same lookup as fillPropInfo, keyed by giftId. The catalog's gemsPrice replaces whatever
     * bindMessageFromCursor parsed from gift-price.
     */
    public static DemandGiftMessage fillDemandGiftInfo(DemandGiftMessage message) {
        if (message == null) {
            return message;
        }
        List<VCProto.VPBProp> vpbProps = getPropList();
        for (VCProto.VPBProp prop : vpbProps) {
            if (TextUtils.equals(message.giftId, prop.id)) {
                message.price = prop.gemsPrice;
                message.title = prop.title;
                message.formattedGiftName = GiftNameFormatter.format(prop);
                break;
            }
        }
        return message;
    }

    /**
     * Sends the login request, stores its config through saveLoginConfig, and on the main thread
     * saves the returned user and switches to that account. A missing response or user info, or a
     * request error, goes to callback.onFail.
     */
    public static void performLogin(final VideoChatActivity activity,
                                            final LoginParams params,
                                            ApiCallback<Void> callback) {
        // saveLoginConfig runs in map, before observeOn, so the preferences are written on the io
        // thread before the response reaches the main thread.
        io.reactivex.Observable<VCProto.LoginResponse> apiObservable = ApiProvider.requestLogin(activity.bindToLifecycle(), params)
                .map(ChatUtils::saveLoginConfig);
        io.reactivex.Observable<VCProto.LoginResponse> schedulerTransformer = new io.reactivex.internal.operators.observable.ObservableDetach<>(apiObservable)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        final LoginParams finalParams = params;
        final ApiCallback<Void> finalCallback = callback;
        final io.reactivex.Observable<VCProto.LoginResponse> finalSchedulerTransformer = schedulerTransformer;
        new io.reactivex.internal.operators.observable.ObservableDetach<>(finalSchedulerTransformer).subscribe(response -> {
            if (response != null) {
                final VCProto.UserInfo userInfo = response.userInfo;
                if (userInfo != null) {
                    if (!TextUtils.isEmpty(finalParams.targetJid)) {
                        VCProto.UserInfo info = SessionManager.getInstance().getUserInfoCopy();
                        // The role is read from the user info stored before this login, because
                        // the new userInfo has not been saved yet.
                        final int userRole = info != null ? info.role : 0;

                        // ask before replacing the signed-in account with another one
                        if (userRole == 3 && !TextUtils.equals(userInfo.jid, finalParams.targetJid)) {
                            activity.dismissLoading();
                            final Runnable loginRunnable = () -> {
                                activity.showLoading();
                                SessionManager.applyComponentInfo(response.componentInfo);
                                SessionManager.getInstance().saveUserInfo(userInfo);
                                switchAccount(activity, userInfo.jid, userInfo.vcToken, new LoginCallback(activity, finalCallback));
                            };
                            LoginCancelAction cancelAction = LoginCancelAction.instance;
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_login_reminder, null);
                            dialogBuilder.setView(view);
                            AlertDialog dialog = dialogBuilder.create();
                            ((TextView) view.findViewById(R.id.body)).setText(R.string.login_reminder);
                            // Both buttons go through a DismissDialogActionListener on the same
                            // dialog, the no button with LoginCancelAction and the yes button with
                            // loginRunnable. Because setCancelable(false), back or an outside tap
                            // can't close the dialog without a choice.
                            view.findViewById(R.id.no).setOnClickListener(new DismissDialogActionListener(dialog, cancelAction));
                            view.findViewById(R.id.yes).setOnClickListener(new DismissDialogActionListener(dialog, loginRunnable));
                            dialog.setCancelable(false);
                            dialog.show();
                            return;
                        }
                    }
                    // Component info and user info are saved before switchAccount, so the login it
                    // starts reads the new account's data.
                    SessionManager.applyComponentInfo(response.componentInfo);
                    SessionManager.getInstance().saveUserInfo(userInfo);
                    switchAccount(activity, userInfo.jid, userInfo.vcToken, finalCallback);
                    return;
                }
            }
            // Reached when the response or its userInfo is null.
            finalCallback.onFail("empty user info");
        }, throwable -> {
            throwable.toString();
            // The failure text is the throwable's toString, which holds its class name and
            // message.
            finalCallback.onFail(throwable.toString());
        });
    }

    /**
     * A null response is passed through untouched. Each value is stored in AppPreferences.
     */
    public static VCProto.LoginResponse saveLoginConfig(VCProto.LoginResponse response) throws Exception {
        if (response != null) {
            AppPreferences.getInstance().put("guide_load_url", response.guideUrl);
            AppPreferences.getInstance().put("is_sight", response.sight);

            AppPreferences.getInstance().put("is_show_vip_recommend", response.isShowVipRecommend);
            AppPreferences remoteConfig = AppPreferences.getInstance();
            // The interval arrives in minutes and is stored in milliseconds; for example, 30 gives
            // 1,800,000.
            long intervalMillis = TimeUnit.MINUTES.toMillis(response.showVipIntervalTime);
            // This value is written through the raw preferences editor. apply() queues the write
            // without blocking, unlike the put calls around it, which go through AppPreferences.
            remoteConfig.preferences.edit().putLong("vip_recommend_internal_time", intervalMillis).apply();
            AppPreferences.getInstance().put("is_vip_internal_time_enable", response.isVipIntervalTimeEnable);

            boolean nearbyVisible = response.enableNearby;
            AppPreferences.getInstance().put("is_nearby_visible", nearbyVisible);

            AppPreferences.getInstance().put("is_test_mode_new", response.jilyTab);
        }
        return response;
    }

    /**
     * Null or finishing counts as not alive; callers use this before touching an activity's views.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    /**
     * Special-role users never see a lock, and a null category is not locked. Otherwise a category
     * is locked when its price is above 0 and its id is not in the account's purchasedEmojis.
     */
    public static boolean isCategoryLocked(VCProto.MaterialCategory category) {
        if (isSpecialRole()) {
            return false;
        }
        if (category == null) {
            return false;
        }
        boolean purchased = false;
        VCProto.UserAccount info = SessionManager.getInstance().getUserAccount();
        if (info != null && info.purchasedEmojis != null && info.purchasedEmojis.length > 0) {
            for (int item : info.purchasedEmojis) {
                if (category.categoryId == item) {
                    purchased = true;
                    break;
                }
            }
        }
        // Example: price 20 with purchased ids [3, 7] locks category 5 but not category 7; a
        // category priced 0 is never locked.
        return !purchased && category.price > 0;
    }

    /**
     * The same lifecycle is passed to the request and to DisablePushCallback, which also wraps
     * callback.
     */
    public static void disablePush(com.trello.rxlifecycle2.LifecycleTransformer lifecycle, final ApiCallback<Void> callback) {
        ApiHelper.disablePush(lifecycle, new DisablePushCallback(lifecycle, callback));
    }

    /**
     * Returns the non-null categories whose categoryType equals type.getValue(). An empty list
     * comes back when main info is missing, not status 1, or has no categories.
     */
    public static List<VCProto.MaterialCategory> getMaterialCategories(MaterialType type) {
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfoCopy();
        List<VCProto.MaterialCategory> categories = new ArrayList<>();
        if (mainInfo == null || mainInfo.status != 1 || mainInfo.materialCategories == null || mainInfo.materialCategories.length <= 0) {
            return categories;
        }
        for (VCProto.MaterialCategory category : mainInfo.materialCategories) {
            if (category != null && category.categoryType == type.getValue()) {
                categories.add(category);
            }
        }
        return categories;
    }

    /**
     * Returns the categories that still have at least one active prop, each trimmed to its active
     * props. The first loop drops null categories, and the second filters the props and removes
     * categories left empty.
     */
    public static List<VCProto.PropCategory> getPropCategories(VCProto.MainInfoResponse mainInfo) {
        List<VCProto.PropCategory> categories = new ArrayList<>();
        if (mainInfo == null || mainInfo.status != 1 || mainInfo.propCategories == null || mainInfo.propCategories.length <= 0) {
            return categories;
        }
        for (VCProto.PropCategory category : mainInfo.propCategories) {
            if (category != null) {
                categories.add(category);
            }
        }
        // keep only active props and drop categories left without any
        for (Iterator<VCProto.PropCategory> iterator = categories.iterator(); iterator.hasNext(); ) {
            VCProto.PropCategory category = iterator.next();
            if (category == null || category.vpbProps == null || category.vpbProps.length <= 0) {
                iterator.remove();
            } else {
                List<VCProto.VPBProp> propList = new ArrayList<>();
                for (VCProto.VPBProp prop : category.vpbProps) {
                    if (prop != null && prop.isActive) {
                        propList.add(prop);
                    }
                }
                if (propList.size() > 0) {
                    // The trimmed array is written back into the category object itself, so the
                    // passed mainInfo is changed too and its inactive props are gone for later
                    // readers.
                    category.vpbProps = propList.toArray(new VCProto.VPBProp[propList.size()]);
                } else {
                    iterator.remove();
                }
            }
        }
        return categories;
    }

    /**
     * Without a currency, or when Currency.getInstance rejects the value (it needs an ISO 4217
     * code), the plain String.valueOf form is returned, such as "5.0" for 5. With a valid code the
     * default locale's currency format is used, with at least 2 fraction digits; under Locale.US
     * with "USD", 5 becomes "$5.00".
     */
    public static String formatPrice(SkuItem skuItem, double amount) {
        String price;

        if (TextUtils.isEmpty(skuItem.getCurrency())) {
            price = String.valueOf(amount);
        } else {
            price = String.valueOf(amount);
            try {
                String currencySymbol = skuItem.getCurrency();
                NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(Locale.getDefault());
                currencyFormatter.setMinimumFractionDigits(2);
                currencyFormatter.setCurrency(Currency.getInstance(currencySymbol));
                double amountValue = Double.parseDouble(price);
                price = currencyFormatter.format(amountValue);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        return price;
    }

    /**
     * startMillis must share the SystemClock.elapsedRealtime base. A zero or negative start, or
     * one later than now, gives 0. Any part second rounds up: 1 ms gives 1, 1000 ms gives 1 and
     * 1500 ms gives 2.
     */
    public static long elapsedSecondsSince(long startMillis) {
        long now = SystemClock.elapsedRealtime();
        long elapsedMillis = startMillis > 0 ? Math.max(0, now - startMillis) : 0;
        return (long) Math.ceil(elapsedMillis / (float) 1000);
    }

    /**
     * The view starts fully transparent and fades in through the animation Colors.ofAlpha builds
     * with 300 and a LinearInterpolator. The real bitmap fades to full opacity, while the temp
     * bitmap shown in its place stops at half opacity.
     */
    public static void fadeInImage(ImageView iv, Bitmap temp, Bitmap bitmap) {
        iv.setAlpha(0f);
        iv.setImageBitmap(bitmap == null ? temp : bitmap);
        float fromAlpha = 0;
        float toAlpha = bitmap == null ? 0.5f : 1f;
        Colors.ofAlpha(iv, 300, new LinearInterpolator(),
                null, fromAlpha, toAlpha).start();
    }

    /**
     * Each disposable is checked and disposed on its own, and an exception from one is logged so
     * the rest are still disposed. The set itself is not cleared.
     */
    public static void disposeSubscriptions(Set<io.reactivex.disposables.Disposable> set) {
        if (set == null || set.size() <= 0) {
            return;
        }
        for (io.reactivex.disposables.Disposable subscription : set) {
            try {
                if (!subscription.isDisposed()) {
                    subscription.dispose();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null bundle, or a missing or empty "source" value, gives "no_source"; any other value is
     * returned as it is.
     */
    public static String getSourceFromBundle(Bundle bundle) {
        String source = bundle == null ? null : bundle.getString("source");
        if (TextUtils.isEmpty(source)) {
            source = "";
        }
        if (TextUtils.isEmpty(source)) {
            source = "no_source";
        }
        return source;
    }

    /**
     * A null call or an empty source gives "app_receiver".
     */
    public static String getCallSource(Call call) {
        return call == null || TextUtils.isEmpty(call.getSource()) ?
                "app_receiver" : call.getSource();
    }

    /**
     * A lookup that throws is logged and treated like a missing call, so the result falls back to
     * "app_receiver" as well.
     */
    public static String getCallSourceById(String callId) {
        Call call = null;
        try {
            call = XMPPCallManager.shared().getCallById(callId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getCallSource(call);
    }

    /**
     * Only dialogs that are showing are dismissed. Null entries are skipped, and the
     * IllegalArgumentException or BadTokenException a dialog throws when its window is gone is
     * swallowed.
     */
    public static void dismissDialogs(AlertDialog... dialogs) {
        if (dialogs == null || dialogs.length <= 0) {
            return;
        }
        for (AlertDialog dialog : dialogs) {
            if (dialog != null) {
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    // do nothing
                } catch (WindowManager.BadTokenException e) {
                    // do nothing
                }
            }
        }
    }

    /**
     * A null purchase gives an empty map. The SKU is stored under two keys, and the time and
     * auto-renewing flag are stored as strings.
     */
    public static Map<String, Object> buildPurchaseParams(com.android.billingclient.api.Purchase purchase) {
        Map<String, Object> params = new HashMap<>();
        if (purchase != null) {
            params.put("fb_iap_product_id", purchase.getSku());
            params.put("orderId", purchase.getOrderId());
            params.put("sku", purchase.getSku());
            params.put("fb_iap_purchase_token", purchase.getPurchaseToken());
            params.put("fb_iap_purchase_time", String.valueOf(purchase.getPurchaseTime()));
            params.put("fb_iap_subs_auto_renewing", String.valueOf(purchase.isAutoRenewing()));
            params.put("fb_iap_package_name", purchase.getPackageName());
        }
        return params;
    }

    /**
     * Requests the account of a single anchor: targetJid is a one-element array.
     * AnchorAccountCallback wraps callback.
     */
    public static void fetchAnchorAccount(String anchorId, com.trello.rxlifecycle2.LifecycleTransformer lifecycle, final ApiCallback<VCProto.AnchorAccount> callback) {
        ApiProvider.requestAccountService(
                lifecycle,
                RequestParams.create()
                        .put("targetJid", new String[] { anchorId })
                        .put("action", AppConstants.ACCOUNT_ACTION),
                new AnchorAccountCallback(callback));
    }

    /**
     * The analytics event is sent before the attribution request, so it is logged whether or not
     * the request succeeds. The request is handed to FileUtils.subscribeSafely with an
     * EmptyConsumer and Throwable::getMessage.
     */
    public static void uploadAttribution(String jid, String root, String source) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("target_jid", jid);
        params.put("root", root);
        params.put("source", source);
        EventLogger.sendEvent("event_upload_root", params);
        FileUtils.subscribeSafely(ApiProvider.requestAttribution(jid, root, source),
                new app.rx.empty.EmptyConsumer<>(), Throwable::getMessage);
    }

    /**
     * Only channels 1, 2 and 4 have names; 3 and any other code give "".
     */
    public static String getLoginChannelName(int channel) {
        String name = "";
        switch (channel) {
            case 1:
                name = "facebook";
                break;
            case 2:
                name = "google";
                break;
            case 4:
                name = "visitor";
                break;
        }
        return name;
    }

    /**
     * Double division keeps the fraction: 2,500,000 gives 2.5.
     */
    public static double toMillions(long num) {
        return num / 1000000D;
    }

    /**
     * Zero counts as neither positive nor negative under this method and isNegative.
     */
    public static boolean isPositive(int num) {
        return num > 0;
    }

    public static boolean isNegative(int num) {
        return num < 0;
    }

    public static boolean isOne(int num) {
        return num == 1;
    }

    /** The value under key in a message's JSON, or null when there is no JSON or no such key. */
    public static Object jsonValue(String key, JSONObject json) {
        // isNull is also true for a key that holds JSON null, so that case returns null as well,
        // not JSONObject.NULL.
        return json == null || json.isNull(key) ? null : json.opt(key);
    }

    /** The list cut into consecutive pages of pageSize items; the last page may be shorter. */
    public static <T> List<List<T>> pages(List<T> list, int pageSize) {
        List<List<T>> pages = new ArrayList<>();
        // Example: 19 items with pageSize 8 give pages of 8, 8 and 3. Each page is a copy, so
        // later changes to list don't alter the pages, and an empty list gives no pages.
        for (int start = 0; start < list.size(); start += pageSize) {
            pages.add(new ArrayList<>(list.subList(start, Math.min(start + pageSize, list.size()))));
        }
        return pages;
    }

    /**
     * The send gate of a chat message: paid and VIP users always send; a blocked user never does;
     * anyone else sends on a free message while any are left (the message is marked to use one),
     * else on coins, which must cover the message's price.
     */
    public static boolean checkCanSend(ChatMessage message, Context context, String root) {
        if (SessionManager.getInstance().isPaidUser() || SessionManager.getInstance().isVip()) {
            return true;
        }
        if (isBlockedForUser(context, root)) {
            return false;
        }
        // Only the useFreeMessage flag is set here; this method does not reduce the free-message
        // balance.
        if (SessionManager.getInstance().getFreeMessages() > 0) {
            message.useFreeMessage = true;
            return true;
        }
        // A user with no free messages left pays in gems; checkCoins shows the top-up dialog
        // itself when the balance falls short.
        return checkCoins(message.price, context, root);
    }

    /**
     * A user with no account yet (its account info has not arrived) can't be charged, so it can't
     * send; it is offered the coin store.
     */
    public static boolean isBlockedForUser(Context context, String root) {
        VCProto.AccountInfo accountInfo = SessionManager.getInstance().getAccountInfo();
        if (accountInfo != null && accountInfo.userAccount != null) {
            return false;
        }
        // Opening the purchase screen is a side effect of this check, with source
        // "source_no_account".
        permission.ChatPermissionUtil.openPurchase(context, "source_no_account", root, false);
        return true;
    }

    /** True when the user's gems cover the price; otherwise the not-enough-coins dialog shows. */
    public static boolean checkCoins(int price, Context context, String root) {
        // The test is on gems through hasEnoughGems, not on the coin count that hasEnoughCoins
        // reads.
        if (SessionManager.getInstance().hasEnoughGems(price)) {
            return true;
        }
        showNotEnoughGemsDialog(context, root);
        return false;
    }

    /** True when the user's gems pay for the gift (the gift panel opens its coin store otherwise). */
    public static boolean checkGiftBalance(app.chat.core.module.chat.gift.GiftSendParams params, Context context, String root) {
        return SessionManager.getInstance().hasEnoughGems(params.gemsPrice);
    }

    /** Takes the gems from the local balance at send time; a failed send refunds them. */
    public static void chargeGems(int gems) {
        SessionManager.getInstance().spend(gems);
    }

    /** Takes one free message from the local balance (a free star invite uses one). */
    public static void useFreeMessage() {
        VCProto.AccountInfo accountInfo = SessionManager.getInstance().getAccountInfo();
        // The balance is decremented only while it is above 0, so it never goes negative; 3
        // becomes 2, and 0 stays 0. The changed account info is then saved back.
        if (accountInfo != null && accountInfo.userAccount != null && accountInfo.userAccount.freeMsgsBalance > 0) {
            --accountInfo.userAccount.freeMsgsBalance;
            SessionManager.getInstance().saveAccountInfo(accountInfo);
        }
    }

    /** Offers VIP: a VIP-only gift needs it. */
    public static void showVipDialog(Context context, String root) {
        NewVipSubActivity.start(context, "chat_vip_gift", root);
    }

    public static void showNotEnoughGemsDialog(Context context, String root) {
        CoinsNotEnoughDialog.showCoinsNotEnoughDialog(context, root);
    }

    /** The looping animation of the recording overlay. */
    public static android.graphics.drawable.AnimationDrawable getRecordAnimation(Context context) {
        return (android.graphics.drawable.AnimationDrawable) androidx.core.content.ContextCompat.getDrawable(
                context, R.drawable.record_animation);
    }

    /** A short video message as the video page plays it. */
    public static AnchorVideoInfo toAnchorVideoInfo(ShortVideoMessage message) {
        AnchorVideoInfo info = new AnchorVideoInfo();
        info.id = message.messageId;
        info.thumbnailUrl = message.thumbnailUrl;
        info.videoUrl = message.videoUrl;
        info.price = message.unlockPrice;
        // Both flags derive from locked: a locked message maps to isPublic and unlocked both
        // false, and an unlocked one to both true.
        info.isPublic = !message.locked;
        info.unlocked = !message.locked;
        return info;
    }

    /**
     * Marks a paid picture or video, once the backend unlocked it, as free in the stored message,
     * so it stays open after a reload; emits true when the message was stored.
     */
    public static io.reactivex.disposables.Disposable unlockMessage(CallEvent row,
            com.trello.rxlifecycle2.LifecycleProvider provider,
            io.reactivex.functions.Consumer<Object> onDone, io.reactivex.functions.Consumer<Throwable> onError) {
        // The write runs on the io scheduler and is bound to provider's lifecycle; the result
        // reaches onDone on the main thread.
        return io.reactivex.Observable.fromCallable(() -> {
            Message message = row.fetchMessage();
            if (message == null) {
                return Boolean.FALSE;
            }
            // Short videos clear "video-private"; every other row clears "image-private". Without
            // a stored message, false is emitted and nothing is written.
            message.setValueForKey(false, row instanceof ShortVideoMessage ? "video-private" : "image-private");
            message.update();
            return Boolean.TRUE;
        }).compose(provider.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onDone, onError);
    }

    /** The quick replies from the backend when they are to be reloaded, else nothing. */
    public static io.reactivex.Observable<VCProto.QueryIceBreakInfoResponse> loadReplyList(Boolean reload) {
        // reload false completes at once without a request; passing null fails on the unboxing.
        if (!reload) {
            return io.reactivex.Observable.empty();
        }
        return ApiProvider.requestQueryIceBreak().map(response -> {
            // On status 1 only the query time is stamped; the whole state is read back first, so
            // requestCount and the add time are kept.
            if (response != null && response.status == 1) {
                IceBreakRequestState state = IceBreakUtils.getIceBreakRequestState();
                state.latestQueryRequestTime = System.currentTimeMillis();
                AppPreferences.getInstance().putString("query_ice_break_info", new Gson().toJson(state));
            }
            // The response is passed on unchanged whatever its status; only status 1 updates the
            // stored request state.
            return response;
        });
    }

    /**
     * An answer picked on a story-line question: the story is marked answered (also in the stored
     * message, so the question is not asked again), the answer goes to the peer as a text, and
     * the question closes.
     */
    public static void onStoryLineOptionClick(String choice1, String choice2, GuideController guide,
            StoryLineMessage storyEvent, String targetJid, StoryExtra story, GuideDismissListener dismissListener, View option) {
        // The second_question view picks choice2; any other clicked view picks choice1.
        String answer = option.getId() == R.id.second_question ? choice2 : choice1;
        // The in-memory flag is set right away, before the thread loads, so the question shows as
        // answered at once.
        story.answered = true;
        Message message = storyEvent.fetchMessage();
        UserSession session = UserSession.getInstance();
        // The stored-message flag is written inside the thread-load flow, just before the answer
        // is sent as a text to that thread.
        FileUtils.run(session.threads().loadThread(targetJid).flatMapObservable(thread -> {
            if (message != null) {
                message.setValueForKey(true, "story_answered");
                message.update();
            }
            return session.getSender().sendText(thread, answer, 0);
        }));
        EventLogger.logStoryEvent(targetJid, story.tag, story.storyId, "answer");
        // The guide is dismissed without waiting for the send to finish.
        guide.dismiss();
    }

    /** Shows a story-line question once its panel is laid out; it closes through its guide. */
    public static void showStoryLineGuide(GuideDismissListener dismissListener, GuideController guide,
            DialogStoryLineQuestionBinding binding) {
        guide.show();
    }

    /** Coins were bought in the chat's coin store: the account is fetched again for the new balance. */
    public static void onPurchaseSuccess(Context context) {
        SessionManager.getInstance().requestAccountInfo(null);
    }

    /** Loads an activity entry's icon off the main thread while the screen lives; its size goes to the callback. */
    public static void loadEntryIcon(com.trello.rxlifecycle2.components.support.RxAppCompatActivity activity, String url,
            app.activity.config.EntryPresenter.EntryCallback<app.activity.EntryIconData> callback) {
        // FutureTarget.get blocks until Glide has loaded the bitmap, which is why the load runs on
        // the io scheduler. Only the width and height are passed on, and the stream stops when the
        // activity ends.
        io.reactivex.Observable.fromCallable(() -> com.bumptech.glide.Glide.with(activity).asBitmap().load(url).submit().get())
                .map(bitmap -> new app.activity.EntryIconData(bitmap.getWidth(), bitmap.getHeight()))
                .compose(activity.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onError);
    }

    /** Gives the entry's view (viewId inside parent) the icon's shape: its width kept, its height to match. */
    public static void placeEntryView(app.activity.EntryIconData icon, View parent, int viewId, Object countProvider, View entryView) {
        View view = parent == null ? null : parent.findViewById(viewId);
        if (view == null || icon == null || icon.width <= 0) {
            return;
        }
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        // A width that is not positive, such as MATCH_PARENT (-1) or WRAP_CONTENT (-2), is
        // replaced by the icon's width.
        int width = params.width > 0 ? params.width : icon.width;
        params.width = width;
        // Integer math keeps the icon's aspect ratio and truncates: width 300 with a 600x200 icon
        // gives 100, and with a 700x100 icon gives 42.
        params.height = width * icon.height / icon.width;
        view.setLayoutParams(params);
    }

    /** A jid the chat can't reach: empty, or without its server part. */
    public static boolean isInvalidJid(String jid) {
        // "user@host" is valid, while "user" and "@host" are not, because an '@' at index 0 fails
        // the > 0 test.
        return TextUtils.isEmpty(jid) || jid.indexOf('@') <= 0;
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** The story-message tip is on when main info enables it. */
    public static boolean isStoryTipEnabled(VCProto.MainInfoResponse info) {
        return info != null && info.enableStoryMSGTip;
    }

    /** A store purchase counts only when the backend verified it (status 1). */
    public static boolean isVerifySuccess(VCProto.IABVerifyResponse response) {
        return response != null && response.status == 1;
    }

    /** Adds a created payment order to the payment's bundle (and the paying app when given). */
    public static Bundle withOrderResponse(Bundle params, String packageName, VCProto.PaymentOrderResponse order) {
        // The bundle passed in is changed in place and returned. package_name is added only when
        // packageName is non-empty.
        params.putString("orderId", order.orderId);
        params.putString("targetURL", order.targetURL);
        params.putString("intentString", order.intentString);
        if (!TextUtils.isEmpty(packageName)) {
            params.putString("package_name", packageName);
        }
        return params;
    }
}
