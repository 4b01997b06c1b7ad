/* Backend stand-in (test scope): the MQTT broker (Moquette) beside the HTTP server, and the stand-in's own publications. */
package backend;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttPublishMessage;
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

    /** Publishes a text message (QoS 1, not retained) to every subscriber of the topic. */
    static void publish(String topic, String payload) {
        if (server == null) {
            return;
        }
        MqttPublishMessage msg = MqttMessageBuilders.publish().topicName(topic).retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE).messageId(1)
                .payload(Unpooled.copiedBuffer(payload.getBytes(StandardCharsets.UTF_8))).build();
        server.internalPublish(msg, "backend");
        Backend.log("MQTT " + topic + " " + payload);
    }
}
