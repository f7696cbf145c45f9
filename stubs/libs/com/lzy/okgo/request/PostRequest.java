// Replacement for OkGo 3.x: request with body (POST, PUT, DELETE, PATCH), params as a form, multipart with files.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private boolean isMultipart;
    private final Map<String, List<File>> fileParams = new LinkedHashMap<>();

    public PostRequest(HttpMethod method, String url) {
        super(method, url);
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        if (!fileParams.containsKey(key)) fileParams.put(key, new ArrayList<>());
        fileParams.get(key).addAll(files);
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        RequestBody body;
        if (isMultipart || !fileParams.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, List<File>> e : fileParams.entrySet()) {
                for (File file : e.getValue()) {
                    // Every file goes as application/octet-stream in this stub; OkGo guesses each
                    // part's type from the file name.
                    multipart.addFormDataPart(e.getKey(), file.getName(),
                            RequestBody.create(MediaType.get("application/octet-stream"), file));
                }
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        return builder.url(url).method(method.name(), body).build();
    }
}
