// Stand-in for the chat SDK's work report: one day of an anchor's work, as the server lists it.
package co.chatsdk.core.types;

public class WorkReport {
    public String date;
    public long seconds;
}
