package unnamed;

/**
 * Builds requests named by `name`. The source is included only when attachSource is true, and null
 * otherwise.
 */
public final class ActionRequestFactory implements LegacyRequestProvider, Loadable {
    public final RequestSource source;
    public final String name;
    public final boolean attachSource;

    public ActionRequestFactory(RequestSource source, String name, boolean attachSource) {
        this.source = source;
        this.name = name;
        this.attachSource = attachSource;
    }

    @Override
    public final LegacyRequest buildLegacyRequest() {
        // The source must be a LegacyRequestSource or the cast throws.
        LegacyRequestSource legacySource = (LegacyRequestSource) this.source;
        String requestName = this.name;
        // Calling getClass() throws NullPointerException on a null source before any field is
        // read.
        legacySource.getClass();
        RequestConfig config = legacySource.config;
        return new LegacyActionRequest(requestName, true != this.attachSource ? null : legacySource, config.label, config.code, config.option, config.extra);
    }

    @Override
    public final ExtractorInput buildRequest() {
        // Here the same source must be a Constants instance instead.
        Constants constants = (Constants) this.source;
        constants.getClass();
        RequestBuilder builder = new RequestBuilder();
        builder.name = this.name;
        builder.source = true != this.attachSource ? null : constants;
        RequestConfig config = constants.config;
        builder.label = config.label;
        builder.code = config.code;
        builder.enabled = true;
        return builder.build();
    }
}
