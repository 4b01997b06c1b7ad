/* Stand-in for the renamed Eclipse Paho mqttv3 (not served under this name): a received message; toString() is the payload text. */
package top.mibevex.mqttlibs.mqttv3;

public class MqttMessage {
    private final byte[] payload;

    public MqttMessage(byte[] payload) {
        this.payload = payload != null ? payload : new byte[0];
    }

    public byte[] getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return new String(payload, java.nio.charset.Charset.forName("UTF-8"));
    }
}
