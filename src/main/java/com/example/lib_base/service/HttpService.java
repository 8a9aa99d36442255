package com.example.lib_base.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GETs url on its own thread. The handler gets what == 1 with the body under the key "msg", or
 * what == 0 when the request fails.
 */
public class HttpService extends Thread {
    private final String url;
    private final Handler handler;

    public HttpService(String url, Handler handler) {
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            Bundle bundle = new Bundle();
            bundle.putString("msg", response.body().string());
            Message msg = handler.obtainMessage(1);
            msg.setData(bundle);
            handler.sendMessage(msg);
        } catch (IOException e) {
            handler.sendEmptyMessage(0);
        }
    }
}
