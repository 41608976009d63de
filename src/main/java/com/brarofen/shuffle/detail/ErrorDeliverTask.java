package com.brarofen.shuffle.detail;

/**
 * Posted to a handler so that onFailure runs on that handler's thread.
 */
class ErrorDeliverTask implements Runnable {
    final BitmapDataSubscriber subscriber;
    final Throwable error;

    ErrorDeliverTask(BitmapDataSubscriber subscriber, Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }

    @Override
    public void run() {
        // The callback is read when the task runs, not when it is posted.
        subscriber.callback.onFailure(error);
    }
}
