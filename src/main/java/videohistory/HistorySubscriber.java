package videohistory;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.VideoHistoryInfo;

import java.util.List;

import oi.q_2;
import oi.r_2;

public final class HistorySubscriber implements r_2<List<VideoHistoryInfo>> {

    @Override
    public final void subscribe(q_2<List<VideoHistoryInfo>> e) throws Exception {
        // Reads every stored row at once; HistoryListConsumer sets the order later.
        List<VideoHistoryInfo> list = DaoCore.daoSession.getVideoHistoryInfoDao().loadAll();
        ((bj.d_2.a_2) e).d(list);
    }

}
