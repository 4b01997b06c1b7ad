package top.mibevex.mqttlibs.mqttv3.internal;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourceBundleCatalog extends MessageCatalog {
	private ResourceBundle bundle = ResourceBundle.getBundle("top.mibevex.mqttlibs.mqttv3.internal.nls.messages");
	@Override
	protected String getLocalizedMessage(int key) {
		try {
			return bundle.getString(Integer.toString(key));
			
		} catch (MissingResourceException mre) {
			return "MqttException"; //$NON-NLS-1$
		}		
	}
}
