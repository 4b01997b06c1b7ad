/* Stand-in for the renamed Eclipse Paho mqttv3 (not served under this name): connection and message callbacks. */
package top.mibevex.mqttlibs.mqttv3;

public interface MqttCallback {
    void connectionLost(Throwable cause);

    void messageArrived(String topic, MqttMessage message) throws Exception;

    void deliveryComplete(IMqttDeliveryToken token);
}
