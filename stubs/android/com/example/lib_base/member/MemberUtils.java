/*
 * Stand-in for the app's paid-membership check: billing is not rebuilt here. It answers unpaid,
 * tells the user so and does not run the action. Only test code sets paid (by reflection).
 */
package com.example.lib_base.member;

import android.app.Activity;

import com.hjq.toast.Toaster;

public class MemberUtils {
    private static boolean paid = false;

    public interface ActionInterface {
        void actionListener();
    }

    public static void checkFuncEnableV2(Activity activity, int funcType, ActionInterface action) {
        if (paid) {
            action.actionListener();
        } else {
            Toaster.show("该功能需开通会员后使用");
        }
    }
}
