// Stand-in for the ad SDK's JSON and log helpers that AdsIdTokenWriter uses.
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

interface JsonConsumer {
    void accept(Object payload);
}

final class JsonHelper {
    // The named child object, put in when absent; a JSONException when the name holds another value.
    static JSONObject childObject(JSONObject parent, String name) throws JSONException {
        if (!parent.has(name)) {
            parent.put(name, new JSONObject());
        }
        return parent.getJSONObject(name);
    }
}

final class SdkLog {
    static final Logger LOG = Logger.getLogger(SdkLog.class.getName());

    static void error(String message, Throwable error) {
        LOG.log(Level.SEVERE, message, error);
    }
}
