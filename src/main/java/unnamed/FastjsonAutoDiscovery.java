package unnamed;

import com.alibaba.fastjson.support.jaxrs.FastJsonFeature;

import javax.annotation.Priority;
import javax.ws.rs.core.FeatureContext;

import org.glassfish.jersey.internal.spi.AutoDiscoverable;

@Priority(1999)
public class FastjsonAutoDiscovery implements AutoDiscoverable {
	static {
		// read the `fastjson.auto.discoverable` config,the default value is `true`
		boolean enable = true;
		try {
			// Only a case-insensitive "true" enables it; any failure reading the property keeps
			// the default of true.
			enable = Boolean.parseBoolean(System.getProperty("fastjson.auto.discoverable", String.valueOf(true)));
		} catch (Throwable e) {
			//ignore
		}
		FastjsonAutoDiscovery.enabled = enable;
	}

	public static volatile boolean enabled;

	/**
	 * Registers fastjson's JAX-RS feature once, unless discovery is switched off.
	 */
	@Override
	public void configure(FeatureContext context) {
		if (enabled && !context.getConfiguration().isRegistered(FastJsonFeature.class)) {
			context.register(FastJsonFeature.class);
		}
	}
}
