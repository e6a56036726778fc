/*
 * A functional interface for a no-argument action that returns nothing.
 */
package ru.ralnerix.cutter.invoke;

@FunctionalInterface
public interface InvokeServer {
    void run();
}
