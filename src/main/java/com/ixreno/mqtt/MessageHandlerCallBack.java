/*
 * Declares two callbacks: one gets a subscribed topic with its raw bytes, one a topic.
 */
package com.ixreno.mqtt;

public interface MessageHandlerCallBack {
	
 public void messageSuccess(String subTopic, byte[] data);
 
 public void cancelSubMsg(String topic);

}
