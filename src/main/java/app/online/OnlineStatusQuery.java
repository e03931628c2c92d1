package app.online;

import bj.d_2;
import bj.f_2;
import bj.v_2;

import app.dispatch.CallbackDispatcher;

import com.facebook.t_2;
import com.google.android.exoplayer2.n_2;

import java.util.List;

import oi.p_2;

/**
 * 在线状态查询辅助类
 */
public final class OnlineStatusQuery {

    /**
     * 批量拉取多个用户（列表）的在线状态
     *
     * @param users：在线状态用户
     * @return boolean: 是否成功 同时也设置给 接收到列表里
     */
    public static p_2<Boolean> fetchOnlineStatus(List<OnlineUser> users, wh.b_2<Boolean> onlineResponseMapper) {
        // A null or empty list returns early without building the query chain.
        if (users == null || users.isEmpty()) {
            d_2 emptyResult = new d_2<>(new t_2(27));
            return emptyResult;
        }

        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(users, 16);

        //1 网络请求，以及<数据结果转换处理>
        p_2 encodedStrangerList = new d_2<>(callbackDispatcher).e(new n_2(2));
        // Type 0 writes each response status back into these same user objects.
        p_2<Boolean> queryEventObservable = new v_2<>(encodedStrangerList, new MultiTaskFunction(users, 0));

        //2 异步执行 并返回请求成功或失败
        return new f_2<>(queryEventObservable).c(onlineResponseMapper).m(mj.a_2.c).j(pi.a_2.a());
    }
}
