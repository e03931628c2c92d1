package messages;

import app.message.MessageModel;

/**
 * A message a contact sent that tells of the call it belongs to: its extra (extra type 1) is the
 * caller's {@link info.SenderInfo}. The home screen's call handling reads it to report how the call
 * came in.
 */
public class ContactMessage extends MessageModel {
}
