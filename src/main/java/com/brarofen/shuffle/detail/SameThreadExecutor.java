/*
 * Runs each command at once on the calling thread.
 */
package com.brarofen.shuffle.detail;

import java.util.concurrent.Executor;

final class SameThreadExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
