// Stand-in for edu.cmu.pocketsphinx.Config (decoder options such as "-hmm", "-dict",
// "-samprate") of pocketsphinx-android; the fork the app uses is not served on Maven Central.
package edu.cmu.pocketsphinx;

import java.util.HashMap;
import java.util.Map;

public class Config {
    private final Map<String, String> values = new HashMap<String, String>();

    public void setString(String key, String value) {
        values.put(key, value);
    }

    public void setFloat(String key, double value) {
        values.put(key, String.valueOf(value));
    }

    public void setInt(String key, int value) {
        values.put(key, String.valueOf(value));
    }

    public void setBoolean(String key, boolean value) {
        values.put(key, value ? "yes" : "no");
    }

    public String getString(String key) {
        return values.get(key);
    }

    public double getFloat(String key) {
        String v = values.get(key);
        return v == null ? 0 : Double.parseDouble(v);
    }

    public int getInt(String key) {
        String v = values.get(key);
        return v == null ? 0 : (int) Double.parseDouble(v);
    }
}
