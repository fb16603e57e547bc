// Stands in for ijkplayer (tv.danmaku.ijk.media.player.IjkMediaPlayer), the native player. Nothing
// is decoded here, so the options it is given steer nothing.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {

    public static final int OPT_CATEGORY_PLAYER = 4;

    public void setOption(int category, String name, long value) {
    }
}
