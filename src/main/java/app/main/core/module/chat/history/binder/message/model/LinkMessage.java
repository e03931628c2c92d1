/*
 * Holds what LinkBinder shows: the text, its translation and translation state, and a title; popup
 * is a Boolean and so may be null.
 */
package app.main.core.module.chat.history.binder.message.model;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * A relation link row (type 300).
 */
public class LinkMessage extends CallEvent {

    public String text;
    public String translatedText;
    public TranslationState translationState;
    public String action;
    public String jid;
    public String title;
    public Boolean popup;
    public String matchStatus;
}
