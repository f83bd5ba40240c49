package cn.calvito.jmwifi.bean;

/**
 * One song from the media store; url is the file path MediaPlayer plays and duration is in ms.
 */
public class Mp3Info {
    private long id;
    private long albumId;
    private String title;
    private String artist;
    private String url;
    private long duration;

    public Mp3Info(long id, long albumId, String title, String artist, String url, long duration) {
        this.id = id;
        this.albumId = albumId;
        this.title = title;
        this.artist = artist;
        this.url = url;
        this.duration = duration;
    }

    public long getId() {
        return id;
    }

    public long getAlbumId() {
        return albumId;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getUrl() {
        return url;
    }

    public long getDuration() {
        return duration;
    }
}
