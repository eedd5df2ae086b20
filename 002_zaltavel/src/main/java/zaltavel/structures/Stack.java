/*
 * Keeps a last-in, first-out stack in a Vector, each method synchronized on the instance.
 */
package zaltavel.structures;

import java.util.Vector;

// Simple synchronized LIFO stack backed by a Vector
public class Stack {

	private Vector stack;

	public Stack() {
		this.stack = new Vector();
	}

	public synchronized boolean isEmpty() {
		return this.stack.isEmpty();
	}

	public synchronized Object pop() {
		// Returns null on an empty stack, so a pushed null looks like emptiness.
		if (!this.stack.isEmpty()) {

			Object obj =this.stack.lastElement();
			this.stack.removeElementAt(this.stack.size() - 1);
			return obj;
		}
		else
			return (null);
	}

	public synchronized void push(Object obj) {
		this.stack.addElement(obj);
	}
}
