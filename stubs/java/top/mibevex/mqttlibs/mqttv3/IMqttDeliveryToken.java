/* Stand-in for the renamed Eclipse Paho mqttv3 (not served under this name): token of a published message. */
package top.mibevex.mqttlibs.mqttv3;

public interface IMqttDeliveryToken {
}
