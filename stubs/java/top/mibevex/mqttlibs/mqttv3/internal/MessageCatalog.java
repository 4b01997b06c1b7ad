/* Stand-in for the renamed Eclipse Paho mqttv3 (not served under this name): catalog of the localized messages. */
package top.mibevex.mqttlibs.mqttv3.internal;

public abstract class MessageCatalog {
    protected abstract String getLocalizedMessage(int id);
}
