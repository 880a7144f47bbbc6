package api;

import android.app.Activity;

import com.example.datamodels.LicenseDetails;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import utils.ApiUrls;

/**
 * Reads one licence off the licence portal (ApiUrls.scraper* addresses) on a background thread:
 * opens the search page (the hidden fields of its form and its captcha), reads the captcha's text,
 * submits the form with the DL number and date of birth, and reads the result page, whose rows
 * carry the LicenseDetails field names (data-field="holderName"). A page with notFound means the
 * portal has no such licence. The callback is called on the background thread, so the caller moves
 * to the UI thread itself.
 */
public class LicenseScraperTask {

    public Activity activity;
    // The form's captcha answer; when empty it is read from the page's captcha.
    public String captcha;
    public Callback callback;

    public LicenseScraperTask(Activity activity, String captcha, Callback callback) {
        this.activity = activity;
        this.captcha = captcha;
        this.callback = callback;
    }

    /**
     * params: the DL number, then the date of birth (may be null or empty).
     */
    public void execute(String... params) {
        final String dlNo = params.length > 0 ? params[0] : null;
        final String dob = params.length > 1 ? params[1] : null;
        new Thread(() -> {
            try {
                run(dlNo, dob);
            } catch (Exception e) {
                callback.onFailure(e.getMessage() == null ? e.toString() : e.getMessage());
            }
        }, "license-scraper").start();
    }

    public final void run(String dlNo, String dob) throws Exception {
        // 1. The search page: the hidden fields of its form and the query of its captcha.
        HttpURLConnection page = open(ApiUrls.scraperPageUrl);
        if (page.getResponseCode() != 200) {
            callback.onFailure("Portal page answered " + page.getResponseCode());
            return;
        }
        String html = read(page);
        Map<String, String> form = new LinkedHashMap<>();
        Matcher hidden = Pattern.compile("<input[^>]*type=\"hidden\"[^>]*>").matcher(html);
        while (hidden.find()) {
            String name = attribute(hidden.group(), "name");
            String value = attribute(hidden.group(), "value");
            if (name != null) form.put(name, value == null ? "" : value);
        }
        String answer = captcha;
        Matcher captchaImage = Pattern.compile("<img[^>]*src=\"captcha(\\?[^\"]*)?\"").matcher(html);
        if ((answer == null || answer.isEmpty()) && captchaImage.find()) {
            // e.g. src="captcha?token=T" is read at ApiUrls.scraperCaptchaUrl + "?token=T".
            HttpURLConnection image = open(ApiUrls.scraperCaptchaUrl + (captchaImage.group(1) == null ? "" : unescape(captchaImage.group(1))));
            answer = image.getResponseCode() == 200 ? read(image).trim() : "";
        }

        // 2. The form with the DL number, the date of birth and the captcha answer.
        form.put("dlNumber", dlNo == null ? "" : dlNo);
        form.put("dob", dob == null ? "" : dob);
        form.put("captcha", answer == null ? "" : answer);
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection result = open(ApiUrls.scraperFormUrl);
        result.setRequestMethod("POST");
        result.setDoOutput(true);
        result.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        result.setRequestProperty("Referer", ApiUrls.scraperPageUrl);
        try (OutputStream out = result.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (result.getResponseCode() != 200) {
            callback.onFailure("Portal form answered " + result.getResponseCode());
            return;
        }

        // 3. The result page's fields.
        String resultPage = read(result);
        LicenseDetails details = parse(resultPage);
        if (resultPage.contains("id=\"notFound\"") || details.isEmptyResponse()) {
            callback.onNotFound();
        } else {
            callback.onSuccess(details);
        }
    }

    /**
     * Each row is <tr data-field="NAME"><td>label</td><td>value</td></tr>; a field that the page
     * lacks stays null.
     */
    public static LicenseDetails parse(String html) {
        Map<String, String> values = new LinkedHashMap<>();
        Matcher m = Pattern.compile("data-field=\"(\\w+)\"[^>]*>\\s*<td>[^<]*</td>\\s*<td>([^<]*)</td>").matcher(html);
        while (m.find()) {
            values.put(m.group(1), unescape(m.group(2).trim()));
        }
        LicenseDetails details = new LicenseDetails();
        details.setLicenseNo(values.get("licenseNo"));
        details.setDob(values.get("dob"));
        details.setHolderName(values.get("holderName"));
        details.setGender(values.get("gender"));
        details.setDateOfIssue(values.get("dateOfIssue"));
        details.setCurrentStatus(values.get("currentStatus"));
        details.setLastTransactionAt(values.get("lastTransactionAt"));
        details.setValidFrom(values.get("validFrom"));
        details.setValidTo(values.get("validTo"));
        details.setVehicleClass(values.get("vehicleClass"));
        details.setRtoCode(values.get("rtoCode"));
        return details;
    }

    public final HttpURLConnection open(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        return connection;
    }

    public static String read(HttpURLConnection connection) throws Exception {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }

    public static String attribute(String tag, String name) {
        Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(tag);
        return m.find() ? unescape(m.group(1)) : null;
    }

    public static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }

    /**
     * Called on the scraper's thread.
     */
    public interface Callback {
        void onSuccess(LicenseDetails details);

        void onNotFound();

        void onFailure(String errorMessage);
    }
}
