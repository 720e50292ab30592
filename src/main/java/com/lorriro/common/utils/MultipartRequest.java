/*
 * Builds a multipart POST body once in the constructor from text fields and files, then serves its
 * content type and bytes to Volley. Text fields go as UTF-8 plain text. Every file gets the same
 * content type: image/jpeg when isImage is set, otherwise generic binary. The answer is handed to
 * the listener as the raw response text.
 */
package com.lorriro.common.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A Volley POST of a multipart form: text fields and files (an image file sent as image/jpeg),
 * answered as a String.
 */
public class MultipartRequest extends Request<String> {

    private final Response.Listener<String> listener;
    private final HttpEntity entity;

    public MultipartRequest(String url, Response.ErrorListener errorListener, Response.Listener<String> listener,
                            Map<String, File> files, Map<String, String> params, boolean isImage) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        // BROWSER_COMPATIBLE mode writes part headers the way web forms do.
        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        for (Map.Entry<String, String> param : params.entrySet()) {
            // String.valueOf turns a null value into the text "null" rather than failing.
            builder.addTextBody(param.getKey(), String.valueOf(param.getValue()),
                    ContentType.TEXT_PLAIN.withCharset(StandardCharsets.UTF_8));
        }
        // Chosen once for all files, so a mix of images and other files gets one type.
        ContentType fileType = isImage ? ContentType.create("image/jpeg") : ContentType.DEFAULT_BINARY;
        for (Map.Entry<String, File> file : files.entrySet()) {
            // The part carries the file's own name as its filename.
            builder.addPart(file.getKey(), new FileBody(file.getValue(), fileType, file.getValue().getName()));
        }
        // Built once, so getBodyContentType and getBody share the same boundary.
        entity = builder.build();
    }

    @Override
    public String getBodyContentType() {
        // The value includes the boundary, which must match the one written into the body.
        return entity.getContentType().getValue();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Writes the whole body into memory, files included, on each call.
            entity.writeTo(out);
        } catch (IOException e) {
            // Wrapped because AuthFailureError is the only checked exception getBody may throw.
            throw new AuthFailureError("multipart body", e);
        }
        return out.toByteArray();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Decodes the answer as UTF-8 whatever charset the headers name.
        String body = new String(response.data, StandardCharsets.UTF_8);
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
