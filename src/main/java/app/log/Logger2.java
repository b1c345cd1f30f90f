/*
 * Forwards log strings to a MessageListener created once in the static initializer, and drops them
 * when the factory returned null.
 */
package app.log;

import module.listener.message.MessageListener;
import module.registry.ModuleFactory;

public class Logger2 {
    public static MessageListener logger;
    static {
        logger = ModuleFactory.createModule(MessageListener.class);
    }

    public static void log(String msg){
        if (null != logger){
            logger.onMessage(msg);
        }
    }
}
