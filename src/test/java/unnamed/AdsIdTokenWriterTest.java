/*
 * Tests AdsIdTokenWriter by parsing a JSON payload, letting the writer add the ads id and
 * comparing the serialized result. The cases cover a new or existing "pii" object, an empty or
 * null id, and a "pii" value that is not an object. In that last case the writer must log the
 * failure and leave the payload unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class AdsIdTokenWriterTest {
    /**
     * Returns the payload after the writer ran, serialized back to a string for exact comparison.
     */
    private static String write(String adsId, String payload) throws JSONException {
        JSONObject object = new JSONObject(payload);
        new AdsIdTokenWriter(adsId).accept(object);
        return object.toString();
    }

    @Test
    public void putsAdsIdIntoPii() throws JSONException {
        assertEquals("{\"pii\":{\"adsid\":\"a\"}}", write("a", "{}"));
        // The existing key stays, and adsid is added beside it inside the same object.
        assertEquals("{\"pii\":{\"x\":1,\"adsid\":\"a\"}}", write("a", "{\"pii\":{\"x\":1}}"));
    }

    @Test
    public void emptyOrNullIdLeavesPayloadUntouched() throws JSONException {
        assertEquals("{}", write("", "{}"));
        assertEquals("{}", write(null, "{}"));
    }

    @Test
    public void nonObjectPiiIsLoggedNotThrown() throws JSONException {
        List<LogRecord> records = new ArrayList<>();
        // Keeps records away from the parent handlers; the handler added below collects them for
        // the asserts.
        SdkLog.LOG.setUseParentHandlers(false);
        SdkLog.LOG.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        assertEquals("{\"pii\":\"x\"}", write("a", "{\"pii\":\"x\"}"));
        assertEquals("Failed putting trustless token.", records.get(0).getMessage());
        // Compares the exact class, so a subclass of JSONException would fail.
        assertEquals(JSONException.class, records.get(0).getThrown().getClass());
    }
}
