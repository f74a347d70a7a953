/*
 * Runs one HTTP request over HttpURLConnection and turns its outcome into analytics events.
 * performRequest normalizes the URL and configures and opens the connection. It writes the body
 * and reads the response through the writer and reader held by watchdog.requestTask, and stores
 * the parsed result back on that task. notifyResponse reads the result and status from the same
 * task and posts error, auth or success events to the reporter. disconnect closes the connection
 * at most once and runs after every attempt that gets past URL parsing.
 */
package app.analytics;

import android.net.TrafficStats;
import android.net.Uri;
import android.text.TextUtils;

import util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public abstract class HttpRequestTask extends RetryableTask {

    public HttpRequestTask()
    {
        requestHeaders = new MultiMap<>();
        responseHeaders = new MultiMap<>();
        lock = new Object();
        // Connecting may take up to 10 s, and each read up to 15 s; responseCode stays -1 until a
        // status is read.
        connectTimeout = 10000;
        readTimeout = 15000;
        followRedirects = true;
        responseCode = -1;
        useSslSocketFactory = false;
        statsListener = new TimerHolder(this);
    }

    public final void notifyResponse()
    {
        if (watchdog == null)
        {
            return;
        }
        synchronized (lock)
        {
        }

        // Status and parsed body come from the watchdog's request task, which performRequest
        // filled through its body reader; this object's own responseCode is not read here.
        RequestTask requestTask = watchdog.requestTask;
        if (requestTask.listener == null)
        {
            return;
        }
        synchronized (requestTask.lock)
        {
        }

        ResponseListener responseListener = requestTask.listener;
        String report = (String) requestTask.responseObject;
        int statusCode = requestTask.responseCode;

        // Every non-200 status posts an ErrorEvent first, including codes later handled as
        // success: 204 yields ErrorEvent, SuccessEvent and CompletionEvent, while 200 yields only
        // the last two.
        if (statusCode != 200)
        {
            responseListener.reporter.runTask(new ErrorEvent(responseListener, statusCode, report));
        }
        // Codes outside 2xx, except 400, queue an AuthHandler for the report name and stop. 400
        // falls through to the success path: 500 posts ErrorEvent and AuthHandler, while 400 posts
        // ErrorEvent, SuccessEvent and CompletionEvent.
        if ((statusCode < 200 || statusCode >= 300) && statusCode != 400)
        {
            Logger.log(5, "Analytics report sent with error " + responseListener.reportUrl);
            AnalyticsReporter reporter = responseListener.reporter;
            String reportName = responseListener.reportName;
            reporter.runTask(new AuthHandler(reporter, reportName));
            return;
        }

        Logger.log(5, "Analytics report sent to " + responseListener.reportUrl);
        AnalyticsReporter.logResponse(report);
        AnalyticsReporter reporter = responseListener.reporter;
        String reportName = responseListener.reportName;
        reporter.runTask(new SuccessEvent(reporter, statusCode, reportName, responseListener.reportId));
        AnalyticsReporter completionReporter = responseListener.reporter;
        completionReporter.runTask(new CompletionEvent(completionReporter));
    }

    public final void performRequest() throws Exception
    {
        String currentUrl = this.url;
        // Requests without a scheme default to plain http
        this.url = !TextUtils.isEmpty(currentUrl) && Uri.parse(currentUrl).getScheme() == null
                ? "http://" + currentUrl : currentUrl;
        // The URL is parsed before the try, so a malformed or empty URL throws to the caller
        // without disconnect running. Exceptions inside the try are swallowed and the method just
        // returns.
        URL requestUrl = new URL(this.url);
        try
        {
            connection = (HttpURLConnection) requestUrl.openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod(RequestMethods.verb(requestMethod));
            connection.setInstanceFollowRedirects(followRedirects);
            // Only method code 3 enables output, which matches the body-writing block below.
            connection.setDoOutput(requestMethod == 3);
            connection.setDoInput(true);
            // Tags socket traffic on this thread so system network statistics group it under a
            // fixed tag.
            TrafficStats.setThreadStatsTag(1234);
            Iterator iterator = requestHeaders.entries().iterator();
            while (iterator.hasNext())
            {
                Map.Entry entry = (Map.Entry) iterator.next();
                connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            // Methods other than 2 and 3 send an empty Accept-Encoding, replacing any value copied
            // from requestHeaders above.
            if (requestMethod != 2 && requestMethod != 3)
            {
                connection.setRequestProperty("Accept-Encoding", "");
            }
            if (useSslSocketFactory)
            {
                if (connection instanceof HttpsURLConnection)
                {
                    // Connects explicitly, so the TLS handshake is done before SslPinning.verify
                    // inspects the connection and before any body is written.
                    connection.connect();
                    SslPinning.verify((HttpsURLConnection) connection);
                }
            }
            if (requestMethod == 3)
            {
                OutputStream outputStream = null;
                BufferedOutputStream stream = null;
                try
                {
                    outputStream = connection.getOutputStream();
                    stream = new BufferedOutputStream(outputStream);
                    // Nothing is written unless a watchdog exists and its task has both a body and
                    // a writer; the output stream is still opened and closed.
                    if (watchdog != null)
                    {
                        synchronized (lock)
                        {
                        }
                        RequestTask requestTask = watchdog.requestTask;
                        byte[] body = requestTask.requestBody;
                        if (body != null)
                        {
                            BodyWriter writer = requestTask.bodyWriter;
                            if (writer != null)
                            {
                                writer.write(stream, body);
                            }
                        }
                    }
                }
                finally
                {
                    IoUtils.closeQuietly(stream);
                    IoUtils.closeQuietly(outputStream);
                }
            }
            // getResponseCode waits for the status line; if it throws, cancelTimer is skipped.
            responseCode = connection.getResponseCode();
            statsListener.cancelTimer();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet())
            {
                for (String value : entry.getValue())
                {
                    String key = entry.getKey();
                    // HttpURLConnection reports the status line under a null key, so skipping it
                    // keeps only real headers; repeated headers build up in arrival order under
                    // one key.
                    if (key == null)
                    {
                        continue;
                    }
                    List list = (List) responseHeaders.map.get(key);
                    if (list == null)
                    {
                        list = new ArrayList<>();
                        responseHeaders.map.put(key, list);
                    }
                    list.add(value);
                }
            }
            // Only methods 2 and 3 read a response body; other methods finish with just the status
            // and headers.
            if (requestMethod != 2 && requestMethod != 3)
            {
                return;
            }
            InputStream inputStream = null;
            BufferedInputStream stream = null;
            try
            {
                // 2xx codes read the body; any other code reads the error stream.
                if (responseCode >= 200 && responseCode < 300)
                {
                    inputStream = connection.getInputStream();
                }
                else
                {
                    inputStream = connection.getErrorStream();
                }
                stream = new BufferedInputStream(inputStream);
                if (watchdog != null)
                {
                    synchronized (lock)
                    {
                    }
                    RequestTask requestTask = watchdog.requestTask;
                    BodyReader reader = requestTask.bodyReader;
                    if (reader != null)
                    {
                        // notifyResponse later casts this parsed result to String.
                        requestTask.responseObject = reader.read(stream);
                    }
                }
            }
            finally
            {
                IoUtils.closeQuietly(stream);
                IoUtils.closeQuietly(inputStream);
            }
        }
        catch (Exception exception)
        {
            exception.getLocalizedMessage();
            return;
        }
        finally
        {
            disconnect();
        }
    }

    public final void disconnect()
    {
        // The flag lets the finally in performRequest and other callers both call disconnect
        // without closing twice.
        if (disconnected)
        {
            return;
        }
        disconnected = true;
        if (connection != null)
        {
            connection.disconnect();
        }
    }

    public HttpURLConnection connection;
    public int connectTimeout;
    public boolean disconnected;
    public final MultiMap<String, String> requestHeaders;
    public final MultiMap<String, String> responseHeaders;
    public final Object lock;
    public boolean followRedirects;
    public int readTimeout;
    public boolean useSslSocketFactory;
    public int requestMethod;
    public int responseCode;
    public TimerHolder statsListener;
    public WatchdogTask watchdog;
    public String url;

}
