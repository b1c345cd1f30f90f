package app.api.callbacks.impl;

import util.cache.FileUtils2;

/**
 * The FileUtils2 listener the notify methods expect; it takes no action of its own.
 */
public class ListenerCallback implements FileUtils2.Listener {
}
