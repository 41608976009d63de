package com.brarofen.shuffle.detail;

/**
 * An image of the article: its URL and, when the HTML gives them, its width and height.
 */
public class ImageInfo {
    /**
     * The only mutable field; width and height stay as parsed.
     */
    private String url;
    /**
     * Null when the tag lacks the attribute or its value is not a whole number.
     */
    private final Integer width;
    private final Integer height;

    public ImageInfo(String url, Integer width, Integer height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }
}
