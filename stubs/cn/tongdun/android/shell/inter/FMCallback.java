/*
 * Stand-in for Tongdun's FMAgent SDK (see FMAgent): receives the blackBox.
 */
package cn.tongdun.android.shell.inter;

public interface FMCallback {
    void onEvent(String blackBox);
}
