// Stands in for DKPlayer (com.dueeeke.videoplayer.player.ProgressManager): where the video view
// keeps the playback position of each url. It asks for it when playback starts and saves it when
// playback pauses or stops.
package com.dueeeke.videoplayer.player;

public abstract class ProgressManager {

    public abstract void saveProgress(String url, long progress);

    public abstract long getSavedProgress(String url);
}
