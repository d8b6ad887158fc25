package unnamed;

/** Stand-in for the Google Mobile Ads SDK (not available here): no ad ever loads. */
public class AdConfiguration {
    public static class AdConfigBuilder {
        public AdConfigBuilder addTestDevice(String deviceId) {
            return this;
        }

        public AdConfiguration build() {
            return new AdConfiguration();
        }
    }
}
