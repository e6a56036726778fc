/*
 * Static helpers that run the given action at once on the calling thread, returning its result
 * where there is one; the four entry points differ only in the interface they accept.
 */
package ru.ralnerix.cutter.invoke;

public class Invoke {

    
    public static <T> T serverValue(InvokeServerValue<T> action) {
        return action.run();
    }
    
    public static <T> T clientValue(InvokeClientValue<T> action) {
        return action.run();
    }
    
    public static void server(InvokeServer action) {
        action.run();
    }
    
    public static void client(InvokeClient action) {
        action.run();
    }
}
