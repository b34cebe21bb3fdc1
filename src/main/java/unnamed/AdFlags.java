/*
 * Declares named flags, each built by FlagFactory.create from a string key and a default value:
 * three default to false, one to true, and the request timeout defaults to 10.
 */
package unnamed;

public final class AdFlags {

    public static final FlagFactory adapterInitRedButton = FlagFactory.create("gads:adapter_initialization:red_button", false);
    public static final FlagFactory adsServiceForceStopRedButton = FlagFactory.create("gads:ads_service_force_stop:red_button", false);
    public static final FlagFactory adaptiveBannerFailInvalidSize = FlagFactory.create("gads:adaptive_banner:fail_invalid_ad_size", true);
    public static final FlagFactory signalAdaptersRedButton = FlagFactory.create("gads:signal_adapters:red_button", false);
    public static final FlagFactory TIMEOUT_SECONDS = FlagFactory.create("gads:remote_ad_request:timeout_seconds", 10);
}
