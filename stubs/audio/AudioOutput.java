// Stand-in for the audio output of media2's bundled ExoPlayer (not served): holds the output mode and counts the
// refreshes that a mode change asks for.
package audio;

public class AudioOutput {
    public int mode;
    public int refreshes;

    public void refresh() {
        refreshes++;
    }
}
