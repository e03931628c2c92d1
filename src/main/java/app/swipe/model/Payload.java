/*
 * Empty Payload type with a no-argument constructor; declares Cloneable without overriding clone.
 */
package app.swipe.model;

@SuppressWarnings("all")
public class Payload implements Cloneable {
    public Payload(){}
}
