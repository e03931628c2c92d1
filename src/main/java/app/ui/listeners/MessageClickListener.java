/*
 * Click handler for two uses, chosen by kind, with its four args cast to that use's types. Kind 0
 * reads a MessageEntryLoadCallback, an activity and an entry model, and forwards chat_entry clicks
 * to ChatEntryPresenter.clickEntry. Any other kind casts the args to an AgentAnswerAdapter,
 * ViewHolder, BotMessage and Faq.FaqData and passes them with the clicked view to
 * AgentAnswerAdapter.c. The argument order must match the kind or the casts fail.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.parau.videochat.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import entry.EntryModel;
import net.aihelp.core.ui.adapter.ViewHolder;
import net.aihelp.data.model.rpa.BotMessage;
import net.aihelp.data.model.rpa.bot.Faq;
import net.aihelp.ui.adapter.cs.agent.AgentAnswerAdapter;

public final class MessageClickListener implements View.OnClickListener {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public MessageClickListener(Object arg1, Object arg2, Object arg3, Object arg4, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // MessageEntryLoadCallback.onSuccess builds this listener with kind 0, passing itself,
            // the activity, the entry model and its title.
            case 0: {
                MessageEntryLoadCallback callback = (MessageEntryLoadCallback) this.arg1;
                Activity activity = (Activity) this.arg2;
                EntryModel entryModel = (EntryModel) this.arg3;
                if (v.getId() == R.id.chat_entry) {
                    // The activity must be an RxAppCompatActivity or the cast throws.
                    RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) activity;
                    ChatEntryPresenter.clickEntry(callback.owner, rxAppCompatActivity, entryModel);
                }
                return;
            }
            default:
                AgentAnswerAdapter.c((AgentAnswerAdapter) this.arg1, (ViewHolder) this.arg2, (BotMessage) this.arg3, (Faq.FaqData) this.arg4, v);
                return;
        }
    }
}
