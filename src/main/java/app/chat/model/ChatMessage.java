package app.chat.model;

import app.video.chat.module.message.send.SendContent;

/**
 * What the chat footer asks the chat screen to send: its kind (0 text, 1 voice, 2 sticker, 3 gift,
 * 4 picture, 6 short video), its price, and whether the send gate charged a free message for it.
 */
public class ChatMessage implements SendContent {

    public int price;
    public boolean useFreeMessage;

    private final int type;

    protected ChatMessage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean hasLink() {
        return false;
    }

    @Override
    public boolean isFreeMessage() {
        return useFreeMessage;
    }
}
