/*
 * Collects a name and a text color, asks a remote signature service to render them as an image,
 * shows the image and can save it to the public Downloads folder. The generate button checks the
 * name and, when type is 1, goes through MemberUtils first; startTask then posts the form and
 * reads the image URL out of the JSON reply. A URL that passes the file-name check is stored in
 * imgHttpPath, which the save button needs before it asks for storage permission and starts
 * DownFileThread. The color grid's adapter position, imgHttpPath and loadDialog are the state
 * shared between the click handlers, the OkHttp callback thread and the download thread.
 */
package com.example.module_wy_qm.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.member.MemberUtils;
import com.example.lib_base.utils.BaseLoadProgressDialog;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.utils.down.HttpDownloader;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_wy_qm.BR;
import com.example.module_wy_qm.R;
import com.example.module_wy_qm.adapter.WyQmTextColorAdapter;
import com.example.module_wy_qm.databinding.ActivityWyQmXxEditBinding;
import com.example.module_wy_qm.utils.Util;
import com.hjq.toast.Toaster;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WyQmXxEditActivity extends BaseMvvmActivity<ActivityWyQmXxEditBinding, BaseViewModel> {
    private ArrayList<View> mViews;
    /**
     * Read from the intent extra "type", defaulting to 0; only the value 1 routes generation
     * through MemberUtils.checkFuncEnableV2 before startTask.
     */
    private int type;
    /**
     * A new dialog is created on each startTask, and every branch of the request callback
     * dismisses it; onDestroy also closes one still showing.
     */
    private BaseLoadProgressDialog loadDialog;
    private String id1;

    private int lang;
    /**
     * Written on the OkHttp callback thread and read by the save button and DownFileThread; it
     * holds the image URL with any query string removed.
     */
    private String imgHttpPath;
    /**
     * A new client is built for each generate request rather than reused.
     */
    private OkHttpClient mOkHttpClient;
    private WyQmTextColorAdapter wyQmTextColorAdapter;
    private List<Integer> mTcData;
    private List<Integer> mBgData;


    /**
     * Each index matches an adapter position, and initData fills the adapter with one index per
     * color.
     */
    private String[] textColorArr = {"#FFFFFF", "#000000", "#333333", "#FDECC0", "#EED388", "#FFC6A4",
            "#F28571", "#FFEBE6", "#FECECC", "#8AA3E1", "#56853F", "#578594", "#6E6B8A", "#9B3D3D",
            "#C07D36", "#ADADAD", "#85D9E3", "#8CC544", "#AC98C9", "#383838"};


    @Override
    protected int initLayout() {
        return R.layout.activity_wy_qm_xx_edit;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        binding.wyQmEditEt.setText(getIntent().getStringExtra("name"));
        AdUtils.getInstance().loadBannerAd(this,binding.bannerContainer);

        BaseUtils.setStatusBar(this, 0xfffdf2dc);
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        wyQmTextColorAdapter = new WyQmTextColorAdapter();
        // Five columns, so the 20 colors in textColorArr fill four rows.
        binding.haqQmEditRv1.setLayoutManager(new GridLayoutManager(this, 5));
        binding.haqQmEditRv1.setAdapter(wyQmTextColorAdapter);
        wyQmTextColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's position is the selected color; startTask reads
                // textColorArr[position] when it builds the form, so it must stay a valid index
                // into that array.
                wyQmTextColorAdapter.position = position;
                wyQmTextColorAdapter.notifyDataSetChanged();
            }
        });
        initData();
        viewModel.getCurrentType().setValue(1);
        mViews = new ArrayList<View>();

        binding.haqQmEditSc.setOnClickListener(new View.OnClickListener() { //开始生成
            @Override
            public void onClick(View view) {
                if (String.valueOf(binding.wyQmEditEt.getText()).isEmpty()) {
                    Toaster.show("姓名不能为空");
                    return;
                }
                // For type 1 the task starts from the MemberUtils callback instead of directly.
                if (type == 1) {
                    MemberUtils.checkFuncEnableV2((Activity) mContext, 1, new MemberUtils.ActionInterface() {
                        @Override
                        public void actionListener() {
                            startTask();
                        }
                    });
                } else {
                    startTask();
                }

            }
        });


        binding.haqQmEditBc.setOnClickListener(new View.OnClickListener() { //保存到本地
            @Override
            public void onClick(View v) {
                // imgHttpPath stays null until a generate response has passed the name check, so
                // there is nothing to save before then.
                if (imgHttpPath == null) return;
                getPermission();
            }
        });
    }

    private void initData() {
        mTcData = new ArrayList<>();
        mBgData = new ArrayList<>();
        // The values are indexes into textColorArr, not colors.
        for (int i = 0; i < textColorArr.length; i++) {
            mTcData.add(i);
        }
        wyQmTextColorAdapter.setNewData(mTcData);
    }

    private void getPermission() {

        // Both storage permissions are requested together, and the explanation dialog is shown
        // before the system prompt; only the all-granted case starts the download.
        PermissionX.init(this).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    scope.showRequestReasonDialog(deniedList, "即将申请存储权限，才能保存签名到本地", "同意", "拒绝");
                }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                if (allGranted) {
                    // The download runs on its own thread because HttpDownloader does blocking
                    // I/O.
                    new DownFileThread().start();
                } else {
                    showToast("读写文件权限被禁止，请开启权限，否则功能无法使用");
                }
            }
        });

    }


    /**
     * 文件下载线程
     */
    class DownFileThread extends Thread {
        @Override
        public void run() {
            HttpDownloader httpDownloader = new HttpDownloader();
            // The extension keeps its dot, e.g. ".../ab_cdefghijk.png" gives ".png"; onResponse
            // already cut off any "?query", so it cannot leak into the extension.
            String extName = imgHttpPath.substring(imgHttpPath.lastIndexOf("."));
            // The current millisecond count becomes the file name, so each save normally gets a
            // new name.
            String shortname = String.valueOf(System.currentTimeMillis());
            int result = httpDownloader.downFile(imgHttpPath, Environment.DIRECTORY_DOWNLOADS + "/", shortname + extName);
            String tip;
            // downFile reports 0 for a new file, 1 when the file already exists, and any other
            // value for a failure.
            switch (result) {
                case 0:
                    tip = "下载成功，可从相册或者文件管理进入" + Environment.DIRECTORY_DOWNLOADS + "文件夹查看";
                    break;
                case 1:
                    tip = "文件已存在";
                    break;
                default:
                    tip = "文件下载失败";
            }
            Toaster.show(tip);
            // Builds the absolute path from the external storage root plus the same folder and
            // name given to downFile.
            String fileName = Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + shortname + extName;
            // Both the scan broadcast and MediaScannerConnection.scanFile ask the media store to
            // index the file so it appears in the gallery; they run whatever the download result
            // was.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(fileName));
            intent.setData(uri);
            mContext.sendBroadcast(intent);
            MediaScannerConnection.scanFile(mContext, new String[]{fileName}, null, null);
        }
    }

    /**
     * 开始任务
     */
    private void startTask() {
        String name = String.valueOf(binding.wyQmEditEt.getText());
        // The length check runs here as well as the emptiness check at the button, so a
        // one-character name such as "A" is rejected before any request is sent.
        if (name.length() < 2) {
            showToastSync("姓名长度不能少于2位");
            return;
        }
        // Shown before the request and dismissed in every outcome of the callback below.
        loadDialog = new BaseLoadProgressDialog(mContext, "请等待...");
        loadDialog.show();
        String url = Util.QM_SERVER_URL + "1014";
        mOkHttpClient = new OkHttpClient();
        // "id4" carries the chosen hex color and "id" the typed name; the other fields are sent
        // with the fixed values shown.
        FormBody body = new FormBody.Builder()
                .add("id1", "30")
                .add("id3", "#FFFEF6")
                .add("id4", textColorArr[wyQmTextColorAdapter.position])
                .add("id", name)
                .add("zhenbi", "20191123")
                .build();
        Request request = new Request.Builder()
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/117.0.0.0 Safari/537.36")
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .url(url)
                .post(body)
                .build();
        // OkHttp runs these callbacks on a background thread, so the image load below is posted
        // with runOnUiThread, and skipped if the screen has been destroyed by then.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                loadDialog.dismiss();
                Toaster.show("生成图片失败，请重试");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body can be read only once, so it is kept as a string for both the text
                // check and the JSON parse.
                String resStr = response.body().string();
                try {
                    // The service's refusal is found by a substring match on the raw body before
                    // any JSON parsing.
                    if (resStr.indexOf("请更换文字") > -1) {
                        loadDialog.dismiss();
                        Toaster.show("抱歉,请更换文字或字体");
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(resStr);
                    // Expects a reply shaped like {"zhenbi":[{"info":["<image url>"]}]}; a missing
                    // key throws JSONException and lands in the catch below.
                    JSONArray zhenbi = jsonObject.getJSONArray("zhenbi");
                    if (zhenbi.length() > 0) {
                        JSONArray info = zhenbi.getJSONObject(0).getJSONArray("info");
                        if (info.length() > 0) {
                            String path = info.getString(0);
                            // Cuts the query string, e.g. ".../ab_cdefghijk.png?t=1" becomes
                            // ".../ab_cdefghijk.png".
                            if(path.indexOf("?")>-1){
                                path=path.substring(0,path.indexOf("?"));
                            }
                            loadDialog.dismiss();
                            // The file name without its extension: the text between the last "/"
                            // and the last ".".
                            String subStr = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));

                            // A name is accepted only if it contains "_" and is longer than 10
                            // characters, e.g. "ab_cdefghijk" (12) passes while "abc_def" (7)
                            // fails; on failure imgHttpPath keeps its earlier value.
                            if (subStr.indexOf("_") > -1 && subStr.length() > 10) {
                                imgHttpPath = path;
                                Toaster.show("生成签名成功，可保存到本地");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isDestroyed()) return;
                                        Glide.with(mContext)
                                                .load(imgHttpPath)
                                                .into(binding.signImg);
                                    }
                                });
                            } else {
                                Toaster.show("生成图片失败，请联系客服处理");
                            }


                        } else {
                            // An empty "info" array means no image was returned.
                            loadDialog.dismiss();
                            Toaster.show("生成图片失败，请联系客服处理");
                            return;
                        }
                    } else {
                        // An empty "zhenbi" array is treated the same way as an empty "info".
                        loadDialog.dismiss();
                        Toaster.show("生成图片失败，请联系客服处理");
                        return;
                    }


                } catch (JSONException e) {
                    // Reached when the body is not JSON or lacks one of the expected keys.
                    e.printStackTrace();
                    loadDialog.dismiss();
                    Toaster.show("生成图片失败，请联系客服处理");
                    return;
                }
            }
        });
    }

    /**
     * Closes a progress dialog that is still open and releases the banner that was loaded in
     * initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadDialog != null) loadDialog.dismiss();
        AdUtils.getInstance().destroyBannerAd();
    }
}
