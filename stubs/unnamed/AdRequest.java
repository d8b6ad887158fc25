package unnamed;

/** Stand-in for the Google Mobile Ads SDK (not available here): no ad ever loads. */
public class AdRequest {
    public static class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
