/*
 * Single-method callback whose call() runs the implementer's work, with no arguments and no
 * result.
 */
package zenvivik.compat;

public interface Task {
	public void call();
}
