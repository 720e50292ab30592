/*
 * Holds the inbox chat activity and reads its adapter and message list when run, not when
 * constructed.
 */
package com.lorriro.communicationModule.activity;

// Moves the chat message list to its last item
class ScrollToBottomRunnable implements Runnable {
    final InboxChatMainScreenActivity activity;

    ScrollToBottomRunnable(InboxChatMainScreenActivity inboxChatMainScreenActivity) {
        this.activity = inboxChatMainScreenActivity;
    }

    @Override
    public void run() {
        // Does nothing while no adapter is set; with an empty adapter the index passed is -1.
        if (this.activity.messageAdapter == null) {
            return;
        }
        this.activity.recyclerViewChatMessages.scrollToPosition(this.activity.messageAdapter.getItemCount() - 1);
    }
}
