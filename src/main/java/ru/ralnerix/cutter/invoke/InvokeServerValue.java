/*
 * A functional interface for a no-argument call returning a value of type T.
 */
package ru.ralnerix.cutter.invoke;

@FunctionalInterface
public interface InvokeServerValue<T> {
    T run();
}
