/*
 * Holds the clip's address, local file and length; VoiceClickListener plays the file when it has
 * one, else the address.
 */
package app.main.core.module.chat.history.binder.message.model;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * A voice row (type 3).
 */
public class VoiceMessage extends CallEvent {

    public String audioUrl;
    public long duration;
    public boolean playing;
    public String resourcesPath;
}
