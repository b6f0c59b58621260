package com.bd.ad.v.game.center.message.manager;

/**
 * Told by MessageManager, on the main thread, when messages are deleted or read and when the unread
 * counts change.
 */
public interface MessageListener {

    void onMessageChanged(MessageEvent event);

    class MessageEvent {
        /**
         * "delete", "read", "read_all" or "count" (new unread counts).
         */
        public final String type;
        /**
         * The message concerned; 0 for read_all and count.
         */
        public final int id;

        public MessageEvent(String type, int id) {
            this.type = type;
            this.id = id;
        }
    }
}
