// Plain stand-in for the app's GPU filter library (a renderer, not rebuilt here; no GL runs on this
// machine): it keeps the filter chain and its settings and draws nothing, so frames pass through.
package vb;

/** A shader uniform: where it sits in the program and the value uploaded to it before a draw. */
public abstract class UniformBase {

    public int textureMatrixLocation = -1;
    public Object value;

    public abstract void onPrepare();

    public abstract void uploadMatrix();
}
