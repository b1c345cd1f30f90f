/*
 * Serializable base holding a device id and name; subclasses inherit Java serializability from it.
 */
package com.zennolor.healthyhousingsystem.viewmodel.devicemodel;

import java.io.Serializable;

public class Model implements Serializable {
	public String deviceId;
	public String name;
}
