/*
 * Parses remote JSON card config into static per-page lists of axo entries, each built from a
 * "seq" number and a card key, and passes limits and switches to ayg. parseConfig reads the
 * overall display limits and then, for each "result_page" entry with a page_key, fills adCards and
 * funcCards. applyTrashConfig reads only the page whose key matches PageType.TRASH and records
 * per-card switches and some numeric settings. The default lists are built once in the static
 * block, and parsing does not change them. A JSONException stops the rest of a parse, but anything
 * already stored stays in place.
 */
package gallalix;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardConfigParser {
    /**
     * Keyed by page_key: a page that appears again replaces its list, and pages absent from a
     * later config keep their old lists.
     */
    private static final Map<String, List<axo>> adCards = new HashMap<>();
    private static final Map<String, List<axo>> funcCards = new HashMap<>();
    /**
     * Built once in the static block below; each entry pairs a seq number with a CardType key.
     */
    private static final List<axo> defaultAdDetails = new ArrayList<>();
    private static final List<axo> defaultFuncDetails = new ArrayList<>();
    private static final List<axo> defaultLimitDetails = new ArrayList<>();
    private static final List<axo> defaultAltDetails = new ArrayList<>();

    static {
        defaultAdDetails.add(new axo(0, CardType.AD.key));
        defaultAdDetails.add(new axo(100, CardType.MOPUBAD.key));

        defaultFuncDetails.add(new axo(1, CardType.SCREEN_SAVER.key));
        defaultFuncDetails.add(new axo(2, CardType.ADUNLOCK.key));
        defaultFuncDetails.add(new axo(4, CardType.UPDATE.key));
        defaultFuncDetails.add(new axo(5, CardType.RATE.key));
        defaultFuncDetails.add(new axo(6, CardType.TRASH.key));
        defaultFuncDetails.add(new axo(7, CardType.PHONE_STATE.key));

        defaultLimitDetails.add(new axo(0, CardType.AD.key));
        defaultLimitDetails.add(new axo(100, CardType.MOPUBAD.key));

        defaultAltDetails.add(new axo(0, CardType.WHATS_APP.key));
        defaultAltDetails.add(new axo(0, CardType.UPDATE.key));
        defaultAltDetails.add(new axo(1, CardType.RATE.key));
        defaultAltDetails.add(new axo(2, CardType.ADUNLOCK.key));
        defaultAltDetails.add(new axo(4, CardType.SCREEN_SAVER.key));
        defaultAltDetails.add(new axo(5, CardType.PHONE_STATE.key));
    }

    public static void parseConfig(Context context, String config){
        try {
            JSONObject jsonObject = new JSONObject(config);
            // Both limits default to 30; sdk_total_dis_limit is stored under the AD key and
            // total_dis_limit under the MOPUBAD key.
            int sdkLimit = jsonObject.optInt("sdk_total_dis_limit", 30);
            ayg.a(context, CardType.AD.key, sdkLimit);
            int adLimit = jsonObject.optInt("total_dis_limit", 30);
            ayg.a(context, CardType.MOPUBAD.key, adLimit);
            // getJSONArray throws when "result_page" is missing, after both limits have already
            // been saved.
            JSONArray resultPage = jsonObject.getJSONArray("result_page");
            int len = resultPage.length();
            for(int i=0; i<len; i++){
                JSONObject pageObject = resultPage.getJSONObject(i);
                String pageKey = pageObject.optString("page_key");
                // optString returns "" for a missing page_key, so such entries are skipped and not
                // stored under an empty key.
                if(TextUtils.isEmpty(pageKey))
                    continue;
                // getJSONObject throws if "cards" is missing, which abandons this page and every
                // page after it.
                JSONObject cardsObject = pageObject.getJSONObject("cards");
                if(cardsObject.has("ad")){
                    List<axo> adList = parseAdCards(context, cardsObject.getJSONObject("ad"), pageKey);
                    adCards.put(pageKey, adList);
                }
                if(cardsObject.has("func")){
                    List<axo> funcList = parseFuncCards(cardsObject.getJSONObject("func"));
                    funcCards.put(pageKey, funcList);
                }
            }
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike the top-level limits, these use getInt, so a missing sdk_dis_limit or dis_limit
     * throws and ends the whole parseConfig. The list keeps the JSON array order, and seq is
     * copied without sorting.
     */
    private static List<axo> parseAdCards(Context context, JSONObject object, String parentKey) throws JSONException {
        List<axo> cardList = new ArrayList<>();
        if(object != null){
            int sdkLimit = object.getInt("sdk_dis_limit");
            ayg.a(context, parentKey, CardType.AD.key, sdkLimit);
            int adLimit = object.getInt("dis_limit");
            ayg.a(context, parentKey, CardType.MOPUBAD.key, adLimit);

            JSONArray detail = object.getJSONArray("detail");
            int len = detail.length();
            for(int i=0; i<len; i++){
                JSONObject itemObject = detail.getJSONObject(i);
                int seq = itemObject.getInt("seq");
                String key = itemObject.getString("key");
                cardList.add(new axo(seq, key));
            }

        }

        return cardList;
    }

    private static List<axo> parseFuncCards(JSONObject object) throws JSONException {
        List<axo> cardList = new ArrayList<>();
        // The caller passes the result of getJSONObject, so object is never null here; an empty
        // "detail" array gives an empty list.
        if(object != null){
            JSONArray detail = object.getJSONArray("detail");
            int len = detail.length();
            for(int i=0; i<len; i++){
                JSONObject itemObject = detail.getJSONObject(i);
                int seq = itemObject.getInt("seq");
                String key = itemObject.getString("key");
                cardList.add(new axo(seq, key));
            }
        }

        return cardList;
    }

    protected static void applyTrashConfig(Context context, String trashConfig){
        try {
            JSONObject configObject = new JSONObject(trashConfig);
            JSONArray resultPage = configObject.getJSONArray("result_page");
            int len = resultPage.length();
            for(int i=0; i<len; i++){
                JSONObject pageObject = resultPage.getJSONObject(i);
                // getString throws when page_key is missing, which ends the loop, whereas
                // parseConfig skips such pages.
                String pageKey = pageObject.getString("page_key");
                if(!TextUtils.isEmpty(pageKey)){
                    if(pageKey.equals(PageType.TRASH.getPageKey())){
                        String key = CardType.TRASH.key;
                        // Switches are applied for the trash, rate, ad and phone_state cards in
                        // turn; a card object missing from the page leaves its stored switch
                        // unchanged.
                        applySwitch(context, key, pageObject.optJSONObject(key));
                        key = CardType.RATE.key;
                        JSONObject cardObject = pageObject.optJSONObject(key);
                        applySwitch(context, key, cardObject);
                        if (cardObject != null) {
                            // Read from the rate card's object, with defaults of 200 for trashSize
                            // and 3 for timeInterval.
                            ayg.a(context, cardObject.optInt("trashSize", 200));
                            ayg.b(context, cardObject.optInt("timeInterval", 3));
                        }
                        key = CardType.AD.key;
                        cardObject = pageObject.optJSONObject(key);
                        applySwitch(context, key, cardObject);
                        if (cardObject != null) {
                            // optInt without a fallback gives 0 when firstShowTime is absent or
                            // not a number.
                            ayg.c(context, cardObject.optInt("firstShowTime"));
                        }
                        key = CardType.PHONE_STATE.key;
                        applySwitch(context, key, pageObject.optJSONObject(key));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void applySwitch(Context context, String key, JSONObject object) {
        if (object != null) {
            // A card object that has no "switch" field counts as enabled.
            boolean enabled = object.optBoolean("switch", true);
            ayg.a(context, key, enabled);
        }
    }
}
