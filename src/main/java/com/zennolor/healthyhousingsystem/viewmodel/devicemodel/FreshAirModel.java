/*
 * Device model that adds an integer device type to the inherited id and name.
 */
package com.zennolor.healthyhousingsystem.viewmodel.devicemodel;

public class FreshAirModel extends Model{

	public int devType;

	public FreshAirModel(){

	}

}
