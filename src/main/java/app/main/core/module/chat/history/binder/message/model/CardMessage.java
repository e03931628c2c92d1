package app.main.core.module.chat.history.binder.message.model;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * A manager card row (type 18); showDialog pops it as a dialog.
 */
public class CardMessage extends CallEvent {

    public String text;
    public String title;
    public String action;
    public boolean showDialog;
}
