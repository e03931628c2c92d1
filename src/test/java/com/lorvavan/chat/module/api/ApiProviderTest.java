package com.lorvavan.chat.module.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.observers.TestObserver;

import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.chat.login.LoginParams;
import app.config.BackupConfig;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The API layer's requests through Retrofit, OkHttp and the converters to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiProviderTest {
    /**
     * A new server per test means accounts, orders, codes and swipe counts never carry over from
     * one test to the next.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        useAddress(server.baseUrl());
        // Cleared so each test starts logged out; requestsWithoutALoginAreRefused depends on this.
        ApiProvider.user = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void useAddress(String url) {
        CCRepository.config = new BackupConfig(url, url, Collections.emptyMap(), Collections.emptyMap(), false, "test");
    }

    private static VCProto.LoginResponse guestLogin() {
        // A LoginParams built with no arguments logs in as a guest; blockingFirst waits on the
        // calling thread for the first emission.
        return ApiProvider.requestLogin(null, new LoginParams()).blockingFirst();
    }

    private static <T> T awaitCallback(AtomicReference<T> result) throws InterruptedException {
        // At most 500 rounds, each idling the main looper for 10 ms and sleeping 10 ms, give a
        // callback about 5 seconds of wall time; if none arrives it returns null, and the caller's
        // dereference then fails the test.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return result.get();
    }

    @Test
    public void aGuestLoginComesBackWithTheAccountTheServerCreated() {
        VCProto.LoginResponse login = guestLogin();

        assertEquals(1, login.status);
        assertEquals(3, login.userInfo.role);
        assertTrue(login.userInfo.jid.endsWith("@" + BackendServer.DOMAIN));
        assertFalse(login.userInfo.vcToken.isEmpty());
        // later requests are made for that account
        VCProto.MainInfoResponse mainInfo = ApiProvider.requestMainInfo().blockingFirst();
        assertEquals(1, mainInfo.status);
        assertEquals(login.userInfo.jid, mainInfo.accountInfo.jid);
    }

    @Test
    public void loginRulesForTokensAndSignInChannels() {
        VCProto.UserInfo guest = guestLogin().userInfo;
        // Logging in again with the guest's own jid and vcToken returns the same account id, while
        // the same jid with any other token is refused with -1.
        LoginParams again = new LoginParams(null, null, 4, guest.jid, guest.vcToken);
        assertEquals(guest.id, ApiProvider.requestLogin(null, again).blockingFirst().userInfo.id);
        assertEquals(-1, ApiProvider.requestLogin(null, new LoginParams(null, null, 4, guest.jid, "wrong")).blockingFirst().status);

        // A "g-1" login on channel 2 that carries the guest's credentials keeps the guest's jid
        // and changes the role to 2. The account's password from main info then logs in by id on
        // channel 0. A later "g-1" login on channel 2 finds that same jid whatever token it
        // passes. Channel 1 with the same id gives a different account, and an unknown "g-2" is
        // refused.
        VCProto.UserInfo google = ApiProvider.requestLogin(null, new LoginParams("g-1", "token", 2, guest.jid, guest.vcToken)).blockingFirst().userInfo;
        assertEquals(guest.jid, google.jid);
        assertEquals(2, google.role);
        String password = ApiProvider.requestMainInfo().blockingFirst().accountInfo.passwd;
        VCProto.UserInfo account = ApiProvider.requestLogin(null, new LoginParams(guest.id, password, 0, "", "")).blockingFirst().userInfo;
        assertEquals(guest.jid, account.jid);
        assertEquals(google.jid, ApiProvider.requestLogin(null, new LoginParams("g-1", "other", 2, "", "")).blockingFirst().userInfo.jid);
        assertNotEquals(google.jid, ApiProvider.requestLogin(null, new LoginParams("g-1", "token", 1, "", "")).blockingFirst().userInfo.jid);
        assertEquals(-1, ApiProvider.requestLogin(null, new LoginParams("g-2", "", 2, "", "")).blockingFirst().status);
    }

    @Test
    public void aCallbackRequestReportsItsResponseOnTheMainThread() throws Exception {
        String jid = guestLogin().userInfo.jid;
        AtomicReference<VCProto.AccountServiceResponse> result = new AtomicReference<>();
        // The cast to the raw LifecycleTransformer type picks that overload for the null argument;
        // the two targetJid entries come back in the order sent, the guest first and then
        // anchor2001 with a video chat price of 60.
        ApiProvider.requestAccountService((com.trello.rxlifecycle2.LifecycleTransformer) null,
                RequestParams.create().put("targetJid", new String[]{jid, "anchor2001@" + BackendServer.DOMAIN}).put("action", 1),
                new ApiCallback<VCProto.AccountServiceResponse>() {
                    @Override
                    public void onSuccess(VCProto.AccountServiceResponse data) {
                        // The thread is checked inside the callback, the only place where the
                        // delivery thread can be seen.
                        assertEquals(Looper.getMainLooper(), Looper.myLooper());
                        result.set(data);
                    }

                    @Override
                    public void onFail(String reason) {
                    }
                });

        VCProto.AccountServiceResponse response = awaitCallback(result);
        assertEquals(jid, response.accountInfo[0].jid);
        assertEquals(60, response.accountInfo[1].anchorAccount.videoChatPrice);
    }

    @Test
    public void aServerErrorReachesTheCallbacksFailureBranch() throws Exception {
        // With "missing/" added, the call fails with HTTP 404 and onFail's text must contain it;
        // onSuccess stores a marker, so a wrong success fails the contains check instead of timing
        // out.
        useAddress(server.baseUrl() + "missing/");
        AtomicReference<String> reason = new AtomicReference<>();
        ApiProvider.requestConfirmWork(null, new ApiCallback<VCProto.ConfirmWorkResponse>() {
            @Override
            public void onSuccess(VCProto.ConfirmWorkResponse data) {
                reason.set("succeeded");
            }

            @Override
            public void onFail(String failure) {
                reason.set(failure);
            }
        });

        assertTrue(awaitCallback(reason).contains("404"));
    }

    @Test
    public void aPaymentStaysUnpaidUntilTheTestPaysIt() {
        guestLogin();
        // A "coins_100" order reads PENDING with no gems and no paid flag until payOrder marks it
        // paid on the server, and an in-app-billing verify with an arbitrary token is refused
        // meanwhile.
        VCProto.PaymentOrderResponse order = ApiProvider.requestPaymentOrder(RequestParams.create().put("sku", "coins_100")).blockingFirst();
        assertEquals(1, order.status);
        RequestParams verify = RequestParams.create().put("orderId", order.orderId);

        VCProto.PaymentVerifyResponse unpaid = ApiProvider.requestPaymentVerify(verify).blockingFirst();
        assertEquals("PENDING", unpaid.payStatus);
        assertEquals(0, unpaid.accountInfo.userAccount.gemsBalance);
        assertFalse(unpaid.accountInfo.userAccount.paid);
        assertEquals(-1, ApiProvider.requestIabVerify(RequestParams.create().put("sku", "coins_100").put("purchaseToken", "t")).blockingFirst().status);

        server.payOrder(order.orderId);
        assertEquals("TXN_SUCCESS", ApiProvider.requestPaymentVerify(verify).blockingFirst().payStatus);
        // an order is credited once however often it is verified
        assertEquals(100, ApiProvider.requestPaymentVerify(verify).blockingFirst().accountInfo.userAccount.gemsBalance);
    }

    @Test
    public void aPhoneIsBoundWithTheCodeTheServerSent() {
        guestLogin();
        RequestParams phone = RequestParams.create().put("country_code", "NG").put("phone", "8012345678");
        VCProto.VerificationCodeResponse sent = ApiProvider.requestVerificationCode(phone).blockingFirst();
        assertEquals(1, sent.status);
        // The verification code stays valid for an effectTime of 300.
        assertEquals(300, sent.effectTime);
        String code = server.codeSentTo("NG", "8012345678");
        // The wrong code is chosen to differ from the real one in every case, so the -1 check can
        // never hit the real code by chance.
        String wrong = code.equals("000000") ? "111111" : "000000";

        assertEquals(-1, ApiProvider.requestVerifyPhoneBinding(phone.put("verification_code", wrong)).blockingFirst().status);
        // A two-digit code is refused with -3, and the correct code binds the number stored as
        // country code plus digits.
        assertEquals(-3, ApiProvider.requestVerifyPhoneBinding(phone.put("verification_code", "12")).blockingFirst().status);
        VCProto.VerifyPhoneBindingResponse bound = ApiProvider.requestVerifyPhoneBinding(phone.put("verification_code", code)).blockingFirst();
        assertEquals(1, bound.status);
        assertEquals("NG8012345678", bound.userInfo.phone);

        guestLogin();
        // A fresh guest asking for a code to the already bound number gets status 2, and a phone
        // containing letters gets -3.
        assertEquals(2, ApiProvider.requestVerificationCode(phone).blockingFirst().status);
        assertEquals(-3, ApiProvider.requestVerificationCode(RequestParams.create().put("phone", "12ab")).blockingFirst().status);
    }

    @Test
    public void aLikedAnchorLeavesTheMatchListAndJoinsTheLikedList() {
        guestLogin();
        String anchor = "anchor2001@" + BackendServer.DOMAIN;
        // The count is read first because a like must use exactly one swipe: remaining drops from
        // before to before minus 1.
        int before = ApiProvider.requestMatchSwipeCount().blockingFirst().remaining;
        VCProto.ChangeAnchorRelationShipResponse like = ApiProvider.requestChangeAnchorRelationShip(
                RequestParams.create().put("anchorJid", anchor).put("action", 1)).blockingFirst();

        assertEquals(1, like.status);
        assertEquals(1, like.anchorFeedback);
        assertEquals(before - 1, like.remaining);
        // After the like, the relation reads 1, the anchor heads the related list, and no entry in
        // a 10-item match list may carry its jid.
        assertEquals(1, ApiProvider.requestQueryAnchorRelationShip(RequestParams.create().put("anchorJid", anchor)).blockingFirst().relation);
        VCProto.RelatedAnchorsResponse liked = ApiProvider.requestRelatedAnchors(RequestParams.create().put("anchorNumber", 10)).blockingFirst();
        assertEquals(anchor, liked.anchorInfo[0].jid);
        for (VCProto.MatchAnchorItem item : ApiProvider.requestMatchAnchorList(RequestParams.create().put("size", 10)).blockingFirst().anchorInfo) {
            assertNotEquals(anchor, item.jid);
        }
    }

    @Test
    public void requestsWithoutALoginAreRefused() {
        // With no login since setup, main info is refused with -1 and ApiProvider.user stays null.
        assertEquals(-1, ApiProvider.requestMainInfo().blockingFirst().status);
        assertNull(ApiProvider.user);
    }
    @Test
    public void iceBreakRepliesAreKeptUpToTheLimit() {
        guestLogin();
        VCProto.QueryIceBreakInfoResponse added = null;
        for (int i = 0; i < 5; i++) {
            added = ApiProvider.requestAddIceBreak(" hello " + i).blockingFirst();
            assertEquals(1, added.status);
        }
        // Five replies are accepted and the sixth gets -2; the first text reads "hello 0", so the
        // leading space of " hello 0" does not survive storage.
        assertEquals(-2, ApiProvider.requestAddIceBreak("one more").blockingFirst().status);
        assertEquals("hello 0", added.iceBreakInfo[0].text);

        // Deleting the first reply leaves four, deleting the same id again gets -1, and a fresh
        // query still returns four.
        VCProto.QueryIceBreakInfoResponse deleted = ApiProvider.requestDeleteIceBreak(added.iceBreakInfo[0].id).blockingFirst();
        assertEquals(4, deleted.iceBreakInfo.length);
        assertEquals(-1, ApiProvider.requestDeleteIceBreak(added.iceBreakInfo[0].id).blockingFirst().status);
        assertEquals(4, ApiProvider.requestQueryIceBreak().blockingFirst().iceBreakInfo.length);
    }

    @Test
    public void aMigrateCodeLogsInTheSameAccountOnce() throws Exception {
        VCProto.UserInfo owner = guestLogin().userInfo;
        String code = ApiProvider.requestMigrate().blockingFirst().migrateCode;
        // Clearing the user after taking the code makes the real-migrate login start with no
        // session; on success both the response and ApiProvider.user must hold the owner's jid.
        ApiProvider.user = null;
        LoginParams params = new LoginParams();
        params.migrateCode = code;
        AtomicReference<VCProto.LoginResponse> first = new AtomicReference<>();
        ApiProvider.requestRealMigrate(null, params, new ApiCallback<VCProto.LoginResponse>() {
            @Override
            public void onSuccess(VCProto.LoginResponse data) {
                first.set(data);
            }

            @Override
            public void onFail(String reason) {
            }
        });

        assertEquals(owner.jid, awaitCallback(first).userInfo.jid);
        assertEquals(owner.jid, ApiProvider.user.jid);
        // Redeeming the same code again through the generic call gets -1, so a code works only
        // once.
        assertEquals(-1, ApiProvider.call("realMigrate", RequestParams.create().put("migrateCode", code),
                VCProto.LoginResponse.class).blockingFirst().status);
    }

    @Test
    public void theServersStateReachesTheApp() throws Exception {
        server.maintenance = 1;
        server.maintenanceTitle = "Upgrade";
        VCProto.MaintananceStatusResponse maintenance = ApiProvider.requestMaintenanceStatus().blockingFirst();
        assertEquals(1, maintenance.maintananceStatus);
        assertEquals("Upgrade", maintenance.title);

        // Three nearby entries come back ordered by distance, smallest first.
        VCProto.NearbyInfo[] nearby = ApiProvider.requestNearBy(3).blockingFirst().nearbyInfo;
        assertEquals(3, nearby.length);
        assertTrue(nearby[0].distance <= nearby[1].distance && nearby[1].distance <= nearby[2].distance);

        // the statuses come on the main thread, where the chat's header shows them
        TestObserver<VCProto.GetMultiOnlineStatusResponse> statuses = ApiProvider.requestMultiOnlineStatus(
                new String[]{"nobody@x"}, new String[]{"anchor2003@" + BackendServer.DOMAIN}).test();
        // test() subscribes without blocking and the result arrives on the main looper, so the
        // looper must be idled before values() has an entry; the statuses follow the order of the
        // arguments.
        shadowOf(Looper.getMainLooper()).idle();
        VCProto.OnlineStatusInfo[] online = statuses.values().get(0).onlineStatusInfo;
        assertEquals(0, online[0].onlineStatus);
        assertEquals(2, online[1].onlineStatus);

        java.io.File log = java.io.File.createTempFile("call", ".zip");
        java.nio.file.Files.write(log.toPath(), new byte[]{1, 2, 3});
        // The three-byte upload's raw body names key "log-1"; log collection accepts that key and
        // refuses "log-2" with -1.
        assertTrue(ApiProvider.uploadLogFile(log).blockingFirst().string().contains("\"key\":\"log-1\""));
        assertEquals(1, ApiProvider.requestWebRTCLogCollection("log-1", "s1", "2001@x", "me@x", 1L).blockingFirst().status);
        assertEquals(-1, ApiProvider.requestWebRTCLogCollection("log-2", "s2", "2001@x", "me@x", 1L).blockingFirst().status);
    }

    @Test
    public void aRewardIsGrantedOncePerAccount() {
        guestLogin();
        VCProto.RewardResponse reward = ApiProvider.requestReward(RequestParams.create().put("rewardType", 2)).blockingFirst();
        assertEquals(1, reward.status);
        // A fresh guest's balance after one type-2 reward equals the amount granted, and asking
        // again for the same type gets status 2.
        assertEquals(reward.reward, reward.accountInfo.userAccount.gemsBalance);
        assertEquals(2, ApiProvider.requestReward(RequestParams.create().put("rewardType", 2)).blockingFirst().status);
    }
}
