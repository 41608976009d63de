package com.brarofen.download2;

import com.brarofen.logv3.model.packages.TaskEvent;

import java.util.LinkedList;
import java.util.List;

/**
 * Runs a periodic pass over the manager's tasks. Running tasks get update(), finished ones are
 * collected, and every task's info, finished or not, goes into one batch for the listener.
 */
class TaskUpdateRunnable implements Runnable {
    final DownloadTaskManager owner;

    TaskUpdateRunnable(DownloadTaskManager owner) {
        this.owner = owner;
    }

    public void run() {
        List<DownloadInfo2> infos = new LinkedList<DownloadInfo2>();
        // Removal is deferred until after the first loop so owner.tasks is not changed while it is
        // being iterated.
        List<DownloadTaskBase> finishedTasks = new LinkedList<DownloadTaskBase>();
        for (DownloadTaskBase task : this.owner.tasks) {
            switch (task.getInfo().state) {
                case RUNNING:
                    task.update();
                    break;
                case SUCCEED:
                case FAILED:
                case CANCELED:
                    finishedTasks.add(task);
                    break;
            }
            infos.add(task.getInfo());
        }
        for (DownloadTaskBase task2 : finishedTasks) {
            this.owner.removeTask(task2);
            if (this.owner.listener != null) {
                this.owner.listener.onDownloadUpdated(task2.getInfo());
            }
            this.owner.logTaskEvent(TaskEvent.Status.END, TaskEvent.Result.SUCCESS, task2);
        }
        if (!infos.isEmpty() && this.owner.listener != null) {
            this.owner.listener.onDownloadsUpdated(infos);
        }
        // The pass reschedules itself only while tasks remain, so updates stop once the list is
        // empty.
        if (!this.owner.tasks.isEmpty()) {
            this.owner.scheduleUpdate();
        }
    }
}
