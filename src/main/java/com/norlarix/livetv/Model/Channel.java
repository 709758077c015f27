package com.norlarix.livetv.Model;

/**
 * One live channel, as the server's JSON list gives it. Server channels have an id; the fixed
 * channels that MainActivity adds have none.
 */
public class Channel {
    /**
     * Gson fills these fields by name from the JSON keys id, name, hlsLink and thumbnail, so
     * renaming a field stops it being read.
     */
    private String id;
    private String name;
    private String hlsLink;
    private String thumbnail;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHlsLink() {
        return hlsLink;
    }

    public void setHlsLink(String hlsLink) {
        this.hlsLink = hlsLink;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
