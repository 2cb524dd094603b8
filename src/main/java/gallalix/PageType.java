/*
 * Result page kinds, each mapped to the page_key string that the config JSON uses for that page.
 */
package gallalix;

public enum PageType{
    TRASH("cleaner"),
    LANDING("landing");

    private final String pageKey;

    PageType(String pageKey){
        this.pageKey = pageKey;
    }

    public String getPageKey(){
        return pageKey;
    }
}
