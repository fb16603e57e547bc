/*
 * Validates EditText input as it is typed, through TextWatchers that report to this class's own
 * OnIsEditRight. verifyInputPrice accepts amounts from zero upward, with one dot and at most two
 * decimals, and rewrites bad text. verifyInputPhone and verifyInputRight apply the phone pattern
 * and a positive-integer rule. The rules match EditUtils except that zero amounts pass.
 * OnIsEditRight here is a separate type, so a listener written for EditUtils.OnIsEditRight cannot
 * be passed in.
 */
package com.zhy.toolsutils.utils.tool;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能描述
 * 编辑框输入监听-,0,.
 */

public class EditZeroUtils {
    /**
     * 给EditText控件添加监听
     *
     * @param editText
     */
    public static void verifyInputPrice(final EditText editText, final OnIsEditRight setOnIsEditRight) {
        // The watcher stays attached for the life of the field, and repeated calls add more
        // watchers.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ------------对金额的处理---------------------
                String string = s.toString().trim();
                if (string.equals("")) {
                    setOnIsEditRight.onIsEditRight(false);
                    return;
                }

                // For "2..", includeChat returns 2 and the last character is dropped, leaving
                // "2.".
                if (includeChat(string, ".") > 1) {
                    setEditText(string.substring(0, string.length() - 1), string.length() - 1);
                    return;
                }
                // "0.125" has its dot at index 1 and 5-1-1 = 3 decimals, so it is cut to "0.12"
                // and checked again on the next pass.
                if (string.indexOf(".") > 0 && string.length() - string.indexOf(".") - 1 > 2) {
                    setEditText(string.substring(0, string.length() - 1), string.length() - 1);
                    return;
                }
                // ".3" is rewritten to "0.3", and the verdict comes from the pass that this
                // rewrite triggers.
                if ((string.charAt(0) + "").equals(".")) {// 第一个字符不能为.
                    string = "0" + string;
                    setEditText(string, string.length());
                    return;
                }
                // "0." is caught here because it would parse to 0.0 and pass >= 0. "5." parses to
                // 5.0 and reports true.
                if (string.equals("0.")) {//输入0.；
                    setOnIsEditRight.onIsEditRight(false);
                }else {
                    // >= 0 accepts "0", "0.0" and "0.00", unlike EditUtils; text that is no number,
                    // such as "-", reports false.
                    try {
                        if (Double.parseDouble(string)>=0){
                            setOnIsEditRight.onIsEditRight(true);
                        }else {
                            setOnIsEditRight.onIsEditRight(false);
                        }
                    } catch (NumberFormatException e) {
                        setOnIsEditRight.onIsEditRight(false);
                    }
                }

                // ---------------------------------------
            }

            // Writes msg and moves the cursor to its end. On any exception the field is reset to
            // "0".
            void setEditText(String msg, int position) {
                try {
                    editText.setText(msg);
                    editText.setSelection(msg.length());
                } catch (Exception e) {
                    editText.setText("0");
                    editText.setSelection(1);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Counts keyword matches by cutting past each one. The final -1 pass still increments count,
     * hence the start at -1: "..1" gives 2.
     */
    private static int includeChat(String str,String keyword) {
        int count = -1;
        int index = 0;
        while (index != -1) {
            index = str.indexOf(keyword);
            str = str.substring(index + 1, str.length());
            count++;
        }
        return count;
    }
    /**
     * 手机号码匹配规则
     */
    public static final String MATCH_MOBILE = "[1][34578]\\d{9}";

    public static void verifyInputPhone(final EditText editTextMobile, final OnIsEditRight setOnIsEditRight) {
        editTextMobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = s.toString().trim();
                if(isMobileRight(string)){
                    setOnIsEditRight.onIsEditRight(true);
                }else {
                    setOnIsEditRight.onIsEditRight(false);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * 验证是否是一个合法的手机号码
     */
    public static boolean isMobileRight(String mobile) {
        if (mobile.isEmpty())
            return false;
        Pattern pattern = Pattern.compile(MATCH_MOBILE);
        Matcher matchMobile = pattern.matcher(mobile);
        if (!matchMobile.matches()) {
            return false;
        } else {
            return true;
        }
    }
    /**
     * 验证输入框是否全部内容是否正确
     */
    public static void  verifyInputRight(final EditText editTextNum,final OnIsEditRight  onIsEditRight){
        editTextNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = s.toString().trim();
                if (!string.equals("")) {
                    try {
                        // Unlike verifyInputPrice in this class, zero is rejected here: "0" and
                        // "-2" report false, and "2.0" fails to parse and reports false.
                        if (Integer.parseInt(string)>0){
                            onIsEditRight.onIsEditRight(true);
                        }else {
                            onIsEditRight.onIsEditRight(false);
                        }
                    } catch (NumberFormatException e1) {
                        onIsEditRight.onIsEditRight(false);
                    }
                } else {
                    onIsEditRight.onIsEditRight(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * 当EditText都有内容时，TextView进入可点的状态
     *
     */
    public static interface OnIsEditRight {
        public void onIsEditRight(boolean isRight);
    }
}
