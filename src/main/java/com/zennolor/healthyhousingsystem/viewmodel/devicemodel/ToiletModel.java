/*
 * Device model that adds an integer device type to the inherited device id and name.
 */
package com.zennolor.healthyhousingsystem.viewmodel.devicemodel;

public class ToiletModel extends Model{

	public int devType;

	public ToiletModel(){

	}
}
