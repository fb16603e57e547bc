/*
 * Attaches TextWatchers to EditText fields that check the text on every change and report the
 * result through OnIsEditRight. verifyInputPrice accepts a positive amount with one dot and at
 * most two decimals, and rewrites bad text in place. verifyInputPhone checks an 11-digit mobile
 * pattern through isMobileRight. verifyInputRight accepts a positive integer. Only onTextChanged
 * does work, and each rewrite by setEditText fires the watcher again, which then reports on the
 * new text.
 */
package com.zhy.toolsutils.utils.tool;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能描述
 * 编辑框输入监听-,1,.
 */
public class EditUtils {
    /**
     * 给EditText控件添加监听
     *
     * @param editText
     */
    public static void verifyInputPrice(final EditText editText, final OnIsEditRight setOnIsEditRight) {
        // Each call adds another watcher, so calling this twice on one field runs every check and
        // callback twice.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ------------对金额的处理---------------------
                String string = s.toString().trim();
                if (string.equals("")) {
                    setOnIsEditRight.onIsEditRight(false);
                    return;
                }

                // A second dot makes includeChat return 2, and the last character is dropped, so
                // typing "1.2." leaves "1.2".
                if (includeChat(string, ".") > 1) {
                    setEditText(string.substring(0, string.length() - 1), string.length() - 1);
                    return;
                }
                // For "3.145" the dot is at index 1 and 5-1-1 = 3 > 2, so the text is cut back to
                // "3.14". The > 0 test leaves a leading dot to the next check.
                if (string.indexOf(".") > 0 && string.length() - string.indexOf(".") - 1 > 2) {
                    setEditText(string.substring(0, string.length() - 1), string.length() - 1);
                    return;
                }
                // ".5" becomes "0.5" and no verdict is sent here; the rewritten text re-enters
                // this method and is judged then.
                if ((string.charAt(0) + "").equals(".")) {// 第一个字符不能为.
                    string = "0" + string;
                    setEditText(string, string.length());
                    return;
                }
                // "0" and "0." are rejected without parsing, since neither is a positive amount.
                if (string.equals("0.") || string.equals("0")) {//输入0，0.；
                    setOnIsEditRight.onIsEditRight(false);
                    return;
                }else {
                    // Inputs such as "0.00" get here and report false because they equal zero, as
                    // does text that is no number, such as "-".
                    try {
                        if (Double.parseDouble(string)>0){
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

            // Writes msg and puts the cursor after its last character. If either call throws, the
            // field falls back to "0" with the cursor after it.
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
     * Counts keyword by repeatedly cutting the string just after the next match. count starts at
     * -1 because the last pass, where indexOf returns -1, still adds one. For "1.2." the passes
     * leave "2.", then "", then find nothing, giving 2.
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
                        // "-3" parses but is not above zero. Decimals such as "1.5" and values
                        // beyond int range such as "3000000000" throw and report false. "007"
                        // parses to 7 and passes.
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
