/*
 * RxJava Function whose taskType picks the conversion applied to each input, with payload as the
 * fixed second argument. Task 0 writes a multi-online-status response into the OnlineUser list
 * through OnlineStatusQuery.applyStatuses. Task 1 passes the prop list and a String array to
 * ApiResultMapper.copyBundledGifts, and any other value parses a ResponseBody with the
 * S3ConfigFetchTask. Payload and input must have the types cast for that task, or apply throws
 * ClassCastException.
 */
package app.online;

import android.text.TextUtils;


import co.chatsdk.xmpp.XMPPManager;

import com.lorvavan.chat.module.api.protocol.ProtoUtils;
import com.lorvavan.chat.module.api.ApiResultMapper;
import com.lorvavan.chat.protocol.nano.BackUp;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import app.prefab.GiftAsset;

import io.reactivex.functions.Function;

import app.user.UserSession;

import app.config.BackupConfig;

import app.config2.S3ConfigFetchTask;

import util.FileUtils;

import app.gift.GiftResources;

import app.asset.AssetUtils;

/**
 * 多任务数据转换处理
 */
public final class MultiTaskFunction implements Function {
    public final int taskType;
    public final Object payload;

    public MultiTaskFunction(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object input) {
        switch (taskType) {
            case 0:
                return OnlineStatusQuery.applyStatuses((List<OnlineUser>) payload, (VCProto.GetMultiOnlineStatusResponse) input);

            case 1:
                return ApiResultMapper.copyBundledGifts((List<VCProto.VPBProp>) payload, (String[]) input);

            default:
                return ((S3ConfigFetchTask) payload).parseConfig((ResponseBody) input);
        }
    }
}
