/*
 * Routes network request events from the shared client to the DownloadTaskManager's tasks by
 * request id. Start and connect events go to every task whose id matches. Completion and failure
 * go to the first match only. If that task then reports itself finished, the manager logs an END
 * event, notifies its listener and removes the task.
 */
package com.brarofen.download2;

import com.brarofen.base.log.Log;
import com.brarofen.logv3.model.packages.TaskEvent;
import com.brarofen.net.RequestListener;

class RequestCallback implements RequestListener {
    final DownloadTaskManager owner;

    RequestCallback(DownloadTaskManager owner) {
        this.owner = owner;
    }

    @Override
    public void onRequestStart(long requestId) {
        // There is no break here, so tasks sharing an id would each receive the event.
        for (DownloadTaskBase task : this.owner.tasks) {
            if (requestId == task.getRequestId()) {
                task.onRequestStart();
            }
        }
    }

    @Override
    public void onRequestConnected(long requestId) {
        for (DownloadTaskBase task : this.owner.tasks) {
            if (requestId == task.getRequestId()) {
                task.onRequestConnected();
            }
        }
    }

    @Override
    public void onRequestCompleted(long requestId) {
        Log.d(DownloadTaskManager.TAG, "request completed requestid = %d", Long.valueOf(requestId));
        for (DownloadTaskBase task : this.owner.tasks) {
            if (task.getRequestId() == requestId) {
                task.onRequestCompleted();
                // A task that is still unfinished after handling the event stays in the manager's
                // list.
                if (task.getInfo().isFinished()) {
                    this.owner.logTaskEvent(TaskEvent.Status.END, TaskEvent.Result.SUCCESS, task);
                    if (this.owner.listener != null) {
                        this.owner.listener.onDownloadUpdated(task.getInfo());
                    }
                    this.owner.removeTask(task);
                }
                // Breaking right after the possible removeTask stops the loop from continuing over
                // a collection that has just changed.
                break;
            }
        }
    }

    @Override
    public void onRequestFailed(long requestId) {
        Log.d(DownloadTaskManager.TAG, "request exception requestid = %d", Long.valueOf(requestId));
        for (DownloadTaskBase task : this.owner.tasks) {
            if (task.getRequestId() == requestId) {
                task.onRequestFailed();
                if (task.getInfo().isFinished()) {
                    this.owner.logTaskEvent(TaskEvent.Status.END, TaskEvent.Result.FAIL, task);
                    if (this.owner.listener != null) {
                        this.owner.listener.onDownloadUpdated(task.getInfo());
                    }
                    this.owner.removeTask(task);
                }
                break;
            }
        }
    }
}
