/*
 * Keeps one lazily created engine. Its connect opens the shared MqttManager connection and
 * subscribes to one topic at QoS 1, and disconnect closes that connection.
 */
package com.velderel.jiaan.utils;

import top.mibevex.mqttlibs.connect.MqttManager;
import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * MQTT 连接：连上消息服务器（System property jiaan.mqttUrl，默认 tcp://127.0.0.1:1883）并订阅主题，
 * 消息交给 MqttManager.registerMessageListener 登记的监听
 */
public class MqttEngine {

    private static MqttEngine instance;

    public static synchronized MqttEngine getInstance() {
        if (instance == null) {
            instance = new MqttEngine();
        }
        return instance;
    }

    public void connect(String topic) throws MqttException {
        MqttManager manager = MqttManager.getInstance();
        // The client id gets a nanosecond-clock suffix, so each connect uses a fresh id.
        manager.connect(System.getProperty("jiaan.mqttUrl", "tcp://127.0.0.1:1883"),
                "jiaan_" + Long.toHexString(System.nanoTime()));
        manager.subscribe(topic, 1);
    }

    public void disconnect() throws MqttException {
        MqttManager.getInstance().disConnect();
    }
}
