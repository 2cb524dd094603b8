/*
 * Card kinds, each with the string key that config JSON uses and that ayg uses for storage; for
 * example, SCREEN_SAVER maps to "scsaver".
 */
package gallalix;

public enum CardType {
    TRASH("trash"),
    RATE("rate"),
    AD("ad"),
    MOPUBAD("mopubad"),
    UPDATE("update"),
    PHONE_STATE("phone_state"),
    SCREEN_SAVER("scsaver"),
    MAIN_RECOMMEND("recommend"),
    COMMON_RECOMMEND("es_file"),
    ADUNLOCK("ad_unlock"),
    WHATS_APP("whats_app");

    /**
     * Public and not final, so reassigning it changes the key for every user of that constant.
     */
    public String key;

    CardType(String key){
        this.key = key;
    }
}
