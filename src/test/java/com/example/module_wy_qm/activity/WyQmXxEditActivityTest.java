/*
 * Robolectric tests of the edit screen, reached as a user reaches it: by tapping a template on the
 * template screen and starting the activity that screen asked for. Membership is switched through
 * a private static field and set back to unpaid after each test. The generate and save buttons are
 * driven and judged by the toast they show, against the local server that TestSupport points Util
 * at before each test.
 */
package com.example.module_wy_qm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_base.member.MemberUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_wy_qm.R;
import com.example.module_wy_qm.TestSupport;
import com.example.module_wy_qm.databinding.ActivityWyQmXxEditBinding;
import com.example.module_wy_qm.utils.Util;
import com.example.stubserver.SignServer;
import com.permissionx.guolindev.dialog.DefaultDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WyQmXxEditActivityTest extends TestSupport {
    /**
     * Kept so a test can drive the screen's lifecycle, as the leaving test does with pause, stop
     * and destroy.
     */
    private ActivityController<WyQmXxEditActivity> controller;
    private WyQmXxEditActivity activity;

    /** Opens the edit screen the way a user does: from a template of the template screen. */
    private void openFromTemplate(String name) throws Exception {
        WyQmYsActivity templates = Robolectric.buildActivity(WyQmYsActivity.class).setup().get();
        RecyclerView grid = templates.findViewById(R.id.wy_qm_ys_rv);
        // Waits for exactly 20 templates, the size of the first batch, so that position 0 exists
        // before it is clicked.
        waitFor(() -> grid.getAdapter().getItemCount() == 20);
        ((EditText) templates.findViewById(R.id.wy_qm_ys_name)).setText(name);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Built from the Intent the template screen started, so the extras are the ones the real
        // screen sends.
        controller = Robolectric.buildActivity(WyQmXxEditActivity.class, shadowOf(templates).getNextStartedActivity()).setup();
        activity = controller.get();
    }

    private static void setPaid(boolean paid) throws Exception {
        // paid is static, so field.set takes null as its target; the value outlives the test
        // unless unpaid() resets it.
        Field field = MemberUtils.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.set(null, paid);
    }

    @After
    public void unpaid() throws Exception {
        setPaid(false);
    }

    private RecyclerView swatches() {
        return activity.findViewById(R.id.haq_qm_edit_rv1);
    }

    /** Types name, taps generate and waits for the toast; the progress dialog is closed by then. */
    private String generate(String name) throws Exception {
        // Reset first so the wait below sees only the toast caused by this tap.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.wy_qm_edit_et)).setText(name);
        activity.findViewById(R.id.haq_qm_edit_sc).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Passes when the progress dialog was never shown or is closed by the time the toast
        // appears.
        assertTrue(dialog == null || !dialog.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    private String save() throws Exception {
        ShadowToast.reset();
        activity.findViewById(R.id.haq_qm_edit_bc).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private int framed() {
        // Returns the last swatch index whose cell has a background, or -1 when none has one.
        int framed = -1;
        for (int i = 0; i < 20; i++) {
            View cell = swatches().findViewHolderForAdapterPosition(i).itemView;
            // Each swatch's colour view must use the drawable named with its own index, e.g.
            // hp_img_add_word_yuanjiao_7 for cell 7.
            assertEquals(activity.getResources().getIdentifier("hp_img_add_word_yuanjiao_" + i, "drawable", activity.getPackageName()),
                    shadowOf(cell.findViewById(R.id.item_tv).getBackground()).getCreatedFromResId());
            if (cell.getBackground() != null) {
                // A framed cell must use the hp_img_add_word_bg_1 frame.
                assertEquals(R.drawable.hp_img_add_word_bg_1, shadowOf(cell.getBackground()).getCreatedFromResId());
                framed = i;
            }
        }
        return framed;
    }

    @Test
    public void opensFromTemplateWithPassedName() throws Exception {
        openFromTemplate("王小明");
        assertEquals("王小明", ((EditText) activity.findViewById(R.id.wy_qm_edit_et)).getText().toString());
    }

    @Test
    public void swatchFrameStartsAtTwoAndMovesToTappedOne() throws Exception {
        openFromTemplate("王小明");
        assertEquals(20, swatches().getAdapter().getItemCount());
        assertEquals(5, ((GridLayoutManager) swatches().getLayoutManager()).getSpanCount());
        assertEquals(2, framed());
        swatches().findViewHolderForAdapterPosition(7).itemView.performClick();
        // waitFor idles the main looper once before it checks the condition, so a condition of
        // true just runs the posted work.
        waitFor(() -> true);
        assertEquals(7, framed());
    }

    @Test
    public void generatePostsNameAndColourShowsImageAndSaveDownloadsIt() throws Exception {
        openFromTemplate("王小明");
        setPaid(true);
        activity.findViewById(R.id.haq_qm_edit_bc).performClick();
        waitFor(() -> true);
        // Paid but with no image generated yet, tapping save must show no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        // Swatch 9 is picked; the saved image is later searched for #8AA3E1, the colour this pick
        // is expected to produce.
        swatches().findViewHolderForAdapterPosition(9).itemView.performClick();
        assertEquals("生成签名成功，可保存到本地", generate("王小明"));
        ImageView sign = activity.findViewById(R.id.sign_img);
        waitFor(() -> sign.getDrawable() != null);

        // Granting storage access up front lets save go straight to the download instead of asking
        // for permission.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals("下载成功，可从相册或者文件管理进入Download文件夹查看", save());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Download").listFiles();
        assertEquals(1, saved.length);
        // Exactly one file must land in Download, named with thirteen digits and .png.
        assertTrue(saved[0].getName().matches("\\d{13}\\.png"));
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        int inColour = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // Counts only pixels exactly equal to #8AA3E1; more than 20 of them shows the
                // chosen colour reached the file.
                inColour += image.getPixel(x, y) == Color.parseColor("#8AA3E1") ? 1 : 0;
            }
        }
        assertTrue(inColour > 20);
    }

    @Test
    public void generateRefusesEmptyNameAndAsksMembershipForTemplateStart() throws Exception {
        openFromTemplate("");
        // The empty-name check answers first, before any membership check.
        assertEquals("姓名不能为空", generate(""));
        // Unpaid and opened from a template, generation is refused.
        assertEquals("该功能需开通会员后使用", generate("王小明"));
        // No dialog was ever created, so both refusals happen before the progress dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void startWithoutTypeGeneratesWithoutMembership() throws Exception {
        // An empty Intent carries no type extra, and generation then succeeds without setPaid.
        activity = Robolectric.buildActivity(WyQmXxEditActivity.class, new Intent()).setup().get();
        assertEquals("生成签名成功，可保存到本地", generate("王小明"));
    }

    @Test
    public void leavingWhileGeneratingLoadsNothingIntoTheClosedScreen() throws Exception {
        openFromTemplate("王小明");
        setPaid(true);
        activity.findViewById(R.id.haq_qm_edit_sc).performClick();
        // The screen is destroyed right after generate is tapped, while the request is still
        // running.
        controller.pause().stop().destroy();
        // Destroying the screen must have closed the progress dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The success toast still arrives after the screen is gone.
        waitFor(() -> "生成签名成功，可保存到本地".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void generateErrorsToastAndCloseDialog() throws Exception {
        openFromTemplate("王");
        setPaid(true);
        // A one-character name fails the length check.
        assertEquals("姓名长度不能少于2位", generate("王"));
        // The expected reply for these characters is the toast asking for other text or a font.
        assertEquals("抱歉,请更换文字或字体", generate("ꦗꦮ"));
        // With the trailing "?", whatever the screen appends becomes a query string, so the
        // request gets the feed file instead of a generation reply.
        Util.QM_SERVER_URL = base + "ch.json?";
        assertEquals("生成图片失败，请联系客服处理", generate("王小明"));
        // Port 1 is expected to refuse the connection, which gives the retry toast rather than the
        // contact-support one.
        Util.QM_SERVER_URL = "http://localhost:1/";
        assertEquals("生成图片失败，请重试", generate("王小明"));
    }

    @Test
    public void saveToastsRefusedPermissionAndFailedDownload() throws Exception {
        // This server serves the generation and is stopped once the image is made; the last save
        // is expected to fail its download.
        SignServer gone = new SignServer(0);
        Util.QM_SERVER_URL = "http://localhost:" + gone.port() + "/qm/";
        openFromTemplate("王小明");
        setPaid(true);
        generate("王小明");
        gone.stop();

        // Registers the storage permission group with a label resource in the shadow package
        // manager, so the permission explanation dialog can be shown.
        PermissionGroupInfo storage = new PermissionGroupInfo();
        storage.name = "android.permission-group.STORAGE";
        storage.labelRes = android.R.string.untitled;
        shadowOf(activity.getPackageManager()).addPermissionGroupInfo(storage);
        activity.findViewById(R.id.haq_qm_edit_bc).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DefaultDialog);
        ShadowToast.reset();
        ((DefaultDialog) ShadowDialog.getLatestDialog()).getNegativeButton().performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("读写文件权限被禁止，请开启权限，否则功能无法使用", ShadowToast.getTextOfLatestToast());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With permission granted, save reaches the download and reports that it failed.
        assertEquals("文件下载失败", save());
    }

    @Test
    public void modeSwitchFollowsTypeAndBackArrowCloses() throws Exception {
        openFromTemplate("王小明");
        // The first child of modeRl is the bound mode view; findBinding on it gives the binding,
        // and its data is the screen's view model.
        ViewGroup mode = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.modeRl)).getChildAt(0);
        BaseViewModel viewModel = ((ActivityWyQmXxEditBinding) DataBindingUtil.findBinding(mode)).getData();
        // Type 2 hides the swatches and the first child, shows the second child and uses the
        // img13_1 background.
        viewModel.setCurrentType(2);
        waitFor(() -> true);
        assertEquals(View.GONE, swatches().getVisibility());
        assertEquals(View.GONE, mode.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, mode.getChildAt(1).getVisibility());
        assertEquals(R.mipmap.module_wy_qm_img13_1, shadowOf(mode.getBackground()).getCreatedFromResId());

        // Clicking the mode view sets type 1 and reverses each of those changes.
        mode.performClick();
        waitFor(() -> true);
        assertEquals(1, (int) viewModel.getCurrentType().getValue());
        assertEquals(View.VISIBLE, swatches().getVisibility());
        assertEquals(View.VISIBLE, mode.getChildAt(0).getVisibility());
        assertEquals(View.GONE, mode.getChildAt(1).getVisibility());
        assertEquals(R.mipmap.module_wy_qm_img13, shadowOf(mode.getBackground()).getCreatedFromResId());

        ArrayList<View> back = new ArrayList<>();
        ((Toolbar) activity.findViewById(R.id.return_tb)).findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
