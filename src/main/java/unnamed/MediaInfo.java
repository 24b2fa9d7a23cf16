/*
 * Holds a media item's title, artist, album, url and duration as public mutable fields, with
 * getters and setters.
 */
package unnamed;

public class MediaInfo {
    /**
     * Strings start empty rather than null, so a getter returns null only if a setter was passed
     * one.
     */
    public String title = "";
    public String artist = "";
    public String album = "";
    public String url = "";
    /**
     * Stays zero until setDuration is called; the unit is whatever the caller stores.
     */
    public long duration = 0;

    public MediaInfo() {

    }

    public String getTitle() {
        return title;
    }

    public void setAlbum(String album) {
        this.album = album;
    }


    public String getArtist() {
        return artist;
    }

    public long getDuration() {
        return duration;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void  setArtist(String artist)
    {
        this.artist = artist;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getAlbum() {
        return album;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPosition(long position) {

    }
}
