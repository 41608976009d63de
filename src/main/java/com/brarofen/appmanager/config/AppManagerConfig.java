package com.brarofen.appmanager.config;

/**
 * Per-app settings handed to AppManager.init. The app subclasses it (shuffle.ShuffleConfig).
 */
public abstract class AppManagerConfig {
}
