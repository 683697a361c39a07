/*
 * Defines one public constant: a topic prefix ending in a level-separating slash.
 */
package com.ixreno.mqtt;

public class Constans {
	
	
	public final static String baseTopic="ser2cli_res/";
	
	
	
	

}
