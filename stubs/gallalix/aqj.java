package gallalix;

/**
 * Stand-in for the ad SDK's ad, which is not served here: holds what AdCardView shows. Only a
 * test's own call makes one.
 */
public class aqj {
    private final String title;
    private final String callToAction;
    private final String description;
    private final float rating;
    private final String imageUrl;
    private final String iconUrl;
    private final String id;

    public aqj(String title, String callToAction, String description, float rating, String imageUrl,
               String iconUrl, String id) {
        this.title = title;
        this.callToAction = callToAction;
        this.description = description;
        this.rating = rating;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.id = id;
    }

    public String k() {
        return title;
    }

    public String i() {
        return callToAction;
    }

    public String j() {
        return description;
    }

    public float l() {
        return rating;
    }

    public String g() {
        return imageUrl;
    }

    public String h() {
        return iconUrl;
    }

    public String m() {
        return id;
    }
}
