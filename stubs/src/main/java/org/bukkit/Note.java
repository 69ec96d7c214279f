/* Stand-in for the Bukkit 1.12.2 server API: only the members that OmniTrack calls. */
package org.bukkit;

public class Note {
    private static final String[] TONES = {"F#", "G", "G#", "A", "A#", "B", "C", "C#", "D", "D#", "E", "F"};
    private final int note;

    /** The 25 clicks of a note block, 0 (F#, octave 0) to 24 (F#, octave 2). */
    public Note(int note) {
        // No range check here; Bukkit rejects values outside 0 to 24.
        this.note = note;
    }

    @Override
    public String toString() {
        return "Note{" + TONES[note % 12] + " octave " + note / 12 + "}";
    }
}
