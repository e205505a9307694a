/*
 * Holds one slider entry's URL.
 */
package in.ark.groceryapp.cls;

public class SliderItem {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
