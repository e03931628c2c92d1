package com.lorvavan.chat.module.match;

import app.chat.send.MessageMapper;
import app.chat.send.SendMessageSource;

import com.lorvavan.chat.protocol.nano.VCProto;

public final class GreetThreadMapper implements si.g_2 {
    public final VCProto.MsgAutoGreetInfo info;

    public GreetThreadMapper(VCProto.MsgAutoGreetInfo info) {
        this.info = info;
    }

    @Override
    public Object apply(Object o) throws Exception {
        co.chatsdk.core.dao.Thread thread = (co.chatsdk.core.dao.Thread) o;
        SendMessageSource sendMessageSource = new SendMessageSource(thread, info.userMsg);
        bj.w_2 observable = new bj.d_2<>(sendMessageSource)
                .m(mj.a_2.d)
                .j(pi.a_2.a());
        MessageMapper mapper = new MessageMapper();
        return new bj.v_2<>(observable, mapper);
    }
}
