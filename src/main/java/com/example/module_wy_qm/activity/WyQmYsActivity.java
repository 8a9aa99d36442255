/*
 * Lists signature templates loaded from a remote JSON file and keeps a short history of typed
 * names. An observer on the view model's current type calls getJson, which downloads the Chinese
 * or English data once per process into static Util fields and then rebuilds mDataList through
 * initZhData or initEnData. Those methods also set the static WyQmYsListAdapter.index, which the
 * template click passes on as "lang". The recent-name row is read from MMKV at start, and saveName
 * reorders, trims and writes it back before each navigation.
 */
package com.example.module_wy_qm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.service.HttpService;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.utils.MmkvUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_wy_qm.BR;
import com.example.module_wy_qm.R;
import com.example.module_wy_qm.adapter.WyQmYsListAdapter;
import com.example.module_wy_qm.adapter.WyQmYsNameListAdapter;
import com.example.module_wy_qm.databinding.ActivityWyQmYsBinding;
import com.example.module_wy_qm.entity.WyQmListEntity;
import com.example.module_wy_qm.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Template list with a row of recent names. Tapping a template opens WyQmXxEditActivity with the
 * typed name and that template's data.
 */
public class WyQmYsActivity extends BaseMvvmActivity<ActivityWyQmYsBinding, BaseViewModel> {

    private WyQmYsListAdapter wyQmYsListAdapter;

    private WyQmYsNameListAdapter wyQmYsNameListAdapter;
    /**
     * Replaced by every initZhData or initEnData call; the click handler indexes it by adapter
     * position, so it must be the same list last given to the adapter.
     */
    private List<WyQmListEntity> mDataList;
    /**
     * Most recent name first, at most six entries once saveName has run, stored in MMKV joined
     * with a full-width comma.
     */
    private List<String> mNameList;

    @Override
    protected int initLayout() {
        return R.layout.activity_wy_qm_ys;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        AdUtils.getInstance().loadBannerAd(this, binding.bannerContainer);

        BaseUtils.setStatusBar(this, 0xff876854);
        binding.returnTb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        wyQmYsListAdapter = new WyQmYsListAdapter();
        binding.wyQmYsRv.setLayoutManager(new GridLayoutManager(this, 2));
        binding.wyQmYsRv.setAdapter(wyQmYsListAdapter);
        wyQmYsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                String name = String.valueOf(binding.wyQmYsName.getText());
                // The name is recorded before navigating, even though the edit screen may still
                // reject it.
                saveName(name);

                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // WyQmYsListAdapter.index is 1 after Chinese data loads and 2 after English data.
                bundle.putInt("lang", WyQmYsListAdapter.index);
                bundle.putString("id1", mDataList.get(i).getValue());
                bundle.putString("bgIndex", mDataList.get(i).getBgUrl());
                bundle.putString("name", name);

                navigateToWithBundle(WyQmXxEditActivity.class, bundle);
            }
        });

        viewModel.getCurrentType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 0 is ignored; getJson treats 1 and 2 as Chinese and 3 as English, and does
                // nothing for other values.
                if (integer == 0) return;
                getJson(integer);
            }
        });
        // Setting the type to 1 fires the observer and triggers the first load.
        viewModel.setCurrentType(1);

        wyQmYsNameListAdapter = new WyQmYsNameListAdapter();
        binding.wyQmYsNameRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.wyQmYsNameRv.setAdapter(wyQmYsNameListAdapter);
        wyQmYsNameListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                binding.wyQmYsName.setText(mNameList.get(i));
            }
        });

        initName();
    }

    private void initName() {
        String nameStr = MmkvUtils.get("wyQmYsNameStr", "刘德华，郭富城，张学友，黎明");
        // Split on the full-width comma "，", which must match the separator used by TextUtils.join
        // in saveName.
        mNameList = new ArrayList<String>(Arrays.asList(nameStr.split("，")));
        wyQmYsNameListAdapter.setNewData(mNameList);
    }

    private void saveName(String name) {
        if (name.isEmpty()) return;
        // A name already present is swapped with the first entry rather than shifted, e.g. [A, B,
        // C] with C gives [C, B, A]; a new name is inserted at the front.
        if (mNameList.contains(name)) {
            int position = mNameList.indexOf(name);
            Collections.swap(mNameList, position, 0);
        } else {
            mNameList.add(0, name);
        }
        // Each call adds at most one name, so removing index 6 keeps the list at six or fewer.
        if (mNameList.size() > 6) mNameList.remove(6);
        MmkvUtils.save("wyQmYsNameStr", TextUtils.join("，", mNameList));
        wyQmYsNameListAdapter.setNewData(mNameList);
    }

    private void getJson(int value) {
        //网络请求
        if (value == 1 || value == 2) {
            // Values 1 and 2 share the static Chinese cache, so the download happens only while it
            // is still null.
            if (Util.CH_DATA == null) {
                new HttpService(Util.CH_DATA_URL, new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // Only what == 1 is handled; any other message leaves the list unchanged.
                        // The handler uses the main looper, so initZhData runs on the main thread
                        // where it updates the adapter.
                        if (msg.what == 1) {
                            try {
                                Util.CH_DATA = new JSONArray(msg.getData().getString("msg"));
                                initZhData(value);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }).start();
            } else {
                initZhData(value);
            }
        } else if (value == 3) {
            if (Util.EN_DATA == null) {
                new HttpService(Util.EN_DATA_URL, new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 1) {
                            try {
                                Util.EN_DATA = new JSONArray(msg.getData().getString("msg"));
                                initEnData();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }).start();
            } else {
                initEnData();
            }
        }
    }

    private void initZhData(int value) {
        mDataList = new ArrayList<WyQmListEntity>();
        try {
            // Only the "list" array of the first element is used.
            JSONObject jObj = Util.CH_DATA.getJSONObject(0);
            JSONArray list = jObj.getJSONArray("list");
            List<Integer> randomList;
            // Value 1 shows the first 20 entries in order; with fewer than 20, getJSONObject
            // throws JSONException, which is caught, and the adapter is not updated.
            if (value == 1) {
                randomList = new ArrayList<Integer>();
                for (int i = 0; i < 20; i++) {
                    randomList.add(i);
                }
            } else {
                // After the random indexes are generated, 2, 1 and 0 are each inserted at the
                // front, so the list starts 0, 1, 2 followed by the random ones.
                randomList = BaseUtils.genUniqueRandomVal(3, list.length() - 1, list.length() - 3);
                randomList.add(0, 2);
                randomList.add(0, 1);
                randomList.add(0, 0);
            }
            for (int i = 0; i < randomList.size(); i++) {
                JSONObject entry = list.getJSONObject(randomList.get(i));
                // nextInt(46) yields 0–45, so the second argument is a string from "1" to "46".
                mDataList.add(new WyQmListEntity(entry.getString("imgUrl"), String.valueOf(new Random().nextInt(46) + 1), entry.getString("title"), entry.getString("id1")));
            }
            // Marks Chinese data; the click handler forwards this value as "lang".
            WyQmYsListAdapter.index = 1;
            wyQmYsListAdapter.setNewData(mDataList);
            // Returns to the top after the list is replaced.
            binding.wyQmYsRv.scrollToPosition(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initEnData() {
        mDataList = new ArrayList<WyQmListEntity>();
        try {
            JSONObject jObj = Util.EN_DATA.getJSONObject(0);
            JSONArray list = jObj.getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject entry = list.getJSONObject(i);
                // English entries get the fixed string "0" where Chinese ones get a random number.
                mDataList.add(new WyQmListEntity(entry.getString("imgUrl"), "0", entry.getString("title"), entry.getString("id1")));

            }
            // The English order is reshuffled on every load, including loads from the cache.
            Collections.shuffle(mDataList);
            WyQmYsListAdapter.index = 2;
            wyQmYsListAdapter.setNewData(mDataList);
            binding.wyQmYsRv.scrollToPosition(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner loaded in initView.
        AdUtils.getInstance().destroyBannerAd();
    }
}
