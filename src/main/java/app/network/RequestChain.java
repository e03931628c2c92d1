/*
 * Singly linked chain of ConfigRequests through their next fields. append adds to the tail;
 * TimedCallback moves along next to the following request when one fails.
 */
package app.network;

import app.config.request.ConfigRequest;

public final class RequestChain {
    public ConfigRequest head = null;

    /**
     * Only the tail's next is set, so if the appended request already links onward, its successors
     * join the chain as well.
     */
    public final void append(ConfigRequest request) {
        ConfigRequest current = this.head;

        if (current != null) {
            // Walk to the tail of the chain
            ConfigRequest next;
            do {
                next = (ConfigRequest) current.next;
                if (next == null) {
                    break;
                }
                current = next;
            } while (next != null);

            if (current != null) {
                current.next = request;
            }
        } else {
            // On an empty chain the request becomes the head.
            this.head = request;
        }
    }
}
