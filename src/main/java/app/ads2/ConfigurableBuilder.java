/*
 * Component builder for AdComponent that also accepts options and request configuration.
 */
package app.ads2;

public interface ConfigurableBuilder extends ComponentBuilder<AdComponent> {

	ConfigurableBuilder withOptions(UriModule options);

	ConfigurableBuilder withRequestConfig(RequestConfiguration configuration);
}
