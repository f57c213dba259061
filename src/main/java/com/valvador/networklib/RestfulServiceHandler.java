/*
 * Sends HTTP requests with HttpURLConnection for GET, POST, PUT and DELETE, and downloads files by
 * POST or GET, returning the response body as a string or the saved File. The instance methods
 * share the header map and operation name given to the constructor, an optional stored bearer
 * token, and the fields status and inputStream, which each call overwrites, so calls on one
 * instance replace each other's results. Most instance methods follow one sequence: open, set
 * timeouts, copy headers, add AUTHORIZATION, connect, write the body, read the response code,
 * choose a stream and read it through convertStream. The two static methods take their own
 * headers, catch every exception and return null or an empty string instead of throwing.
 */
package com.valvador.networklib;

import android.content.ActivityNotFoundException;
import android.text.TextUtils;
import android.util.Log;

import com.dynatrace.android.callback.Callback;
import com.google.gson.Gson;
import com.valvador.networklib.listener.IProgressListener;
import com.valvador.networklib.utils.LogUtil;
import com.valvador.networklib.utils.WriteFile;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility which handles all the GET, POST, PUT & DELETE operation.
 * It takes URL & operation name as a parameter.
 */

public final class RestfulServiceHandler {
    /**
     * Operation name; it is read only by doGetOperation, where a non-null value makes an empty
     * response body produce a fixed success JSON instead of an empty string.
     */
    private String mOperation;
    /**
     * Headers copied onto every instance request except putRequest; the map also gates the
     * AUTHORIZATION header, which is only set when the map holds at least one entry.
     */
    private HashMap<String, String> mHeaderMap;
    /**
     * Chunk size in bytes for convertStream's read loop; the whole body is still collected in
     * memory.
     */
    private static final int DEFAULT_BUFFER_SIZE = 4 * 1024;
    /**
     * Response code of the most recent request on this instance, overwritten by each call and
     * readable by the caller afterwards.
     */
    public int status;
    private String TAG = this.getClass().getName();
    /**
     * Stream of the most recent response, shared by all methods; convertStream and the file
     * download close it after reading.
     */
    private InputStream inputStream;
    private float progress;
    /**
     * RESTful service operation.
     *
     * @param operation POST, PUT, GET & DELETE operation.
     */
    public RestfulServiceHandler(String operation, HashMap<String, String> headerMap) {
        mOperation = operation;
        mHeaderMap = headerMap;
        progress = 0;
    }

    /**
     * get bearer token
     */
    private String bearerToken;

    /**
     * Stored token used as the AUTHORIZATION value when the argument to GET or POST is absent, and
     * always by doPutOperation and doDeleteOperation, which take no token argument.
     */
    public String getBearerToken() {
        return bearerToken;
    }

    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    /**
     * Get operation method call.
     *
     * @param url The path on which GET operation needs to be performed.
     * @return success status message.
     * @throws IOException
     * @throws JSONException
     */
    public String doGetOperation(String url, String bearerToken) throws IOException, JSONException {

        LogUtil.d("####GET API CALL", url);

        // Stays empty only when no operation name is set and no stream is available.
        String result = "";
        URL urlcon = new URL(url);
        URLConnection urlConnection = urlcon.openConnection();
        Callback.openConnection(urlConnection);
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        connection.setRequestMethod("GET");
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);
        // With a null or empty header map no AUTHORIZATION header is sent at all, even when a
        // token is given.
        if (mHeaderMap != null && mHeaderMap.size() > 0) {

            Iterator iteratorKey = mHeaderMap.keySet().iterator();
            for (; iteratorKey.hasNext(); ) {
                String key = (String) iteratorKey.next();
                connection.setRequestProperty(key, mHeaderMap.get(key));
            }
            // GET prefers the argument whenever it is non-null, so an empty string is sent as is,
            // whereas the POST methods treat an empty argument as absent and fall back to the
            // stored token.
            if (bearerToken != null) {
                connection.setRequestProperty("AUTHORIZATION", bearerToken);
            } else {
                connection.setRequestProperty("AUTHORIZATION", this.bearerToken);
            }
        }
        connection.connect();
        status = Callback.getResponseCode(connection);
        // Only codes 502 and above read the error stream; every lower code, including 4xx, asks
        // for the normal input stream.
        if (status >= 502) {
            inputStream = connection.getErrorStream();
        } else {
            inputStream = Callback.getInputStream(connection);
        }

        // With an operation name set, the body is read only when available() reports bytes;
        // otherwise the fixed result below is returned.
        if (mOperation != null && inputStream != null && inputStream.available() > 0) {
            // The content type is only logged; it does not affect how the body is decoded.
            String response = connection.getContentType();
            LogUtil.d(TAG, "Response : " + response);
            result = convertStream(inputStream);
            LogUtil.d(TAG, "Response : " + result);
            return result;
        } else if (mOperation != null) {

            // For example, an operation name of delete returns {"delete":"Success"}; the name is
            // inserted by plain concatenation.
            return "{\"" + mOperation + "\":\"Success\"}";
        } else {
            // Without an operation name the body is read whole, whatever available() reports.
            String contentType = connection.getContentType();
            LogUtil.d(TAG, "Response : " + contentType);
            if (inputStream != null) {
                result = convertStream(inputStream);
            }
            return result;
        }
    }

    /**
     * Post operation method call.
     *
     * @param url          The path on which POST operation needs to be performed.
     * @param requestModel Object which needs to be posted to the server.
     * @return POST response.
     * @throws IOException
     */
    public String doPostOperation(String url, Object requestModel, String bearerToken)
            throws IOException {
        LogUtil.d("####POSTT API CALL", url);

        URL url1 = new URL(url);

        URLConnection urlConnection = url1.openConnection();
        Callback.openConnection(urlConnection);
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        connection.setRequestMethod("POST");

        connection.setDoInput(true);
        connection.setDoOutput(true);

        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);

        if (mHeaderMap != null && mHeaderMap.size() > 0) {

            Iterator iteratorKey = mHeaderMap.keySet().iterator();
            while (iteratorKey.hasNext()) {
                String key = (String) iteratorKey.next();
                connection.setRequestProperty(key, mHeaderMap.get(key));
            }
            // An empty token argument counts as absent here, so the stored token is used instead.
            if (bearerToken != null && !bearerToken.isEmpty()) {
                connection.setRequestProperty("AUTHORIZATION", bearerToken);
            } else {
                connection.setRequestProperty("AUTHORIZATION", this.bearerToken);
            }
        }

        // Body rules: a String is sent as is, a JSONObject through toString, and any other object
        // as Gson JSON, so a map {a=1} becomes {"a":1}; a null model sends an empty body.
        String postParameters = "";

        if (requestModel != null && !(requestModel instanceof JSONObject)) {
            if (requestModel instanceof String) {
                postParameters = requestModel.toString();
                LogUtil.d("Request URL", url);
            } else {
                postParameters = new Gson().toJson(requestModel);
                LogUtil.d("Request URL", url);
            }
        } else if (requestModel instanceof JSONObject) {
            postParameters = requestModel.toString();
        }

        // Connecting first and then writing to the output stream sends the headers before the body
        // bytes.
        connection.connect();

        connection.setConnectTimeout(30000);
        OutputStream oss = Callback.getOutputStream(connection);
        DataOutputStream wr = new DataOutputStream(oss);
        // getBytes() encodes with the platform default charset, which is UTF-8 on Android.
        wr.write(postParameters != null ? postParameters.getBytes() : new byte[0]);

        // get stream
        status = Callback.getResponseCode(connection);
        // The response code is read only after the body has been written; codes of 502 and above
        // return the error body as the result string.
        if (status >= 502) {
            inputStream = connection.getErrorStream();
        } else {
            inputStream = Callback.getInputStream(connection);
        }

        // The whole body is decoded as UTF-8, and convertStream closes the stream.
        return convertStream(inputStream);
    }

    /**
     * Posts the request and, on HTTP 200 only, streams the response into a file under the
     * request's folder, reporting percentage progress to the optional listener; other codes return
     * null.
     */
    public File doPostFileOperation(String url, Object requestModel, String bearerToken, RequestObject requestObject, IProgressListener progressListener)
            throws IOException {
        String fileName = "";
        String fileType = requestObject.getFileType();
        String iFileName = requestObject.getName();
        // An empty or null name falls back to the quote id as the file's base name.
        if (TextUtils.isEmpty(iFileName)) {
            iFileName = requestObject.getQuoteId();
        }
        final String finalFileName = iFileName;
        LogUtil.d("####POSTT API CALL", url);

        URL url1 = new URL(url);

        URLConnection urlConnection = url1.openConnection();
        Callback.openConnection(urlConnection);
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        connection.setRequestMethod("POST");

        connection.setDoInput(true);
        connection.setDoOutput(true);

        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);

        if (mHeaderMap != null && mHeaderMap.size() > 0) {

            Iterator iteratorKey = mHeaderMap.keySet().iterator();
            while (iteratorKey.hasNext()) {
                String key = (String) iteratorKey.next();
                connection.setRequestProperty(key, mHeaderMap.get(key));
            }
            if (bearerToken != null && !bearerToken.isEmpty()) {
                connection.setRequestProperty("AUTHORIZATION", bearerToken);
            } else {
                connection.setRequestProperty("AUTHORIZATION", this.bearerToken);
            }
        }

        // String.valueOf turns a null model into the text null, and any other object into its
        // toString, so Gson is not used here.
        String postParameters = String.valueOf(requestModel);
        connection.connect();
        byte[] jsonBytes = postParameters != null ? postParameters.getBytes() : new byte[0];
        OutputStream oss = Callback.getOutputStream(connection);
        DataOutputStream wr = new DataOutputStream(oss);
        wr.write(jsonBytes);

        status = Callback.getResponseCode(connection);
        // Only 200 saves a file; any other code fetches the error stream and returns null without
        // reading it.
        if (status == HttpURLConnection.HTTP_OK) {
            try {

                inputStream = Callback.getInputStream(connection);

                if (inputStream == null) {
                    LogUtil.e("File", "inputStream == null");
                    return null;
                }

                FileOutputStream outputStream = null;
                try {
                    // The folder is concatenated directly with the name, so it must end with a
                    // path separator, e.g. folder /data/docs/, name Q123 and type pdf give
                    // /data/docs/Q123.pdf.
                    fileName = getDirectoryPath(requestObject.getFolderName()) + finalFileName + "." + fileType;

                    outputStream = new FileOutputStream(new File(fileName));

                    // getContentLength returns -1 when the server sends no length, and the
                    // listener is then skipped by the totalSize check below.
                    int totalSize = connection.getContentLength();
                    byte[] buffer = new byte[1024];
                    int bufferLength = 0;
                    long total = 0;

                    // The loop ends when read returns 0 or -1.
                    while ((bufferLength = inputStream.read(buffer)) > 0) {
                        total += bufferLength;   // here, total has the current amount of all bytes read
                        // Percentage of bytes received, e.g. 512 of 2048 bytes gives 25; total is
                        // a long, so total * 100 is computed in long arithmetic.
                        long currentProgress = total * 100 / totalSize;
                        long progressValue = ((total * 100) / totalSize);
                        LogUtil.e("Progress Percentage", progressValue + "%");
                        if (progressListener != null && totalSize > 0) {
                            progressListener.updateProgress(currentProgress);
                        }
                        outputStream.write(buffer, 0, bufferLength);
                    }
                    outputStream.close();

                } catch (IOException e) {
                    // On a failed write the partial file is deleted, but execution continues to
                    // the return below.
                    LogUtil.e("ERROR", "File write failed: " + Log.getStackTraceString(e));
                    new File(fileName).delete();
                } catch (Exception e) {
                    LogUtil.e("ERROR", "File write failed: " + Log.getStackTraceString(e));
                    new File(fileName).delete();
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    inputStream.close();
                }

            } catch (Exception e) {
                LogUtil.e("ERROR", Log.getStackTraceString(e));
            }

            try {
                // The File is returned whether or not it exists, so after a failed write the
                // caller gets a deleted path and must check exists() before use.
                File docuFile = new File(fileName);
                if (docuFile.exists()) {
                    return docuFile;
                }

                return docuFile;
            } catch (NullPointerException | ActivityNotFoundException e) {
                LogUtil.e("Error", Log.getStackTraceString(e));
                return null;
            } catch (Exception e) {
                LogUtil.e("Error", Log.getStackTraceString(e));
                return null;
            }
        } else {
            inputStream = connection.getErrorStream();
            return null;
        }

    }

    /**
     * Creates the folder and any parent folders when missing, ignores the result of mkdirs, and
     * returns the name unchanged.
     */
    private String getDirectoryPath(String folderName) {
        File rootPath = new File(folderName);
        if (!rootPath.exists()) {
            rootPath.mkdirs();
        }
        return folderName;
    }

    /**
     * Downloads with GET and, on HTTP 200, hands the stream to WriteFile to build the file; unlike
     * the POST variant, an empty name is not replaced by the quote id, and requestModel is not
     * sent.
     */
    public File doGetFileOperation(String url, Object requestModel, String bearerToken, RequestObject requestObject)
            throws IOException {
        String fileType = requestObject.getFileType();
        String iFileName = requestObject.getName();
        LogUtil.d("####POSTT API CALL", url);

        URL url1 = new URL(url);

        URLConnection urlConnection = url1.openConnection();
        Callback.openConnection(urlConnection);
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        connection.setRequestMethod("GET");
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);

        if (mHeaderMap != null && mHeaderMap.size() > 0) {

            Iterator iteratorKey = mHeaderMap.keySet().iterator();
            while (iteratorKey.hasNext()) {
                String key = (String) iteratorKey.next();
                connection.setRequestProperty(key, mHeaderMap.get(key));
            }
            if (bearerToken != null && !bearerToken.isEmpty()) {
                connection.setRequestProperty("AUTHORIZATION", bearerToken);
            } else {
                connection.setRequestProperty("AUTHORIZATION", this.bearerToken);
            }
        }

        connection.setConnectTimeout(30000);
        connection.connect();

        status = Callback.getResponseCode(connection);
        // Any code other than 200 returns null after fetching the error stream, which is left
        // unread.
        if (status == HttpURLConnection.HTTP_OK) {
            inputStream = Callback.getInputStream(connection);
            WriteFile writeFile = new WriteFile(requestObject.getFolderName());
            File finalFile = writeFile.prepareFile(inputStream, iFileName, fileType);

            return finalFile;
        } else {
            inputStream = connection.getErrorStream();
            return null;
        }
    }


    /**
     * Post operation method call.
     *
     * @param mURL         The path on which POST operation needs to be performed.
     * @param mRequestData Object which needs to be posted to the server.
     * @return POST response.
     */
    public static String excutePostEncodedURL(String mURL, String mRequestData, HashMap<String, String> mheaderdata) {
        // Stays null when anything throws, since every exception is caught and logged, so callers
        // must check for null instead of catching.
        String output = null;
        HttpURLConnection urlConnection = null;

        try {
            URL url = new URL(mURL);
            URLConnection connection = url.openConnection();
            Callback.openConnection(connection);
            urlConnection = (HttpURLConnection) connection;
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(1000 * 60);
            urlConnection.setReadTimeout(1000 * 60);

            if (mheaderdata != null && mheaderdata.size() > 0) {
                for (String key : mheaderdata.keySet()) {
                    urlConnection.setRequestProperty(key, mheaderdata.get(key));
                }

            }
            urlConnection.setUseCaches(false);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            // Send request
            DataOutputStream wr = new DataOutputStream(Callback.getOutputStream(urlConnection));
            // writeBytes keeps only the low 8 bits of each char, so request data must be ASCII,
            // such as URL-encoded form text.
            wr.writeBytes(mRequestData);
            wr.flush();
            wr.close();

            // No status check is made before reading; the normal input stream is requested for
            // every response code.
            InputStream inputStream = Callback.getInputStream(urlConnection);

            // Get Response
            BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            StringBuilder stringbuilder = new StringBuilder();
            while ((line = rd.readLine()) != null) {
                // Each line ends with a carriage return, so a body of two lines a and b becomes a,
                // CR, b, CR.
                stringbuilder.append(line).append('\r');
            }
            rd.close();

            output = stringbuilder.toString();
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return output;

    }

    /**
     * get POST data as String.
     *
     * @param params HashMap which needs to be posted to the server.
     * @return POST response.
     * @throws UnsupportedEncodingException Exception which is thrown in case of incompatible encoding occurrence.
     */
    private static String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        // Builds form data as key=value pairs joined by &, both sides URL-encoded in UTF-8, e.g.
        // {a b=c&d} gives a+b=c%26d; the order follows the HashMap's iteration, and a null key or
        // value makes URLEncoder throw NullPointerException.
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }

    /**
     * Posts XML text with 15 second timeouts and returns the body only for HTTP 200; any other
     * code, or any exception, yields an empty string.
     */
    public static String executeDocumentFetch(String mURL, String mRequestData, HashMap<String, String> mHeaderParameterMap) {
        HttpURLConnection conn = null;
        String response = "";
        try {
            URL url = new URL(mURL);
            URLConnection urlConnection = url.openConnection();
            Callback.openConnection(urlConnection);
            conn = (HttpURLConnection) urlConnection;
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            // Set before the custom headers, so a Content-Type entry in the map replaces it.
            conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");

            // The map must be non-null; a null map throws inside the try and the method returns
            // the empty string.
            for (Map.Entry<String, String> entry : mHeaderParameterMap.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());

            }
            OutputStream os = Callback.getOutputStream(conn);
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            // The request text is encoded as UTF-8 by the writer, unlike the getBytes() calls in
            // the other methods.
            writer.write(mRequestData);
            writer.flush();
            writer.close();
            os.close();
            int responseCode = Callback.getResponseCode(conn);

            if (responseCode == HttpURLConnection.HTTP_OK) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(Callback.getInputStream(conn)));
                while ((line = br.readLine()) != null) {
                    // Lines are joined without any separator, so line breaks in the response are
                    // lost.
                    response += line;
                }
                br.close();
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }


    /**
     * Put operation method call.
     *
     * @param url          The path on which PUT operation needs to be performed.
     * @param requestModel Object which needs to be posted to the server.
     * @return PUT response.
     * @throws IOException
     */
    public String doPutOperation(String url, Object requestModel)
            throws IOException {

        // The token comes only from the stored field, and it is set only when the header map is
        // non-empty.
        LogUtil.d("####PUT API CALL", url);
        URL url1 = new URL(url);
        URLConnection urlConnection = url1.openConnection();
        Callback.openConnection(urlConnection);
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        connection.setDoOutput(true);
        connection.setRequestMethod("PUT");
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);
        if (mHeaderMap != null && mHeaderMap.size() > 0) {
            Iterator iteratorKey = mHeaderMap.keySet().iterator();
            while (iteratorKey.hasNext()) {
                String key = (String) iteratorKey.next();
                connection.setRequestProperty(key, mHeaderMap.get(key));
            }
            connection.setRequestProperty("AUTHORIZATION", bearerToken);
        }
        connection.connect();
        // A null model sends no body at all; otherwise it is serialized by Gson and encoded with
        // the default charset.
        if (requestModel != null) {
            String putParams = new Gson().toJson(requestModel);
            DataOutputStream wr = new DataOutputStream(Callback.getOutputStream(connection));
            wr.write(putParams.getBytes());
            LogUtil.d(TAG, "request: " + putParams);
        }

        // get stream
        status = Callback.getResponseCode(connection);
        // As in GET and POST, only codes of 502 and above read the error stream.
        if (status >= 502) {
            inputStream = connection.getErrorStream();
        } else {
            inputStream = Callback.getInputStream(connection);
        }

        String result = convertStream(inputStream);
        LogUtil.e("Response : ", result);
        return result;
    }

    /**
     * Put operation method call.
     *
     * @param url          The path on which PUT operation needs to be performed.
     * @param requestModel Object which needs to be posted to the server.
     * @return PUT response.
     * @throws IOException
     */
    public String putRequest(String url, HashMap<String, String> headers, Object requestModel)
            throws IOException {
        // Uses only the headers passed in, which must be non-null, and adds no AUTHORIZATION
        // header and none from the constructor's map.
        LogUtil.d("####PUT API CALL", url);
        URL url1 = new URL(url);
        URLConnection urlConnection = url1.openConnection();
        Callback.openConnection(urlConnection);
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        connection.setDoOutput(true);
        connection.setRequestMethod("PUT");
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);
        Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> header = iterator.next();
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        connection.connect();
        if (requestModel != null) {
            String putParams = new Gson().toJson(requestModel);
            DataOutputStream wr = new DataOutputStream(Callback.getOutputStream(connection));
            wr.write(putParams.getBytes());
            LogUtil.d(TAG, "request: " + putParams);
        }

        // get stream
        status = Callback.getResponseCode(connection);
        // Unlike the other methods, a 400 response also reads the error stream, so its body comes
        // back as the result string.
        if (status >= 502 || status == 400) {
            inputStream = connection.getErrorStream();
        } else {
            inputStream = Callback.getInputStream(connection);
        }

        String result = convertStream(inputStream);
        LogUtil.e("Response : ", result);
        return result;
    }

    /**
     * Delete operation method call.
     *
     * @param url The path on which DELETE operation needs to be performed.
     * @return DELETE response.
     * @throws IOException
     */
    public String doDeleteOperation(String url) throws IOException {

        // Sends no body; the AUTHORIZATION value is the stored token, set only when the header map
        // is non-empty.
        URL url1 = new URL(url);

        URLConnection urlConnection = url1.openConnection();
        Callback.openConnection(urlConnection);
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        connection.setRequestMethod("DELETE");

        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);
        if (mHeaderMap != null && mHeaderMap.size() > 0) {
            Iterator iteratorKey = mHeaderMap.keySet().iterator();
            while (iteratorKey.hasNext()) {
                String key = (String) iteratorKey.next();
                connection.setRequestProperty(key, mHeaderMap.get(key));
            }
            connection.setRequestProperty("AUTHORIZATION", bearerToken);
        }

        connection.connect();

        // get stream
        status = Callback.getResponseCode(connection);
        if (status >= 502) {
            inputStream = connection.getErrorStream();
        } else {
            inputStream = Callback.getInputStream(connection);
        }

        String result = convertStream(inputStream);
        LogUtil.e("Response : ", result);
        return result;
    }


    /**
     * Converts inputstream to String.
     *
     * @param inputStream Input Stream of HttpURLConnection.
     * @return Converted String.
     */
    private String convertStream(InputStream inputStream) throws IOException {
        // Collects every chunk until read returns -1 and decodes all bytes once as UTF-8, so a
        // multi-byte character split across two chunks still decodes correctly.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            int count;
            byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
            // A null stream, which getErrorStream returns when the server sent no error body,
            // throws NullPointerException here; it is not wrapped, and the finally block skips the
            // close.
            while ((count = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, count);
            }
            return byteArrayOutputStream.toString("UTF-8");
        } catch (IOException exception) {
            LogUtil.e("Exception in inputstream", exception);
            // IOExceptions are logged and rethrown wrapped in a new IOException, so the caller
            // sees the original as its cause.
            throw new IOException(exception);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

}
