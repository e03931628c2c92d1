package chain;

/** A link of a chain of handlers, each asked in turn until one answers. */
public abstract class ChainNode {
    public ChainNode next;
}
