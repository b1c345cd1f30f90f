/*
 * Shared UdpConfigSender created at class load; the static field is public and can be reassigned.
 */
package app.udp.config.manager.holder;

import app.udp.config.UdpConfigSender;

/**
 * The one UDP smart-config sender.
 */
public class ConfigSenderHolder {
    public static UdpConfigSender sender = new UdpConfigSender();
}
