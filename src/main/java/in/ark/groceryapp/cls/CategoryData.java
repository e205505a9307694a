/*
 * Holds one category's id, name and thumbnail URL with plain accessors. It is Serializable, so it
 * can be put in an intent extra whole.
 */
package in.ark.groceryapp.cls;

import java.io.Serializable;

public class CategoryData implements Serializable {
    private String id;
    private String name;
    private String thumbnailUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
