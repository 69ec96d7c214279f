/* Stand-in for the Bukkit 1.12.2 server API: only the members that OmniTrack calls. */
package org.bukkit;

public enum Instrument {
    PIANO, BASS_DRUM, SNARE_DRUM, STICKS, BASS_GUITAR, FLUTE, BELL, GUITAR, CHIME, XYLOPHONE
}
