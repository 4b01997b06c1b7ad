/*
 * Resolves MQTT message text from a resource bundle by numeric key, with a fixed fallback.
 */
package org.eclipse.paho.client.mqttv3.internal;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourceBundleCatalog extends MessageCatalog {
	private ResourceBundle bundle = ResourceBundle.getBundle("org.eclipse.paho.client.mqttv3.internal.nls.messages");
	@Override
	protected String getLocalizedMessage(int key) {
		try {
			// Bundle keys are decimal strings, so key 5 is read as "5".
			return bundle.getString(Integer.toString(key));
			
		} catch (MissingResourceException mre) {
			return "MqttException"; //$NON-NLS-1$
		}		
	}
}
