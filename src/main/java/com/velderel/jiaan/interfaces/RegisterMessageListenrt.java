package com.velderel.jiaan.interfaces;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * 描述: Mqtt 注册
 */
public interface RegisterMessageListenrt {
    /**
     * Called when the connection to the MQTT server is lost.
     * @param cause the reason behind the loss of connection.
     */
    void connectionLost(Throwable cause);

    /**
     * Called when a message arrives on a subscribed topic.
     * @param topic name of the topic on the message was published to
     * @param message the actual message.
     */
    void messageArrived(String topic, MqttMessage message);

}
