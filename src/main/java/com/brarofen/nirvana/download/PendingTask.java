package com.brarofen.nirvana.download;

/**
 * Deferred unit of work, run later by calling execute.
 */
interface PendingTask {
    void execute();
}
