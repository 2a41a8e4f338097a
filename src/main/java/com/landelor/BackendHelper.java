/*
 * Sends form-encoded POST requests to backend endpoints and parses their line-based plain-text
 * replies. Every request is built by buildParams, which gathers token, account, action, prefs
 * values, course languages and any purchase data, and is sent by postForm, which writes the body
 * and returns the open connection for the caller to read and disconnect. The credentials and
 * skuPurchases fields are shared state: fetchApplicable and downloadFile may replace credentials
 * after a 403, and download sends whatever purchases were last stored by setSkuPurchases or
 * fetchApplicable. fetchApplicable runs on appContext's task runner and reports through
 * ApplicableCallback; the other requests block the calling thread.
 */
package com.landelor;

import android.net.Uri;
import android.util.Log;

import com.landelor.UninitializeLearnApplication.AuthSession;
import com.landelor.billing.Purchase;
import com.landelor.service.FileDownloader;
import com.landelor.storage.Pair;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Talks to the backend with form-encoded POSTs; the base URL comes from appContext.getBackendUrl() and
 * each call appends its endpoint.
 */
public class BackendHelper implements FileDownloader {

    private AnalyticsTracker logger;

    private AppComponent appContext;

    /**
     * Session sent by fetchDetails, fetchSkuIds and downloadFile; it stays null until
     * setCredentials, fetchApplicable with a non-null argument, or a reload inside fetchApplicable
     * or downloadFile fills it.
     */
    private AuthSession credentials;
    /**
     * Purchases keyed by SKU; only download reads this field, while fetchApplicable's task uses
     * its own captured argument.
     */
    private Map<String, Purchase> skuPurchases;

    /**
     * Only the analytics tracker is fetched once here; prefs, backend URL, course and task runner
     * are looked up from the component on each call, so changes to them are picked up.
     */
    public BackendHelper(AppComponent fieldsAndMethodsWeCanUse) {
        this.appContext = fieldsAndMethodsWeCanUse;
        logger = fieldsAndMethodsWeCanUse.getAnalyticsTracker();
    }

    public void setSkuPurchases(Map<String, Purchase> skuPurchases) {
        this.skuPurchases = skuPurchases;
    }

    /**
     * Will get details for each of the iap skus
     */
    Map<String, String> fetchDetails(Map<String, String> skuDescriptionMap) {
        HttpURLConnection connection = null;
        // Packs every SKU and its description as key, colon, value and a tab into one string, so
        // {a=x, b=y} becomes a:x, tab, b:y, tab, in the map's iteration order.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String>  sku : skuDescriptionMap.entrySet()) {
            sb.append(sku.getKey()).append(":").append(sku.getValue()).append("\t");
        }

        String url = appContext.getBackendUrl() + "lessons";
        if (AppConfig.debugLogging) {
            Log.d("", "url :" + url);
        }

        AppPrefs config = appContext.getUserPrefs();
        String account = config.getAccount();
        // A missing account is sent as an empty string rather than null.
        if (account == null) {
            account = "";
        }
        // The action is details and no purchases are attached; the packed SKU string goes in as
        // one extra parameter.
        List<Pair<String, String>> params = buildParams(credentials, account, "details", null, config);
        params.add(Pair.of("skuDescriptionMap", sb.toString()));

        // Returned as it stands on every failure, so an error looks the same to the caller as a
        // reply with no details.
        Map<String, String> ret = new HashMap<>();

        int responseCode;
        try {
            connection = postForm(credentials, url, params);

            responseCode = connection.getResponseCode();
        } catch (IOException e) {
            Log.w(TAG, "Error executing", e);
            logger.trackWarning(TAG, "Http error while fetching details "
                    + e);
            // The connection exists only if postForm returned before getResponseCode failed.
            if (connection != null) {
                connection.disconnect();
            }
            return ret;
        }

        try {
            if (connection.getInputStream() != null && responseCode == 200) {
                InputStream is = connection.getInputStream();
                BufferedReader input = new BufferedReader(
                        new InputStreamReader(is));
                String line;

                // The reply is read as blocks: a key line ending in a colon with no spaces, then
                // body lines joined with no separator, then a blank line; lines sku1:, Hello,
                // World and a blank line give sku1 mapped to HelloWorld. A block not ended by a
                // blank line before the stream ends is not stored.
                String key = null;
                StringBuilder b = new StringBuilder();
                while ((line = input.readLine()) != null) {
                    if (key == null) {
                        if (line.endsWith(":") && !line.contains(" ")) {
                            key = line.substring(0, line.length() - 1);
                            continue;
                        } else {
                            logger.trackWarning(TAG, "Wrong format for details ["
                                    + line + "]");
                            // Returns the entries parsed so far; the finally block still
                            // disconnects.
                            return ret;
                        }
                    }
                    if (line.trim().isEmpty()) {
                        ret.put(key, b.toString());
                        b = new StringBuilder();
                        key = null;
                    } else {
                        b.append(line);
                    }
                }

                input.close();
            } else {
                logger.trackWarning(TAG, "Http error while fetching details "
                        + responseCode
                        + " entity-null? " + (connection.getInputStream() == null));
                Log.w(TAG, "http error while fetching applicable " + responseCode);
            }
        } catch (IOException e) {
            Log.w(TAG, "Error parsing", e);
            logger.trackWarning(TAG, "IO error while reading stream, fetching details" + e.getMessage());
            Log.w(TAG, "IO error while reading applicable", e);
        } finally {
            connection.disconnect();
        }
        return ret;
    }

    /**
     * Returns null when no credentials are set, otherwise every reply line trimmed, with blank
     * lines kept as empty strings.
     */
    public String[] fetchSkuIds() throws IOException {
        HttpURLConnection connection = null;

        if (credentials == null) {
            Log.e(TAG, "Token null");
        } else {
            AppPrefs config = appContext.getUserPrefs();
            String account = config.getAccount();
            String url = appContext.getBackendUrl() + "skuids";

            List<Pair<String, String>> params = buildParams(credentials, account, null, null, appContext
                    .getUserPrefs());
            if (AppConfig.debugLogging) {
                Log.v(TAG, "SkuIds Url: " + url);
            }

            connection = postForm(credentials, url, params);

            // No status check precedes this read, and for an error status getInputStream throws
            // IOException, which reaches the caller.
            InputStream is = connection.getInputStream();
            BufferedReader input = new BufferedReader(
                    new InputStreamReader(is));
            List<String> sb = new ArrayList<>();
            String line;
            try {
                while ((line = input.readLine()) != null) {
                    sb.add(line.trim());
                }
            } finally {
                is.close();
            }

            return sb.toArray(new String[sb.size()]);
        }
        return null;
    }

    /**
     * Receives the parsed result, which is null on any failure, together with the status the task
     * recorded.
     */
    public interface ApplicableCallback {
        public void onApplicable(ApplicableResult result, int status);
    }

    /**
     * Get the list of data files applicable for this user. Will not block.
     */
    public void fetchApplicable(final AuthSession credentials,
                                final String account,
                                final Map<String, Purchase> skuPurchases,
                                final ApplicableCallback callback) {
        // Stored in the field for later download calls as well as passed to this request.
        this.skuPurchases = skuPurchases;
        // A null argument keeps the previous session instead of clearing it; the request below
        // reads the field, not the argument.
        if (credentials != null) {
            this.credentials = credentials;
        }
        final Runnable task = new Runnable() {
            // 2: ready, 1: error, 3: server error
            int status = 2;
            // Allows one re-authentication per task, so a second 403 falls through to the error
            // branch instead of recursing again.
            private boolean triedWithAuth;

            @Override
            public void run() {
                final ApplicableResult r = fetch();
                // The callback runs on the task runner's thread, not the thread that called
                // fetchApplicable.
                callback.onApplicable(r, status);
            }

            protected ApplicableResult fetch() {
                HttpURLConnection connection = null;
                ApplicableResult result = null;
                try {
                    int responseCode;
                    try {
                        connection = openLessonsConnection(BackendHelper.this.credentials, account, "applicable",
                                skuPurchases);
                        responseCode = connection.getResponseCode();
                    } catch (IOException e) {
                        status = 1;
                        logger.trackWarningPrimary(TAG, "IO error while fetching applicable" + e.getMessage());
                        Log.w(TAG, "IO error while fetching applicable", e);
                        return result;
                    }
                    // On the first 403 the session is reloaded with loadAuthSession(false), stored
                    // in the shared field and fetch recurses once; this call's finally block still
                    // disconnects the first connection after the retry returns.
                    if (responseCode == 403 && !triedWithAuth) {
                        triedWithAuth = true;
                        try {
                            BackendHelper.this.credentials = appContext.loadAuthSession(false);
                        } catch (Exception e) {
                            appContext.getAnalyticsTracker().trackException(e, "Error while retrying auth");
                            status = 1;
                            return result;
                        }
                        return fetch();
                    }
                    try {
                        // Only a 200 reply with a stream is parsed; any other reply sets status 3
                        // and leaves the result null.
                        if (connection.getInputStream() == null || responseCode != 200) {
                            status = 3;
                            logger.trackWarning(TAG, "Http error while fetching applicable "
                                    + responseCode
                                    + " entity-null? " + (connection.getInputStream() == null));
                            Log.w(TAG, "http error while fetching applicable " + responseCode);
                            return result;
                        }
                        result = parseApplicable(connection.getInputStream(), logger);
                    } catch (IOException e) {
                        status = 1;
                        logger.trackWarningPrimary(TAG,
                                "IO error while reading stream, fetching applicable" + e.getMessage());
                        Log.w(TAG, "IO error while reading applicable", e);
                    }
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return result;
            }
        };
        // Queued on the component's task runner so the caller returns at once.
        appContext.getTaskRunner().execute(task);
    }

    /**
     * Parsed result of the applicable call.
     */
    public static class ApplicableResult {

        public final String message;
        /**
         * Parallel to fileVersions: index i of both lists comes from the same file line.
         */
        public final List<String> files;
        public final List<Integer> fileVersions;
        public final int score;
        /**
         * Stays 0 when the reply has no dailyWords line; score behaves the same way.
         */
        public final int dailyWords;

        public ApplicableResult(String message, List<String> files, List<Integer> fileVersions, int score, int dailyWords) {
            this.message = message;
            this.files = files;
            this.fileVersions = fileVersions;
            this.score = score;
            this.dailyWords = dailyWords;
        }
    }

    /**
     * Keys are trimmed and compared case-insensitively; unknown keys are ignored, lines without a
     * colon are logged and skipped, and a later message, score or dailyWords line overwrites an
     * earlier one.
     */
    private static ApplicableResult parseApplicable(InputStream is, AnalyticsTracker logger) throws IOException {
        BufferedReader input = new BufferedReader(new InputStreamReader(is));
        String line;

        // Read KV pairs, separated by colon.
        String message = null;

        // File lines:
        // file:filename:version

        List<String> files = new ArrayList<>();
        List<Integer> fileVersions = new ArrayList<>();

        int dailyWords = 0;
        int score = 0;

        while ((line = input.readLine()) != null) {
            // The limit of 2 keeps further colons in the value, so file:a.zip:3 gives key file and
            // value a.zip:3, which the file branch splits into name a.zip and version 3.
            String[] kv = line.split(":", 2);
            if (kv.length != 2) {
                logger.trackWarning("FATAL", "key-value length error from applicable ["
                        + line + "]");
                continue;
            }
            String key = kv[0].trim();
            if (key.equalsIgnoreCase("message")) {
                // The message keeps its leading and trailing spaces.
                message = kv[1];
            }
            if (key.equalsIgnoreCase("score")) {
                // Only the file version parse below is guarded; a non-numeric score or dailyWords
                // value throws NumberFormatException out of this method.
                score = Integer.parseInt(kv[1].trim());
            }
            if (key.equalsIgnoreCase("dailyWords")) {
                dailyWords = Integer.parseInt(kv[1].trim());
            }
            if (key.equalsIgnoreCase("file")) {
                String[] fv = kv[1].split(":", 2);
                if (fv.length != 2) {
                    logger.trackWarning("FATAL", "filename error from applicable ["
                            + line + "]");
                    continue;
                }
                try {
                    // The version is parsed untrimmed, so a value of space and 3 is rejected; name
                    // and version are added only after the parse succeeds, which keeps both lists
                    // the same length.
                    Integer v = Integer.parseInt(fv[1]);
                    files.add(fv[0].trim());
                    fileVersions.add(v);
                } catch (Exception e) {
                    logger.trackWarning("FATAL",
                            "filename version error from applicable ["
                                    + line + "]");
                }
            }
        }

        input.close();

        return new ApplicableResult(message, files, fileVersions, score, dailyWords);
    }

    /**
     * Shared by fetchApplicable and downloadFile: posts to the lessons endpoint with the given
     * action and attaches each purchase's data and signature.
     */
    private HttpURLConnection openLessonsConnection(AuthSession credentials,
                                                    String account,
                                                    String action,
                                                    Map<String, Purchase> skuPurchases) throws IOException {
        String url = appContext.getBackendUrl() + "lessons";
        AppPrefs config = appContext.getUserPrefs();
        List<Pair<String, String>> params = buildParams(credentials, account, action, skuPurchases, config);
        return postForm(credentials, url, params);
    }


    /**
     * Sends a client-side exception to the backend log.
     */
    public void logException(AuthSession s, String account, long when, int versionCode, Throwable error) throws IOException {
        // Blocks and throws on network failure; the app version is supplied by the caller rather
        // than read from prefs.
        String url = appContext.getBackendUrl() + "log";

        AppPrefs config = appContext.getUserPrefs();
        List<Pair<String, String>> params = buildParams(s, account, "log", null, config, versionCode);

        // The body starts with when, the throwable's toString and its message joined by colons,
        // then one stack frame per line.
        StringBuilder msg = new StringBuilder(when + ":" + error.toString() + ":" + error.getMessage() + "\n");

        StackTraceElement[] stage = error.getStackTrace();
        for (StackTraceElement el : stage) {
            msg.append(el);
            msg.append('\n');
        }
        params.add(Pair.of("exc", msg.toString()));

        HttpURLConnection connection = null;
        connection = postForm(s, url, params);

        // Reads the reply so the exchange completes before disconnecting; its content is
        // discarded.
        connection.getContent();

        connection.disconnect();
    }

    /**
     * HttpURLConnection - post a key-value form.
     */
    private HttpURLConnection postForm(AuthSession s, String url, List<Pair<String, String>> params) throws IOException {
        // Uri.Builder percent-encodes each key and value and getEncodedQuery joins the pairs with
        // ampersands into the form body; repeated keys are all sent.
        Uri.Builder builder = new Uri.Builder();
        for (Pair<String, String> param : params) {
            builder.appendQueryParameter(param.first, param.second);
        }
        String encodedParams = builder.build().getEncodedQuery();

        URL urlL = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) urlL.openConnection();

        // The session uid goes in the Authorization header, while buildParams puts the token in
        // the body.
        if (s != null && s.uid != null) {
            connection.setRequestProperty("Authorization", s.uid);
        }
        connection.setInstanceFollowRedirects(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type",
                "application/x-www-form-urlencoded");
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);

        // Send request
        connection.setRequestProperty("Content-Length", ""
                + Integer.toString(encodedParams.getBytes().length));
        // The body is fully written before returning; the caller must read the response and
        // disconnect.
        connection.connect();
        DataOutputStream wr = new DataOutputStream(
                connection.getOutputStream());
        wr.writeBytes(encodedParams);
        wr.flush();
        wr.close();
        return connection;
    }

    private List<Pair<String, String>> buildParams(AuthSession s, String account,
                                                   String action,
                                                   Map<String, Purchase> skuPurchases, AppPrefs config) {
        // Sends the installed version from prefs; logException calls the other overload with its
        // own version.
        return buildParams(s, account, action, skuPurchases, config, config.getAppVersionCode());
    }

    private List<Pair<String, String>> buildParams(AuthSession s, String account, String action,
                                                   Map<String, Purchase> skuPurchases,
                                                   AppPrefs config, int versionCode) {
        List<Pair<String, String>> params = new ArrayList<>(5);
        // The token parameter is left out entirely when there is no session or token.
        if (s != null && s.token != null) {
            params.add(Pair.of("token", s.token));
        }
        params.add(Pair.of("account", account));
        params.add(Pair.of("action", action));
        params.add(Pair.of("logId", config.getUid()));
        params.add(Pair.of("appVersion", Integer.toString(versionCode)));
        params.add(Pair.of("dailyWords", Integer.toString(config.getDailyWordDayNum())));
        // targetLang comes from the course locale and sourceLang below from its display locale,
        // both as language codes.
        params.add(Pair.of("targetLang", appContext.getCourse().locale.getLanguage()));

        if (skuPurchases != null) {
            for (Map.Entry<String, Purchase> sku : skuPurchases.entrySet()) {
                Purchase p = sku.getValue();
                // Each purchase adds two parameters keyed by its SKU, so SKU pro gives sku:pro
                // with the purchase data and sig:pro with its signature.
                params.add(Pair.of("sku:" + sku.getKey(), p.getPurchaseData()));
                params.add(Pair.of("sig:" + sku.getKey(), p.getSignature()));
            }
        }
        params.add(Pair.of("sourceLang", appContext.getCourse().displayLocale.getLanguage()));
        Locale loc = Locale.getDefault();
        if (loc != null) {
            params.add(Pair.of("locale", loc.toString()));
        }
        return params;
    }

    public void setCredentials(AuthSession s) {
        this.credentials = s;
    }

    private static final String TAG = "BackendHelper";

    /**
     * Blocks and writes the reply body to outFile. authTry allows one retry: on 403 it forces a
     * new session with loadAuthSession(true) and calls itself with authTry false, so a second 403
     * throws GeneralSecurityException.
     */
    public void downloadFile(String fn, File outFile, boolean authTry, Map<String,
            Purchase> skuPurchases) throws IOException, GeneralSecurityException {
        HttpURLConnection connection;
        final AppPrefs config = appContext.getUserPrefs();
        String account = config.getAccount();

        if (credentials == null) {
            // A missing session is loaded without forcing; a failure becomes
            // GeneralSecurityException.
            try {
                credentials = appContext.loadAuthSession(false);
            } catch (Exception e) {
                throw new GeneralSecurityException("Could not get token", e);
            }
        }

        connection = openLessonsConnection(credentials, account, "download:" + fn, skuPurchases);
        int responseCode = connection.getResponseCode();
        // The response code is checked first, since reading the input stream on an error reply
        // throws IOException.
        if (responseCode != 200 || connection.getInputStream() == null) {

            // Any error status other than 403 is reported as IOException with the code.
            if (responseCode != 403) {
                String message = "No file to download. Server replied HTTP code: " + responseCode;
                Log.w(TAG, message);
                throw new IOException(message);
            }
            if (!authTry) {
                throw new GeneralSecurityException("Wrong credentials");
            }
            try {
                credentials = appContext.loadAuthSession(true);
            } catch (Exception e) {
                throw new GeneralSecurityException("Could not get token", e);
            }
            // The retry uses the same file and purchases; this call's connection is disconnected
            // after the retry returns.
            downloadFile(fn, outFile, false, skuPurchases);
        } else {
            InputStream input = connection.getInputStream();
            FileOutputStream output = new FileOutputStream(outFile);

            // Copies the body in 1 KB chunks until read returns -1.
            byte data[] = new byte[1024];
            int count;
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }

            output.close();
            input.close();
        }
        connection.disconnect();
    }

    @Override
    public void download(String filePath, File outFile, final FileDownloader.ProgressListener progressListener) throws IOException, GeneralSecurityException {
        // progressListener is not used; authTry is true so one re-authentication is allowed, and
        // purchases come from the field.
        downloadFile(filePath, outFile, true, skuPurchases);
    }
}
