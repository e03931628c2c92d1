/*
 * Declares a single method that reports a status as one byte.
 */
package flow;

public interface StatusProvider {

    byte getStatus();

}
