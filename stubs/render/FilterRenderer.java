// Plain stand-in for the app's camera beauty engine (a camera renderer, not rebuilt here; no camera
// or GL runs on this machine): it keeps the beauty values, the filter and the recording state, and
// draws nothing, so the camera page runs without frames.
package render;

/** The filter pass of the camera renderer: the filter file to apply and whether it is on. */
public class FilterRenderer {

    public boolean filterEnabled;
    public String filterPath;
    /** Set when filterPath changed, until the renderer loads it. */
    public boolean filterChanged;
}
