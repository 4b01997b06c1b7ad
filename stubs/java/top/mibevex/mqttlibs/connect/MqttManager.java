/* Stand-in for the MQTT wrapper library (not served): one client on the served Eclipse Paho mqttv3, with the app's listener called on the main thread. */
package top.mibevex.mqttlibs.connect;

import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttManager {

    private static MqttManager instance;
    private MqttClient client;
    private volatile MqttCallback listener;

    public static synchronized MqttManager getInstance() {
        if (instance == null) {
            instance = new MqttManager();
        }
        return instance;
    }

    public void registerMessageListener(MqttCallback callback) {
        listener = callback;
    }

    public synchronized boolean isConnected() {
        return client != null && client.isConnected();
    }

    /** Connects to the broker at serverUrl (e.g. tcp://127.0.0.1:1883), unless already connected. */
    public synchronized void connect(String serverUrl, String clientId) throws MqttException {
        if (isConnected()) {
            return;
        }
        try {
            client = new MqttClient(serverUrl, clientId, new MemoryPersistence());
            client.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(final Throwable cause) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            MqttCallback l = listener;
                            if (l != null) {
                                l.connectionLost(cause);
                            }
                        }
                    });
                }

                @Override
                public void messageArrived(final String topic, final MqttMessage m) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            MqttCallback l = listener;
                            if (l != null) {
                                try {
                                    l.messageArrived(topic, m);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }

                @Override
                public void deliveryComplete(final IMqttDeliveryToken token) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            MqttCallback l = listener;
                            if (l != null) {
                                l.deliveryComplete(token);
                            }
                        }
                    });
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            options.setConnectionTimeout(10);
            options.setKeepAliveInterval(60);
            client.connect(options);
        } catch (MqttException e) {
            closeQuietly();
            throw e;
        }
    }

    public synchronized void subscribe(String topic, int qos) throws MqttException {
        try {
            client.subscribe(topic, qos);
        } catch (RuntimeException e) {
            throw new MqttException(e);
        }
    }

    public synchronized void disConnect() throws MqttException {
        if (client == null) {
            return;
        }
        try {
            if (client.isConnected()) {
                client.disconnect(0);
            }
        } finally {
            closeQuietly();
        }
    }

    private void closeQuietly() {
        try {
            if (client != null) {
                client.close();
            }
        } catch (MqttException ignored) {
        }
        client = null;
    }
}
