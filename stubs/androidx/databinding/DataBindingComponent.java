/*
 * Stand-in for the androidx data-binding runtime, which no registry serves: the members the
 * app's binding classes and screens call, doing the work of the real runtime.
 */
package androidx.databinding;

/** Hands binding adapters to the bindings; the app's bindings use none, so it has no members. */
public interface DataBindingComponent {
}
