/*
 * Keeps one Payload reference in the public item field; its three methods throw instead of acting.
 */
package app.swipe.model;

/**
 * Holder for a payload.
 */
@SuppressWarnings("all")
public class Holder {

    public Payload item;

    public  void clear() {
        throw null;
    }

    public void setItem(Payload item){
        throw null;
    }

    public  void release(){
        throw null;
    }
}
