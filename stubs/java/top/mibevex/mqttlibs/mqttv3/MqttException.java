/* Stand-in for the renamed Eclipse Paho mqttv3 (not served under this name): a failed MQTT operation. */
package top.mibevex.mqttlibs.mqttv3;

public class MqttException extends Exception {
    public MqttException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
