/*
 * Forwards log messages to a listener created once through ModuleFactory; messages are dropped
 * while that listener is null.
 */
package app.log2;

import module.registry.ModuleFactory;
import module.listener.message.MessageListener;

public class LogFacade {

    public static MessageListener sink = ModuleFactory.createModule(MessageListener.class);

    public static void log(String message) {
        MessageListener listener = sink;
        if (listener != null) {
            listener.onMessage(message);
        }
    }

}
