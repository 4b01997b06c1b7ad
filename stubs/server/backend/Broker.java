/*
 * Backend stand-in (test scope): the MQTT broker (Moquette 0.15) beside the HTTP server, and the stand-in's own
 * publications. 0.15 handles a CONNECT on the connection's own event loop, so the connection counts as connected
 * before the client can send its SUBSCRIBE; 0.16 and 0.17 send the CONNACK from a session thread and set that flag
 * in a listener that, on a loaded machine, can run after the SUBSCRIBE is read, and then drop the connection.
 * 0.15 buffers publishes for up to a second unless immediate_buffer_flush is set (0.17's default).
 */
package backend;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttFixedHeader;
import io.netty.handler.codec.mqtt.MqttMessageType;
import io.netty.handler.codec.mqtt.MqttPublishMessage;
import io.netty.handler.codec.mqtt.MqttPublishVariableHeader;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

final class Broker {

    private static Server server;
    private static int port;

    private Broker() {
    }

    static void start() throws IOException {
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("immediate_buffer_flush", "true"); // each push leaves at once, not with the next 1 s auto-flush
        Server s = new Server();
        s.startServer(new MemoryConfig(p));
        server = s;
    }

    static void stop() {
        if (server != null) {
            server.stopServer();
            server = null;
        }
    }

    static int port() {
        return port;
    }

    /**
     * Publishes a text message (QoS 1, not retained) to every subscriber of the topic. The subscribers share one
     * payload, which ignores releases (a heap buffer, freed by the garbage collector), so that no release count can
     * free it under a pending write. The message is built directly, since MqttMessageBuilders would copy the payload
     * into an ordinary buffer.
     */
    static void publish(String topic, String payload) {
        if (server == null) {
            return;
        }
        MqttPublishMessage msg = new MqttPublishMessage(
                new MqttFixedHeader(MqttMessageType.PUBLISH, false, MqttQoS.AT_LEAST_ONCE, false, 0),
                new MqttPublishVariableHeader(topic, 1),
                Unpooled.unreleasableBuffer(Unpooled.copiedBuffer(payload.getBytes(StandardCharsets.UTF_8))));
        try {
            server.internalPublish(msg, "backend");
        } catch (NullPointerException e) {
            // 0.15 can meet a session just as the event loop disconnects it (its connection turns null), and its loop
            // over the subscribers stops there; publishing again reaches the rest (QoS 1: one served before may get
            // the message twice)
            server.internalPublish(msg, "backend");
        }
        Backend.log("MQTT " + topic + " " + payload);
    }
}
