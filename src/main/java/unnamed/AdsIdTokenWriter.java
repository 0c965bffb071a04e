/*
 * Adds a non-empty ads identifier to a JSON payload under its "pii" child object, and logs rather
 * than rethrows if the write fails.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsIdTokenWriter implements JsonConsumer {

    public final String adsId;

    public AdsIdTokenWriter(String adsId) {
        this.adsId = adsId;
    }

    @Override
    public final void accept(Object payload) {
        JSONObject object = (JSONObject) payload;
        try {
            // TextUtils.isEmpty is true for both null and "", so either value leaves the payload
            // untouched.
            if (!TextUtils.isEmpty(this.adsId)) {
                JsonHelper.childObject(object, "pii").put("adsid", this.adsId);
            }
        } catch (JSONException e) {
            SdkLog.error("Failed putting trustless token.", e);
        }
    }
}
