// Stand-in for the YouTube player (YouTube is a host that cannot be reached here): written from its callers; playback is a plain stand-in that lets the screens run (load, cue, pause, full screen, state callbacks).
package com.lorriro.androidyoutubeplayer.player;

public enum PlaybackRate {
    UNKNOWN
}
