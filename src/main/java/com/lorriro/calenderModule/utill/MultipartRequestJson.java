/*
 * Builds a Volley POST request whose body is a multipart form of text fields and file parts, and
 * parses the reply as a JSON object. Each constructor builds the whole entity at once, so later
 * changes to the file array or map do not reach the body. Any file reported as an image over three
 * megabytes is shrunk first by re-encoding it in place. Volley then calls getBody, which
 * serializes that entity into memory through CountingOutputStream so an optional listener sees
 * progress, and getBodyContentType, which returns the entity's boundary-bearing type. The reply
 * goes through parseNetworkResponse and, on success, deliverResponse.
 */
package com.lorriro.calenderModule.utill;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.lorriro.common.utils.UiUtils;
import com.lorriro.webserviceConstant.MailSenderTask;

import app.storage.prefs.PrefsHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;

/**
 * Class for making multipart request with Volley.
 */
public class MultipartRequestJson extends Request<JSONObject> {

    /**
     * Static and reassigned by each constructor just before its entity is built, so every entity
     * uses the part name passed to its own constructor.
     */
    private static String FILE_PART_NAME = "attachment[]";

    private final Response.Listener<JSONObject> mListener;
    private final File[] file;
    private final Map<String, String> params;
    /**
     * Built once in the constructor and reused by getBody and getBodyContentType, so the body and
     * its content type carry the same boundary.
     */
    HttpEntity yourEntity;
    private IMultipartProgressListener mProgressListener;

    /**
     * file and mParams must be non-null, since buildMultipartEntity iterates both; with an empty
     * array the body carries text fields only.
     */
    public MultipartRequestJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, File[] file, Map<String, String> mParams, String fileParamName) {
        super(Method.POST, url, errorListener);

        FILE_PART_NAME = fileParamName;
        mListener = listener;
        this.file = file;
        params = mParams;

        yourEntity = buildMultipartEntity();

        // When the saved mailSend flag is true, the URL, parameters, file part name and device
        // brand, device and OS release are handed to MailSenderTask, addressed by the institute
        // and user names saved in preferences.
        if (PrefsHelper.getBoolean("mailSend", false)) {
            String receiverEmail = PrefsHelper.getString("institute_name", "") + " - " + PrefsHelper.getString("userName1", "");
            String message = "MultiPart API " + "\n" + url + "\n" + mParams.toString() + "\n File Param : " + fileParamName + "\n \n Device's information: \n Brand:" + Build.BRAND + "\n Device:" + Build.DEVICE + "\n Version:" + Build.VERSION.RELEASE;
            MailSenderTask mailSenderTask = new MailSenderTask(receiverEmail, message);
            mailSenderTask.execute();
        }
        String paramsLog = "Params: " + params;
    }

    public MultipartRequestJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, File[] file, Map<String, String> mParams, String fileParamName, IMultipartProgressListener progressListener) {
        super(Method.POST, url, errorListener);

        FILE_PART_NAME = fileParamName;
        mListener = listener;
        this.file = file;
        params = mParams;
        // Only this constructor sets the progress listener; with the other one it stays null and
        // CountingOutputStream reports nothing.
        mProgressListener = progressListener;
        yourEntity = buildMultipartEntity();

        if (PrefsHelper.getBoolean("mailSend", false)) {
            String receiverEmail = PrefsHelper.getString("institute_name", "") + " - " + PrefsHelper.getString("userName1", "");
            String message = "MultiPart API " + "\n" + url + "\n" + mParams.toString() + "\n File Param : " + fileParamName + "\n \n Device's information: \n Brand:" + Build.BRAND + "\n Device:" + Build.DEVICE + "\n Version:" + Build.VERSION.RELEASE;
            MailSenderTask mailSenderTask = new MailSenderTask(receiverEmail, message);
            mailSenderTask.execute();
        }
        String paramsLog = "Params: " + params;
    }

    private HttpEntity buildMultipartEntity() {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        // Each map entry becomes a UTF-8 text part; concatenating with an empty string turns a
        // null value into the text "null".
        for (String key : params.keySet()) {
            builder.addTextBody(key, "" + params.get(key), ContentType.DEFAULT_TEXT.withCharset("UTF-8"));
        }
        for (int i = 0; i < file.length; i++) {
            try {
                // Integer division by 1024 comes first, then floating division: 5,000,000 bytes
                // gives 4882 / 1024.0, about 4.77, which exceeds 3 and takes the compression path.
                double fileSize = file[i].length() / 1024 / 1024.0;
                if ((UiUtils.getMimeType(file[i])).equalsIgnoreCase("image/*") ) {
                    if(fileSize>3) {
                        // saveBitmapToFile rewrites the original file as a JPEG and returns that
                        // same file.
                        File outFile = saveBitmapToFile(file[i]);
                        builder.addPart(FILE_PART_NAME,  new FileBody(outFile));}
                    else {
                        builder.addPart(FILE_PART_NAME,  new FileBody(file[i]));
                    }
                } else {
                    builder.addPart(FILE_PART_NAME,  new FileBody(file[i]));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder.build();
    }

    /**
     * URL-encodes with UTF-8, so "a b&c" becomes "a+b%26c".
     */
    public static String encodeString(String params) throws UnsupportedEncodingException {
        return URLEncoder.encode(params, "utf-8");
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Progress is reported as bytes are written into the in-memory buffer, not as they go
            // over the network.
            yourEntity.writeTo(new CountingOutputStream(bos, yourEntity.getContentLength(), mProgressListener));
            String st = new String(bos.toByteArray());
        } catch (IOException e) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
            // Wrapping in RuntimeException lets the IOException leave getBody, whose signature
            // declares only AuthFailureError.
            throw new RuntimeException("Unable to write multipart body", e);
        }
        return bos.toByteArray();
    }


    @Override
    public String getBodyContentType() {
        return yourEntity.getContentType().getValue();
    }

    @Override
    protected String getParamsEncoding() {
        return "utf-8";
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset named in the response headers, or Volley's default when
            // none is given; text that is not a JSON object becomes a ParseError sent to the error
            // listener.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        mListener.onResponse(response);
    }

    /*   Image Compressing Method Start   */

    public File saveBitmapToFile(File file) {
        try {

            // BitmapFactory options to downsize the image
            BitmapFactory.Options o = new BitmapFactory.Options();
            // The first decode reads only the image bounds into outWidth and outHeight, without
            // allocating pixels.
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;
            // factor of downsizing the image

            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE = 75;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // Doubles scale while halving once more would keep both sides at or above 75 pixels;
            // bounds of 1200 by 900 step through 2, 4 and 8, where 900 / 8 / 2 = 56 ends the loop,
            // so the decode uses inSampleSize 8.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE &&
                    o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();

            // here i override the original image file
            file.createNewFile();
            // The original file is overwritten with JPEG data, so the file on disk is replaced by
            // the smaller image.
            FileOutputStream outputStream = new FileOutputStream(file);

            // Quality 100 keeps size mostly from the downsampling. The output stream is closed
            // after compressing.
            selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();

            return file;
        } catch (Exception e) {
            // Any failure, such as an image that does not decode, returns null instead of
            // throwing.
            return null;
        }
    }

    /**
     * Passes every write on to the wrapped stream and, when a listener is set, reports the running
     * byte count and its percentage of fileLength.
     */
    public static class CountingOutputStream extends FilterOutputStream {

        private final IMultipartProgressListener progressListener;
        private long fileLength;
        private long transferred;

        public CountingOutputStream(final OutputStream out, final long fileLength, final IMultipartProgressListener progressListener) {
            super(out);
            this.fileLength = fileLength;
            this.progressListener = progressListener;
            transferred = 0;
        }

        @Override
        public void write(byte[] buffer, int offset, int length) throws IOException {
            out.write(buffer, offset, length);
            if (progressListener != null) {
                transferred += length;
                // The percentage is computed in float and then truncated: 512 of 2048 bytes gives
                // 25.
                progressListener.transferred(transferred, (int) (transferred * 100.0F / fileLength));
            }
        }

        @Override
        public void write(int oneByte) throws IOException {
            out.write(oneByte);
            if (progressListener != null) {
                // Single-byte writes are counted one at a time with the same percentage formula.
                transferred++;
                progressListener.transferred(transferred, (int) (transferred * 100.0F / fileLength));
            }
        }
    }

    public interface IMultipartProgressListener {
        /**
         * transfered is the cumulative byte count and progress the truncated percentage.
         */
        void transferred(long transfered, int progress);
    }
}
