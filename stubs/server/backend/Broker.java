/* Backend stand-in (test scope): the MQTT broker (Moquette) beside the HTTP server, and the stand-in's own publications. */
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
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("data_path", System.getProperty("java.io.tmpdir") + "/jiaan-broker-" + port);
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
     * Publishes a text message (QoS 1, not retained) to every subscriber of the topic. Moquette 0.17 shares one payload
     * among the subscribers and can release it once too often on a PUBACK, which ends that session loop and hangs each
     * later connect routed to it; so the payload ignores releases (a heap buffer, freed by the garbage collector). The
     * message is built directly, since MqttMessageBuilders would copy the payload into an ordinary buffer.
     */
    static void publish(String topic, String payload) {
        if (server == null) {
            return;
        }
        MqttPublishMessage msg = new MqttPublishMessage(
                new MqttFixedHeader(MqttMessageType.PUBLISH, false, MqttQoS.AT_LEAST_ONCE, false, 0),
                new MqttPublishVariableHeader(topic, 1),
                Unpooled.unreleasableBuffer(Unpooled.copiedBuffer(payload.getBytes(StandardCharsets.UTF_8))));
        server.internalPublish(msg, "backend");
        Backend.log("MQTT " + topic + " " + payload);
    }
}
