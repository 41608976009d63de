package com.brarofen.shuffle.detail;

/**
 * A video of the article: its URL and its cover (the poster image), which may be null.
 */
public class VideoInfo {
    private final String url;
    /**
     * Null when the video tag has no poster attribute.
     */
    private final String cover;

    public VideoInfo(String url, String cover) {
        this.url = url;
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }
}
