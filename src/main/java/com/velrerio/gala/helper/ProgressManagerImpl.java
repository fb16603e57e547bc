package com.velrerio.gala.helper;

import android.util.LruCache;

import com.dueeeke.videoplayer.player.ProgressManager;

/**
 * Keeps the playback position of the last 100 urls in memory, shared by every instance, so a
 * video reopened in another view goes on where it stopped.
 */
public class ProgressManagerImpl extends ProgressManager {
    private static final LruCache<String, Long> PROGRESS = new LruCache<>(100);

    @Override
    public void saveProgress(String url, long progress) {
        PROGRESS.put(url, progress);
    }

    @Override
    public long getSavedProgress(String url) {
        Long progress = PROGRESS.get(url);
        return progress == null ? 0 : progress;
    }
}
