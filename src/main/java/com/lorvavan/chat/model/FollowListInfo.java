package com.lorvavan.chat.model;

import java.util.List;

/**
 * One page of a follow or follower list: its page number, the list's total and the users on it.
 */
public class FollowListInfo {
    public final int page;
    public final int total;
    public final List<VipUser> list;

    public FollowListInfo(int page, int total, List<VipUser> list) {
        this.page = page;
        this.total = total;
        this.list = list;
    }
}
